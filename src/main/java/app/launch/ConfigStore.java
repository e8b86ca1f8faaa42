package app.launch;

import app.auth.AuthenticationFlow;
import app.dialog.Navigator;
import app.repositories.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * The launch flow of one activity: from the authentication repository's state it leads on from the
 * safety message and the onboarding tour, through the activity's navigator or the sign-up flow.
 * FlowComponentProvider builds it for the activity component.
 */
public final class ConfigStore {
    public final AuthRepository authRepository;
    public final Navigator navigator;
    public final AuthenticationFlow authenticationFlow;

    public ConfigStore(AuthRepository authRepository, Navigator navigator, AuthenticationFlow authenticationFlow) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepo");
        Intrinsics.checkNotNullParameter(navigator, "navigationComponent");
        Intrinsics.checkNotNullParameter(authenticationFlow, "authenticationFlow");
        this.authRepository = authRepository;
        this.navigator = navigator;
        this.authenticationFlow = authenticationFlow;
    }
}
