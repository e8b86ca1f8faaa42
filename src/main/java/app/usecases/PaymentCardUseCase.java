package app.usecases;

import cards.AddCardAction;
import kotlin.jvm.internal.Intrinsics;
import app.repositories.PaymentRepository;
import tech.calviren.gotoll.domain.models.PaymentCard;

/**
 * Use case for creating objects required for the inclusion of a new payment card.
 *
 * @property paymentRepository the payment repository interface for making payment calls.
 */
public final class PaymentCardUseCase {

	public final PaymentRepository	paymentRepository;

    /**
     * Class constructor accepting the payment repository interface.
     *
     * @param paymentRepository the interface with access to payment card data from the back-end.
     * @param mode selects the parameter name reported when the repository is null.
     */
	public PaymentCardUseCase(PaymentRepository paymentRepository, int mode) {
        // mode only changes the name reported by the null check. A value of 1 reports paymentRepo,
        // and any other value reports paymentRepository. The stored field is the same either way.
        if (mode != 1) {
            Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
            this.paymentRepository = paymentRepository;
            return;
        }
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepo");
		this.paymentRepository = paymentRepository;
	}

    /**
     * Creates the action required to add a payment card.
     *
     * @param paymentCard the payment card to add.
     *
     * @return the action object required to add a new payment card.
     */
    public AddCardAction createPaymentAction(final PaymentCard paymentCard) {
        // A null card throws, reported under the name cardDetails. Each call returns a new
        // AddCardAction.
        Intrinsics.checkNotNullParameter(paymentCard, "cardDetails");
        return new AddCardAction(paymentRepository, paymentCard);
    }
}
