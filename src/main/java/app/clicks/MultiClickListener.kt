/*
 * Dispatches a single View click to one of eight actions, chosen by an integer mode that each
 * public constructor fixes along with a receiver and an argument stored as Any. onClick casts the
 * receiver and the argument back to the types that the matching constructor took, so mode,
 * receiver and argument have to agree; only the private constructor can pair them any other way.
 * Modes 1 to 6 hand the stored item or card to a callback or listener. Mode 0 rewrites the stored
 * environment settings, rebuilds the application component and restarts into
 * SafetyMessageActivity. The else branch toggles a vehicle row's registration list.
 */
package app.clicks

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import app.adapters.PaymentMethodAdapter
import app.adapters.BaseTripAdapter
import app.adapters.VehicleAdapter
import app.component.AppComponent
import app.config.Environment
import app.config.Trip
import app.injection.ApplicationHolder
import app.injection.NetworkComponent
import app.injection.ServiceConfig
import session.AuthPreferences
import tech.calviren.gotoll.MobileTollApplication
import tech.calviren.gotoll.data.api.models.CustomerSupportCase
import tech.calviren.gotoll.data.api.models.VehicleData
import tech.calviren.gotoll.domain.models.Vehicle
import tech.calviren.gotoll.presentation.ui.activities.DebugConfigActivity
import tech.calviren.gotoll.presentation.ui.activities.PaymentReceiptActivity
import tech.calviren.gotoll.presentation.ui.activities.SafetyMessageActivity

/**
 * Click listener shared by several screens; [mode] selects which action runs
 * with [receiver] and [argument].
 */
class MultiClickListener private constructor(
    @JvmField val mode: Int,
    @JvmField val receiver: Any,
    @JvmField val argument: Any,
) : View.OnClickListener {

    constructor(listener: BaseTripAdapter.TripActionListener, trip: Trip) : this(2, listener, trip)

    /**
     * Mode 7 matches no branch of the when in onClick, so it runs in the else branch.
     */
    constructor(viewHolder: VehicleAdapter.VehicleViewHolder, vehicle: Vehicle) : this(7, viewHolder, vehicle)

    constructor(
        viewHolder: PaymentMethodAdapter.DefaultCardViewHolder,
        listener: PaymentMethodAdapter.OnCardClickListener,
    ) : this(1, viewHolder, listener)

    constructor(itemClick: (CustomerSupportCase) -> Unit, item: CustomerSupportCase) : this(5, itemClick, item)

    constructor(
        action: (VehicleData.RegistrationStatus) -> Unit,
        item: VehicleData.RegistrationStatus,
    ) : this(4, action, item)

    constructor(editAction: (Vehicle) -> Unit, vehicle: Vehicle) : this(6, editAction, vehicle)

    constructor(
        itemClick: (PaymentReceiptActivity.PaymentCharge) -> Unit,
        charge: PaymentReceiptActivity.PaymentCharge,
    ) : this(3, itemClick, charge)

    constructor(activity: DebugConfigActivity, preferenceStore: AuthPreferences) : this(0, activity, preferenceStore)

    /**
     * Each branch trusts the mode set by the constructor, so a receiver or argument of another
     * type would throw ClassCastException at click time. The clicked view is not read in any
     * branch.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = receiver as DebugConfigActivity
                val preferenceStore = argument as AuthPreferences
                // The spinner's selected item has to be a String. Environment.fromName turns it
                // into the environment that is both saved below and passed to ServiceConfig.
                val selectedItem = (activity.binding.spinnerView as AppCompatSpinner).selectedItem as String
                val environment = Environment.fromName(selectedItem)
                // clearAll runs before the three writes below, so those keys are written after
                // whatever it removes.
                preferenceStore.clearAll()
                preferenceStore.putString2("environment", environment.name)
                preferenceStore.putBoolean2("developer_mode", (activity.binding.switchView as SwitchCompat).isChecked)
                // The environment number is kept only when the switch is on and the environment's
                // name is Development. For example, with the switch on and Development selected,
                // the editor text is saved; with the switch off, the empty string is saved
                // whatever the editor holds.
                preferenceStore.putString2("environment_number", if ((activity.binding.switchView as SwitchCompat).isChecked && environment.name == "Development") (activity.binding.editor as EditText).text.toString() else "")
                val applicationHolder = ApplicationHolder(activity.application as MobileTollApplication)
                val application = activity.application
                val networkComponent = NetworkComponent(application)
                val serviceConfig = ServiceConfig(environment)
                // The static appComponent is replaced before the activity start below, so the new
                // task begins after the component built for the chosen environment is in place.
                MobileTollApplication.appComponent = AppComponent(applicationHolder, serviceConfig, networkComponent, null)
                val intent = Intent(activity, SafetyMessageActivity::class.java)
                intent.putExtra("KEY_SKIP_DEBUG_CONFIG", true)
                // Start in a new task and clear the existing one.
                intent.setFlags(268468224)
                activity.startActivity(intent)
            }

            1 -> {
                val defaultCardViewHolder = receiver as PaymentMethodAdapter.DefaultCardViewHolder
                val onCardClickListener = argument as PaymentMethodAdapter.OnCardClickListener
                // When the holder has no selected card nothing happens, so the listener only ever
                // receives a non-null card.
                defaultCardViewHolder.selectedCard?.let { onCardClickListener.onCardClick(it) }
            }

            2 -> {
                val tripActionListener = receiver as BaseTripAdapter.TripActionListener
                val trip = argument as Trip
                tripActionListener.onTripSelected(trip)
            }

            3 -> {
                // Modes 3 to 6 share one shape: the receiver is the callback and the argument is
                // the item handed to it unchanged.
                val function = receiver as (PaymentReceiptActivity.PaymentCharge) -> Unit
                val paymentCharge = argument as PaymentReceiptActivity.PaymentCharge
                function.invoke(paymentCharge)
            }

            4 -> {
                val function2 = receiver as (VehicleData.RegistrationStatus) -> Unit
                val registrationStatus = argument as VehicleData.RegistrationStatus
                function2.invoke(registrationStatus)
            }

            5 -> {
                val function3 = receiver as (CustomerSupportCase) -> Unit
                val customerSupportCase = argument as CustomerSupportCase
                function3.invoke(customerSupportCase)
            }

            6 -> {
                val function4 = receiver as (Vehicle) -> Unit
                val vehicle = argument as Vehicle
                function4.invoke(vehicle)
            }

            else -> {
                val vehicleViewHolder = receiver as VehicleAdapter.VehicleViewHolder
                val vehicle2 = argument as Vehicle
                val linearLayout = vehicleViewHolder.registrationList
                // Flips registrationList between the visibility values 8 and 0. Any current value
                // other than 8 becomes 8.
                linearLayout.setVisibility(if (linearLayout.visibility == 8) 0 else 8)
                // updateStatus receives the new state, which is true only when the list has just
                // become visibility 0.
                vehicleViewHolder.updateStatus(vehicle2, vehicleViewHolder.registrationList.visibility == 0)
            }
        }
    }
}
