/*
 * Screen where the user enters their current password and a new one. The new password goes through
 * an embedded password fragment whose two field hints are replaced here. The presenter, built in
 * injectComponent, gets the current-password text stream through passwordChanges and the fragment
 * through enterPasswordFragment, and it toggles the change button through setButtonEnabled. The
 * fragment's listener is the presenter from onStart to onStop. Layout inflation checks each
 * required view in turn and throws, naming the first one that is missing.
 */
package tech.calviren.gotoll.presentation.ui.activities

import app.config.User
import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import app.clicks.BaseActivity
import app.clicks.ChangePasswordClickListener
import app.clicks.TextInputObservables
import app.ui.binding.ActivityChangePasswordBinding
import app.ui.binding.BaseActivityBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.component.ActivityComponent.ScreenComponentImpl
import app.component.ScreenComponent
import java.util.Objects
import app.screens.ChangePasswordPresenter
import rx.Observable
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.fragments.EnterPasswordFragment

class ChangePasswordActivity :
    BaseActivity<BaseActivityBinding, ActivityChangePasswordBinding>(),
    ChangePasswordPresenter.ChangePasswordView {

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    @get:JvmName("presenterInstance") lateinit var presenter: ChangePasswordPresenter

    override fun getPresenter(): ChangePasswordPresenter = presenter
    /**
     * Both are assigned in onCreate, so passwordChanges and enterPasswordFragment throw if they
     * are called before that.
     */
    lateinit var currentPasswordTextStream: Observable<CharSequence>
    lateinit var changePassword: EnterPasswordFragment

    /**
     * The presenter calls this to gate the change button.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        activityBinding.btnChangePassword.isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val editCurrentPassword = activityBinding.editCurrentPassword
        // Turns edits of the current-password field into an Observable the presenter can subscribe
        // to. The cast assumes the helper emits CharSequence items.
        currentPasswordTextStream = TextInputObservables.textChanges(
            editCurrentPassword, "activityBinding.editCurrentPassword", editCurrentPassword
        ) as Observable<CharSequence>
        // Casting spinnerView and spaceView to TextInputLayout assumes the fragment's binding
        // holds those layouts. Their hints are then set to the new-password and
        // confirm-new-password strings.
        changePassword =
            this.supportFragmentManager.findFragmentById(R.id.fragment_change_password) as EnterPasswordFragment
        (changePassword.binding.spinnerView as TextInputLayout).hint =
            changePassword.resources.getString(R.string.hint_new_password)
        (changePassword.binding.spaceView as TextInputLayout).hint =
            changePassword.resources.getString(R.string.hint_confirm_new_password)

        // One listener class serves both views. The second argument is 0 for the change button and
        // 1 for the forgot-password text.
        activityBinding.btnChangePassword.setOnClickListener(ChangePasswordClickListener(this, 0))
        activityBinding.txtForgotPassword.setOnClickListener(ChangePasswordClickListener(this, 1))
        // Fails early if the presenter has not been injected
        presenter
        val user = intent.getParcelableExtra<User>("EXTRA_USER_DATA")
    }

    /**
     * The listener is set before super.onStart and cleared after super.onStop, so the fragment
     * reports to the presenter only while the screen is started.
     */
    override fun onStart() {
        changePassword.setListener(presenter)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        changePassword.clearListener()
    }
    override fun inflateBaseLayout() {
        super.inflateBaseLayout()

        val layoutInflater = getLayoutInflater()
        val activityView = layoutInflater.inflate(R.layout.activity_change_password, baseBinding.container, false)
        baseBinding.container.addView(activityView)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_change_password
        val button = ViewBindings.findChildViewById(activityView, R.id.btn_change_password) as Button?
        if (button != null) {
            missingId = R.id.edit_current_password
            val editCurrentPassword = ViewBindings.findChildViewById(activityView, R.id.edit_current_password) as TextInputEditText?
            if (editCurrentPassword != null) {
                missingId = R.id.input_current_password
                val inputCurrentPassword = ViewBindings.findChildViewById(activityView, R.id.input_current_password) as TextInputLayout?
                if (inputCurrentPassword != null) {
                    missingId = R.id.txt_forgot_password
                    val txtForgotPassword = ViewBindings.findChildViewById(activityView, R.id.txt_forgot_password) as TextView?
                    if (txtForgotPassword != null) {
                        // Reached only when all four views were found. The return skips the throw
                        // below.
                        setActivityBinding(
                            ActivityChangePasswordBinding(
                                activityView as ScrollView,
                                button,
                                editCurrentPassword,
                                inputCurrentPassword,
                                txtForgotPassword
                            )
                        )
                        return
                    }
                }
            }
        }
        // The root view's resources turn the numeric id into its resource name for the error
        // message.
        val resourceName = activityView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun initViews() {
        presenter.attachView(this)
    }

    override fun passwordChanges(): Observable<CharSequence> = currentPasswordTextStream

    override fun enterPasswordFragment(): EnterPasswordFragment = changePassword
    /**
     * This is the only place presenter is assigned. It must run before onCreate, onStart and
     * initViews read the presenter, or they throw.
     */
    override fun injectComponent(component: ScreenComponent) {
        component as ScreenComponentImpl
        component.parent.cacheProvider.get().let { permissionsComponent = it }
        presenter = ChangePasswordPresenter(
            component.settings(),
            component.bundleProvider.get(),
            component.parent.timerProvider.get()
        ).apply {
            // Each requireNonNull fails during injection with the given message if the component
            // returns null.
            analytics = Objects.requireNonNull(
                component.parent.parent.analytics(),
                "Cannot return null from a non-@Nullable component method"
            )
            tracker = Objects.requireNonNull(
                component.parent.parent.tracker(),
                "Cannot return null from a non-@Nullable component method"
            )
            routeConfig = component.parent.routeConfig()
            storage = component.parent.storageProvider.get()
            session = component.parent.sessionProvider.get()
            network = component.parent.networkProvider.get()
            snapshot = component.parent.snapshotProvider.get()
            authPreferences = Objects.requireNonNull(
                component.parent.parent.authPreferences(),
                "Cannot return null from a non-@Nullable component method"
            )
            component.parent.cacheProvider.get()
        }
    }
}
