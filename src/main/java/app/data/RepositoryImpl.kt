/*
 * Implements AppRepository over three remote service holders and a preferences store. Most methods
 * build a request, call a service, pass the result through unwrapResponse, and then use
 * onErrorResumeNext with an error handler chosen for that call. Some then map or flatMap the
 * payload into domain models, sometimes through helpers that get this repository. getAuthState and
 * saveUserDetails instead wrap an action in Observable.create with buffered backpressure, so their
 * work starts only when subscribed.
 */
package app.data

import app.activation.NotificationHelper
import app.common.StringValidatorsKt.trimOrNull
import app.common.DateExtensionsKt.toIsoString
import app.config.RegistrationForm
import app.config.TripNotification
import app.config.User
import app.di.AppConfigMapper
import app.di.ConfigMapper
import app.di.ServiceResponseMapper
import app.di.TripResultMapper
import app.di.UserAccountsServices
import app.di.UserMapper
import app.di.UserServiceHolder
import app.di.VehicleServices
import app.dispatch.DispatchAdapter
import app.screens.unwrapResponse
import app.repositories.AppRepository
import rx.Emitter
import rx.Observable
import rx.functions.Action1
import session.AuthPreferences
import rx.subjects.BehaviorSubject
import tech.calviren.gotoll.data.api.models.CustomerSupportCase
import tech.calviren.gotoll.data.api.models.CustomerSupportMessage
import tech.calviren.gotoll.data.api.models.ExitSurvey
import tech.calviren.gotoll.data.api.models.VehicleData
import tech.calviren.gotoll.data.api.models.requests.ChangePasswordRequest
import tech.calviren.gotoll.data.api.models.requests.ChangePhoneConfirmationRequest
import tech.calviren.gotoll.data.api.models.requests.ChangePhoneRequest
import tech.calviren.gotoll.data.api.models.requests.CreateCustomerSupportCaseRequest
import tech.calviren.gotoll.data.api.models.requests.CreateCustomerSupportMessageRequest
import tech.calviren.gotoll.data.api.models.requests.DeactivateRequest
import tech.calviren.gotoll.data.api.models.requests.UpdateCustomerSupportMessageRequest
import tech.calviren.gotoll.data.api.models.requests.UpdateUserRequest
import tech.calviren.gotoll.data.api.models.requests.UpdateVehicleRequest
import tech.calviren.gotoll.domain.models.Vehicle
import java.util.Objects

/**
 * cloudDataStore serves account calls, supportCloudDataStore serves support cases and messages,
 * and vehicleCloudDataStore serves vehicle calls.
 */
class RepositoryImpl(
    val cloudDataStore: UserAccountsServices,
    val supportCloudDataStore: UserServiceHolder,
    @JvmField val preferencesDataStore: AuthPreferences,
    val vehicleCloudDataStore: VehicleServices,
    val notificationsManager: NotificationHelper
) : AppRepository {
    /**
     * A BehaviorSubject hands each new subscriber the most recent User. A subscriber gets nothing
     * until the first User is pushed.
     */
    val userDetailsSubject = BehaviorSubject.create<User>()

    /**
     * The same store as preferencesDataStore, under the name the profile writer reads.
     */
    @JvmField
    val preferenceStore: AuthPreferences = preferencesDataStore

    override fun confirmPhoneChange(code: String): Observable<Void> {
        // On error, onErrorResumeNext switches to the Observable that the handler returns for that
        // error. The other methods follow the same pattern, each with its own handler.
        return (
            cloudDataStore.userService.changePhoneConfirmation(ChangePhoneConfirmationRequest(code))
        ).unwrapResponse().onErrorResumeNext(ServiceResponseMapper.ERROR_HANDLER_6)
    }

    override fun changePassword(oldPassword: String, newPassword: String): Observable<Void> {
        // The old password goes first and the new one second, matching the request constructor's
        // order.
        return (
            cloudDataStore.userService.changePassword(ChangePasswordRequest(oldPassword, newPassword))
        ).unwrapResponse().onErrorResumeNext(ConfigMapper.ERROR_HANDLER_6)
    }

    override fun changePhone(phone: String): Observable<Void> {
        return (
            cloudDataStore.userService.changePhone(ChangePhoneRequest(phone))
        ).unwrapResponse().onErrorResumeNext(AppConfigMapper.ERROR_HANDLER_6)
    }

    override fun createCustomerSupportCase(
        title: String,
        category: String,
        description: String
    ): Observable<CustomerSupportCase> {
        // The request constructor takes description before category, so the arguments are
        // reordered from the method's signature.
        return (
            supportCloudDataStore.userService.createCustomerSupportCase(
                CreateCustomerSupportCaseRequest(title, description, category)
            )
        ).unwrapResponse().onErrorResumeNext(TripResultMapper.ERROR_HANDLER_4)
    }

    /**
     * caseId is passed to the service alongside the request body rather than inside it.
     */
    override fun createCustomerSupportMessage(caseId: String, message: String): Observable<CustomerSupportMessage> {
        return (
            supportCloudDataStore.userService.createCustomerSupportMessage(
                caseId,
                CreateCustomerSupportMessageRequest(message)
            )
        ).unwrapResponse().onErrorResumeNext(ServiceResponseMapper.ERROR_HANDLER_4)
    }

    /**
     * exitSurvey may be null and is wrapped in the request as is.
     */
    override fun deactivateAccount(exitSurvey: ExitSurvey?): Observable<Void> {
        return (
            cloudDataStore.userService.deactivate(DeactivateRequest(exitSurvey))
        ).unwrapResponse().onErrorResumeNext(TripResultMapper.ERROR_HANDLER_7)
    }

    override fun logout(): Observable<Void> {
        return cloudDataStore.userService.logout().unwrapResponse()
            .onErrorResumeNext(TripResultMapper.ERROR_HANDLER_6)
    }

    override fun getAuthState(): Observable<RegistrationForm> {
        // DispatchAdapter receives this repository and runs once per subscription. BUFFER mode
        // queues emissions that the subscriber has not yet requested.
        return Observable.create(DispatchAdapter(this) as Action1<Emitter<RegistrationForm>>, Emitter.BackpressureMode.BUFFER)
    }

    override fun getCustomerSupportCases(): Observable<List<CustomerSupportCase>> {
        // Both optional service arguments are passed as null.
        return (
            supportCloudDataStore.userService.getCustomerSupportCases(
                null,
                null
            )
        ).unwrapResponse().onErrorResumeNext(AppConfigMapper.ERROR_HANDLER_3)
    }

    override fun getCustomerSupportMessages(caseId: String): Observable<List<CustomerSupportMessage>> {
        return (
            supportCloudDataStore.userService.getCustomerSupportMessages(
                caseId,
                null
            )
        ).unwrapResponse().onErrorResumeNext(ConfigMapper.ERROR_HANDLER_4)
    }

    /**
     * Notifications are requested with the fixed type "PUSH", and the list is then mapped by
     * ResponseMapper in mode 1 with this repository.
     */
    override fun getNotifications(): Observable<List<TripNotification>> {
        return (
            cloudDataStore.userService.getNotificationsData("PUSH")
        ).unwrapResponse().onErrorResumeNext(ServiceResponseMapper.ERROR_HANDLER_7)
            .map(ResponseMapper(this, 1))
    }

    override fun getUserDetails(): Observable<User> {
        // flatMap is used because ResponseMapper in mode 0 returns an Observable of User rather
        // than a plain User.
        return cloudDataStore.userService.getUserDetails().unwrapResponse()
            .onErrorResumeNext(UserMapper.ERROR_HANDLER_6)
            .flatMap(ResponseMapper(this, 0))
    }

    /**
     * Each filter may be null and is forwarded unchanged.
     */
    override fun getVehicleList(active: Boolean?, expired: Boolean?, pending: Boolean?): Observable<List<Vehicle>> {
        return vehicleCloudDataStore.vehicleService.getVehicleList(active, expired, pending).unwrapResponse()
            .onErrorResumeNext(TripResultMapper.ERROR_HANDLER_8)
            .flatMap(ConfigMapper.VEHICLE_LIST_MAPPER)
    }

    override fun removeVehicle(vehicle: Vehicle): Observable<List<Vehicle>> {
        // requireNonNull runs when removeVehicle is called, not on subscription, so a null id
        // throws before any Observable exists.
        val vehicleId = Objects.requireNonNull(
            vehicle.vehicleId,
            "Trying to remove vehicle with null id."
        )
        // The removal response is flatMapped into the updated vehicle list.
        return vehicleCloudDataStore.vehicleService.removeVehicle(vehicleId).unwrapResponse()
            .onErrorResumeNext(ServiceResponseMapper.ERROR_HANDLER_8)
            .flatMap(AppConfigMapper.VEHICLE_LIST_MAPPER)
    }

    override fun updateCustomerSupportMessage(messageID: String, read: Boolean): Observable<Void> {
        // The read flag is sent as an int: true becomes 1 and false becomes 0.
        val isRead = if (read) 1 else 0
        return (
            supportCloudDataStore.userService.updateCustomerSupportMessage(
                messageID,
                UpdateCustomerSupportMessageRequest(isRead)
            )
        ).unwrapResponse().onErrorResumeNext(UserMapper.ERROR_HANDLER_4)
    }

    override fun updateUserDetails(
        firstName: String,
        lastName: String,
        emailAddress: String,
        phoneCountryCode: String?
    ): Observable<User> {
        // The updated profile in the response is flatMapped through USER_MAPPER into a User.
        return (
            cloudDataStore.userService.updateUserDetails(
                UpdateUserRequest(
                    firstName,
                    lastName,
                    emailAddress,
                    phoneCountryCode
                )
            )
        ).unwrapResponse().onErrorResumeNext(ConfigMapper.ERROR_HANDLER_7)
            .flatMap(UserMapper.USER_MAPPER)
    }

    override fun saveUserDetails(
        firstName: String,
        lastName: String,
        email: String,
        phoneCountryCode: String?
    ): Observable<Void> {
        // ProfileUpdateAction gets this repository and the four fields, and does its work only
        // when the Observable is subscribed.
        return Observable.create(
            ProfileUpdateAction(this, firstName, lastName, email, phoneCountryCode) as Action1<Emitter<Void>>,
            Emitter.BackpressureMode.BUFFER
        )
    }

    override fun addVehicle(vehicle: Vehicle): Observable<Vehicle> {
        // The rental flag is sent as 1 or 0.
        val rental = if (vehicle.isRental) 1 else 0
        // autoRemovedAt is sent only for rentals. A non-rental with a date set still sends null.
        val autoRemovedAt = if (vehicle.isRental) vehicle.autoRemovedAt?.let { toIsoString(it, true) } else null
        // The rego is trimmed before sending, so " ABC123 " becomes "ABC123". The response then
        // goes to DispatchFunction mode 0, which picks the returned vehicle matching state, rego
        // and nickname.
        return (
            vehicleCloudDataStore.vehicleService.addVehicle(
                VehicleData(
                    vehicle.state.name,
                    (vehicle.rego as CharSequence).trim().toString(),
                    null,
                    trimOrNull(vehicle.nickname),
                    null,
                    null,
                    null,
                    rental,
                    autoRemovedAt,
                    null,
                    null
                )
            )
        ).unwrapResponse().onErrorResumeNext(UserMapper.ERROR_HANDLER_7)
            .flatMap(DispatchFunction(vehicle))
    }

    override fun updateVehicle(originalVehicle: Vehicle, newVehicle: Vehicle): Observable<List<Vehicle>> {
        // The id comes from the original vehicle, and any id on newVehicle is ignored. A null id
        // throws at call time.
        val vehicleId = Objects.requireNonNull(
            originalVehicle.vehicleId,
            "Trying to update vehicle with null id."
        )
        // Rental and auto-removal values follow the same rule as in addVehicle.
        val rental = if (newVehicle.isRental) 1 else 0
        val autoRemovedAt = if (newVehicle.isRental) newVehicle.autoRemovedAt?.let { toIsoString(it, true) } else null
        // The update response is flatMapped into the full updated vehicle list.
        return (
            vehicleCloudDataStore.vehicleService.updateVehicle(
                vehicleId,
                UpdateVehicleRequest(
                    newVehicle.state.name,
                    (newVehicle.rego as CharSequence).trim().toString(),
                    trimOrNull(newVehicle.nickname),
                    rental,
                    autoRemovedAt
                )
            )
        ).unwrapResponse().onErrorResumeNext(AppConfigMapper.ERROR_HANDLER_7)
            .flatMap(ServiceResponseMapper.VEHICLE_LIST_MAPPER)
    }
}
