package app.usecases;

import java.util.List;

import app.config.Trip;
import app.config.User;
import combiners.ZipFunction;
import kotlin.jvm.internal.Intrinsics;
import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import app.repositories.PaymentRepository;
import app.repositories.TripRepository;
import rx.Observable;
import tech.calviren.gotoll.data.api.models.RejectReasons;

/**
 * Use case associated with pending trips.
 *
 * @property paymentRepository the payment repository interface for making payment calls.
 * @property tripRepository the trips repository interface for making trip access calls.
 * @property authRepository the authentication repository for making authorisation calls.
 * @property userRepository the user repository for making user access calls.
 */
public final class PendingTripsUseCase {

	public final PaymentRepository	paymentRepository;
	public final TripRepository	tripRepository;
	public final AuthRepository	authRepository;
	public final AppRepository	userRepository;

    /**
     * Class constructor accepting repositories for payment, trip, authentication and user access.
     *
     * @param paymentRepository the interface with access to payment data from the back-end
     * @param tripRepository the interface with access to trip data from the back-end.
     * @param authRepository the interface with access to authentication data from the back-end.
     * @param userRepository the interface with access to user data from the back-end.
     */
	public PendingTripsUseCase(PaymentRepository paymentRepository, TripRepository tripRepository, AuthRepository authRepository, AppRepository userRepository) {
        // All four repositories are required; construction fails on the first null one.
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(tripRepository, "tripRepository");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.paymentRepository = paymentRepository;
		this.tripRepository = tripRepository;
		this.authRepository = authRepository;
		this.userRepository = userRepository;
	}

    /**
     * Combines trip data, authentication data, user data and payment methods into a single result.
     *
     * @return an {@link Observable} containing the pending trips result.
     */
    public Observable<PendingTripsResult> getPendingTrips() {
        // Every call makes fresh requests to all four repositories. The sources are passed as
        // trips, auth data, user and payment methods, with ZipFunction.INSTANCE last, so any
        // change to this order has to match ZipFunction.
        return Observable.zip(tripRepository.getPendingTrips(), authRepository.fetchRemoteConfig(),
                userRepository.getUserDetails(), paymentRepository.getCards(), ZipFunction.INSTANCE);
    }

    /**
     * Data structure containing pending trip results and related information.
     *
     * @property pendingTrips the list of trips awaiting payment in a pending state.
     * @property reasonList the list of reasons for rejection of a trip.
     * @property userStatus the status of the users account.
     */
    /**
     * The trips and reject reasons of a pending-trips result, under the names the trip rejection
     * presenter reads.
     */
    public static class Result {
        public List<Trip> trips;
        public List<RejectReasons> rejectReasons;
    }

    public static final class PendingTripsResult extends Result {

		public final List<Trip>	pendingTrips;
		public final List<RejectReasons>	reasonList;
		public final User.Status			userStatus;

        /**
         * pendingTrips may be null, while reasonList and userStatus are required.
         */
        public PendingTripsResult(List<Trip> pendingTrips, List<RejectReasons> reasonList, User.Status userStatus) {
            this.pendingTrips = pendingTrips;
            Intrinsics.checkNotNullParameter(reasonList, "reasonList");
            this.reasonList = reasonList;
            Intrinsics.checkNotNullParameter(userStatus, "userStatus");
            this.userStatus = userStatus;
            this.trips = pendingTrips;
            this.rejectReasons = reasonList;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof PendingTripsResult))
                return false;
            PendingTripsResult that = (PendingTripsResult)other;
            // areEqual is null-safe, so two null trip lists count as equal here.
            if (!Intrinsics.areEqual(pendingTrips, that.pendingTrips))
                return false;
            if (!Intrinsics.areEqual(reasonList, that.reasonList))
                return false;
            if (!Intrinsics.areEqual(userStatus, that.userStatus))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Fields are folded in the same order equals checks them. For example, list hashes 2
            // and 3 with a status hash of 4 give (2*31+3)*31+4 = 2019.
            return ((pendingTrips == null ? 0 : pendingTrips.hashCode()) * 31 + reasonList.hashCode()) * 31 + userStatus.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Result(pendingTrips=").append(pendingTrips).append(", reasonList=").append(reasonList);
            StringBuilder result = builder.append(", userStatus=").append(userStatus).append(')');
            return result.toString();
        }
    }
}
