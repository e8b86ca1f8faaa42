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

    /**
     * The launch screen has done its part: opens the screen the launch leads to. Without a session
     * that is the first sign-up step not yet done; signed in, the onboarding tour the first time
     * and home after that.
     */
    public final void complete() {
        AuthRepository repo = this.authRepository;
        if (!repo.hasAccessToken()) {
            this.authenticationFlow.proceed();
        } else if (!repo.hasSeenOnboarding()) {
            repo.setSeenOnboarding(true);
            this.navigator.openOnboarding(false);
        } else {
            Navigator.openHome$default(this.navigator, false, null, 3);
        }
    }

    /**
     * Closes the launch step that led here: the safety message once complete() has opened the next
     * screen, or the onboarding tour once its exit has opened pending trips.
     */
    public final void proceed() {
        this.navigator.activity.finish();
    }
}
