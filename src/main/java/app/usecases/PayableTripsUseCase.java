package app.usecases;

import java.util.List;

import app.config.Trip;
import kotlin.jvm.internal.Intrinsics;
import app.repositories.PaymentRepository;
import app.repositories.TripRepository;

/**
 * Use case associated with payable trips.
 *
 * @property paymentRepository the payment repository interface for making payment calls.
 * @property tripRepository the trips repository interface for making trip access calls.
 * @property tripIds optional list of trip identifiers specified by the owner of this use case.
 */
public final class PayableTripsUseCase {

	public final PaymentRepository	paymentRepository;
	public final TripRepository	tripRepository;
	public final List<String>		tripIds;
    /**
     * The same list as tripIds: the trips that must all be payable.
     */
	public final List<String>		requiredIds;

    /**
     * Class constructor accepting both the payment and trip repositories. Optionally accepts a list
     * of identifiers associated with a set of trips the owner of this use case (the call site) is
     * interested in.
     *
     * @param paymentRepository the interface with access to payment data from the back-end
     * @param tripRepository the interface with access to trip data from the back-end.
     * @param tripIds an optional list of trip identifiers the owner of this use case is interested
     * in.
     */
	public PayableTripsUseCase(PaymentRepository paymentRepository, TripRepository tripRepository, List<String> tripIds) {
        // Both repositories are required. tripIds may be null and is stored as given.
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(tripRepository, "tripRepository");
        this.paymentRepository = paymentRepository;
		this.tripRepository = tripRepository;
		this.tripIds = tripIds;
		this.requiredIds = tripIds;
	}

    /**
     * Data structure containing payable trips results and related information.
     *
     * @property payableTrips the list of trips which can be paid.
     * @property specifiedTripsMutated when true indicates that the specified trips have been
     * mutated.
     */
    public static final class PayableTripsResult {

		public final List<Trip>	payableTrips;
		public final boolean	specifiedTripsMutated;

        /**
         * Neither field is null-checked here.
         */
        public PayableTripsResult(List<Trip> payableTrips, boolean specifiedTripsMutated) {
            this.payableTrips = payableTrips;
            this.specifiedTripsMutated = specifiedTripsMutated;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof PayableTripsResult))
                return false;
            PayableTripsResult that = (PayableTripsResult)other;
            // areEqual compares the lists element by element and is null-safe.
            if (!Intrinsics.areEqual(payableTrips, that.payableTrips))
                return false;
            if (specifiedTripsMutated != that.specifiedTripsMutated)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The flag adds 1 when true and 0 when false. For example, a list hash of 5 with true
            // gives 5*31+1 = 156, and with false gives 155.
            return (payableTrips == null ? 0 : payableTrips.hashCode()) * 31 + (specifiedTripsMutated ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Result(payableTrips=").append(payableTrips).append(", specifiedTripsMutated=").append(specifiedTripsMutated).append(')').toString();
        }
    }
}
