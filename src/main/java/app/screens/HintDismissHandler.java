/*
 * Marks the given home hint dismissed, redraws the presenter's whole hint list, and then opens the
 * vehicles screen. If the hint list was never set, it throws the uninitialized-property error for
 * "myHints" before any redraw or navigation.
 */
package app.screens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.HomeHint;
import app.dialog.Navigator;

public final class HintDismissHandler extends Lambda implements Function1 {
    public final HomePresenter2 presenter;

    public HintDismissHandler(HomePresenter2 homePresenter2) {
        super(1);
        this.presenter = homePresenter2;
    }

    @Override
    public Object invoke(Object obj) {
        HomeHint hint = (HomeHint) obj;
        Intrinsics.checkNotNullParameter(hint, "hint");
        // Setting the flag first means the redraw below shows this hint as dismissed.
        hint.dismissed = true;
        HomePresenter2.HomeView2 view2 = this.presenter.getView2();
        List<HomeHint> list = this.presenter.hints;
        if (list != null) {
            view2.showHints(list);
            Navigator.openVehicles$default(this.presenter.navigationComponent, false, 1);
            return Unit.INSTANCE;
        }
        // Only a null hints list gets here. The helper throws, and the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("myHints");
        throw null;
    }
}
