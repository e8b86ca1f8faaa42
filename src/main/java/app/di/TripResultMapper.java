/*
 * Bundles RxJava Func1 conversions chosen by the id of each shared instance. Ids 0 to 8 turn a
 * Throwable into an error Observable of a domain exception. Id 9 converts one TripData into a
 * trip, 10 extracts the encoded polyline of a directions result, and the default wraps a User in a
 * status result. The non-error branches return plain values rather than Observables.
 */
package app.di;

import rx.Observable;

import rx.functions.Func1;

import app.usecases.UserStatusUseCase;

import app.version.PromotionsUseCaseFactory;

import tech.calviren.gotoll.data.api.models.GoogleMapDirectionData;
import tech.calviren.gotoll.data.api.models.TripData;

import app.config.User;

import trip.TripMapper;

import kotlin.jvm.internal.Intrinsics;

public final class TripResultMapper implements Func1 {

    public static final TripResultMapper ERROR_HANDLER_0 = new TripResultMapper(0);
    public static final TripResultMapper ERROR_HANDLER_1 = new TripResultMapper(1);
    public static final TripResultMapper ERROR_HANDLER_2 = new TripResultMapper(2);
    public static final TripResultMapper ERROR_HANDLER_3 = new TripResultMapper(3);
    public static final TripResultMapper ERROR_HANDLER_4 = new TripResultMapper(4);
    public static final TripResultMapper ERROR_HANDLER_5 = new TripResultMapper(5);
    public static final TripResultMapper ERROR_HANDLER_6 = new TripResultMapper(6);
    public static final TripResultMapper ERROR_HANDLER_7 = new TripResultMapper(7);
    public static final TripResultMapper ERROR_HANDLER_8 = new TripResultMapper(8);
    public static final TripResultMapper TRIP_RESULT_MAPPER = new TripResultMapper(9);
    public static final TripResultMapper ROUTE_POLYLINE_MAPPER = new TripResultMapper(10);
    public static final TripResultMapper USER_MAPPER = new TripResultMapper(11);

    // Selects which mapping this instance performs.
    public final int id;

    @Override
    public final Object call(Object obj) {
        switch (this.id) {
            case 9:
                TripData result = (TripData) obj;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                return new TripMapper(result).toTrip();
            case 10:
                GoogleMapDirectionData result2 = (GoogleMapDirectionData) obj;
                // Only the first route's overview polyline is read and any other routes are
                // ignored. An empty routes list makes get(0) throw IndexOutOfBoundsException.
                return ((GoogleMapDirectionData.GoogleMapRoute) result2.getRoutes().get(0)).getOverview_polyline().getPoints();
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // All nine error ids convert the Throwable through PromotionsUseCaseFactory and
                // return an Observable that fails with the result.
                return Observable.error(new PromotionsUseCaseFactory(it).toDomainException());
            default:
                // Reached by id 11 and by any id outside 0 to 10; an input that is not a User
                // fails the cast.
                User user = (User) obj;
                Intrinsics.checkNotNullExpressionValue(user, "user");
                return new UserStatusUseCase.UserStatusResult(user);
        }
    }

    public TripResultMapper(int id) {
        this.id = id;
    }
}
