/*
 * Marks the given home hint dismissed, redraws the presenter's whole hint list so the change
 * shows, and then opens the payment options. If the presenter's hint list was never set, it throws
 * the uninitialized-property error for "myHints", and no navigation happens.
 */
package app.screens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.HomeHint;
import app.dialog.Navigator;

/**
 * Works like HintDismissHandler but opens the payment options after redrawing the
 * hints.
 */
public final class HintAcknowledgeHandler extends Lambda implements Function1 {
    public final HomePresenter2 presenter;

    public HintAcknowledgeHandler(HomePresenter2 homePresenter2) {
        super(1);
        this.presenter = homePresenter2;
    }

    @Override
    public Object invoke(Object obj) {
        HomeHint hint = (HomeHint) obj;
        Intrinsics.checkNotNullParameter(hint, "hint");
        // The flag is set before the redraw, so showHints already sees this hint as dismissed.
        hint.dismissed = true;
        HomePresenter2.HomeView2 view2 = this.presenter.getView2();
        List<HomeHint> list = this.presenter.hints;
        if (list != null) {
            view2.showHints(list);
            Navigator.openPaymentOptions$default(this.presenter.navigationComponent, false, 1);
            return Unit.INSTANCE;
        }
        // Reached only when hints is null. The helper throws, so the throw null after it never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("myHints");
        throw null;
    }
}
