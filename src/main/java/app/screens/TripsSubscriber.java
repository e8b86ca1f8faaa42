package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.subscribers.CallbackSubscriber;
import app.usecases.PastTripsResult;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;

/**
 * Receives the zipped past trips of the trips screen: no trips show the empty state, otherwise the
 * list. A failure shows the error with a retry that loads the list again.
 */
public final class TripsSubscriber extends CallbackSubscriber<PastTripsResult> {
    public final TripsScreen screen;

    public TripsSubscriber(TripsScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // No network and any other failure get different messages; both retry the whole load.
        if (e instanceof NoNetworkException) {
            this.screen.getView().showError(R.string.error_no_network, new RetryAction(this.screen));
        } else {
            this.screen.getView().showError(R.string.error_generic, new RetryAction(this.screen));
        }
    }

    @Override
    public void onNext(PastTripsResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.pastTrips.isEmpty()) {
            this.screen.getView().showEmpty();
        } else {
            this.screen.getView().showTrips(result.pastTrips);
        }
    }

    /**
     * Loads the past trips again.
     */
    public static final class RetryAction extends Lambda implements Function0 {
        public final TripsScreen screen;

        public RetryAction(TripsScreen screen) {
            super(0);
            this.screen = screen;
        }

        @Override
        public Object invoke() {
            this.screen.refreshListData();
            return Unit.INSTANCE;
        }
    }
}
