/*
 * Passes the active promotions from a PromotionCreditsResponse to the PromotionsView. On error it
 * shows an empty active list and then hands the throwable to BasePresenter's shared error
 * handling. PromotionCreditsViewObserver does the same for past promotions.
 */
package app.screens;

import app.subscribers.CallbackSubscriber;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.data.api.models.responses.PromotionCreditsResponse;

public final class PromotionCreditsPresenterObserver extends CallbackSubscriber {
    public final PromotionsPresenter presenter;

    @Override
    public void onNext(Object obj) {
        PromotionCreditsResponse promotionCreditsResponse = (PromotionCreditsResponse) obj;
        Intrinsics.checkNotNullParameter(promotionCreditsResponse, "result");
        ((PromotionsPresenter.PromotionsView) this.presenter.getView()).showActivePromotions(promotionCreditsResponse.getData());
    }

    public PromotionCreditsPresenterObserver(PromotionsPresenter promotionsPresenter) {
        this.presenter = promotionsPresenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        ((PromotionsPresenter.PromotionsView) this.presenter.getView()).showActivePromotions(EmptyList.INSTANCE);
        BasePresenter.handleError$default(this.presenter, th, null, 2, null);
    }
}
