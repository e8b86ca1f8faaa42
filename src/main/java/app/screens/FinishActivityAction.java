/*
 * Zero-argument callback that, when invoked, finishes the activity held by the trip-details
 * presenter's navigator and returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final TripDetailsPresenter presenter;

    public FinishActivityAction(TripDetailsPresenter presenterTripDetailsPresenter) {
        super(0);
        this.presenter = presenterTripDetailsPresenter;
    }

    @Override
    public Unit invoke() {
        this.presenter.navigator().activity.finish();
        return Unit.INSTANCE;
    }
}
