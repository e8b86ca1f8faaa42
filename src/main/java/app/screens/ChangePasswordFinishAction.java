/*
 * Finishes the activity held by the presenter's navigator when invoked with no arguments.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ChangePasswordFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChangePasswordPresenter presenter;

    public ChangePasswordFinishAction(ChangePasswordPresenter presenter) {
        // Arity 0 matches Function0.
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        this.presenter.getNavigation().activity.finish();
        return Unit.INSTANCE;
    }
}
