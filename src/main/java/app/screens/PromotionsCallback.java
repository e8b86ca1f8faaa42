/*
 * A single Action0 type whose index picks one of two actions on PromotionsPresenter's loading
 * controller. Indices 0 and 3 call setLoading$default; every other value, whether 1, 2, 4 or
 * anything else, calls hideLoading. The index is fixed at construction, so one instance always
 * performs the same action.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionsCallback implements Action0 {

    public final int index;

    public final PromotionsPresenter presenter;

    @Override
    public final void call() {
        // There is no range check: negative or large indices fall to default and hide loading, so
        // index 7 behaves like 1.
        switch (this.index) {
            case 0:
                PromotionsPresenter promotionsPresenter = this.presenter;
                // Throws if the presenter passed in was null, before the loading controller is
                // touched.
                Intrinsics.checkNotNullParameter(promotionsPresenter, "this$0");
                LoadingViewsController.setLoading$default(promotionsPresenter.loadingComponent, false, 1);
                return;
            case 1:
                PromotionsPresenter promotionsPresenter2 = this.presenter;
                Intrinsics.checkNotNullParameter(promotionsPresenter2, "this$0");
                promotionsPresenter2.loadingComponent.hideLoading();
                return;
            case 2:
                PromotionsPresenter promotionsPresenter3 = this.presenter;
                Intrinsics.checkNotNullParameter(promotionsPresenter3, "this$0");
                promotionsPresenter3.loadingComponent.hideLoading();
                return;
            case 3:
                PromotionsPresenter promotionsPresenter4 = this.presenter;
                Intrinsics.checkNotNullParameter(promotionsPresenter4, "this$0");
                LoadingViewsController.setLoading$default(promotionsPresenter4.loadingComponent, false, 1);
                return;
            case 4:
                PromotionsPresenter promotionsPresenter5 = this.presenter;
                Intrinsics.checkNotNullParameter(promotionsPresenter5, "this$0");
                promotionsPresenter5.loadingComponent.hideLoading();
                return;
            default:
                PromotionsPresenter promotionsPresenter6 = this.presenter;
                Intrinsics.checkNotNullParameter(promotionsPresenter6, "this$0");
                promotionsPresenter6.loadingComponent.hideLoading();
                return;
        }
    }

    public PromotionsCallback(PromotionsPresenter promotionsPresenter, int i) {
        this.index = i;
        this.presenter = promotionsPresenter;
    }
}
