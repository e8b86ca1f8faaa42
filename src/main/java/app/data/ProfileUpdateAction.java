/*
 * When called with an Emitter, saves a profile's first name, last name, email and zip code to the
 * repository's preference store, then completes the Emitter without emitting any item.
 */
package app.data;

import rx.functions.Action1;
import rx.Observer;
import rx.Emitter;

public final class ProfileUpdateAction implements Action1 {
    public final RepositoryImpl repository;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String zipCode;

    public ProfileUpdateAction(RepositoryImpl repositoryImpl, String firstName, String lastName, String email, String zipCode) {
        this.repository = repositoryImpl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.zipCode = zipCode;
    }

    @Override
    public final void call(Object obj) {
        // The argument must be an Emitter; anything else fails with ClassCastException before any
        // value is written.
        Observer emitter = (Emitter) obj;
        this.repository.preferenceStore.putString2("first_name", this.firstName);
        this.repository.preferenceStore.putString2("last_name", this.lastName);
        this.repository.preferenceStore.putString2("email", this.email);
        this.repository.preferenceStore.putString2("zip_code", this.zipCode);
        // Completion is signalled only after all four writes.
        emitter.onCompleted();
    }
}
