package cards;

import app.config.ObscuredPaymentCard;
import app.repositories.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import tech.calviren.gotoll.domain.models.PaymentCard;

/**
 * Request that saves a new payment card; made by PaymentCardUseCase.createPaymentAction.
 *
 * @property paymentRepository the payment repository that makes the request.
 * @property paymentCard the card details to save.
 */
public final class AddCardAction {

    public final PaymentRepository paymentRepository;
    public final PaymentCard paymentCard;

    public AddCardAction(PaymentRepository paymentRepository, PaymentCard paymentCard) {
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(paymentCard, "paymentCard");
        this.paymentRepository = paymentRepository;
        this.paymentCard = paymentCard;
    }

    // Each subscription sends the card again; the saved card comes back obscured.
    public Observable<ObscuredPaymentCard> toObservable() {
        return paymentRepository.saveCard(paymentCard);
    }
}
