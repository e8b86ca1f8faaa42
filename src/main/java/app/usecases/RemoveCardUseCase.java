package app.usecases;

import app.config.ObscuredPaymentCard;
import app.repositories.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * Use case that deletes a saved payment card.
 *
 * @property paymentRepository the payment repository that makes the request.
 * @property card the saved card to delete.
 */
public final class RemoveCardUseCase {

	public final PaymentRepository		paymentRepository;
	public final ObscuredPaymentCard	card;

	public RemoveCardUseCase(PaymentRepository paymentRepository, ObscuredPaymentCard card) {
		Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
		Intrinsics.checkNotNullParameter(card, "card");
		this.paymentRepository = paymentRepository;
		this.card = card;
	}

	public Observable<Void> execute() {
		return paymentRepository.deleteCard(card);
	}
}
