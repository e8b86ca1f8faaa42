/*
 * One Rx Action0 that stands for several loading hooks of TripRejectionPresenter, picked by the id
 * given at construction. Ids 0, 4 and 7 show the default loading view, and 7 also tells the view a
 * rejection started. Id 3 shows the list's own loading state. Ids 1, 2, 5, 6, 8 and any other id
 * hide the loading view. refreshListData uses id 3 on subscribe, so a list reload shows the list
 * loading rather than the default loading view.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action0;
import app.dialog.LoadingViewsController;

public final class ScreenAction implements Action0 {
    public final int id;
    public final TripRejectionPresenter presenter;

    public ScreenAction(TripRejectionPresenter tripRejectionPresenter, int i2) {
        this.id = i2;
        this.presenter = tripRejectionPresenter;
    }

    @Override
    public final void call() {
        // Nothing checks the id range. For example, id 9 or -1 falls to the default and hides the
        // loading view.
        switch (this.id) {
            case 0: {
                // Each case checks the captured presenter for null before use.
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                LoadingViewsController.showDefault(presenter.loadingComponent, false, 1);
                return;
            }
            case 1: {
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            case 2: {
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            case 3: {
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // This is the only case that leaves loadingComponent alone and uses the view's
                // list loading instead.
                presenter.view.showListLoading();
                return;
            }
            case 4: {
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                LoadingViewsController.showDefault(presenter.loadingComponent, false, 1);
                return;
            }
            case 5: {
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            case 6: {
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            case 7: {
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                LoadingViewsController.showDefault(presenter.loadingComponent, false, 1);
                // The loading view is shown first, so the view's rejection-started handling runs
                // while it is already up.
                presenter.view.onRejectionStarted();
                return;
            }
            case 8: {
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            default: {
                TripRejectionPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
        }
    }
}
