package app.auth;

import app.dialog.Navigator;
import app.repositories.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * The sign-up flow of one activity: the authentication repository, which keeps how far sign-up has
 * got, and the activity's navigator, which opens the steps. The activity component makes one per
 * activity and hands it to the sign-up presenters and to the launch flow.
 */
public final class AuthenticationFlow {
    public final AuthRepository authRepository;
    public final Navigator navigator;

    public AuthenticationFlow(AuthRepository authRepository, Navigator navigator) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.authRepository = authRepository;
        this.navigator = navigator;
    }
}
