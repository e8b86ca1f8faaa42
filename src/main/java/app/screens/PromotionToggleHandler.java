/*
 * Boolean callback bound to one promotion code. Invoking it passes that code and the unboxed flag
 * to AddPromotionPresenter.onAccepted and returns Unit. A null or non-Boolean argument fails at
 * the cast or the unboxing, before onAccepted is called.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tech.calviren.gotoll.data.api.models.PromotionCode;

public final class PromotionToggleHandler extends Lambda implements Function1 {
    public final AddPromotionPresenter presenter;
    public final PromotionCode promotionCode;

    public PromotionToggleHandler(AddPromotionPresenter addPromotionPresenter, PromotionCode promotionCode) {
        super(1);
        this.presenter = addPromotionPresenter;
        this.promotionCode = promotionCode;
    }

    @Override
    public Object invoke(Object obj) {
        this.presenter.onAccepted(this.promotionCode.getCode(), ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
