/*
 * Collects RxJava Func1 conversions for server results, selecting one by the id of each shared
 * instance. Ids 0 to 8 turn a Throwable into an error Observable of a domain exception. Id 9
 * converts vehicle data to an Observable of vehicles, 10 sorts a list by trip date into a holder,
 * 11 picks a default card, and 12 reads the promo terms link. The default branch unwraps a
 * ServerResponse and turns its first error into a thrown domain exception.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

import app.config.ObscuredPaymentCard;

import app.usecases.PromoUrlHolder;
import app.usecases.DefaultPaymentResult;
import app.usecases.TripListHolder;
import app.usecases.TripDateComparator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.version.PromotionsUseCaseFactory;

import rx.Observable;

import kotlin.text.StringsKt;

import rx.internal.util.ScalarSynchronousObservable;

import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.data.api.models.RemoteConfig;
import tech.calviren.gotoll.data.api.models.ServerError;
import tech.calviren.gotoll.data.api.models.ServerResponse;
import tech.calviren.gotoll.data.api.models.VehicleData;
import tech.calviren.gotoll.domain.exceptions.GenericDomainException;
import tech.calviren.gotoll.domain.exceptions.VehicleAlreadyRegisteredException;
import tech.calviren.gotoll.domain.exceptions.VehicleLimitException;

public final class ServiceResponseMapper implements Func1 {

    public static final ServiceResponseMapper ERROR_HANDLER_0 = new ServiceResponseMapper(0);
    public static final ServiceResponseMapper ERROR_HANDLER_1 = new ServiceResponseMapper(1);
    public static final ServiceResponseMapper ERROR_HANDLER_2 = new ServiceResponseMapper(2);
    public static final ServiceResponseMapper ERROR_HANDLER_3 = new ServiceResponseMapper(3);
    public static final ServiceResponseMapper ERROR_HANDLER_4 = new ServiceResponseMapper(4);
    public static final ServiceResponseMapper ERROR_HANDLER_5 = new ServiceResponseMapper(5);
    public static final ServiceResponseMapper ERROR_HANDLER_6 = new ServiceResponseMapper(6);
    public static final ServiceResponseMapper ERROR_HANDLER_7 = new ServiceResponseMapper(7);
    public static final ServiceResponseMapper ERROR_HANDLER_8 = new ServiceResponseMapper(8);
    public static final ServiceResponseMapper VEHICLE_LIST_MAPPER = new ServiceResponseMapper(9);
    public static final ServiceResponseMapper ROUTE_LIST_MAPPER = new ServiceResponseMapper(10);
    public static final ServiceResponseMapper FIRST_ITEM_MAPPER = new ServiceResponseMapper(11);
    public static final ServiceResponseMapper TC_PROMO_MAPPER = new ServiceResponseMapper(12);
    /**
     * Id 13 has no case of its own; it runs the default branch, as does any id outside 0 to 12.
     */
    public static final ServiceResponseMapper RESPONSE_MAPPER = new ServiceResponseMapper(13);

    // Selects which mapping this instance performs.
    public final int id;

    @Override
    public final Object call(Object obj) {
        switch (this.id) {
            case 9:
                Iterable it = (List) obj;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (VehicleData vehicleData : (Iterable<VehicleData>) it) {
                    arrayList2.add(new PromotionsUseCaseFactory(vehicleData).toVehicle());
                }
                return ScalarSynchronousObservable.create(arrayList2);
            case 10:
                List it3 = (List) obj;
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                // sortedWith returns a new sorted list and leaves the input untouched. Items that
                // TripDateComparator treats as equal keep their input order.
                List sortedWith = CollectionsKt.sortedWith(it3, new TripDateComparator<>());
                return new TripListHolder(sortedWith);
            case 11:
                List it4 = (List) obj;
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                // Only one card is taken from the list, the first one, and it
                // becomes the default payment result.
                return new DefaultPaymentResult((ObscuredPaymentCard) CollectionsKt.firstOrNull(it4));
            case 12:
                return new PromoUrlHolder(((RemoteConfig) obj).getConfig().getTcPromoLink());
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                Throwable it5 = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(it5, "it");
                return Observable.error(new PromotionsUseCaseFactory(it5).toDomainException());
            default:
                ServerResponse serverResponse = (ServerResponse) obj;
                // Only the first error is read; any later errors in the list are ignored.
                if (CollectionsKt.any(serverResponse.getErrors())) {
                    ServerError serverError = (ServerError) CollectionsKt.first(serverResponse.getErrors());
                    String code = serverError.getCode();
                    // A missing or non-numeric code leaves this at 0. For example, code "x1" gives
                    // a GenericDomainException with code 0, while "35" gives 35.
                    int errorCode = 0;
                    if (code != null) {
                        Integer parsed = StringsKt.toIntOrNull(code);
                        if (parsed != null) {
                            errorCode = parsed;
                        }
                    }
                    // The vehicle codes become the exceptions the vehicle screens tell apart.
                    if (errorCode == 34) throw new VehicleAlreadyRegisteredException();
                    if (errorCode == 35) throw new VehicleLimitException();
                    // Any other code, 0 included, ends the call with a generic exception carrying
                    // the code and the server message, and nothing is emitted.
                    throw new GenericDomainException(errorCode, serverError.getMessage());
                }
                // With no errors, the payload is emitted once as an Observable, so this branch
                // returns a stream, not a value.
                return ScalarSynchronousObservable.create(serverResponse.getResponse());
        }
    }

    public ServiceResponseMapper(int id) {
        this.id = id;
    }
}
