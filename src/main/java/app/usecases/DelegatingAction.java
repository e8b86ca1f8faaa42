/*
 * Action0 that runs one of three fixed callbacks on a stored target, chosen by which constructor
 * built it: mark the user's details as entered, refresh a trips view, or dismiss the trips
 * screen's view.
 */
package app.usecases;

import rx.functions.Action0;
import app.screens.BaseFragmentPresenter;
import app.screens.RefreshTripsPresenter;
import app.screens.TripsScreen;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingAction implements Action0 {

    public final int kind;
    public final Object target;

    @Override
    public final void call() {
        // kind is set only by the constructors: 0 for UserContext, 1 for RefreshTripsPresenter,
        // and any other value falls through to the TripsScreen branch.
        switch (this.kind) {
            case 0: {
                UserContext context = (UserContext) this.target;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.authRepo.setEnteredDetails(true);
                break;
            }
            case 1: {
                RefreshTripsPresenter presenter = (RefreshTripsPresenter) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.refresh();
                break;
            }
            default: {
                // The cast throws ClassCastException if target is not a TripsScreen.
                BaseFragmentPresenter screen = (TripsScreen) this.target;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                ((TripsScreen.TripsView) screen.getView2()).dismiss();
                break;
            }
        }
    }

    public DelegatingAction(final UserContext target) {
        this.kind = 0;
        this.target = target;
    }

    public DelegatingAction(final RefreshTripsPresenter target) {
        this.kind = 1;
        this.target = target;
    }

    public DelegatingAction(final TripsScreen target) {
        this.kind = 2;
        this.target = target;
    }
}
