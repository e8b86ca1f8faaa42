/*
 * Closes the payment presenter's view whenever invoked, discarding its single argument and
 * returning Unit as a Kotlin Function1 must.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorDialogAction2 extends Lambda implements Function1 {
    public final PaymentPresenter owner;

    public ShowErrorDialogAction2(PaymentPresenter paymentPresenter) {
        super(1);
        owner = paymentPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        owner.view().close();
        return Unit.INSTANCE;
    }
}
