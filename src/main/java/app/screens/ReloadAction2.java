/*
 * A no-argument callback that runs HomePresenter2's loadData again and returns Unit, for use as a
 * reload action wherever a Function0 is expected.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ReloadAction2 extends Lambda implements Function0 {
    public final HomePresenter2 presenter;

    public ReloadAction2(HomePresenter2 presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        this.presenter.loadData();
        return Unit.INSTANCE;
    }
}
