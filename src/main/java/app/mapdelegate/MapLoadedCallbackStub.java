package app.mapdelegate;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.j0_2;

import java.util.Objects;

import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.TripMapActivity;

import api.RouteApi;
import app.dispatch.DispatchAdapter;
import models.Trip;
import presenters.RouteDataAction;
import app.screens.SubscriptionUtils;
import app.screens.TripDataSubscriber;
import presenters.TripMapPresenter;
import repositories.RouteRepository;

/**
 * Binder stub for the map-loaded callback. It answers only transaction code 1.
 */
public abstract class MapLoadedCallbackStub extends k5.f_2 implements MapLoadedCallback {
    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean n(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Returning false leaves any other code unhandled here.
        if (code != 1) {
            return false;
        }
        // The map has loaded: start fetching the route for the current trip
        TripMapActivity activity = (TripMapActivity) ((DispatchAdapter) ((o5.l_2) this).a).target;
        int initFlag = TripMapActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TripMapPresenter presenter = activity.getPresenter();
        String key = presenter.resourceProvider.getString(R.string.google_api_key);
        RouteRepository repository = presenter.routeRepository;
        Trip tripData = presenter.mTripData;
        // If the trip is still null, the call throws before any fetch starts. mTripData must
        // therefore be set before the map finishes loading.
        if (tripData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTripData");
            throw null;
        }
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(tripData, "trip");
        Intrinsics.checkNotNullParameter(key, "key");
        Subscription subscription = new j0_2(tripData, key, (RouteApi) repository.api).h().i(AndroidSchedulers.mainThread()).c(new RouteDataAction(presenter, 0))
                .d(new RouteDataAction(presenter, 1)).e(new RouteDataAction(presenter, 2)).n(new TripDataSubscriber(presenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun fetchRouteDa\u2026site(subscriptions)\n    }");
        // The subscription is kept in presenter.subscriptions rather than left unreferenced.
        SubscriptionUtils.addTo(subscription, presenter.subscriptions);
        // The reply is written only after the fetch chain is set up. Returning true marks code 1
        // as handled.
        reply.writeNoException();
        return true;
    }
}
