package tech.calviren.gotoll;

import android.app.Application;

import app.component.AppComponent;
import app.component.ApplicationComponent;
import app.config.Environment;
import app.injection.ApplicationHolder;
import app.injection.NetworkComponent;
import app.injection.ServiceConfig;

/**
 * The application. On creation it builds the application component for the environment stored in
 * the preferences (production when none is stored) and starts its foreground observer. The debug
 * configuration screen replaces the component when the environment is switched.
 */
public class MobileTollApplication extends Application {
    public static ApplicationComponent appComponent;

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Environment environment = Environment.fromPreferences(this);
        AppComponent component = new AppComponent(new ApplicationHolder(this), new ServiceConfig(environment), new NetworkComponent(this), null);
        // The foreground observer counts started activities, so it is made before the first one
        // starts.
        component.foregroundObserverProvider.get();
        appComponent = component;
    }
}
