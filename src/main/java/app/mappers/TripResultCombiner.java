package app.mappers;

import java.util.List;

import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.config.User;
import app.usecases.TripRejectData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func4;
import tech.calviren.gotoll.data.api.models.RemoteConfig;
import trip.TripMapper;

/**
 * Zips one trip with the remote config, the user and the user's cards into what the trip details
 * screen shows: the trip with its card, the reasons a trip can be rejected for, and the user.
 */
public final class TripResultCombiner implements Func4<Trip, RemoteConfig, User, List<ObscuredPaymentCard>, TripRejectData> {
    public static final TripResultCombiner INSTANCE = new TripResultCombiner();

    @Override
    public final TripRejectData call(Trip trip, RemoteConfig config, User user, List<ObscuredPaymentCard> cards) {
        Intrinsics.checkNotNullParameter(trip, "trip");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(cards, "paymentMethods");
        Trip linked = TripMapper.linkPaymentMethods(CollectionsKt.listOf(trip), cards).get(0);
        return new TripRejectData(linked, config.getConfig().getTripRejectionReasons(), user);
    }
}
