/*
 * A screen that confirms a new phone number with a code sent to it. It is wired like the
 * password-change code screen: injectComponent builds the presenter (here also given a user
 * store), inflateBaseLayout binds the views by hand, and onCreate passes the phone-number extra to
 * the presenter, restarts the resend countdown and links the verify fragment. The presenter then
 * calls back through the view methods below. Leaving this screen closes it with finish() and does
 * not open another screen. onCreate depends on injectComponent and inflateBaseLayout having run
 * within super.onCreate.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.clicks.BaseActivity
import app.clicks.ViewClickHandler
import app.ui.binding.BaseActivityBinding
import app.ui.binding.ChangePhoneConfirmationBinding
import app.component.ActivityComponent
import app.component.ScreenComponent
import java.util.Objects
import app.screens.ChangePhoneConfirmPresenter
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.fragments.VerifyMobileFragment
import androidx.viewbinding.ViewBindings

class ChangePhoneConfirmationActivity : BaseActivity<BaseActivityBinding, ChangePhoneConfirmationBinding>(),
        ChangePhoneConfirmPresenter.ChangePhoneConfirmView {

    /**
     * JvmName renames the property's JVM getter; otherwise it would clash with the getPresenter()
     * override below, which has the same JVM signature.
     */
    @get:JvmName("presenterInstance") lateinit var presenter: ChangePhoneConfirmPresenter

    override fun getPresenter(): ChangePhoneConfirmPresenter = presenter

    lateinit var mVerifyMobileFragment: VerifyMobileFragment

    override fun injectComponent(screenComponent: ScreenComponent) {
        // Throws ClassCastException if the screen component is not an ActivityComponent.ScreenComponentImpl.
        val subComponent = screenComponent as ActivityComponent.ScreenComponentImpl
        permissionsComponent = subComponent.appComponent.permissionCheckerProvider.get()
        // The interactor comes from the screen subcomponent itself, not from appComponent.
        val interactor = subComponent.changePhoneInteractor()
        val navigator = subComponent.navigatorProvider.get()
        val userStore = subComponent.appComponent.userStoreProvider.get()
        val newPresenter = ChangePhoneConfirmPresenter(interactor, navigator, userStore)
        // requireNonNull throws a NullPointerException with this message if the provider returns
        // null.
        newPresenter.resources = Objects.requireNonNull(subComponent.appComponent.resourceProviderProvider.get(),
                "Cannot return null from a non-@Nullable component method")
        newPresenter.errorHandler = Objects.requireNonNull(subComponent.appComponent.baseComponent.errorHandler(),
                "Cannot return null from a non-@Nullable component method")
        newPresenter.accountInteractor = subComponent.appComponent.accountInteractor()
        newPresenter.schedulers = subComponent.appComponent.schedulersProvider.get()
        newPresenter.preferences = subComponent.appComponent.preferencesProvider.get()
        newPresenter.tracker = subComponent.appComponent.trackerProvider.get()
        newPresenter.logger = subComponent.appComponent.loggerProvider.get()
        newPresenter.analytics = Objects.requireNonNull(subComponent.appComponent.baseComponent.analytics(),
                "Cannot return null from a non-@Nullable component method")
        subComponent.appComponent.routerProvider.get()
        presenter = newPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unlike the screens that hide the toolbar, this one keeps it and shows the up arrow.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Throws if the layout has no fragment with this id or if it is of another type.
        mVerifyMobileFragment = supportFragmentManager.findFragmentById(R.id.fragment_verify_mobile) as VerifyMobileFragment
        // A missing extra throws IllegalStateException, so a caller must always pass
        // EXTRA_PHONE_NUMBER.
        val mobileNumber = intent.extras?.getString("EXTRA_PHONE_NUMBER") ?: throw IllegalStateException()

        activityBinding.btnContinue.setOnClickListener(ViewClickHandler(this))
        // A new timer is built on each onCreate and reports to the presenter's tickListener; it is
        // cancelled and then started at once.
        presenter.mResendSmsCountDown = ChangePhoneConfirmPresenter.ResendCountDownTimer(presenter.tickListener)
        presenter.mPhoneNumber = mobileNumber
        presenter.mResendSmsCountDown.cancel()
        presenter.mResendSmsCountDown.start()
        // The fragment gets the presenter before it shows the number the code was sent to.
        mVerifyMobileFragment.setViewState(presenter)
        mVerifyMobileFragment.showSentTo(mobileNumber)
    }

    override fun initViews() {
        presenter.attachView(this)
    }

    /**
     * Hides the countdown, shows the resend button, and makes each click run the given action.
     */
    override fun showResendAction(action: () -> Unit) {
        activityBinding.containerResend.visibility = View.GONE
        activityBinding.btnResend.visibility = View.VISIBLE
        activityBinding.btnResend.setOnClickListener { action() }
    }

    override fun clearFields() {
        mVerifyMobileFragment.clearCode()
    }

    override fun disableContinueButton() {
        activityBinding.btnContinue.isEnabled = false
    }

    override fun enableContinueButton() {
        activityBinding.btnContinue.isEnabled = true
    }

    /**
     * The time string goes into the countdown label's format string as received.
     */
    override fun showCountdown(time: String) {
        activityBinding.txtCountdown.text = String.format(getString(R.string.label_confirmation_countdown), time)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Inflates the layout with attachToRoot false, adds it to the base container, and then binds
     * each required view; a missing view throws a NullPointerException naming its id.
     */
    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val inflater = layoutInflater
        val container = baseBinding.container
        val mainView = inflater.inflate(R.layout.activity_change_phone_confirmation, container, false)
        container.addView(mainView)

        // create binding
        val btnContinue: Button? = ViewBindings.findChildViewById(mainView, R.id.btn_continue)
        if (btnContinue == null) {
            val missingId = mainView.resources.getResourceName(R.id.btn_continue);
            throw NullPointerException("Missing required view with ID: " + missingId);
        }
        val btnResend: Button? = ViewBindings.findChildViewById(mainView, R.id.btn_resend)
        if (btnResend == null) {
            val missingId = mainView.resources.getResourceName(R.id.btn_resend);
            throw NullPointerException("Missing required view with ID: " + missingId);
        }
        val containerResend: LinearLayout? = ViewBindings.findChildViewById(mainView, R.id.container_resend)
        if (containerResend == null) {
            val missingId = mainView.resources.getResourceName(R.id.container_resend);
            throw NullPointerException("Missing required view with ID: " + missingId);
        }
        val txtCountdown: TextView? = ViewBindings.findChildViewById(mainView, R.id.txt_countdown)
        if (txtCountdown == null) {
            val missingId = mainView.resources.getResourceName(R.id.txt_countdown);
            throw NullPointerException("Missing required view with ID: " + missingId);
        }
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        activityBinding = ChangePhoneConfirmationBinding(mainView as RelativeLayout, btnContinue, btnResend, containerResend, txtCountdown)
    }

    /**
     * The user chose to correct the number: back to the screen below, where it was entered.
     */
    override fun editPhoneNumber() {
        closeScreen()
    }

    /**
     * Only the continue button's enabled state changes here; the resend button is shown through
     * setResendAction.
     */
    override fun showResend() {
        enableContinueButton()
    }

    /**
     * Disables the continue button and touches no other view.
     */
    override fun hideResend() {
        disableContinueButton()
    }

    override fun setResendAction(function0: () -> Unit) {
        showResendAction(function0)
    }

    override fun clearCode() {
        clearFields()
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

}
