package app.screens;

import app.dialog.LoadingViewsController;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action0;

/**
 * The loading hooks of PromotionTermsPresenter's two lookups, chosen by index: 0 and 3 show the
 * loading views when the code check or the default-terms lookup starts; every other index hides
 * them when the lookup ends or is unsubscribed.
 */
public final class PromotionTermsTask implements Action0 {

    public final int index;

    public final PromotionTermsPresenter presenter;

    public PromotionTermsTask(PromotionTermsPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        PromotionTermsPresenter promotionTermsPresenter = this.presenter;
        Intrinsics.checkNotNullParameter(promotionTermsPresenter, "this$0");
        LoadingViewsController loadingComponent = promotionTermsPresenter.loadingComponent;
        switch (this.index) {
            case 0:
            case 3:
                loadingComponent.setLoading(false);
                return;
            default:
                loadingComponent.hideLoading();
                return;
        }
    }
}
