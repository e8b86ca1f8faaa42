package app.usecases;

import app.data.DispatchFunction;
import app.repositories.AppRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import tech.calviren.gotoll.domain.models.Vehicle;

/**
 * Use case that removes a vehicle from the account and then loads the vehicles again.
 *
 * @property appRepository the user repository that makes the removal request.
 * @property vehiclesUseCase the use case that loads the vehicles after the removal.
 * @property vehicle the vehicle to remove.
 */
public final class RemoveVehicleUseCase {

	public final AppRepository		appRepository;
	public final VehiclesUseCase	vehiclesUseCase;
	public final Vehicle			vehicle;

	public RemoveVehicleUseCase(AppRepository appRepository, VehiclesUseCase vehiclesUseCase, Vehicle vehicle) {
		Intrinsics.checkNotNullParameter(appRepository, "appRepository");
		Intrinsics.checkNotNullParameter(vehiclesUseCase, "vehiclesUseCase");
		Intrinsics.checkNotNullParameter(vehicle, "vehicle");
		this.appRepository = appRepository;
		this.vehiclesUseCase = vehiclesUseCase;
		this.vehicle = vehicle;
	}

	/**
	 * @return an {@link Observable} with the vehicles and user status loaded after the removal.
	 */
	public Observable<VehiclesUseCase.VehiclesResult> execute() {
		// DispatchFunction mode 5 ignores the list the removal returns and runs vehiclesUseCase.
		Observable removal = appRepository.removeVehicle(vehicle);
		return removal.flatMap(new DispatchFunction(this));
	}
}
