/*
 * Groups several RxJava Func1 conversions behind one class, chosen by the id each shared instance
 * is built with. Ids 0 to 7 turn a Throwable into an error Observable of a domain exception. Id 8
 * sorts a list of cards, 9 converts vehicle data into an Observable of vehicles, and 10 passes an
 * Observable through. Ids 11 and 12 read the FAQ and terms links from a RemoteConfig into holders.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

import app.usecases.FaqUrlHolder;
import app.usecases.TermsUrlHolder;

import app.data.CardComparator;

import kotlin.collections.CollectionsKt;

import app.version.PromotionsUseCaseFactory;

import rx.Observable;

import rx.internal.util.ScalarSynchronousObservable;

import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.data.api.models.RemoteConfig;
import tech.calviren.gotoll.data.api.models.VehicleData;

public final class ConfigMapper implements Func1 {

    public static final ConfigMapper ERROR_HANDLER_0 = new ConfigMapper(0);
    public static final ConfigMapper ERROR_HANDLER_1 = new ConfigMapper(1);
    public static final ConfigMapper ERROR_HANDLER_2 = new ConfigMapper(2);
    public static final ConfigMapper ERROR_HANDLER_3 = new ConfigMapper(3);
    public static final ConfigMapper ERROR_HANDLER_4 = new ConfigMapper(4);
    public static final ConfigMapper ERROR_HANDLER_5 = new ConfigMapper(5);
    public static final ConfigMapper ERROR_HANDLER_6 = new ConfigMapper(6);
    public static final ConfigMapper ERROR_HANDLER_7 = new ConfigMapper(7);
    public static final ConfigMapper SORTED_LIST_MAPPER = new ConfigMapper(8);
    public static final ConfigMapper VEHICLE_LIST_MAPPER = new ConfigMapper(9);
    /**
     * Id 10 only casts its input, so a value that is not an Observable fails with
     * ClassCastException.
     */
    public static final ConfigMapper IDENTITY_MAPPER = new ConfigMapper(10);
    public static final ConfigMapper FAQ_LINK_MAPPER = new ConfigMapper(11);
    public static final ConfigMapper TC_LINK_MAPPER = new ConfigMapper(12);

    // Selects which mapping this instance performs.
    public final int id;

    @Override
    public final Object call(Object obj) {
        switch (this.id) {
            case 8:
                // Copies the list before sorting, so the caller's list keeps its order;
                // CardComparator decides the order of the copy only.
                ArrayList arrayList = new ArrayList<>((List) obj);
                Collections.sort(arrayList, new CardComparator());
                return arrayList;
            case 9:
                Iterable it = (List) obj;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (VehicleData vehicleData : (Iterable<VehicleData>) it) {
                    arrayList2.add(new PromotionsUseCaseFactory(vehicleData).toVehicle());
                }
                // The converted vehicles are emitted once as a single list, and then the stream
                // completes.
                return ScalarSynchronousObservable.create(arrayList2);
            case 10:
                return (Observable) obj;
            case 11:
                String faqLink = ((RemoteConfig) obj).getConfig().getFaqLink();
                FaqUrlHolder faqUrlHolder = new FaqUrlHolder(faqLink);
                return faqUrlHolder;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                Throwable it3 = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                // Every id from 0 to 7 replaces the Throwable with an Observable that fails with
                // the converted domain exception.
                return Observable.error(new PromotionsUseCaseFactory(it3).toDomainException());
            default:
                // Reached by id 12 and by any id outside 0 to 11.
                String tcLink = ((RemoteConfig) obj).getConfig().getTcLink();
                TermsUrlHolder termsUrlHolder = new TermsUrlHolder(tcLink);
                return termsUrlHolder;
        }
    }

    public ConfigMapper(int id) {
        this.id = id;
    }
}
