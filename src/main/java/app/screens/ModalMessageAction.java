/*
 * Dialog-button callback that ignores the DialogInterface it receives and tells the payment
 * presenter's view that the modal was confirmed, returning Unit.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModalMessageAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final PaymentPresenter presenter;

    public ModalMessageAction(PaymentPresenter presenterPaymentPresenter) {
        super(1);
        this.presenter = presenterPaymentPresenter;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        this.presenter.view().onModalConfirmed();
        return Unit.INSTANCE;
    }
}
