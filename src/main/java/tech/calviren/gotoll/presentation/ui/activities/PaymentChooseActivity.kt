/*
 * Shows the saved payment methods in an embedded list fragment above an add-payment-method button,
 * and this activity also serves as the presenter's view. inflateBaseLayout builds the binding,
 * injectComponent builds the presenter, and initViews attaches this view to it. Because presenter
 * is lateinit, injectComponent must run before onCreate, initViews or onActivityResult read it.
 * The button starts the add-payment flow for a result, and that result decides which confirmation
 * snackbar the presenter shows.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.ui.binding.BaseActivityBinding
import app.ui.binding.LinearButtonBinding
import app.clicks.BaseActivity
import app.clicks.PaymentChooseCardListener
import app.clicks.PaymentChooseMethodsListener
import app.clicks.ViewClickHandler
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.screens.PaymentChoosePresenter
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.fragments.PaymentMethodsFragment
import androidx.viewbinding.ViewBindings
import java.util.Objects

class PaymentChooseActivity : BaseActivity<BaseActivityBinding, LinearButtonBinding>(),
    PaymentChoosePresenter.PaymentChooseView {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned only at the end of injectComponent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PaymentChoosePresenter

    override fun getPresenter(): PaymentChoosePresenter = presenter

    /**
     * Null until onCreate looks it up; onStart checks it before attaching the callbacks.
     */
    private var paymentMethodsFragment: PaymentMethodsFragment? = null

    /**
     * Loading is signalled only by removing the add button (GONE, so it also gives up its layout
     * space); hideLoading brings it back.
     */
    override fun showLoading() {
        activityBinding.button.visibility = View.GONE
    }

    override fun hideLoading() {
        activityBinding.button.visibility = View.VISIBLE
    }

    /**
     * Passes the auto-debit flag through to the add flow; 1140 is the request code that
     * onActivityResult matches to recognise this flow's result.
     */
    override fun openAddPaymentOption(autoDebitRequired: Boolean) {
        val intent = Intent(this, AddPaymentOptionActivity::class.java)
        intent.putExtra(
            "EXTRA_AUTO_DEBIT_ACKNOWLEDGEMENT_REQUIRED",
            autoDebitRequired
        )
        startActivityForResult(intent, 1140)
    }

    /**
     * Inflates with attachToRoot false and then adds the view by hand, so it is attached to the
     * container exactly once. A missing button fails right away with the resource name, so
     * activityBinding.button is never null afterwards.
     */
    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val layout = baseBinding.container
        val layout1 = layoutInflater.inflate(
            R.layout.activity_payment_choose,
            layout,
            false
        )
        layout.addView(layout1)
        val button = ViewBindings.findChildViewById(layout1, R.id.btn_add_payment_method) as Button?
        if (button == null) {
            val resourceName = layout1.resources.getResourceName(R.id.btn_add_payment_method)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root of activity_payment_choose must be a LinearLayout, or this cast throws
        // ClassCastException.
        activityBinding = LinearButtonBinding(
            layout1 as LinearLayout,
            button
        )
    }

    override fun injectComponent(screenComponent: ScreenComponent) {
        // Injects the screen's dependencies and builds its presenter
        val subComponent = screenComponent as ActivityComponent.ScreenComponentImpl
        permissionsComponent = subComponent.parent.permissionsProvider.get()
        val screenPresenter = PaymentChoosePresenter(subComponent.parent.presenterDependenciesProvider.get())
        // Component getters that must not return null are wrapped in requireNonNull, so a null
        // fails here with this message rather than later inside the presenter.
        screenPresenter.analyticsComponent = Objects.requireNonNull(
            subComponent.parent.dependencies.eventsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        screenPresenter.tracker = Objects.requireNonNull(
            subComponent.parent.dependencies.uiTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        screenPresenter.routeConfig = subComponent.parent.routeConfig()
        screenPresenter.storage = subComponent.parent.storageProvider.get()
        screenPresenter.session = subComponent.parent.sessionProvider.get()
        screenPresenter.network = subComponent.parent.networkProvider.get()
        screenPresenter.snapshot = subComponent.parent.snapshotProvider.get()
        screenPresenter.authPreferences = Objects.requireNonNull(
            subComponent.parent.dependencies.authPreferences(),
            "Cannot return null from a non-@Nullable component method"
        )
        subComponent.parent.permissionsProvider.get()
        // Published only after every field is set, so later readers see a fully populated
        // presenter.
        presenter = screenPresenter
    }

    /**
     * Only an OK result for request 1140 is handled. The returned flag picks the "default payment
     * method added" message, and a missing extra falls back to the plain "payment method added"
     * one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1140 && resultCode == RESULT_OK) {
            val setAsDefault = data!!.getBooleanExtra("KEY_RESULT_SET_AS_DEFAULT", false)
            if (setAsDefault) {
                presenter.snackbarHelper.showSnackbarFromResource(
                    R.string.snack_default_payment_method_added
                )
            } else {
                presenter.snackbarHelper.showSnackbarFromResource(R.string.snack_payment_method_added)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentMethodsFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_payment_method_list) as PaymentMethodsFragment
        // -1 means the screen was not opened from a notification, so only codes of 0 and above are
        // reported to analytics.
        val notificationCode = intent.getIntExtra("EXTRA_NOTIFICATION_CODE", -1)
        val screenPresenter = presenter
        if (notificationCode >= 0) {
            screenPresenter.analyticsComponent.trackNotificationClicked(notificationCode)
        }
    }

    /**
     * Both fragment callbacks are set before super.onStart and the button listener after it. Each
     * start replaces them with fresh instances that wrap this activity.
     */
    override fun onStart() {
        if (paymentMethodsFragment != null) {
            paymentMethodsFragment!!.listener = PaymentChooseMethodsListener(this)
        }
        if (paymentMethodsFragment != null) {
            paymentMethodsFragment!!.selectionCallback = PaymentChooseCardListener(this)
        }
        super.onStart()
        // The up arrow is enabled only when an action bar exists.
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activityBinding.button.setOnClickListener(ViewClickHandler(this))
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initViews() {
        presenter.setView(this)
    }
}
