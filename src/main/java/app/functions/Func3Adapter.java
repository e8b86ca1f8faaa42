/*
 * Adapts a TripsFunction holder to FuncN so three combined values, a trip list, a user and another
 * trip list, become one PastTripsResult: both lists are merged by TripMapper.mergeTrips and paired
 * with the user's status.
 */
package app.functions;

import java.util.List;
import java.util.Objects;

import app.config.Trip;
import app.config.User;
import app.usecases.PastTripsResult;
import kotlin.jvm.internal.Intrinsics;
import pasttrips.TripsFunction;
import trip.TripMapper;

@SuppressWarnings("rawtypes")
public final class Func3Adapter implements FuncN {

    public final TripsFunction func;

    public Func3Adapter(TripsFunction func) {
        this.func = func;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object... args) {
        // Other argument counts throw before any cast.
        if (args.length != 3) {
            throw new IllegalArgumentException("Func3 expecting 3 arguments.");
        }
        TripsFunction func = this.func;
        Object first = args[0];
        Object second = args[1];
        Object third = args[2];
        Objects.requireNonNull(func);
        List trips = (List) first;
        User user = (User) second;
        List otherTrips = (List) third;
        // Only the two lists are null-checked here; a null user fails when its status is read.
        Intrinsics.checkNotNullExpressionValue(trips, "a");
        Intrinsics.checkNotNullExpressionValue(otherTrips, "c");
        List<Trip> mergedTrips = TripMapper.mergeTrips(trips, otherTrips);
        return new PastTripsResult(mergedTrips, user.status);
    }

}
