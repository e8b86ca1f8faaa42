package app.screens;

import app.usecases.PhoneValidator;
import app.dialog.Navigator;
import rx.CompositeSubscription;

/**
 * AuthNavigator handles the navigation logic for the authentication flow
 */
public final class AuthNavigator {

    public final PhoneValidator useCaseFactory;
    public final Navigator navigation;
    /**
     * Null until a caller sets it; every use checks for null first.
     */
    public Listener listener;

    /**
     * Owns the subscriptions started for this navigator.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public AuthNavigator(PhoneValidator useCaseFactory, Navigator navigationComponent) {
        this.useCaseFactory = useCaseFactory;
        this.navigation = navigationComponent;
    }

    /**
     * Listener interface used for sending navigation callback
     */
    public interface Listener {
        void onStepSelected(Integer step);

        void onStepCompleted();
    }
}
