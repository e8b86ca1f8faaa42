package app.usecases;

import java.util.List;

import app.config.Trip;
import app.config.User;
import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.data.api.models.RejectReasons;

/**
 * Data structure containing a trip, the list of reject reasons and the user status.
 *
 * @property trip the trip.
 * @property rejectReasons the list of {@link RejectReasons}.
 * @property userStatus the user status.
 */
public final class TripRejectData {

	public final Trip				trip;
	public final List<RejectReasons>	rejectReasons;
	/**
	 * This field is typed as User, not User.Status as in the other result classes.
	 */
	public final User				userStatus;
	/**
	 * The same user as userStatus, under the name the trip details screen reads.
	 */
	public final User				user;

    /**
     * Class constructor.
     *
     * @param trip the trip.
     * @param rejectReasons the list of {@link RejectReasons}.
     * @param userStatus the user status.
     */
	public TripRejectData(Trip trip, List<RejectReasons> rejectReasons, User userStatus) {
        // trip and rejectReasons are required; userStatus may be null.
        Intrinsics.checkNotNullParameter(trip, "trip");
        Intrinsics.checkNotNullParameter(rejectReasons, "rejectReasons");
		this.trip = trip;
		this.rejectReasons = rejectReasons;
		this.userStatus = userStatus;
		this.user = userStatus;
	}
}
