package tech.calviren.gotoll;

import android.app.Application;

import banner.EnvironmentBanners;

import app.component.AppComponent;
import app.component.ApplicationComponent;
import app.config.Environment;
import tech.calviren.gotoll.util.ActiveCampaign;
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
        // ActiveCampaign's contact calls go to the setting "gotoll.activecampaign.url", else to the
        // environment's base URL (where the backend stand-in answers them).
        ActiveCampaign.Companion.initialize(new ActiveCampaign(Environment.setting("ActiveCampaign", "url", environment.baseUrl),
                Environment.setting("ActiveCampaign", "token", "")));
        AppComponent component = new AppComponent(new ApplicationHolder(this), new ServiceConfig(environment), new NetworkComponent(this), null);
        // The foreground observer counts started activities, so it is made before the first one
        // starts.
        component.foregroundObserverProvider.get();
        appComponent = component;
        // Screens of an environment other than production show its name in a corner banner.
        EnvironmentBanners.register(this);
    }
}
