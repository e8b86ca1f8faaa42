/*
 * Edits a vehicle's plate details. Each view observable feeds a debounced handler that updates the
 * presenter's fields, refreshes the rental-expiry error and re-runs notifyResult. notifyResult
 * shows look-alike character hints and tells each ResultListener whether the current values form a
 * valid change from the vehicle given to bindVehicle. onStart also loads the vehicle list while
 * shouldLoadVehicles holds, and onStop drops every subscription.
 */
package app.screens

import app.common.DateExtensionsKt.daysBetween
import app.common.StringValidatorsKt.isValidShortText
import app.common.StringValidatorsKt.trimOrNull
import app.di.AppConfigMapper
import app.dialog.Navigator
import app.subscribers.CallbackSubscriber
import app.usecases.UserUseCaseFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.CompositeSubscription
import tech.calviren.gotoll.R
import tech.calviren.gotoll.domain.models.Vehicle
import java.util.Date
import java.util.Locale

class LicensePlatePresenter(
    @JvmField val view: PlateView,
    @JvmField val navigator: Navigator,
    private val useCaseFactory: UserUseCaseFactory
) : ScreenLifecycle {

    /**
     * Baseline set by bindVehicle; while it is null, the unchanged check in notifyResult cannot
     * match.
     */
    private var vehicle: Vehicle? = null

    @JvmField var plateNumber: String? = null
    @JvmField var plateState: Vehicle.State? = null
    @JvmField var plateLabel: String? = null
    @JvmField var isEnabled: Boolean = false
    /**
     * Two flags set by separate view controls, so both may be true or both false; bindVehicle
     * starts them as opposites.
     */
    private var isNotRental: Boolean = false
    private var isRental: Boolean = false
    @JvmField var expiryDate: Date? = null

    /**
     * Cleared when the repository returns an empty list, so later onStart calls skip the load.
     */
    @JvmField var shouldLoadVehicles = true

    private val disposables = CompositeSubscription()
    @JvmField val listeners = ArrayList<ResultListener>()

    interface PlateView {
        fun observePlateText(): Observable<CharSequence>
        fun observePlateState(): Observable<String>
        fun observePlateInput(): Observable<CharSequence>
        fun observeToggle(): Observable<Boolean>

        fun observeNotRental(): Observable<Boolean>
        fun observeRental(): Observable<Boolean>

        fun showVehicle(vehicle: Vehicle)
        fun showVehicles(vehicles: List<Vehicle>)

        fun showHints(hints: Array<String>)

        fun showErrorMessage(message: Int)
        fun hideError()

        fun setErrorMessage(message: Int?)
        fun setSubmitEnabled(isRental: Boolean)
        fun showRentalState(isRental: Boolean)

    }

    interface ResultListener {
        fun onPlateValidated(plate: String, state: Vehicle.State, label: String?, isRental: Boolean, expiryDate: Date?)
        fun onInvalid()
    }

    /**
     * Copies the vehicle into the editable fields without touching the view.
     */
    fun bindVehicle(vehicle: Vehicle) {
        this.vehicle = vehicle
        plateNumber = vehicle.rego
        plateState = vehicle.state
        plateLabel = vehicle.nickname
        isNotRental = !vehicle.isRental
        isRental = vehicle.isRental
        expiryDate = vehicle.autoRemovedAt
    }

    fun updateErrorMessage() {
        // A failed expiry check maps to error_rental_required when neither rental flag is set, and
        // to error_rental_expiration otherwise; a passing check passes null, clearing the message.
        val errorMessage = if (! isExpiryValid(isRental = isRental, isNotRental = isNotRental, expiryDate = expiryDate, vehicle = vehicle)) {
            if (isRental || isNotRental)
                R.string.error_rental_expiration
            else
                R.string.error_rental_required
        } else
            null

        view.setErrorMessage(errorMessage)
    }

    override fun onStart() {
        // Every handler below keeps the same order: store the new value, refresh the expiry error,
        // then notify listeners with the updated fields.
        SubscriptionUtils.addSubscription(
            view.observePlateText()
                .debounced {
                    val plate = it.toString()
                    plateNumber = plate
                    // A plate failing isValidShortText shows error_license_required, but listeners
                    // are still notified and are told the plate is invalid.
                    if (!isValidShortText(plate))
                        view.showErrorMessage(R.string.error_license_required)
                    else
                        view.hideError()
                    updateErrorMessage()
                    notifyResult(plateNumber, plateState, plateLabel, isEnabled) },
            disposables
        )

        SubscriptionUtils.addSubscription(
            view.observePlateState()
                .debounced {
                    // Matches the trimmed, upper-cased text against the enum names; no match sets
                    // null, which makes notifyResult report invalid.
                    plateState = Vehicle.State.values().firstOrNull {
                        state -> state.name == it.uppercase(Locale.US).trim()
                    }
                    updateErrorMessage()
                    notifyResult(plateNumber, plateState, plateLabel, isEnabled)
                },
            disposables
        )

        SubscriptionUtils.addSubscription(
            view.observePlateInput()
                .debounced {
                    plateLabel = it.toString()
                    updateErrorMessage()
                    notifyResult(plateNumber, plateState, plateLabel, isEnabled) },
            disposables
        )
        SubscriptionUtils.addSubscription(
            view.observeToggle()
                .debounced {
                    isEnabled = it
                    updateErrorMessage()
                    notifyResult(plateNumber, plateState, plateLabel, isEnabled) },
            disposables
        )
        SubscriptionUtils.addSubscription(
            view.observeNotRental()
                .debounced {
                    isNotRental = it
                    // Submit is enabled only when rental is on and not-rental is off.
                    view.setSubmitEnabled(!isNotRental && isRental)
                    updateErrorMessage()
                    notifyResult(plateNumber, plateState, plateLabel, isEnabled)
                }
            , disposables
        )

        SubscriptionUtils.addSubscription(
            view.observeRental()
                .debounced {
                    isRental = it
                    view.setSubmitEnabled(!isNotRental && isRental)
                    updateErrorMessage()
                    notifyResult(plateNumber, plateState, plateLabel, isEnabled)

                }
            , disposables
        )

        if (shouldLoadVehicles) {
            SubscriptionUtils.addSubscription(
                useCaseFactory.repository
                    .getVehicleList(null, null, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object: CallbackSubscriber<List<Vehicle>>() {
                        override fun onNext(vehicles: List<Vehicle>) {
                            // A non-empty list goes to the view; an empty one only turns off
                            // future loads.
                            if (vehicles.isEmpty())
                                shouldLoadVehicles = false
                            else {
                                view.showVehicles(vehicles)
                            }
                        }
                    }), disposables
            )
        }
    }

    /**
     * Number, state, label and enabled come from the arguments, while the rental flags and the
     * expiry date are read from fields.
     */
    fun notifyResult(number: String?, state: Vehicle.State?, label: String?, enabled: Boolean) {
        val hints = mutableListOf<String>()
        number?.let {
            // Each look-alike letter adds a hint regardless of case; "so1" yields the 'S' and 'O'
            // hints, and an empty array is still sent.
            if (it.contains('i', ignoreCase = true) || it.contains('l', ignoreCase = true))
                hints.add("the letter 'I' or 'L' may be the number 1")
            if (it.contains('s', ignoreCase = true))
                hints.add("the letter 'S' may be the number 5")
            if (it.contains('o', ignoreCase = true))
                hints.add("the letter 'O' may be the number 0")
        }

        view.showHints(hints.toTypedArray())

        // Rental counts only when the rental flag is on and the not-rental flag is off.
        val rental = isRental && ! isNotRental
        val expiryValid = isExpiryValid(isRental = isRental, isNotRental = isNotRental, expiryDate = expiryDate, vehicle = vehicle)

        // A null number counts as an invalid plate.
        val plateValid = number?.let { isValidShortText(it) } ?: false

        // Values matching the bound vehicle after trimOrNull mean nothing changed, so listeners
        // are told the input is invalid. With no vehicle bound this never matches, since rental is
        // a Boolean and vehicle?.isRental is null.
        if (trimOrNull(number) == trimOrNull(vehicle?.rego) && state == vehicle?.state && trimOrNull(label) == trimOrNull(vehicle?.nickname) && rental == vehicle?.isRental && expiryDate == vehicle?.autoRemovedAt)
            listeners.forEach { it.onInvalid() }
        else if (!enabled || !expiryValid || !plateValid || state == null)
            listeners.forEach { it.onInvalid() }
        else if (number != null)
            // By this point a true plateValid already implies that number is non-null; the check
            // lets the compiler treat it as a String. The label passes through trimOrNull before
            // delivery.
            listeners.forEach { it.onPlateValidated(number, state, trimOrNull(label), rental, expiryDate) }
    }

    /**
     * The check fails when neither flag is set. It passes when not-rental is on or rental is off.
     * Rental alone needs a non-null expiry that is either unchanged from the bound vehicle, or
     * both at least one day after registration and later than now.
     */
    fun isExpiryValid(isRental: Boolean, isNotRental: Boolean, expiryDate: Date?, vehicle: Vehicle?): Boolean {
        fun isExpiryUnchanged() = expiryDate == vehicle?.autoRemovedAt
        fun isAfterDateRegistered(): Boolean {
            // Falls back to the current time when there is no registration date; expiryDate is
            // non-null here because the null case returns false before these helpers run.
            val registered = vehicle?.dateRegistered ?: Date()
            return expiryDate!!.after(registered) && daysBetween(registered, expiryDate) >= 1
        }
        fun isAfterToday() = expiryDate!!.after(Date())

        return if (!isRental && !isNotRental)
            false
        else if (!isRental || isNotRental)
            true
        else if (expiryDate == null)
            false
        else
            isExpiryUnchanged() ||
                    isAfterDateRegistered() &&
                    isAfterToday()
    }

    override fun onStop() {
        // clear unsubscribes everything but leaves the composite reusable, so a later onStart can
        // add new subscriptions.
        disposables.clear()
    }
}
