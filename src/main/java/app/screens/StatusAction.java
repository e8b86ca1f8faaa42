/*
 * Rx Action0 for the loading hooks of ProfilePresenter, picked by id. Id 0 starts loading, and id
 * 1 or any other id hides the loading view.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action0;
import app.dialog.LoadingViewsController;

public final class StatusAction implements Action0 {
    public final int id;
    public final ProfilePresenter presenter;

    public StatusAction(ProfilePresenter profilePresenter, int i) {
        this.id = i;
        this.presenter = profilePresenter;
    }

    @Override
    public final void call() {
        switch (this.id) {
            case 0: {
                ProfilePresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // With no profile data yet, the default loading view is shown. Once data exists,
                // only the inline indicator shows, so the displayed profile stays visible while it
                // reloads.
                if (presenter.profileData == null) {
                    LoadingViewsController.showDefault(presenter.loadingComponent, false, 1);
                } else {
                    presenter.loadingComponent.showInline();
                }
                return;
            }
            case 1: {
                ProfilePresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            default: {
                ProfilePresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
        }
    }
}
