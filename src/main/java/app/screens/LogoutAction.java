/*
 * A zero-argument callback that asks the vehicles presenter's view to log out when invoked,
 * returning Unit as Kotlin function types require.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda implements Function0 {
    public final VehiclesPresenter presenter;

    public LogoutAction(VehiclesPresenter vehiclesPresenter) {
        super(0);
        this.presenter = vehiclesPresenter;
    }

    @Override
    public Object invoke() {
        this.presenter.view().logout();
        return Unit.INSTANCE;
    }
}
