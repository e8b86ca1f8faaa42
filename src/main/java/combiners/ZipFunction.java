package combiners;

import java.util.List;

import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.config.User;
import app.usecases.PastTripsResult;
import app.usecases.PendingTripsUseCase;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func4;
import rx.functions.FuncN;
import tech.calviren.gotoll.data.api.models.RemoteConfig;
import trip.TripMapper;

/**
 * Zips the trip lists with what the trip screens show beside them. Four sources (pending trips,
 * remote config, user, cards) give the pending-trips result with the config's reject reasons;
 * three sources (past trips, user, cards) give the past-trips result. Either way each trip gets
 * its card from the user's cards.
 */
public final class ZipFunction implements Func4<List<Trip>, RemoteConfig, User, List<ObscuredPaymentCard>, PendingTripsUseCase.PendingTripsResult>, FuncN<PastTripsResult> {
    public static final ZipFunction INSTANCE = new ZipFunction();

    @Override
    public final PendingTripsUseCase.PendingTripsResult call(List<Trip> trips, RemoteConfig config, User user, List<ObscuredPaymentCard> cards) {
        Intrinsics.checkNotNullParameter(trips, "trips");
        Intrinsics.checkNotNullParameter(config, "authData");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(cards, "paymentMethods");
        return new PendingTripsUseCase.PendingTripsResult(TripMapper.linkPaymentMethods(trips, cards), config.getConfig().getTripRejectionReasons(), user.status);
    }

    @Override
    public final PastTripsResult call(Object... args) {
        List<Trip> trips = (List<Trip>) args[0];
        User user = (User) args[1];
        List<ObscuredPaymentCard> cards = (List<ObscuredPaymentCard>) args[2];
        Intrinsics.checkNotNullParameter(trips, "trips");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(cards, "paymentMethods");
        return new PastTripsResult(TripMapper.linkPaymentMethods(trips, cards), user.status);
    }
}
