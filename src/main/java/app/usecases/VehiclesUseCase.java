package app.usecases;

import java.util.List;

import app.config.User;
import app.dispatch.DispatchAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.repositories.AppRepository;
import rx.Observable;
import tech.calviren.gotoll.domain.models.Vehicle;

/**
 * Use case associated with vehicles.
 *
 * @property userRepo the repository instance used to retrieve vehicle data from the back-end.
 * @property arg1 optional filter passed to the vehicle request.
 * @property arg2 optional filter passed to the vehicle request.
 * @property arg3 optional filter passed to the vehicle request.
 */
public final class VehiclesUseCase {

	public final AppRepository	userRepo;
	public final Boolean		arg1;
	public final Boolean		arg2;
	public final Boolean		arg3;

    /**
     * Class constructor accepting the user repository to access vehicle data from the back-end.
     *
     * @param userRepo the interface with access to user account data from the back-end.
     * @param arg1 optional filter passed to the vehicle request.
     * @param arg2 optional filter passed to the vehicle request.
     * @param arg3 optional filter passed to the vehicle request.
     */
    public VehiclesUseCase(AppRepository userRepo, Boolean arg1, Boolean arg2, Boolean arg3) {
        // Only the repository is required. The three Boolean filters may be null and are passed on
        // unchanged.
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
        this.userRepo = userRepo;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
	}

    /**
     * Retrieves vehicles from the user repository.
     *
     * @return an {@link Observable} with a list of vehicles currently registered with the user.
     */
    public Observable<VehiclesResult> getVehicles() {
        // Both the vehicle request and the user request are made on every call. DispatchAdapter
        // receives this use case.
        return Observable.zip(userRepo.getVehicleList(arg1, arg2, arg3), userRepo.getUserDetails(),
                new DispatchAdapter(this));
    }

    /**
     * Data structure containing vehicle data and the current user status.
     *
     * @property vehicles the list of vehicles.
     * @property userStatus the current status of the user account.
     * @property vehicleLimitReached when true the maximum number of vehicles allowed to be registered
     * to this user account has been reached.
     */
    public static final class VehiclesResult {

		public final List<Vehicle>	vehicles;
		public final User.Status			userStatus;
		public final boolean		vehicleLimitReached;

        /**
         * vehicles is not null-checked, but userStatus is required.
         */
        public VehiclesResult(List<Vehicle> vehicles, User.Status userStatus, boolean vehicleLimitReached) {
            this.vehicles = vehicles;
            Intrinsics.checkNotNullParameter(userStatus, "userStatus");
            this.userStatus = userStatus;
            this.vehicleLimitReached = vehicleLimitReached;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof VehiclesResult))
                return false;
            VehiclesResult that = (VehiclesResult)other;
            // areEqual is null-safe, so two null vehicle lists count as equal here.
            if (!Intrinsics.areEqual(vehicles, that.vehicles))
                return false;
            if (!Intrinsics.areEqual(userStatus, that.userStatus))
                return false;
            if (vehicleLimitReached != that.vehicleLimitReached)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For example, a vehicles hash of 1 and a status hash of 2 with the limit reached give
            // (1*31+2)*31+1 = 1024.
            return ((vehicles == null ? 0 : vehicles.hashCode()) * 31 + userStatus.hashCode()) * 31 + (vehicleLimitReached ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Result(vehicles=").append(vehicles).append(", userStatus=").append(userStatus).append(", vehicleLimitReached=").append(vehicleLimitReached).append(')').toString();
        }
    }
}
