/*
 * Rx Action0 that forwards to one of two view-contract calls on a BaseFragmentPresenter.
 * ensureAuthenticated builds it with selector 0 for doOnSubscribe and selector 1 for doOnTerminate
 * around the session refresh.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

/**
 * Action that calls the presenter's view, chosen by the selector
 */
public final class PresenterDelegateAction implements Action0 {

    public final BaseFragmentPresenter presenter;

    /**
     * 0 calls dismiss; 1 or any other value calls showSessionExpired.
     */
    public final int selector;

    public PresenterDelegateAction(BaseFragmentPresenter presenter, int selector) {
        this.selector = selector;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        switch (this.selector) {
            case 0:
            {
                BaseFragmentPresenter presenter = this.presenter;
                // Throws for a null presenter before getView is reached.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.getView().dismiss();
                break;
            }
            default:
            {
                BaseFragmentPresenter presenter2 = this.presenter;
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                presenter2.getView().showSessionExpired();
                break;
            }
        }
    }
}
