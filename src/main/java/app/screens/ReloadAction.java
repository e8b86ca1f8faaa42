package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Calls openTerms on the given PromotionTermsPresenter
 */
public final class ReloadAction extends Lambda implements Function0 {

    public final PromotionTermsPresenter presenter;

    /**
     * Creates a new ReloadAction
     *
     * @param presenter The PromotionTermsPresenter
     */
    public ReloadAction(PromotionTermsPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // Each invoke calls openTerms again, so one instance can serve repeated presses.
        PromotionTermsPresenter.openTerms(presenter);
        return Unit.INSTANCE;
    }
}
