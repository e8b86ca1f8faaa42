/*
 * Builds a Vehicle from the stored constructor values and submits it through
 * AppRepository.addVehicle, returning that call's Observable.
 */
package app.usecases;

import java.util.Date;

import app.common.StringValidatorsKt;
import kotlin.jvm.internal.Intrinsics;
import app.repositories.AppRepository;
import rx.Observable;
import tech.calviren.gotoll.domain.models.Vehicle;

public final class TripCreator {

	public final AppRepository	repo;
	public final String		label;
	public final Vehicle.State	vehicleType;
	public final String		tripCode;
	public final Date			date;
	public final boolean		flag;

	/**
	 * Only repo is null-checked; the other values may be null and are passed through unchanged,
	 * except tripCode, which goes through trimOrNull first.
	 */
	public TripCreator(AppRepository repo, String label, Vehicle.State vehicleType, String tripCode, boolean flag, Date date) {
        Intrinsics.checkNotNullParameter(repo, "repo");
		this.repo = repo;
		this.label = label;
		this.vehicleType = vehicleType;
		this.tripCode = tripCode;
		this.flag = flag;
		this.date = date;
	}

	public Observable<Vehicle> createTrip() {
		AppRepository appRepo = this.repo;
		String pinCode = this.label;
		Vehicle.State vehicleType = this.vehicleType;
		// Each call stamps the vehicle with its own current time, while the constructor's date is
		// passed separately as createdAt.
		Date date = new Date();
		String code = this.tripCode;
		String tripCode = code == null ? null : StringValidatorsKt.trimOrNull(code);
		boolean isAssetAvailable = this.flag;
		Date createdAt = this.date;
		return appRepo.addVehicle(new Vehicle(vehicleType, pinCode, date, tripCode, null, null, null, isAssetAvailable, createdAt, null, 624));
	}
}
