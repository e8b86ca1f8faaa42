package app.config;

import android.content.Context;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import session.AuthPreferences;

/**
 * The backend the app talks to. The debug configuration screen stores the chosen environment's
 * name in preferences ("environment"); with none stored the production one is used.
 *
 * <p>The base URL and the client key are settings: the system properties
 * "gotoll.&lt;name&gt;.baseUrl" / "gotoll.&lt;name&gt;.clientKey" (name in lower case, e.g.
 * "gotoll.development.baseUrl") or, for every environment, "gotoll.baseUrl" /
 * "gotoll.clientKey". Runs and tests set gotoll.baseUrl to the backend stand-in
 * (https://localhost:&lt;port&gt;/; the app speaks TLS only). The base URL must end in "/".
 */
public abstract class Environment {
    public static final String DEFAULT_BASE_URL = "https://localhost:8443/";

    public final String name;
    public final String baseUrl;
    public final String apiKey;

    public Environment(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.baseUrl = setting(name, "baseUrl", DEFAULT_BASE_URL);
        this.apiKey = setting(name, "clientKey", name.toLowerCase(Locale.US));
    }

    public static String setting(String name, String key, String defaultValue) {
        String value = System.getProperty("gotoll." + name.toLowerCase(Locale.US) + "." + key);
        if (value == null || value.isEmpty()) {
            value = System.getProperty("gotoll." + key);
        }
        return (value == null || value.isEmpty()) ? defaultValue : value;
    }

    /**
     * Any name but Development, Test and Staging (e.g. "release", what callers pass when no
     * environment is stored) gives the production environment.
     */
    public static Environment fromName(String name) {
        if ("Development".equals(name)) {
            return new DevelopmentEnvironment();
        }
        if ("Test".equals(name)) {
            return new TestEnvironment();
        }
        if ("Staging".equals(name)) {
            return new StagingEnvironment();
        }
        return new ProductionEnvironment();
    }

    public static Environment fromPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name = new AuthPreferences(context).getEnvironment();
        if (name == null) {
            name = "release";
        }
        return fromName(name);
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class DevelopmentEnvironment extends Environment {
        public DevelopmentEnvironment() {
            super("Development");
        }
    }

    public static final class TestEnvironment extends Environment {
        public TestEnvironment() {
            super("Test");
        }
    }

    public static final class StagingEnvironment extends Environment {
        public StagingEnvironment() {
            super("Staging");
        }
    }

    public static final class ProductionEnvironment extends Environment {
        public ProductionEnvironment() {
            super("Production");
        }
    }
}
