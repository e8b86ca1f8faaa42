/*
 * Holds a family of RxJava Func1 callbacks in one class. Each shared instance carries an id, and
 * call switches on that id to pick the conversion. Ids 0 to 7 turn a Throwable into an error
 * Observable of the domain exception. Ids 8 and 9 convert lists of trip and vehicle data, and 10
 * and 11 copy fields out of a RemoteConfig into holder objects. Some branches return plain values
 * and others return Observables, so the id decides which operator an instance can be handed to.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

import app.usecases.NameHolder;
import app.usecases.StringListHolder;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.version.PromotionsUseCaseFactory;

import rx.Observable;

import trip.TripMapper;

import rx.internal.util.ScalarSynchronousObservable;

import kotlin.jvm.internal.Intrinsics;

import app.config.User;

import tech.calviren.gotoll.data.api.models.RemoteConfig;
import tech.calviren.gotoll.data.api.models.TripData;
import tech.calviren.gotoll.data.api.models.VehicleData;

public final class AppConfigMapper implements Func1 {

     /**
      * Ids 0 through 7 share one branch in call, so these eight instances behave identically.
      */
     public static final AppConfigMapper ERROR_HANDLER_0 = new AppConfigMapper(0);
     public static final AppConfigMapper ERROR_HANDLER_1 = new AppConfigMapper(1);
     public static final AppConfigMapper ERROR_HANDLER_2 = new AppConfigMapper(2);
     public static final AppConfigMapper ERROR_HANDLER_3 = new AppConfigMapper(3);
     public static final AppConfigMapper ERROR_HANDLER_4 = new AppConfigMapper(4);
     public static final AppConfigMapper ERROR_HANDLER_5 = new AppConfigMapper(5);
     public static final AppConfigMapper ERROR_HANDLER_6 = new AppConfigMapper(6);
     public static final AppConfigMapper ERROR_HANDLER_7 = new AppConfigMapper(7);
     public static final AppConfigMapper TRIP_LIST_MAPPER = new AppConfigMapper(8);
     public static final AppConfigMapper VEHICLE_LIST_MAPPER = new AppConfigMapper(9);
     public static final AppConfigMapper ABOUT_US_MAPPER = new AppConfigMapper(10);
     public static final AppConfigMapper CASE_CATEGORIES_MAPPER = new AppConfigMapper(11);
     /**
      * Id 12 has no case of its own and lands in the default branch. So does any id outside 0 to
      * 11 passed to the public constructor.
      */
     public static final AppConfigMapper DEFAULT_MAPPER = new AppConfigMapper(12);

    // Selects which mapping this instance performs.
    public final int id;

    @Override
    public final Object call(Object obj) {
        List<String> caseCategories;
        switch (this.id) {
            case 8:
                // Maps each TripData through TripMapper into a new list in input order and returns
                // the list itself, not an Observable. A null list fails at the check below.
                Iterable<TripData> result = (List) obj;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // collectionSizeOrDefault uses the list's size as the initial capacity, so 3 trips
                // presize the result to 3. The fallback of 10 applies only to an Iterable that is
                // not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
                for (TripData it : result) {
                    arrayList.add(new TripMapper(it).toTrip());
                }
                return arrayList;
            case 9:
                Iterable it2 = (List) obj;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(it2, 10));
                for (VehicleData vehicleData : (Iterable<VehicleData>) it2) {
                    arrayList2.add(new PromotionsUseCaseFactory(vehicleData).toVehicle());
                }
                // Unlike case 8, the vehicles are wrapped in an Observable that emits the list
                // once and completes, so this id returns a stream rather than a value.
                return ScalarSynchronousObservable.create(arrayList2);
            case 10:
                String aboutUsLink = ((RemoteConfig) obj).getConfig().getAboutUsLink();
                NameHolder nameHolder = new NameHolder(aboutUsLink);
                return nameHolder;
            case 11:
                caseCategories = ((RemoteConfig) obj).getConfig().getCaseCategories();
                // A missing category list becomes the shared empty list, so StringListHolder never
                // receives null from this branch.
                List categories = caseCategories == null ? EmptyList.INSTANCE : caseCategories;
                StringListHolder stringListHolder = new StringListHolder(categories);
                return stringListHolder;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                Throwable it4 = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                // Observable.error yields a stream that emits nothing and ends at once with the
                // domain exception that PromotionsUseCaseFactory builds from the caught Throwable.
                return Observable.error(new PromotionsUseCaseFactory(it4).toDomainException());
            default:
                User user = (User) obj;
                return null;
        }
    }

    public AppConfigMapper(int id) {
        this.id = id;
    }
}
