/*
 * Dialog callback that makes a saved card the default payment method. It builds a PaymentCard from
 * the chosen card's fingerprint and a true flag, then runs the payment action through the
 * presenter's use case factory. The single result is observed on the main thread,
 * PresenterActionCall kind 1 runs on subscribe, and DefaultMethodObserver handles success and
 * failure.
 */
package app.screens;

import android.content.DialogInterface;

import app.config.ObscuredPaymentCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tech.calviren.gotoll.domain.models.PaymentCard;
import rx.android.schedulers.AndroidSchedulers;

public final class SetCardDefaultDialogAction extends Lambda implements Function1 {
    public final ObscuredPaymentCard $card;
    public final SavedPaymentsPresenter presenter;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        setCardAsDefault((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    public SetCardDefaultDialogAction(SavedPaymentsPresenter savedPaymentsPresenter, ObscuredPaymentCard obscuredPaymentCard) {
        super(1);
        this.presenter = savedPaymentsPresenter;
        this.$card = obscuredPaymentCard;
    }

    public final void setCardAsDefault(DialogInterface dialogInterface) {
        // The dialog argument is checked for null and otherwise not used.
        Intrinsics.checkNotNullParameter(dialogInterface, "$this$showModalMessage");
        SavedPaymentsPresenter presenter = this.presenter;
        PaymentCard card = new PaymentCard(null, this.$card.fingerprint, null, null, null, null, null, null, null, true, 509);
        SubscriptionUtils.addSubscription(presenter.paymentUseCaseFactory.createPaymentAction(card).toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new PresenterActionCall(presenter, 1)).subscribe(new DefaultMethodObserver(presenter)), presenter.subscriptions);
    }
}
