/*
 * Screen helpers written as extensions and exposed to Java as ViewUtils: they unwrap server
 * responses, hide the soft keyboard, lay an activity out edge to edge, and subscribe with a
 * debounce on the main thread.
 */
@file:JvmName("ViewUtils")

package app.screens

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import app.di.ServiceResponseMapper
import rx.Observable
import rx.Subscription
import rx.functions.Func1
import rx.android.schedulers.AndroidSchedulers
import tech.calviren.gotoll.R
import tech.calviren.gotoll.data.api.models.ServerResponse
import java.util.concurrent.TimeUnit

/**
 * Casts the shared RESPONSE_MAPPER to this response type and flat-maps each ServerResponse into
 * the Observable the mapper returns.
 */
fun <T> Observable<ServerResponse<T>>.unwrapResponse(): Observable<T> = flatMap(ServiceResponseMapper.RESPONSE_MAPPER as Func1<ServerResponse<T>, Observable<T>>)

fun Activity.hideKeyboard() {
    // With no focused view, nothing is hidden.
    currentFocus?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Activity.applyEdgeToEdge(adjustedView: View, isLightStatusBar: Boolean = false) {
    when {
        // On API 30 and up, the mask limits the change to the light status bar bit, so an
        // appearance of 0 clears that bit.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val appearance = if (isLightStatusBar) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        }
        // On API 23 to 29, only the light status bar flag is toggled and other bits are kept,
        // while the layout flags let content draw under the status bar; below API 23 the function
        // returns before changing anything.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                window.decorView.systemUiVisibility = (when {
                    isLightStatusBar -> window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else -> window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        else -> return
    }
    window.statusBarColor = Color.TRANSPARENT

    // The status bar height is added to the existing top margin, so each call adds it again; views
    // without margin params are left where they are.
    if (adjustedView.layoutParams is ViewGroup.MarginLayoutParams) {
        val params = adjustedView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin += resources.getDimensionPixelOffset(R.dimen.status_bar_height)
        adjustedView.layoutParams = params
        adjustedView.requestLayout()
    }
}

/**
 * Drops the value current at subscription, then emits after 100 ms without change. Typing "A" then
 * "B" within 100 ms yields one value, "AB". The caller owns the returned Subscription.
 */
fun <T> Observable<T>.debounced(onChange: (T) -> Unit): Subscription =
    skip(1).debounce(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { onChange(it) }

/**
 * Adds this subscription to subscriptions, which unsubscribes it when cleared.
 */
fun Subscription.addTo(subscriptions: rx.CompositeSubscription) = SubscriptionUtils.addSubscription(this, subscriptions)
