package app.usecases;

import java.util.Date;

import app.repositories.AppRepository;
import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.domain.models.Vehicle;

/**
 * Builds the use cases that work on the signed-in user's account through the user repository.
 */
public final class UserUseCaseFactory {
    public final AppRepository repository;

    public UserUseCaseFactory(AppRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final UserStatusUseCase getUserStatusUseCase() {
        return new UserStatusUseCase(this.repository);
    }

    /**
     * The three filters are passed to the vehicle request as given; null leaves a filter out.
     */
    public final VehiclesUseCase createVehiclesUseCase(Boolean active, Boolean expired, Boolean pending) {
        return new VehiclesUseCase(this.repository, active, expired, pending);
    }

    /**
     * Mask bits 1, 2 and 4 leave out active, expired and pending, as when no argument is given.
     */
    public static VehiclesUseCase createVehiclesUseCase(UserUseCaseFactory factory, Boolean active, Boolean expired, Boolean pending, int mask) {
        if ((mask & 1) != 0) {
            active = null;
        }
        if ((mask & 2) != 0) {
            expired = null;
        }
        if ((mask & 4) != 0) {
            pending = null;
        }
        return factory.createVehiclesUseCase(active, expired, pending);
    }

    public final TripCreator addVehicle(String rego, Vehicle.State state, String nickname, boolean rental, Date autoRemovedAt) {
        return new TripCreator(this.repository, rego, state, nickname, rental, autoRemovedAt);
    }
}
