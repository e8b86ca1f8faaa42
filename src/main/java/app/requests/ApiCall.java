package app.requests;

import app.repositories.AuthRepository;
import rx.Observable;

/**
 * One request on the repository it holds. With a phone number: asks the server to send that
 * number a code for resetting the password (the number must belong to an account).
 *
 * @property target the repository the request runs on.
 * @property phone the phone number the code is sent to.
 */
public final class ApiCall {
    public final Object target;
    public final String phone;

    public ApiCall(Object target, String phone) {
        this.target = target;
        this.phone = phone;
    }

    public Observable<Void> execute() {
        return ((AuthRepository) this.target).validateNumber(this.phone);
    }
}
