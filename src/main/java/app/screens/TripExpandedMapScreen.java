package app.screens;

import app.config.Trip;
import app.di.UseCaseFactory;
import app.dialog.ResourceProvider;

public final class TripExpandedMapScreen extends BasePresenter<TripExpandedMapScreen.TripExpandedMapView> {
    public final String screenName = "TripExpandedMapScreen";
    public final String title;
    public final UseCaseFactory tripUseCaseFactory;
    public final ResourceProvider resources;

    /**
     * Null until assigned from outside; nothing in this class sets it.
     */
    public Trip selectedTrip;

    /**
     * resources is kept, but the title is fixed here and never reassigned; the view has its own
     * showTitle for text it displays.
     */
    public TripExpandedMapScreen(UseCaseFactory tripUseCaseFactory, ResourceProvider resourcesComponent) {
        super();
        this.tripUseCaseFactory = tripUseCaseFactory;
        this.resources = resourcesComponent;
        this.title = "";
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
    }
}
