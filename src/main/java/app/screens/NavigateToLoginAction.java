package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Navigates the user to the Login screen
 */
public final class NavigateToLoginAction extends Lambda implements Function0 {

    /**
     * This is the snackbar action for an already-registered number. invoke returns Unit because
     * Function0 must return a value.
     */
    public final AddMobilePresenter presenter;

    /**
     * Creates a new NavigateToLoginAction
     *
     * @param presenter The AddMobilePresenter
     */
    public NavigateToLoginAction(AddMobilePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    /**
     * Navigate to the Login screen
     */
    @Override
    public Object invoke() {
        presenter.getNavigator().openLogin();
        return Unit.INSTANCE;
    }
}
