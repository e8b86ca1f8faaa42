package tech.calviren.gotoll.data.api.services;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.Multitenancy;
import tech.calviren.gotoll.data.api.models.RemoteConfig;
import tech.calviren.gotoll.data.api.models.ServerResponse;

/**
 * All config related endpoints that can be used as APIService definition.
 */
public interface ConfigService {

    @GET("/config{env_no}/v1/config")
    Observable<ServerResponse<RemoteConfig>> getRemoteConfig();

    /**
     * An absolute url replaces the base URL, and a relative one resolves against it. The reply is
     * not wrapped in ServerResponse.
     */
    @GET
    Observable<Multitenancy> getMultitenancy(@Url String url);
}
