/*
 * A dialog callback that tells the PaymentPresenter's view to dismiss its modal; the dialog
 * argument is only checked for null.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ModalDismissAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {

    public final PaymentPresenter presenter;

    public ModalDismissAction(PaymentPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "$this$showModalMessage");

        presenter.getView().dismissModal();
        return Unit.INSTANCE;
    }
}
