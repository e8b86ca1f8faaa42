package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.dialog.Navigator;

/**
 * No-argument callback that opens the login screen through the presenter's navigator
 * (openLogin); invoke returns Unit.
 */
public final class ResetLoginAction extends Lambda implements Function0 {
    public final HomePresenter2 presenter;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        openLogin();
        return Unit.INSTANCE;
    }

    public ResetLoginAction(HomePresenter2 homePresenter2) {
        super(0);
        this.presenter = homePresenter2;
    }

    public final void openLogin() {
        this.presenter.navigationComponent.openLogin();
    }
}
