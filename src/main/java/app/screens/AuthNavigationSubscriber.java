/*
 * Routes a maintenance status into the authentication flow: a disabled status opens the safety
 * message, and an enabled one passes a version number to the navigator's listener as the selected
 * step.
 */
package app.screens;

import app.subscribers.CallbackSubscriber;
import app.usecases.MaintenanceUseCase;

/**
 * Subscriber that forwards the status result to the AuthNavigator
 */
public final class AuthNavigationSubscriber extends CallbackSubscriber<MaintenanceUseCase.MaintenanceStatus> {
    public final AuthNavigator authNavigator;

    public AuthNavigationSubscriber(AuthNavigator authNavigator) {
        this.authNavigator = authNavigator;
    }

    @Override
    public void onNext(MaintenanceUseCase.MaintenanceStatus result) {
        if (!result.enabled) {
            this.authNavigator.navigation.openSafetyMessage();
        } else {
            // minVersion is preferred, and maxVersion is used only when it is null; for example,
            // enabled with minVersion null and maxVersion 3 selects step 3. A null listener drops
            // the step.
            Integer minVersion = result.minVersion;
            if (minVersion != null) {
                AuthNavigator.Listener listener = this.authNavigator.listener;
                if (listener != null) {
                    listener.onStepSelected(minVersion);
                }
            } else {
                AuthNavigator.Listener listener = this.authNavigator.listener;
                if (listener != null) {
                    listener.onStepSelected(result.maxVersion);
                }
            }
        }
    }
}
