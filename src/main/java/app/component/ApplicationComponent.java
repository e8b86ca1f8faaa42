package app.component;

import app.activation.NotificationHelper;
import app.dialog.AnalyticsTracker;
import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import network.ConnectivityMonitor;
import session.AuthPreferences;
import tracking.EventTracker;

/**
 * What the application component hands out to the activity components and to the classes that
 * read it through MobileTollApplication.getAppComponent(). Callers name the same object in several
 * ways, so each object has one method per name they use. Implemented by AppComponent.
 */
public interface ApplicationComponent {

    // The analytics tracker, one per application; it also reports errors.
    AnalyticsTracker analyticsTracker();

    AnalyticsTracker getAnalytics();

    AnalyticsTracker analytics();

    AnalyticsTracker analyticsComponent();

    AnalyticsTracker eventsTracker();

    AnalyticsTracker getAnalyticsTracker();

    AnalyticsTracker errorHandler();

    AnalyticsTracker errorReporter();

    AnalyticsTracker crashReporter();

    // The event tracker, one per application.
    EventTracker tracker();

    EventTracker getEventTracker();

    EventTracker uiTracker();

    EventTracker analyticsManager();

    EventTracker getUserProperties();

    // The stored preferences, one per application.
    AuthPreferences authPreferences();

    AuthPreferences getAuthPreferences();

    AuthPreferences appSettings();

    ConnectivityMonitor connectivityMonitor();

    // The notification helper, one per application.
    NotificationHelper notificationHelper();

    NotificationHelper getRouteConfig();

    NotificationHelper localStorage();

    // The authentication repository, which also serves the remote config and its flags.
    AuthRepository getAuthRepository();

    AuthRepository remoteConfig();

    AppRepository dataRepository();
}
