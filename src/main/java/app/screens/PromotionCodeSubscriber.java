/*
 * Receives the result of a promotion code check for AddPromotionPresenter. It stores the returned
 * program and code on the presenter and tells the view whether to show the program.
 */
package app.screens;

import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.data.api.models.responses.PromotionCodeCheckResponse;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionCodeSubscriber extends CallbackSubscriber<PromotionCodeCheckResponse> {
    public final AddPromotionPresenter presenter;

    public PromotionCodeSubscriber(AddPromotionPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AddPromotionPresenter $this$with = presenter;
        // Both fields are cleared before the view is updated, so a failed check leaves no program
        // or code from an earlier success.
        $this$with.promotionProgram = null;
        $this$with.promotionCode = null;
        $this$with.getView().showProgram(false, null);
        $this$with.handleRedeemError(e, true);
    }

    @Override
    public void onNext(PromotionCodeCheckResponse result) {
        Intrinsics.checkNotNullParameter(result, "result"); 
        
        // store the object
        AddPromotionPresenter $this$with = presenter;
        $this$with.promotionProgram = result.getProgram();
        // Stored before showProgram, so the view receives the new program.
        $this$with.promotionCode = result.asPromotionCode();
        // notify the view
        $this$with.getView().showProgram(true, $this$with.promotionProgram);
    }
}
