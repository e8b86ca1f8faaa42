/*
 * Each method returns an Observable, so callers get a result by subscribing rather than from the
 * call itself. The Void-typed ones carry no value, so only completion or an error tells the caller
 * how the call went.
 */
package app.repositories;

import java.util.List;

import app.config.RegistrationForm;
import app.config.TripNotification;
import app.config.User;
import rx.Observable;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;
import tech.calviren.gotoll.data.api.models.CustomerSupportMessage;
import tech.calviren.gotoll.data.api.models.ExitSurvey;
import tech.calviren.gotoll.domain.models.Vehicle;

/**
 * The signed-in user's data on the backend: profile, phone and password changes, vehicles,
 * notifications and support cases. Implemented by app.data.RepositoryImpl.
 */
public interface AppRepository {

    Observable<Void> confirmPhoneChange(String code);

    Observable<Void> changePassword(String oldPassword, String newPassword);

    Observable<Void> changePhone(String phone);

    Observable<CustomerSupportCase> createCustomerSupportCase(String title, String category, String description);

    Observable<CustomerSupportMessage> createCustomerSupportMessage(String caseId, String message);

    /**
     * The exit survey travels with the deactivation call itself.
     */
    Observable<Void> deactivateAccount(ExitSurvey exitSurvey);

    Observable<Void> logout();

    Observable<RegistrationForm> getAuthState();

    Observable<List<CustomerSupportCase>> getCustomerSupportCases();

    Observable<List<CustomerSupportMessage>> getCustomerSupportMessages(String caseId);

    Observable<List<TripNotification>> getNotifications();

    Observable<User> getUserDetails();

    /**
     * The three filters are boxed Booleans, so each may be null as well as true or false.
     */
    Observable<List<Vehicle>> getVehicleList(Boolean active, Boolean expired, Boolean pending);

    /**
     * Yields a list of vehicles rather than only a completion signal.
     */
    Observable<List<Vehicle>> removeVehicle(Vehicle vehicle);

    /**
     * Takes the message id together with the read state to set.
     */
    Observable<Void> updateCustomerSupportMessage(String messageID, boolean read);

    Observable<User> updateUserDetails(String firstName, String lastName, String emailAddress, String zipCode);

    /**
     * Takes the same four fields as updateUserDetails but yields Void, so a caller that needs the
     * saved User uses that method instead.
     */
    Observable<Void> saveUserDetails(String firstName, String lastName, String email, String zipCode);

    Observable<Vehicle> addVehicle(Vehicle vehicle);

    /**
     * Takes the vehicle as it was together with its replacement.
     */
    Observable<List<Vehicle>> updateVehicle(Vehicle originalVehicle, Vehicle newVehicle);
}
