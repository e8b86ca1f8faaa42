/*
 * Presenter for the full-screen trip map. A trip is set with setTripData and a view attached with
 * attach. When the map reports it has loaded, onMapLoaded fetches the trip's route using an API
 * key from resources. The fetch runs with RouteDataAction hooks and is delivered to
 * TripDataSubscriber on the main thread. setTripData must be called before onMapLoaded, which
 * throws otherwise.
 */
package app.screens;

import app.config.Trip;
import app.di.UseCaseFactory;
import app.dialog.ResourceProvider;
import api.RouteApi;
import app.clicks.BaseActivity;
import app.repositories.TripRepository;
import app.usecases.FetchTripRouteUseCase;
import kotlin.jvm.internal.Intrinsics;
import presenters.RouteDataAction;
import repositories.RouteRepository;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import tech.calviren.gotoll.R;

public final class TripExpandedMapScreen extends BasePresenter<TripExpandedMapScreen.TripExpandedMapView> {
    public final String screenName = "TripExpandedMapScreen";
    public final String title;
    public final UseCaseFactory tripUseCaseFactory;
    public final ResourceProvider resources;

    public Trip selectedTrip;

    public TripExpandedMapScreen(UseCaseFactory tripUseCaseFactory, ResourceProvider resourcesComponent) {
        super();
        this.tripUseCaseFactory = tripUseCaseFactory;
        this.resources = resourcesComponent;
        // title() therefore always returns an empty string.
        this.title = "";
        this.resourceProvider = resourcesComponent;
        // The route repository wraps the factory's trip repository, cast to its concrete type.
        this.routeRepository = new RouteRepository((TripRepository) tripUseCaseFactory.tripRepository);
    }

    /**
     * The directions request of the route shown on the map.
     */
    public final RouteRepository routeRepository;

    public final void attach(TripExpandedMapView view) {
        attachView(view);
    }

    public final Trip getTripData() {
        return this.selectedTrip;
    }

    public final void setTripData(Trip trip) {
        // A null trip throws here rather than being stored.
        Intrinsics.checkNotNullParameter(trip, "trip");
        this.selectedTrip = trip;
    }

    /**
     * The screen whose action bar shows the route's title.
     */
    public final BaseActivity<?, ?> getSupportActionBarTitle() {
        // The attached view is cast to BaseActivity, so it must be an activity of that type.
        return (BaseActivity<?, ?>) getView();
    }

    /**
     * Once the map has loaded, fetches the trip's route; TripDataSubscriber draws it.
     */
    public final void onMapLoaded() {
        // The API key is read from string resources on every call.
        String key = this.resources.getString(R.string.google_api_key);
        Trip tripData = this.selectedTrip;
        // If no trip is set yet, this throws the uninitialized-property exception naming
        // mTripData; the throw null after it is never reached.
        if (tripData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTripData");
            throw null;
        }
        // RouteDataAction codes 0, 1 and 2 hook subscribe, terminate and unsubscribe. observeOn
        // moves delivery to the main thread before TripDataSubscriber sees the route.
        Subscription subscription = new FetchTripRouteUseCase(tripData, key, (RouteApi) this.routeRepository.api).execute().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new RouteDataAction(this, 0))
                .doOnTerminate(new RouteDataAction(this, 1)).doOnUnsubscribe(new RouteDataAction(this, 2)).subscribe(new TripDataSubscriber(this));
        // The fetch is added to the presenter's subscription set alongside its other work.
        SubscriptionUtils.addSubscription(subscription, this.subscriptions);
    }

    @Override
    public String screenName() {
        return screenName;
    }

    @Override
    public String title() {
        return title;
    }

    public interface TripExpandedMapView extends PresenterView {
        void showTitle(String value);

        void showRoute();

        void showMarkers();

        void showLoading();

        void showTripItem(Trip.Location value, int rid_no);

        void hideLoading();

        void hideLoadingMarkers();
    }
}
