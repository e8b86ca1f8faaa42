package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that opens the payment registration from the home view; invoke always returns Unit.
 */
public final class ResetDetailsAction extends Lambda implements Function0 {
    public final HomePresenter2 presenter;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        resetDetails();
        return Unit.INSTANCE;
    }

    public ResetDetailsAction(HomePresenter2 homePresenter2) {
        super(0);
        this.presenter = homePresenter2;
    }

    public final void resetDetails() {
        this.presenter.getHomeView().openRegisterPayment();
    }
}
