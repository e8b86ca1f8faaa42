package app.usecases;

import java.util.List;

import app.repositories.AppRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import tech.calviren.gotoll.domain.models.Vehicle;

/**
 * Use case that replaces a registered vehicle's details with new ones.
 *
 * @property appRepository the user repository that makes the request.
 * @property originalVehicle the vehicle as it is registered now.
 * @property newVehicle the vehicle with its new details.
 */
public final class UpdateVehicleUseCase {

	public final AppRepository	appRepository;
	public final Vehicle		originalVehicle;
	public final Vehicle		newVehicle;

	public UpdateVehicleUseCase(AppRepository appRepository, Vehicle originalVehicle, Vehicle newVehicle) {
		Intrinsics.checkNotNullParameter(appRepository, "appRepository");
		Intrinsics.checkNotNullParameter(originalVehicle, "originalVehicle");
		Intrinsics.checkNotNullParameter(newVehicle, "newVehicle");
		this.appRepository = appRepository;
		this.originalVehicle = originalVehicle;
		this.newVehicle = newVehicle;
	}

	/**
	 * @return an {@link Observable} with the user's vehicles after the update.
	 */
	public Observable<List<Vehicle>> execute() {
		return appRepository.updateVehicle(originalVehicle, newVehicle);
	}
}
