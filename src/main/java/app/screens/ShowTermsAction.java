package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Link action of the "what is a promotion" dialog: opens the promotion's terms and conditions.
 */
public final class ShowTermsAction extends Lambda<Unit> implements Function0<Unit> {
    public final ExistingPromotionPresenter presenter;

    public ShowTermsAction(ExistingPromotionPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        this.presenter.getView().showSuccess();
        return Unit.INSTANCE;
    }
}
