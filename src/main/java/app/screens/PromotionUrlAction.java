/*
 * When invoked, tells the presenter's view to show a credit error for the captured promotion code,
 * along with the program's URL.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import tech.calviren.gotoll.data.api.models.PromotionProgram;

public final class PromotionUrlAction extends Lambda<Unit> implements Function0<Unit> {
    public final AddPromotionPresenter presenter;
    public final String promotionCode;
    public final PromotionProgram program;

    public PromotionUrlAction(AddPromotionPresenter presenter, String promotionCode, PromotionProgram program) {
        super(0);
        this.presenter = presenter;
        this.promotionCode = promotionCode;
        this.program = program;
    }

    @Override
    public Unit invoke() {
        // program must be non-null, because getUrl is called on it directly.
        presenter.getView().showCreditError(promotionCode, program.getUrl());
        return Unit.INSTANCE;
    }
}
