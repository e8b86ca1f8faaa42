package app.screens;

import kotlin.Unit;

/**
 * Runs loadData on the home presenter again and returns Unit.
 */
public final class RetryLoadAction extends ma.g_2 implements la.a_2 {
    public final HomePresenter2 presenter;

    public RetryLoadAction(HomePresenter2 presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object a() {
        this.presenter.loadData();
        return Unit.INSTANCE;
    }
}
