/*
 * One Rx Action0 that stands for several loading hooks of SupportCaseMessagesPresenter, picked by
 * the id given at construction. Ids 0 and 3 show the default loading view, while 1, 2, 4 and any
 * other id hide it.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action0;
import app.dialog.LoadingViewsController;

public final class LoadingAction2 implements Action0 {
    public final int id;
    public final SupportCaseMessagesPresenter presenter;

    public LoadingAction2(SupportCaseMessagesPresenter supportCaseMessagesPresenter, int i) {
        this.id = i;
        this.presenter = supportCaseMessagesPresenter;
    }

    @Override
    public final void call() {
        // The id is fixed when the action is built, so one instance always does the same thing.
        // Nothing checks the range: for example, new LoadingAction2(p, 9) falls to the default and
        // hides the loading view, just like ids 1, 2 and 4.
        switch (this.id) {
            case 0: {
                // Each case checks the captured presenter for null before touching its loading
                // component, so a null presenter fails here with a null-parameter error.
                SupportCaseMessagesPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                LoadingViewsController.showDefault(presenter.loadingComponent, false, 1);
                return;
            }
            case 1: {
                SupportCaseMessagesPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            case 2: {
                SupportCaseMessagesPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            case 3: {
                SupportCaseMessagesPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                LoadingViewsController.showDefault(presenter.loadingComponent, false, 1);
                return;
            }
            case 4: {
                SupportCaseMessagesPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
            default: {
                SupportCaseMessagesPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.hide();
                return;
            }
        }
    }
}
