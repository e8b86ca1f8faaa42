package app.usecases;

import kotlin.jvm.internal.Intrinsics;
import app.repositories.AppRepository;
import app.repositories.AuthRepository;

/**
 * Holds the repositories and the user's details.
 *
 * @property firstName the users first name.
 * @property lastName the users last name.
 * @property email the users email address.
 * @property zipCode the users ZIP code.
 */
public final class UserContext {

    /**
     * DelegatingAction uses this repository to set the logged-in flag.
     */
    public final AuthRepository authRepo;
    public final AppRepository userRepo;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String zipCode;

    /**
     * Only the two repositories are null-checked. The name, email and ZIP code fields may be null.
     */
    public UserContext(AuthRepository authRepo, AppRepository userRepo,
                       String firstName, String lastName, String email, String zipCode) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
        this.authRepo = authRepo;
        this.userRepo = userRepo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.zipCode = zipCode;
    }
}
