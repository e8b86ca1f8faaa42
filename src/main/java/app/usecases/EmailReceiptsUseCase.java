package app.usecases;

import java.util.List;

import app.config.Trip;
import app.repositories.TripRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * Use case that asks the back-end to email the receipts of the given trips.
 *
 * @property trips the trips whose receipts are sent.
 * @property tripRepository the trips repository that makes the request.
 */
public final class EmailReceiptsUseCase {

	public final List<Trip>		trips;
	public final TripRepository	tripRepository;

	public EmailReceiptsUseCase(List<Trip> trips, TripRepository tripRepository) {
		Intrinsics.checkNotNullParameter(trips, "trips");
		Intrinsics.checkNotNullParameter(tripRepository, "tripRepository");
		this.trips = trips;
		this.tripRepository = tripRepository;
	}

	/**
	 * @return an {@link Observable} that emits once the receipts have been sent.
	 */
	public Observable<Unit> execute() {
		return tripRepository.emailReceipts(trips);
	}
}
