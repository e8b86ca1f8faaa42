/*
 * Carries the Environment whose baseUrl ServiceProvider id 1 uses as the Retrofit base URL.
 */
package app.injection;

import app.config.Environment;

public final class ServiceConfig {
    public final Environment config;

    public ServiceConfig(Environment environment) {
        this.config = environment;
    }
}
