package app.usecases;

import java.util.List;

import app.config.Trip;
import app.config.User;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data structure encapsulating past trip data and related user status.
 *
 * @property pastTrips the list of past trips.
 * @property status the status of the users account.
 */
public final class PastTripsResult {

	public final List<Trip>	pastTrips;
	public final User.Status			status;

	public PastTripsResult(List<Trip> pastTrips, User.Status status) {
		this.pastTrips = pastTrips;
        // status is required; a null status throws here.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof PastTripsResult))
			return false;
		PastTripsResult that = (PastTripsResult)other;
		if (!Intrinsics.areEqual(pastTrips, that.pastTrips))
			return false;
		if (!Intrinsics.areEqual(status, that.status))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Both fields that equals compares are combined with multiplier 31, so equal results hash
		// equally.
		return (pastTrips == null ? 0 : pastTrips.hashCode()) * 31 + status.hashCode();
	}

	@Override
	public String toString() {
		return new StringBuilder("Result(pastTrips=").append(pastTrips).append(", status=").append(status).append(')').toString();
	}
}
