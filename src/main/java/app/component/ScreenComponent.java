package app.component;

import tech.calviren.gotoll.presentation.ui.activities.TripMapActivity;

/**
 * The component handed to every screen's injectComponent. Screens cast it to
 * ActivityComponent.ScreenComponentImpl to reach the providers; the trip map screen is injected
 * through inject instead.
 */
public interface ScreenComponent {

    void inject(TripMapActivity tripMapActivity);
}
