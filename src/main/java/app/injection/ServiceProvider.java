/*
 * Builds a Retrofit instance, and the API service interfaces from it, one product per providerId.
 * Id 1 takes an OkHttpClient from the wrapped provider and builds a Retrofit against the
 * environment base URL, with Gson conversion and RxJava call adapting. Ids 0, 2 to 5 and the
 * default take a Retrofit from that same slot. From it they create the Accounts, MobileToll,
 * Payments, Promotions, Trips or Vehicles service proxy. Since the field is typed for Retrofit, an
 * id 1 instance must instead be given a provider of OkHttpClient.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;
import rx.schedulers.Schedulers;
import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tech.calviren.gotoll.data.api.services.AccountsService;
import tech.calviren.gotoll.data.api.services.MobileTollService;
import tech.calviren.gotoll.data.api.services.PaymentsService;
import tech.calviren.gotoll.data.api.services.PromotionsService;
import tech.calviren.gotoll.data.api.services.TripsService;
import tech.calviren.gotoll.data.api.services.VehiclesService;

public final class ServiceProvider implements Provider {
    public final int providerId;
    public final ServiceConfig config;
    public final Provider<Retrofit> retrofitProvider;

    public ServiceProvider(ServiceConfig config, Provider retrofitProvider, int providerId) {
        this.providerId = providerId;
        this.config = config;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Any id outside 0 to 5 falls to the default and yields a VehiclesService.
        switch (this.providerId) {
            case 0: {
                ServiceConfig serviceConfig = this.config;
                Retrofit retrofit = this.retrofitProvider.get();
                // The service branches only null-check the config; id 1 alone reads its
                // environment.
                Objects.requireNonNull(serviceConfig);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // create returns a dynamic proxy implementing the interface, and each method call
                // on it becomes an HTTP request built from that method's annotations. A new proxy
                // is created every time get() runs.
                AccountsService accountsService = (AccountsService) retrofit.create(AccountsService.class);
                Intrinsics.checkNotNullExpressionValue(accountsService, "retrofit.create(AccountsService::class.java)");
                return accountsService;
            }
            case 1: {
                // For this id the wrapped provider supplies the OkHttpClient.
                ServiceConfig serviceConfig = this.config;
                OkHttpClient okHttpClient = (OkHttpClient) (Object) this.retrofitProvider.get();
                Objects.requireNonNull(serviceConfig);
                Intrinsics.checkNotNullParameter(okHttpClient, "client");
                // Retrofit rejects a base URL with path segments that does not end in a slash,
                // throwing IllegalArgumentException from baseUrl, so the environment value must
                // follow that rule.
                Retrofit.Builder baseUrl = new Retrofit.Builder()
                    .baseUrl(serviceConfig.config.baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create());
                // With Schedulers.io(), each returned Observable subscribes its HTTP call on the
                // RxJava io pool, so callers need no subscribeOn for the network work but still
                // pick where results are observed.
                Retrofit.Builder builder = baseUrl.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));
                Retrofit retrofit = builder.build();
                Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026()))\n            .build()");
                return retrofit;
            }
            case 2: {
                ServiceConfig serviceConfig = this.config;
                Retrofit retrofit = this.retrofitProvider.get();
                Objects.requireNonNull(serviceConfig);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                MobileTollService mobileTollService = (MobileTollService) retrofit.create(MobileTollService.class);
                Intrinsics.checkNotNullExpressionValue(mobileTollService, "retrofit.create(MobileTollService::class.java)");
                return mobileTollService;
            }
            case 3: {
                ServiceConfig serviceConfig = this.config;
                Retrofit retrofit = this.retrofitProvider.get();
                Objects.requireNonNull(serviceConfig);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                PaymentsService paymentsService = (PaymentsService) retrofit.create(PaymentsService.class);
                Intrinsics.checkNotNullExpressionValue(paymentsService, "retrofit.create(PaymentsService::class.java)");
                return paymentsService;
            }
            case 4: {
                ServiceConfig serviceConfig = this.config;
                Retrofit retrofit = this.retrofitProvider.get();
                Objects.requireNonNull(serviceConfig);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                PromotionsService promotionsService = (PromotionsService) retrofit.create(PromotionsService.class);
                Intrinsics.checkNotNullExpressionValue(promotionsService, "retrofit.create(PromotionsService::class.java)");
                return promotionsService;
            }
            case 5: {
                ServiceConfig serviceConfig = this.config;
                Retrofit retrofit = this.retrofitProvider.get();
                Objects.requireNonNull(serviceConfig);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                TripsService tripsService = (TripsService) retrofit.create(TripsService.class);
                Intrinsics.checkNotNullExpressionValue(tripsService, "retrofit.create(TripsService::class.java)");
                return tripsService;
            }
            default: {
                ServiceConfig serviceConfig = this.config;
                Retrofit retrofit = this.retrofitProvider.get();
                Objects.requireNonNull(serviceConfig);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                VehiclesService vehiclesService = (VehiclesService) retrofit.create(VehiclesService.class);
                Intrinsics.checkNotNullExpressionValue(vehiclesService, "retrofit.create(VehiclesService::class.java)");
                return vehiclesService;
            }
        }
    }
}
