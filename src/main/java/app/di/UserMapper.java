/*
 * Gathers RxJava Func1 conversions for user and trip data, choosing one by the id of each shared
 * instance. Ids 0 to 7 turn a Throwable into an error Observable of a domain exception. Id 8 maps
 * trip data to trips, and 9 builds a User from UserData and emits it as an Observable. The default
 * reports whether a list holds at least ten items.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import rx.functions.Func1;

import app.config.User;

import kotlin.collections.CollectionsKt;

import app.version.PromotionsUseCaseFactory;

import rx.Observable;

import trip.TripMapper;

import rx.internal.util.ScalarSynchronousObservable;

import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.data.api.models.TripData;
import tech.calviren.gotoll.data.api.models.UserData;

public final class UserMapper implements Func1 {

    public static final UserMapper ERROR_HANDLER_0 = new UserMapper(0);
    public static final UserMapper ERROR_HANDLER_1 = new UserMapper(1);
    public static final UserMapper ERROR_HANDLER_2 = new UserMapper(2);
    public static final UserMapper ERROR_HANDLER_3 = new UserMapper(3);
    public static final UserMapper ERROR_HANDLER_4 = new UserMapper(4);
    public static final UserMapper ERROR_HANDLER_5 = new UserMapper(5);
    public static final UserMapper ERROR_HANDLER_6 = new UserMapper(6);
    public static final UserMapper ERROR_HANDLER_7 = new UserMapper(7);
    public static final UserMapper TRIP_LIST_MAPPER = new UserMapper(8);
    public static final UserMapper USER_MAPPER = new UserMapper(9);
    /**
     * Id 10 has no case of its own and runs the default branch, as does any id outside 0 to 9.
     */
    public static final UserMapper SAFETY_MESSAGE_MAPPER = new UserMapper(10);

    // Selects which mapping this instance performs.
    public final int id;

    @Override
    public final Object call(Object obj) {
        switch (this.id) {
            case 8:
                Iterable<TripData> result = (List) obj;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // Presized to the list's size. The trips come out in input order and are returned
                // as a plain list, not an Observable.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
                for (TripData it : result) {
                    arrayList.add(new TripMapper(it).toTrip());
                }
                return arrayList;
            case 9:
                UserData it2 = (UserData) obj;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                User.Status userStatus;
                // Each of the three known statuses maps to its shared User.Status instance. Any
                // other value ends the call with NoWhenBranchMatchedException, so no User is
                // built.
                switch (it2.getStatus()) {
                    case ACTIVE:
                        userStatus = User.Status.Active.INSTANCE;
                        break;
                    case BLOCKED:
                        userStatus = User.Status.Blocked.INSTANCE;
                        break;
                    case DEACTIVATED:
                        userStatus = User.Status.Deactivated.INSTANCE;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Argument order follows the User constructor: mobile, first name, last name,
                // email, zip code, then status.
                User user = new User(it2.getMobile(), it2.getFirstName(), it2.getLastName(), it2.getEmail(), it2.getZipCode(), userStatus);
                return ScalarSynchronousObservable.create(user);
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
                return Observable.error(new PromotionsUseCaseFactory(it4).toDomainException());
            default:
                List it3 = (List) obj;
                // Returns a boxed Boolean: 9 items give false and 10 or more give true, so an
                // empty list gives false.
                return it3.size() >= 10;
        }
    }

    public UserMapper(int id) {
        this.id = id;
    }
}
