/*
 * A screen where the user enters a code sent to a phone number, with a resend countdown and a
 * continue button that the presenter drives. injectComponent builds the presenter from the
 * component graph, and inflateBaseLayout builds the view binding by hand. onCreate needs both of
 * these in place by the time super.onCreate returns, because it hands the phone-number extra to
 * the presenter, starts the countdown and links the verify fragment to the presenter. After that,
 * the presenter calls the view methods here to swap the countdown for a resend button, to enable
 * continue and to leave for AddMobileActivity.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.clicks.BaseActivity
import app.clicks.ViewClickHandler
import app.ui.binding.BaseActivityBinding
import app.ui.binding.ChangePasswordConfirmationCodeBinding
import app.component.ActivityComponent
import app.component.ScreenComponent
import java.util.Objects
import app.screens.ChangePasswordConfirmationCodePresenter
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.fragments.VerifyMobileFragment
import androidx.viewbinding.ViewBindings

class ChangePasswordConfirmationCodeActivity : BaseActivity<BaseActivityBinding, ChangePasswordConfirmationCodeBinding>(),
        ChangePasswordConfirmationCodePresenter.ChangePasswordConfirmationCodeView {

    /**
     * Set only in injectComponent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ChangePasswordConfirmationCodePresenter

    /**
     * Looked up from the layout in onCreate, so it is unset until then.
     */
    lateinit var mVerifyMobileFragment: VerifyMobileFragment

    override fun injectComponent(screenComponent: ScreenComponent) {
        // Throws ClassCastException if the screen component is not an ActivityComponent.ScreenComponentImpl.
        val subComponent = screenComponent as ActivityComponent.ScreenComponentImpl
        permissionsComponent = subComponent.appComponent.permissionCheckerProvider.get()
        val interactor = subComponent.appComponent.accountInteractor()
        val navigator = subComponent.navigatorProvider.get()
        // Only the interactor and navigator go through the constructor; every other presenter
        // dependency is assigned as a property below.
        val newPresenter = ChangePasswordConfirmationCodePresenter(interactor, navigator)
        // requireNonNull throws a NullPointerException with this message if the provider returns
        // null; the unwrapped assignments below have no such check.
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

    /**
     * finish() removes this screen from the back stack, so Back from AddMobileActivity does not
     * return here; overridePendingTransition comes after both calls to set the slide animation for
     * this switch.
     */
    override fun openAddMobile() {
        val intent = Intent(this, AddMobileActivity::class.java)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideToolbarAndOverlays()

        // Throws if the layout has no fragment with this id or if it is of another type.
        mVerifyMobileFragment = supportFragmentManager.findFragmentById(R.id.fragment_verify_mobile) as VerifyMobileFragment
        // The screen cannot work without the number: a missing extra or a missing key throws
        // IllegalStateException and stops onCreate.
        val mobileNumber = intent.extras?.getString("EXTRA_PHONE_NUMBER") ?: throw IllegalStateException()

        // This handler stays until showCodeConfirmed replaces it with its own listener.
        activityBinding.btnContinue.setOnClickListener(ViewClickHandler(this))
        // A new timer is built on each onCreate, fed by the presenter's resendListener; cancel
        // then start is the same restart sequence that startResendCountDown uses.
        presenter.resendCountDown = ChangePasswordConfirmationCodePresenter.ResendCountDownTimer(presenter.resendListener)
        presenter.phoneNumber = mobileNumber
        presenter.resendCountDown.cancel()
        presenter.resendCountDown.start()
        // The fragment gets the presenter before it is told which number the code went to.
        mVerifyMobileFragment.setViewState(presenter)
        mVerifyMobileFragment.showSentTo(mobileNumber)
    }

    override fun initViews() {
        presenter.attachView(this)
    }

    override fun clearFields() {
        mVerifyMobileFragment.clearCode()
    }

    /**
     * Resend button and countdown container take turns on screen: this hides the countdown and
     * shows the button, and each click runs the given action.
     */
    override fun showResendAction(action: () -> Unit) {
        activityBinding.containerResend.visibility = View.GONE
        activityBinding.btnResend.visibility = View.VISIBLE
        activityBinding.btnResend.setOnClickListener { action() }
    }

    override fun disableContinueButton() {
        activityBinding.btnContinue.isEnabled = false
    }

    override fun enableContinueButton() {
        activityBinding.btnContinue.isEnabled = true
    }

    override fun showCountdown(time: String) {
        // The countdown text is put into the format string exactly as received; for example "42"
        // fills the placeholder in label_confirmation_countdown.
        activityBinding.txtCountdown.text = String.format(getString(R.string.label_confirmation_countdown), time)
    }

    /**
     * The layout is inflated with attachToRoot false and then added to the base container by hand.
     * Each required view is then looked up, and a missing one throws a NullPointerException naming
     * its resource id.
     */
    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val inflater = layoutInflater
        val container = baseBinding.container
        val mainView = inflater.inflate(R.layout.activity_change_password_enter_confirmation_code, container, false)
        container.addView(mainView)

        // create binding
        val btnClose: ImageButton? = ViewBindings.findChildViewById(mainView, R.id.btn_close)
        if (btnClose == null) {
            val missingId = mainView.resources.getResourceName(R.id.btn_close);
            throw NullPointerException("Missing required view with ID: " + missingId);
        }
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
        activityBinding = ChangePasswordConfirmationCodeBinding(mainView as RelativeLayout, btnClose, btnContinue, btnResend, containerResend, txtCountdown)
    }

    override fun getPresenter(): ChangePasswordConfirmationCodePresenter = presenter

    /**
     * After a successful resend the code field is emptied so that no old code stays entered.
     */
    override fun showResendSuccess() {
        clearFields()
    }

    override fun updateCountDown(secondsLeft: String) {
        showCountdown(secondsLeft)
    }

    /**
     * Leads to AddMobileActivity, which also finishes this screen.
     */
    override fun showPhoneEntry() {
        openAddMobile()
    }

    /**
     * Resending starts authentication again with the phone number stored on the presenter in
     * onCreate.
     */
    override fun enableResend() {
        showResendAction { presenter.initiateAuth(presenter.phoneNumber) }
    }

    /**
     * Brings the countdown back in place of the resend button and starts it again from its full
     * length.
     */
    override fun startResendCountDown() {
        activityBinding.btnResend.visibility = View.GONE
        activityBinding.containerResend.visibility = View.VISIBLE
        presenter.resendCountDown.cancel()
        presenter.resendCountDown.start()
    }

    /**
     * The code is confirmed: continue now leads on to the new password.
     */
    override fun showCodeConfirmed(onListener: () -> Unit) {
        enableContinueButton()
        // Replaces the ViewClickHandler set in onCreate, so from now on continue runs onListener.
        activityBinding.btnContinue.setOnClickListener { onListener() }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

}
