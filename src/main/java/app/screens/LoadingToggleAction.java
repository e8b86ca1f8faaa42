/*
 * Rx Action0 that switches a KnowledgeBasePresenter's loading views on or off, chosen by a
 * selector fixed at construction, so a single class can back two different callbacks.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

/**
 * Delegate action that handles toggling of the loading state
 */
public final class LoadingToggleAction implements Action0 {

    public final KnowledgeBasePresenter presenter;

    /**
     * 0 turns loading on; 1 and any other value hide it, so every non-zero selector behaves the
     * same.
     */
    public final int selector;

    public LoadingToggleAction(KnowledgeBasePresenter presenter, int selector) {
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
                KnowledgeBasePresenter presenter = this.presenter;
                // Fails with a null-presenter exception before loadingComponent is read, rather
                // than with a later NullPointerException.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadingComponent.setLoading(true);
                break;
            }
            case 1:
            {
                KnowledgeBasePresenter presenter2 = this.presenter;
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                presenter2.loadingComponent.hideLoading();
                break;
            }
            default:
            {
                KnowledgeBasePresenter presenter3 = this.presenter;
                Intrinsics.checkNotNullParameter(presenter3, "this$0");
                presenter3.loadingComponent.hideLoading();
                break;
            }
        }
    }
}
