/*
 * Removes one saved payment card after the user confirms a modal message. It builds a
 * RemoveCardUseCase from the presenter's payment repository and the captured card, and observes
 * the result on the main thread. PresenterActionCall runs with index 2 on subscribe, and
 * RemoveMethodObserver handles the outcome. The subscription joins the presenter's subscriptions,
 * which SavedPaymentsPresenter.onStop clears.
 */
package app.screens;

import android.content.DialogInterface;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.ObscuredPaymentCard;
import rx.android.schedulers.AndroidSchedulers;
import app.usecases.PaymentCardUseCase;
import rx.Subscription;
import app.usecases.RemoveCardUseCase;

public final class RemoveSavedPaymentHandler extends Lambda implements Function1 {

    public final SavedPaymentsPresenter presenter;

    public final ObscuredPaymentCard card;

    @Override
    public Object invoke(Object dialogInterface) {
        // The dialog is only checked for null; the removal does not depend on it.
        Intrinsics.checkNotNullParameter((DialogInterface) dialogInterface, "$this$showModalMessage");
        SavedPaymentsPresenter savedPaymentsPresenter = this.presenter;
        ObscuredPaymentCard obscuredPaymentCard = this.card;
        PaymentCardUseCase paymentUseCaseFactory = savedPaymentsPresenter.paymentUseCaseFactory;
        // Fails fast if the presenter's use-case holder is null, before the card check.
        Objects.requireNonNull(paymentUseCaseFactory);
        Intrinsics.checkNotNullParameter(obscuredPaymentCard, "cardDetails");
        Subscription subscription = new RemoveCardUseCase(paymentUseCaseFactory.paymentRepository, obscuredPaymentCard).execute().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new PresenterActionCall(savedPaymentsPresenter, 2)).subscribe(new RemoveMethodObserver(savedPaymentsPresenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun removeSavedP\u2026ite(mSubscriptions)\n    }");
        SubscriptionUtils.addSubscription(subscription, savedPaymentsPresenter.subscriptions);
        return Unit.INSTANCE;
    }

    public RemoveSavedPaymentHandler(SavedPaymentsPresenter savedPaymentsPresenter, ObscuredPaymentCard card) {
        super(1);
        this.presenter = savedPaymentsPresenter;
        this.card = card;
    }
}
