package app.usecases;

import java.util.List;

import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.repositories.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import tech.calviren.gotoll.data.api.models.responses.TripPaymentResponse;

/**
 * Use case that pays the given trips.
 *
 * @property paymentRepository the payment repository that makes the request.
 * @property trips the trips to pay.
 * @property card the card to pay with, or null to pay with the cards the trips already carry.
 */
public final class PayTripsUseCase {

	public final PaymentRepository		paymentRepository;
	public final List<Trip>				trips;
	public final ObscuredPaymentCard	card;

	public PayTripsUseCase(PaymentRepository paymentRepository, List<Trip> trips, ObscuredPaymentCard card) {
		Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
		Intrinsics.checkNotNullParameter(trips, "trips");
		this.paymentRepository = paymentRepository;
		this.trips = trips;
		this.card = card;
	}

	public Observable<TripPaymentResponse> execute() {
		ObscuredPaymentCard card = this.card;
		return card == null ? paymentRepository.payTrips(trips) : paymentRepository.payTripsWithCard(trips, card);
	}
}
