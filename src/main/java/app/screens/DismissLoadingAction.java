/*
 * Zero-argument callback that, when invoked, opens the home screen through the given login
 * presenter's navigator and returns Unit; it holds no state beyond that presenter.
 */
package app.screens;

import app.dialog.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginPresenter presenter;

    public DismissLoadingAction(LoginPresenter presenterLoginPresenter) {
        super(0);
        this.presenter = presenterLoginPresenter;
    }

    @Override
    public Unit invoke() {
        Navigator.openHome$default(this.presenter.navigator(), false, null, 3);
        return Unit.INSTANCE;
    }
}
