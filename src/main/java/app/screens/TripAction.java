/*
 * Rx Action0 for the loading hooks of AddSupportCasePresenter, picked by the id given at
 * construction. Id 0 shows the default loading view, id 3 calls show(true) on the loading
 * component, and ids 1, 2, 4 and any other id hide it.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action0;
import app.dialog.LoadingViewsController;

public final class TripAction implements Action0 {
    public final int id;
    public final AddSupportCasePresenter presenter;

    public TripAction(AddSupportCasePresenter addSupportCasePresenter, int i) {
        this.id = i;
        this.presenter = addSupportCasePresenter;
    }

    @Override
    public final void call() {
        // Ids outside 0–4 are not rejected. For example, id 7 hides the loading view, like ids 1,
        // 2 and 4.
        switch (this.id) {
            case 0: {
                AddSupportCasePresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                LoadingViewsController.showDefault(presenter.loadingComponent, false, 1);
                return;
            }
            case 1: {
                AddSupportCasePresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            case 2: {
                AddSupportCasePresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            case 3: {
                AddSupportCasePresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // This is the only case that calls show directly instead of showDefault, with true
                // passed as is.
                presenter.loadingComponent.show(true);
                return;
            }
            case 4: {
                AddSupportCasePresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            default: {
                AddSupportCasePresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
        }
    }
}
