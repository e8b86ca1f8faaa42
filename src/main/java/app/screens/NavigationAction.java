/*
 * Action that switches what TripExpandedMapScreen's view draws, chosen by a code fixed at
 * construction. Code 0 shows the route; code 1 and every other value show the markers.
 */
package app.screens;

import rx.functions.Action0;

public final class NavigationAction implements Action0 {
    public final int action;
    public final TripExpandedMapScreen presenter;

    public NavigationAction(TripExpandedMapScreen presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        // The result of getView() is cast to the map view interface, so a view of that type must
        // be attached when call() runs.
        switch (action)
        {
            case 0:
                TripExpandedMapScreen routeScreen = presenter;
                ((TripExpandedMapScreen.TripExpandedMapView) routeScreen.getView()).showRoute();
                break;
            case 1:
                TripExpandedMapScreen markersScreen = presenter;
                ((TripExpandedMapScreen.TripExpandedMapView) markersScreen.getView()).showMarkers();
                break;
            default:
                // Any code other than 0 and 1, including negatives, shows the markers.
                TripExpandedMapScreen defaultScreen = presenter;
                ((TripExpandedMapScreen.TripExpandedMapView) defaultScreen.getView()).showMarkers();
        }

    }
}
