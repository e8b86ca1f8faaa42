/*
 * Hosts the vehicle-details fragment and acts as the view for RegisterVehiclePresenter, which
 * drives the submit button and the step message. injectComponent builds the presenter and fills in
 * its collaborators, initViews attaches this activity to it, and onCreate wires the fragment to
 * the presenter and picks the message from an intent extra. inflateBaseLayout places the screen
 * layout in the base container and binds its button and text. A successful registration returns
 * RESULT_OK with the vehicle to the caller, while navigating up returns RESULT_CANCELED.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import app.clicks.BaseActivity
import app.ui.binding.BaseActivityBinding
import app.ui.binding.ScrollTextBinding
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.screens.RegisterVehiclePresenter
import tech.calviren.gotoll.R
import tech.calviren.gotoll.domain.models.Vehicle
import tech.calviren.gotoll.presentation.ui.fragments.EnterVehicleDetailsFragment
import widgetutil.WidgetUtils
import java.util.Objects

class RegisterVehicleActivity : BaseActivity<BaseActivityBinding, ScrollTextBinding>(),
    RegisterVehiclePresenter.RegisterVehicleView {

    /**
     * Set only in injectComponent; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("presenterInstance") lateinit var presenter: RegisterVehiclePresenter

    override fun getPresenter(): RegisterVehiclePresenter = presenter

    override fun onVehicleRegistered(registeredVehicle: Vehicle) {
        val args = Bundle().apply {
            // The registered vehicle travels back to the caller in the result extras under this
            // key.
            putParcelable("KEY_RESULT_REGISTERED_VEHICLE", registeredVehicle)
        }
        val intent = Intent().apply {
            putExtras(args)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun dismiss() {
        // Removing the listener and disabling the button means taps made after dismissal run no
        // pending action.
        activityBinding.button.setOnClickListener(null)
        activityBinding.button.isEnabled = false
    }

    override fun showConfirmation(action: () -> Unit) {
        activityBinding.button.run {
            // Each call replaces the previous listener, so only the latest action runs, and it
            // runs again on every tap until dismiss clears it.
            setOnClickListener { action() }
            isEnabled = true
        }
    }

    override fun showMessage(@StringRes message: Int) {
        activityBinding.text.setText(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        val vehicleDetailsFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_enter_vehicle_details) as EnterVehicleDetailsFragment
        // The fragment must exist in the layout under this id and be an
        // EnterVehicleDetailsFragment, or the cast throws; the presenter is then added as its
        // listener.
        vehicleDetailsFragment.addListener(presenter)
        // A missing extra counts as false, so the standard message is shown.
        val isSkipPayment = intent.getBooleanExtra("KEY_SKIPPED_PAYMENT_OPTION_STEP", false)
        if (isSkipPayment) {
            presenter.view.showMessage(R.string.txt_register_vehicle_skipped_payment_step_msg)
        } else {
            presenter.view.showMessage(R.string.txt_register_vehicle_msg)
        }
    }

    override fun onNavigateUp(): Boolean {
        // Up navigation leaves with RESULT_CANCELED, so the caller gets no vehicle back.
        setResult(DEFAULT_RESULT)
        finish()
        return false
    }

    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val view = layoutInflater.inflate(
            R.layout.activity_register_vehicle,
            baseBinding.container,
            false
        )
        baseBinding.container.addView(view)
        // Id of the first required child view that could not be found
        var missingId = R.id.btn_vehicle_submit
        // Lookups run in order and missingId moves ahead before each one; for example, if the
        // button is found but the text is not, the error names txt_registration_step_message.
        val button = WidgetUtils.findChildViewById(view, R.id.btn_vehicle_submit) as Button?
        if (button != null) {
            missingId = R.id.txt_registration_step_message
            val text = WidgetUtils.findChildViewById(view, R.id.txt_registration_step_message) as TextView?
            if (text != null) {
                // The layout's root must be a ScrollView, else this cast throws
                // ClassCastException.
                val binding = ScrollTextBinding(view as ScrollView, button, text)
                activityBinding = binding
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun injectComponent(screenComponent: ScreenComponent) {
        // Only ActivityComponent.ScreenComponentImpl is accepted; any other ScreenComponent makes
        // this cast throw.
        val appComponent = screenComponent as ActivityComponent.ScreenComponentImpl
        permissionsComponent = appComponent.app.permissionCheckerProvider.get()
        val registerVehiclePresenter = RegisterVehiclePresenter(
            appComponent.vehicleInteractor(),
            appComponent.loadingViewsControllerProvider.get(),
            appComponent.app.errorHandlerProvider.get()
        )
        // requireNonNull turns a null dependency into an immediate NullPointerException carrying
        // this message, rather than a later failure inside the presenter.
        registerVehiclePresenter.resourceProvider = Objects.requireNonNull(
            appComponent.app.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"
        )
        registerVehiclePresenter.analytics = Objects.requireNonNull(
            appComponent.app.dependencies.analytics(),
            "Cannot return null from a non-@Nullable component method"
        )
        registerVehiclePresenter.userInteractor = appComponent.app.userInteractor()
        registerVehiclePresenter.sessionManager = appComponent.app.sessionManagerProvider.get()
        registerVehiclePresenter.preferences = appComponent.app.preferencesProvider.get()
        registerVehiclePresenter.networkMonitor = appComponent.app.networkMonitorProvider.get()
        // The confirmation dialog is shown through the screen's dialog helper and navigator.
        registerVehiclePresenter.storage = appComponent.app.storageProvider.get()
        registerVehiclePresenter.session = appComponent.app.sessionProvider.get()
        registerVehiclePresenter.logoutHandler = appComponent.app.logoutHandlerProvider.get()
        registerVehiclePresenter.crashReporter = Objects.requireNonNull(
            appComponent.app.dependencies.crashReporter(),
            "Cannot return null from a non-@Nullable component method"
        )
        appComponent.app.stringProviderProvider.get()
        // The property is assigned only after all the presenter's fields are set, so getPresenter
        // never returns a half-built instance.
        presenter = registerVehiclePresenter
    }

    override fun initViews() {
        // Hands this activity to the presenter as its RegisterVehicleView.
        presenter.attachView(this)
    }

    companion object {
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }

}
