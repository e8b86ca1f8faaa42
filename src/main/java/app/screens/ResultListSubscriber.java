/*
 * Delivers past-trip results to the TripsScreen view. An empty list shows the empty state, and
 * otherwise the trips are shown. On error it shows a dialog whose message and retry action depend
 * on whether the failure was a NoNetworkException.
 */
package app.screens;

import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import app.usecases.PastTripsResult;

public final class ResultListSubscriber extends CallbackSubscriber {
    public final TripsScreen screen;

    public ResultListSubscriber(TripsScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Network failures get RetryNetworkAction and every other error gets RetryGenericAction,
        // each bound to the same screen.
        if (e instanceof NoNetworkException) {
            ((TripsScreen.TripsView) this.screen.getView()).showErrorDialog(R.string.error_no_network, new RetryNetworkAction(this.screen));
        } else {
            ((TripsScreen.TripsView) this.screen.getView()).showErrorDialog(R.string.error_generic, new RetryGenericAction(this.screen));
        }
    }

    @Override
    public void onNext(Object o) {
        PastTripsResult result = (PastTripsResult) o;
        if (result.pastTrips.isEmpty()) {
            this.screen.getView().showEmptyState();
        } else {
            ((TripsScreen.TripsView) this.screen.getView()).showTrips(result.pastTrips);
        }
    }
}
