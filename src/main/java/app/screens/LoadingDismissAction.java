/*
 * One Rx Action0 class covers two loading-indicator callbacks of an AddNamePresenter, choosing the
 * behaviour by an integer fixed at construction: selector 0 goes through the setLoading defaults
 * helper, and any other value hides the loading views.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

/**
 * Delegate action that handles the loading state
 */
public final class LoadingDismissAction implements Action0 {

    public final AddNamePresenter presenter;
    /**
     * Only 0 is special here: 1 and every other value, such as 2, take the same hideLoading path.
     */
    public final int selector;

    public LoadingDismissAction(AddNamePresenter presenter, int selector) {
        this.selector = selector;
        this.presenter = presenter;
    }

    /**
     * Shows the loading state for selector 0, hides it otherwise
     */
    @Override
    public final void call() {
        switch (this.selector) {
            case 0:
            {
                AddNamePresenter presenter = this.presenter;
                // Throws at call time if the action was built with a null presenter, before
                // loadingComponent is touched.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                LoadingViewsController.setLoading$default(presenter.loadingComponent, false, 1);
                break;
            }
            case 1:
            {
                AddNamePresenter presenter2 = this.presenter;
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                presenter2.loadingComponent.hideLoading();
                break;
            }
            default:
            {
                AddNamePresenter presenter3 = this.presenter;
                Intrinsics.checkNotNullParameter(presenter3, "this$0");
                presenter3.loadingComponent.hideLoading();
                break;
            }
        }
    }
}
