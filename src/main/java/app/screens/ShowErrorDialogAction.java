/*
 * A one-argument callback that ignores its argument and closes the payment presenter's view,
 * returning Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorDialogAction	extends Lambda implements Function1 {
    public final PaymentPresenter presenter;

    public ShowErrorDialogAction(PaymentPresenter paymentPresenter) {
        super(1);
        this.presenter = paymentPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        this.presenter.view().close();
        return Unit.INSTANCE;
    }
}
