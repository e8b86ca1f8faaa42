/*
 * Runs the safety message screen as the view half of a SafetyMessageScreen presenter. The
 * presenter is built and wired in injectComponent, and the view binding is built by hand from the
 * inflated layout in inflateBaseLayout. The View methods switch which buttons and texts are
 * visible and rebuild the agreement line from the visible button's label. showSafetyInfo fills the
 * texts and starts an endless looping scene of sliding images, which onStop clears. onStart
 * subscribes to logo taps, and onStop unsubscribes them, so both the animations and the tap stream
 * are rebuilt on every start.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.legacy.widget.Space
import androidx.viewbinding.ViewBindings
import actions.ShowEnvironmentSwitcherAction
import app.clicks.BaseActivity
import app.clicks.SafetyMessageClickListener
import app.ui.binding.BaseActivityBinding
import app.ui.binding.SafetyMessageBinding
import com.jakewharton.rxbinding.view.RxView
import app.common.ViewExtensionsKt.applyBackgroundColor
import app.common.StringValidatorsKt.parseHtml
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.repositories.AppRepository
import app.dialog.VehicleSafetyComponent
import filters.LogoTapFilter
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import app.screens.SafetyMessageScreen
import app.screens.SubscriptionUtils
import app.screens.applyEdgeToEdge
import rx.CompositeSubscription
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.views.FeedbackFabView

class SafetyMessageActivity : BaseActivity<BaseActivityBinding, SafetyMessageBinding>(), SafetyMessageScreen.View {
    companion object {
        /**
         * Animation durations are in milliseconds: 40 s per cloud loop, 15 s per car crossing and
         * 30 s per loop for the larger-screen layers.
         */
        private const val SAFETY_IMAGE_ANIM_DURATION           = 40_000L
        private const val SAFETY_CAR_ANIM_DURATION             = 15_000L
        private const val SAFETY_IMAGE_SMALL_ANIM_DURATION     = 30_000L
        /**
         * Despite its name, this is a height in dp, converted to pixels with the screen density in
         * showSafetyInfo to decide whether the extra layers fit.
         */
        private const val SAFETY_IMAGE_SMALL_PREMISE_PIXELS    = 450.0f
        private const val ANIM_X_FROM_ZERO_POINT               = 0.0f
        private const val ANIM_Y_FOR_ALL                       = 0.0f
    }

    /**
     * Assigned only at the end of injectComponent, after all of its dependencies are set, so
     * isInitialized is true only for a fully wired presenter.
     */
    private lateinit var presenter: SafetyMessageScreen

    // The user repository, set when the screen is injected.
    lateinit var userRepository: AppRepository

    override fun getPresenter(): SafetyMessageScreen = presenter

    /**
     * Holds the logo tap subscription. Clearing it in onStop unsubscribes but keeps it usable, so
     * the next onStart can add a fresh subscription.
     */
    private val safetyMessageSubscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Shows the accept button, the already-have-account text and the feedback button, and hides
     * Go, so the agreement line quotes the accept button's label.
     */
    override fun showDeclineDialog() {
        activityBinding.btnAcceptSafetyMessage.visibility = View.VISIBLE
        activityBinding.txtAlreadyHaveAccount.visibility = View.VISIBLE
        activityBinding.layoutFeedbackFab.visibility = View.VISIBLE
        activityBinding.btnGo.visibility = View.GONE
        setAgreementText(activityBinding.btnAcceptSafetyMessage.text.toString())
    }

    /**
     * The label is upper-cased with Locale.US so the result does not change with the device
     * language. For example, it avoids the Turkish dotted and dotless i rules.
     */
    fun setAgreementText(acceptButtonText: String) {
        val termLink = getString(R.string.safety_message_agreement, acceptButtonText.uppercase(Locale.US))
        activityBinding.txtAgreement.text = parseHtml(termLink, false, 1)
    }

    /**
     * On first launch this runs from both onCreate and onResume. Each call replaces the running
     * animations, so the loops restart from their start points instead of stacking.
     */
    override fun showSafetyInfo() {
        activityBinding.txtSafetyMessageTitle.text = getString(R.string.safety_message_title)
        activityBinding.txtSafetyMessageContent.text = getString(R.string.safety_message_content)

        // Alpha 255 makes both cloud images fully opaque whatever alpha they had before.
        applyBackgroundColor(activityBinding.layoutAnimationContainer, ContextCompat.getColor(this, R.color.empty_bg))
        activityBinding.imgLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hi_res_animation_city_hwy))
        activityBinding.animCloud1.imageAlpha = 255
        activityBinding.animCloud2.imageAlpha = 255
        // Relative-to-self X values move anim1 from its resting place to one own width to the
        // left, while anim2 starts one own width to the right and slides back to rest. With equal
        // duration and linear pace, both cover the same distance each cycle.
        val anim1 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, ANIM_X_FROM_ZERO_POINT, Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.ABSOLUTE, ANIM_Y_FOR_ALL, Animation.ABSOLUTE, ANIM_Y_FOR_ALL
        )
        val anim2 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, ANIM_X_FROM_ZERO_POINT,
            Animation.ABSOLUTE, ANIM_Y_FOR_ALL, Animation.ABSOLUTE, ANIM_Y_FOR_ALL
        )
        anim1.interpolator = LinearInterpolator()
        anim1.repeatCount = Animation.INFINITE
        anim1.duration = SAFETY_IMAGE_ANIM_DURATION
        anim2.interpolator = LinearInterpolator()
        anim2.repeatCount = Animation.INFINITE
        anim2.duration = SAFETY_IMAGE_ANIM_DURATION
        activityBinding.animCloud1.startAnimation(anim1)
        activityBinding.animCloud2.startAnimation(anim2)

        // This constructor takes absolute pixel deltas. The car starts one drawable width left of
        // its place and ends a screen width to the right. For example, a 120 px car on a 1080 px
        // screen travels 1200 px every 15 s, about 80 px per second.
        val carStartPoint = -ContextCompat.getDrawable(this, R.drawable.ic_anim_car)!!.intrinsicWidth.toFloat()
        val carEndPoint = resources.displayMetrics.widthPixels.toFloat()
        val carAnim = TranslateAnimation(carStartPoint, carEndPoint, ANIM_Y_FOR_ALL, ANIM_Y_FOR_ALL).apply {
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            duration = SAFETY_CAR_ANIM_DURATION
        }
        activityBinding.animCar.startAnimation(carAnim)
        // For example, at density 2.0 the 450 dp threshold is 900 px, so a screen 800 px high
        // hides both cityscape layers and skips their animations.
        val smallScreenPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, SAFETY_IMAGE_SMALL_PREMISE_PIXELS, resources.displayMetrics
        )
        if (resources.displayMetrics.heightPixels < smallScreenPixels) {
            activityBinding.animCityscape1.visibility = View.GONE
            activityBinding.animCityscape2.visibility = View.GONE
        } else {
            // Both cityscape views receive the same cloud drawable before their animations start.
            activityBinding.animCityscape1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_anim_cloud_1))
            activityBinding.animCityscape2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_anim_cloud_1))
            // These three reuse the cloud pattern at the 30 s duration. cloud1Anim and cloud3Anim
            // slide out to the left, and cloud2Anim slides in from the right.
            val cloud1Anim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, ANIM_X_FROM_ZERO_POINT, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.ABSOLUTE, ANIM_Y_FOR_ALL, Animation.ABSOLUTE, ANIM_Y_FOR_ALL
            )
            val cloud2Anim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, ANIM_X_FROM_ZERO_POINT,
                Animation.ABSOLUTE, ANIM_Y_FOR_ALL, Animation.ABSOLUTE, ANIM_Y_FOR_ALL
            )
            val cloud3Anim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, ANIM_X_FROM_ZERO_POINT, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.ABSOLUTE, ANIM_Y_FOR_ALL, Animation.ABSOLUTE, ANIM_Y_FOR_ALL
            )
            cloud1Anim.interpolator = LinearInterpolator()
            cloud1Anim.repeatCount = Animation.INFINITE
            cloud1Anim.duration = SAFETY_IMAGE_SMALL_ANIM_DURATION
            cloud2Anim.interpolator = LinearInterpolator()
            cloud2Anim.repeatCount = Animation.INFINITE
            cloud2Anim.duration = SAFETY_IMAGE_SMALL_ANIM_DURATION
            cloud3Anim.interpolator = LinearInterpolator()
            cloud3Anim.repeatCount = Animation.INFINITE
            cloud3Anim.duration = SAFETY_IMAGE_SMALL_ANIM_DURATION
            activityBinding.animCityscape1.visibility = View.VISIBLE
            activityBinding.animCityscape2.visibility = View.VISIBLE
            activityBinding.animSign1.visibility = View.VISIBLE
            activityBinding.animCityscape1.startAnimation(cloud1Anim)
            activityBinding.animCityscape2.startAnimation(cloud2Anim)
            activityBinding.animSign1.startAnimation(cloud3Anim)
        }

        // The snow layers are hidden on every path, whatever the screen height.
        activityBinding.animSnow1.visibility = View.GONE
        activityBinding.animSnow2.visibility = View.GONE
    }

    /**
     * Hides the accept button, the already-have-account text and the feedback button in both
     * cases. If canContinue is true, Go becomes INVISIBLE, which keeps its layout space, and the
     * refreshing text shows in its place. If it is false, Go is shown and the refreshing text is
     * hidden but still takes its space.
     */
    override fun setSafetyConsent(canContinue: Boolean) {
        activityBinding.btnAcceptSafetyMessage.visibility = View.GONE
        activityBinding.txtAlreadyHaveAccount.visibility = View.GONE
        activityBinding.layoutFeedbackFab.visibility = View.GONE

        if (canContinue) {
            activityBinding.btnGo.visibility = View.INVISIBLE
            activityBinding.txtRefreshingAccessToken.visibility = View.VISIBLE
        } else {
            activityBinding.btnGo.visibility = View.VISIBLE
            activityBinding.txtRefreshingAccessToken.visibility = View.INVISIBLE
        }
        // The agreement line quotes Go's label here, while showDeclineDialog quotes the accept
        // button's label.
        setAgreementText(activityBinding.btnGo.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarAndOverlays()
        applyEdgeToEdge(activityBinding.layoutFeedbackFab, true)
        // The same listener class serves five views. Each gets this activity and a distinct index
        // from 0 to 4.
        activityBinding.btnAcceptSafetyMessage.setOnClickListener(SafetyMessageClickListener(this, 0))
        activityBinding.txtAlreadyHaveAccount.setOnClickListener(SafetyMessageClickListener(this, 1))
        activityBinding.txtAgreement.setOnClickListener(SafetyMessageClickListener(this, 2))
        activityBinding.btnGo.setOnClickListener(SafetyMessageClickListener(this, 3))
        activityBinding.environmentSwitcher.setOnClickListener(SafetyMessageClickListener(this, 4))

        // presenter is lateinit, so this throws unless injectComponent has already run.
        presenter.view.showSafetyInfo()
    }

    /**
     * The check skips the call when injection has not assigned the presenter yet. When the
     * activity returns from onStop, this is what restarts the animations that onStop cleared.
     */
    override fun onResume() {
        super.onResume()
        if(this::presenter.isInitialized) {
            presenter.view.showSafetyInfo()
        }

    }

    /**
     * Because the subscription is made here and cleared in onStop, taps are only collected while
     * the screen is started.
     */
    override fun onStart() {
        super.onStart()

        // Logo taps are collected in 10-second windows before they reach the environment switcher action
        SubscriptionUtils.addSubscription(
            RxView.clicks(activityBinding.imgLogo)
                .buffer(10, TimeUnit.SECONDS)
                .filter(LogoTapFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowEnvironmentSwitcherAction(this)),
            safetyMessageSubscriptions
        )
    }

    /**
     * Unsubscribing and clearing the animations happen before super.onStop, so no tap or animation
     * callback runs once the activity is stopped.
     */
    override fun onStop() {
        safetyMessageSubscriptions.clear()
        activityBinding.run {
            animCar.clearAnimation()
            animCenterPoint.clearAnimation()
            animCityscape1.clearAnimation()
            animCityscape2.clearAnimation()
            animCloud1.clearAnimation()
            animCloud2.clearAnimation()
            animSign1.clearAnimation()
            animSnow1.clearAnimation()
            animSnow2.clearAnimation()
        }
        super.onStop()
    }

    /**
     * The layout is inflated with its parent for layout parameters but not attached, then added by
     * hand, so the view returned is the layout's own root.
     */
    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val contentHolder = baseBinding.container
        val view = layoutInflater.inflate(R.layout.activity_safety_message, contentHolder, false)
        contentHolder.addView(view)
        // Each required child view is looked up in turn; the first missing one is reported below
        var id = R.id.anim_car
        // The run block runs to completion only when every lookup succeeds. Each null hits
        // return@run and leaves id holding the ID that failed, which getResourceName turns into
        // the name shown in the exception.
        run {
            val animCar = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.anim_center_point
            val animCenterPoint = ViewBindings.findChildViewById<Space>(view, id) ?: return@run
            id = R.id.anim_cityscape_1
            val animCityscape1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.anim_cityscape_2
            val animCityscape2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.anim_cloud_1
            val animCloud1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.anim_cloud_2
            val animCloud2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.anim_sign1
            val animSign1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.anim_snow_1
            val animSnow1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.anim_snow_2
            val animSnow2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.bg_ground
            val bgGround = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.btn_accept_safety_message
            val btnAcceptSafetyMessage = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
            id = R.id.btn_go
            val btnGo = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
            id = R.id.environment_switcher
            val environmentSwitcher = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.img_logo
            val imgLogo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.layout_animation_container
            val layoutAnimationContainer = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.layout_center_point
            val layoutCenterPoint = ViewBindings.findChildViewById<Space>(view, id) ?: return@run
            id = R.id.layout_feedback_fab
            val layoutFeedbackFab = ViewBindings.findChildViewById<FeedbackFabView>(view, id) ?: return@run
            id = R.id.layout_logo_and_text
            val layoutLogoAndText = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.txt_agreement
            val txtAgreement = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_already_have_account
            val txtAlreadyHaveAccount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_refreshing_access_token
            val txtRefreshingAccessToken = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_safety_message_content
            val txtSafetyMessageContent = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_safety_message_title
            val txtSafetyMessageTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The layout's root must be a RelativeLayout, or this cast throws. The arguments
            // follow the constructor's parameter order, so adding a view to the layout means
            // adding a lookup above and an argument in the matching position.
            activityBinding = SafetyMessageBinding(
                view as RelativeLayout, animCar, animCenterPoint,
                animCityscape1, animCityscape2, animCloud1, animCloud2, animSign1,
                animSnow1, animSnow2, bgGround, btnAcceptSafetyMessage, btnGo,
                environmentSwitcher, imgLogo, layoutAnimationContainer, layoutCenterPoint, layoutFeedbackFab,
                layoutLogoAndText, txtAgreement, txtAlreadyHaveAccount, txtRefreshingAccessToken, txtSafetyMessageContent,
                txtSafetyMessageTitle
            )
            // This returns from inflateBaseLayout itself, skipping the throw that only a failed
            // lookup reaches.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The cast accepts only ActivityComponent.ScreenComponentImpl and throws a ClassCastException
     * for any other ScreenComponent.
     */
    override fun injectComponent(screenComponent: ScreenComponent) {
        val component = screenComponent as ActivityComponent.ScreenComponentImpl
        userRepository = component.appComponent.userRepositoryProvider.get()
        val configStore = component.appComponent.configStoreProvider.get()
        // The config store is passed to the constructor. Every other dependency is set as a
        // property before the presenter is published to the field.
        val safetyMessagePresenter = SafetyMessageScreen(configStore)
        val dataRepository = component.appComponent.dependencies.dataRepository()
        // The data repository, analytics tracker and auth preferences are checked, and a null one
        // throws a NullPointerException with this message before the presenter field is assigned.
        Objects.requireNonNull(dataRepository, "Cannot return null from a non-@Nullable component method")
        safetyMessagePresenter.dataRepository = dataRepository
        val analyticsTracker = component.appComponent.dependencies.analyticsTracker()
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method")
        safetyMessagePresenter.analyticsTracker = analyticsTracker
        safetyMessagePresenter.resourceProvider = component.appComponent.resourceProvider()
        safetyMessagePresenter.navigator = component.appComponent.navigatorProvider.get()
        safetyMessagePresenter.errorHandler = component.appComponent.errorHandlerProvider.get()
        safetyMessagePresenter.deviceInfo = component.appComponent.deviceInfoProvider.get()
        safetyMessagePresenter.featureFlags = component.appComponent.featureFlagsProvider.get()
        val authPreferences = component.appComponent.dependencies.authPreferences()
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method")
        safetyMessagePresenter.authPreferences = authPreferences
        // The safety step, and the use cases and dialogs of the update and maintenance check that
        // runs on each start.
        safetyMessagePresenter.vehicleSafetyComponent = VehicleSafetyComponent(component.appComponent.featureFlagsProvider.get())
        safetyMessagePresenter.routeConfig = component.appComponent.routeConfig()
        safetyMessagePresenter.session = component.appComponent.sessionProvider.get()
        component.appComponent.userRepositoryProvider.get()
        presenter = safetyMessagePresenter
    }

    /**
     * Gives the presenter this activity as its view. The calls in onCreate and onResume reach the
     * screen through presenter.view.
     */
    override fun initViews() {
        presenter.attachView(this)
    }
}
