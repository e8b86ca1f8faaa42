/*
 * Screen that hosts a vehicle-details fragment with a save button below it and returns the added
 * vehicle to its caller. injectComponent builds the presenter with its dependencies, and
 * inflateBaseLayout puts the layout into the base container and builds the binding. onCreate
 * registers the presenter with the fragment, and initViews attaches this view. After that the
 * presenter drives the button: showConfirmDialog arms it with an action, showVehicleError disarms
 * it, and showVehicleAdded returns the vehicle with RESULT_OK and closes the screen.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView
import app.clicks.BaseActivity
import app.ui.binding.BaseActivityBinding
import app.ui.binding.ScrollButtonBinding
import androidx.viewbinding.ViewBindings
import app.component.ActivityComponent.ScreenComponentImpl
import app.component.ScreenComponent
import java.util.Objects
import app.screens.AddVehiclePresenter
import tech.calviren.gotoll.R
import tech.calviren.gotoll.domain.models.Vehicle
import tech.calviren.gotoll.presentation.ui.fragments.EnterVehicleDetailsFragment

class AddVehicleActivity :
    BaseActivity<BaseActivityBinding, ScrollButtonBinding>(),
    AddVehiclePresenter.AddVehicleView {

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    /**
     * Set only in injectComponent, and reading it before then throws, since it is lateinit. The
     * JvmName keeps the generated getter from clashing with the getPresenter override.
     */
    @get:JvmName("presenterInstance") lateinit var presenter: AddVehiclePresenter

    override fun getPresenter(): AddVehiclePresenter = presenter

    /**
     * The caller reads the vehicle from the result Intent's extras under KEY_RESULT_ADDED_VEHICLE.
     */
    override fun showVehicleAdded(vehicle: Vehicle) {
        val bundle = Bundle()
        bundle.putParcelable("KEY_RESULT_ADDED_VEHICLE", vehicle)
        val data = Intent()
        data.putExtras(bundle)
        setResult(RESULT_OK, data)
        finish()
    }
    /**
     * Clearing the listener as well as disabling the button means no action armed by an earlier
     * showConfirmDialog stays attached.
     */
    override fun showVehicleError() {
        activityBinding.button.setOnClickListener(null)
        activityBinding.button.isEnabled = false
    }
    /**
     * Each call replaces the previous listener, so only the most recent action runs on a tap.
     */
    override fun showConfirmDialog(action: () -> Unit) {
        activityBinding.button.setOnClickListener { action() }
        activityBinding.button.isEnabled = true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        // The cast throws if no fragment has this id or if it is of another type. The presenter is
        // added as the fragment's listener.
        val frag = this.supportFragmentManager.findFragmentById(R.id.fragment_enter_vehicle_details)
        (frag as EnterVehicleDetailsFragment).addListener(presenter)
    }
    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val layoutInflater = getLayoutInflater()
        val activityView = layoutInflater.inflate(R.layout.activity_add_vehicle, baseBinding.container, false)
        baseBinding.container.addView(activityView)
        // Looks up the save button inside the inflated view. The binding cannot be built without
        // it, so a missing button fails at once with the resource name in the message.
        val button = ViewBindings.findChildViewById(activityView, R.id.btn_vehicle_save) as Button?
        if (button == null) {
            val resourceName = activityView.resources.getResourceName(R.id.btn_vehicle_save)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inflated root is cast to ScrollView, so the layout's root view must be one.
        setActivityBinding(
            ScrollButtonBinding(activityView as ScrollView, button)
        )
    }
    override fun initViews() {
        presenter.attachView(this)
    }
    override fun injectComponent(component: ScreenComponent) {
        component as ScreenComponentImpl
        // Stores the object from the cache provider as permissionsComponent before the presenter
        // is built.
        component.parent.cacheProvider.get().let { permissionsComponent = it }
        presenter = AddVehiclePresenter(
            component.settings(),
            component.bundleProvider.get(),
            component.parent.timerProvider.get()
        ).apply {
            // requireNonNull turns a null from the component into an immediate
            // NullPointerException with this message, instead of a failure later on.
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
