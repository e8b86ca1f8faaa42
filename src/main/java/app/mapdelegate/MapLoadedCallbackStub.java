/*
 * Starts the route fetch for the trip shown in TripMapActivity once the map has loaded. It reaches
 * the activity's presenter through the DispatchAdapter in a. It builds a FetchTripRouteUseCase
 * from the selected trip, the API key string resource and the repository's api. The Subscription
 * that results is kept in the presenter's subscriptions.
 */
package app.mapdelegate;

import android.os.Parcel;
import android.os.RemoteException;

import app.usecases.FetchTripRouteUseCase;

import com.google.android.gms.maps.GoogleMap;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.TripMapActivity;

import api.RouteApi;
import app.dispatch.DispatchAdapter;
import app.config.Trip;
import presenters.RouteDataAction;
import app.screens.SubscriptionUtils;
import app.screens.TripDataSubscriber;
import app.screens.TripExpandedMapScreen;
import repositories.RouteRepository;

/**
 * Map-loaded callback; a holds the DispatchAdapter of the trip map activity it was made for.
 */
public class MapLoadedCallbackStub implements GoogleMap.OnMapLoadedCallback {
    public final Object a;

    public MapLoadedCallbackStub(Object a) {
        this.a = a;
    }

    @Override
    public final void onMapLoaded() {
        // The map has loaded: start fetching the route for the current trip
        TripMapActivity activity = (TripMapActivity) ((DispatchAdapter) this.a).target;
        int initFlag = TripMapActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TripExpandedMapScreen presenter = activity.getPresenter();
        String key = presenter.resources.getString(R.string.google_api_key);
        RouteRepository repository = presenter.routeRepository;
        Trip tripData = presenter.selectedTrip;
        // If the presenter's selectedTrip was never set, this fails with
        // UninitializedPropertyAccessException before any request is built; the throw null after
        // it is never reached.
        if (tripData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTripData");
            throw null;
        }
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(tripData, "trip");
        Intrinsics.checkNotNullParameter(key, "key");
        // observeOn comes before the subscriber, so TripDataSubscriber receives its events on the
        // Android main thread. RouteDataAction codes 0, 1 and 2 are attached to subscribe,
        // terminate and unsubscribe on the same presenter.
        Subscription subscription = new FetchTripRouteUseCase(tripData, key, (RouteApi) repository.api).execute().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new RouteDataAction(presenter, 0))
                .doOnTerminate(new RouteDataAction(presenter, 1)).doOnUnsubscribe(new RouteDataAction(presenter, 2)).subscribe(new TripDataSubscriber(presenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun fetchRouteDa\u2026site(subscriptions)\n    }");
        SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
    }
}
