/*
 * Hosts the password-entry fragment and acts as the view for ChangePasswordScreen. injectComponent
 * builds the presenter with its collaborators, initViews attaches this activity to it, and
 * onCreate finds the fragment, routes submit-button clicks through ViewClickHandler and passes the
 * presenter the phone number from the intent. The presenter is the fragment's listener only
 * between onStart and onStop. The presenter toggles the submit button through setPasswordVisible.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import app.clicks.BaseActivity
import app.clicks.ViewClickHandler
import app.ui.binding.BaseActivityBinding
import app.ui.binding.ScrollImageButtonBinding
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.screens.ChangePasswordScreen
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.fragments.EnterPasswordFragment
import widgetutil.WidgetUtils
import java.util.Objects

class ResetPasswordActivity : BaseActivity<BaseActivityBinding, ScrollImageButtonBinding>(),
    ChangePasswordScreen.ChangePasswordView {

    private lateinit var presenter: ChangePasswordScreen
    /**
     * Found in onCreate; onStart and getPasswordFragment read it, so they throw
     * UninitializedPropertyAccessException if called earlier.
     */
    lateinit var changePassword: EnterPasswordFragment

    override fun setPasswordVisible(visible: Boolean) {
        // The flag controls whether the submit button is enabled; nothing is shown or hidden here.
        activityBinding.button.isEnabled = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        changePassword = supportFragmentManager.findFragmentById(R.id.fragment_change_password) as EnterPasswordFragment
        activityBinding.button.setOnClickListener(ViewClickHandler(this))
        // A missing extra becomes an empty string, so the presenter's phone is never null.
        presenter.phone = intent.getStringExtra("EXTRA_PHONE") ?: ""
    }

    override fun onStart() {
        // The listener is set before super.onStart and cleared after super.onStop, so the
        // presenter is attached to the fragment only while the activity is started.
        changePassword.setListener(presenter)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        changePassword.clearListener()
    }

    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val view = layoutInflater.inflate(
            R.layout.activity_reset_password,
            baseBinding.container,
            false
        )
        baseBinding.container.addView(view)
        // Id of the first required child view that could not be found
        var missingId = R.id.btn_change_password
        // missingId advances before each lookup, so the error names the first absent view; with
        // the button present but no close button, it names btn_close.
        val button = WidgetUtils.findChildViewById(view, R.id.btn_change_password) as Button?
        if (button != null) {
            missingId = R.id.btn_close
            val closeButton = WidgetUtils.findChildViewById(view, R.id.btn_close) as ImageButton?
            if (closeButton != null) {
                // The layout root must be a ScrollView, or this cast throws.
                val binding = ScrollImageButtonBinding(view as ScrollView, button, closeButton)
                activityBinding = binding
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun injectComponent(screenComponent: ScreenComponent) {
        // Any ScreenComponent other than ActivityComponent.ScreenComponentImpl makes this cast
        // throw ClassCastException.
        val appComponent = screenComponent as ActivityComponent.ScreenComponentImpl
        permissionsComponent = appComponent.app.permissionCheckerProvider.get()
        val changePasswordScreen = ChangePasswordScreen(
            appComponent.app.userInteractor(),
            appComponent.loadingViewsControllerProvider.get(),
            appComponent.app.errorHandlerProvider.get()
        )
        // A null component result fails here with a NullPointerException carrying this message.
        changePasswordScreen.resourceProvider = Objects.requireNonNull(
            appComponent.app.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"
        )
        changePasswordScreen.analytics = Objects.requireNonNull(
            appComponent.app.dependencies.analytics(),
            "Cannot return null from a non-@Nullable component method"
        )
        changePasswordScreen.userInteractor = appComponent.app.userInteractor()
        changePasswordScreen.sessionManager = appComponent.app.sessionManagerProvider.get()
        changePasswordScreen.preferences = appComponent.app.preferencesProvider.get()
        changePasswordScreen.networkMonitor = appComponent.app.networkMonitorProvider.get()
        changePasswordScreen.logoutHandler = appComponent.app.logoutHandlerProvider.get()
        changePasswordScreen.navigator = appComponent.app.navigatorProvider.get()
        changePasswordScreen.crashReporter = Objects.requireNonNull(
            appComponent.app.dependencies.crashReporter(),
            "Cannot return null from a non-@Nullable component method"
        )
        appComponent.app.stringProviderProvider.get()
        // Assigned last, after every collaborator has been set on the new ChangePasswordScreen.
        presenter = changePasswordScreen
    }

    override fun initViews() {
        // Makes this activity the ChangePasswordView that the presenter calls back.
        presenter.attachView(this)
    }

    override fun getPresenter(): ChangePasswordScreen = presenter

    override fun getPasswordFragment(): EnterPasswordFragment = changePassword

    companion object {
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }
}
