/*
 * A one-argument Kotlin function used as a modal-message block. Given the dialog, it clears the
 * promotion view and then shows the success text stored at construction.
 */
package app.screens;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModalMessageFunction extends Lambda implements Function1 {
    public final AddPromotionPresenter presenter;
    public final String success;

    public ModalMessageFunction(AddPromotionPresenter addPromotionPresenter, String str) {
        super(1);
        this.presenter = addPromotionPresenter;
        this.success = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        DialogInterface showModalMessage = (DialogInterface) obj;
        // A null dialog fails this null check before the view is touched.
        Intrinsics.checkNotNullParameter(showModalMessage, "$this$showModalMessage");
        this.presenter.getView().clear();
        this.presenter.getView().showSuccess(this.success);
        return Unit.INSTANCE;
    }
}
