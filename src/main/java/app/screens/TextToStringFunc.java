package app.screens;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import rx.functions.Func1;

/**
 * Stores text changes on the PaymentEditPresenter
 */
public final class TextToStringFunc implements Func1 {

    public final PaymentEditPresenter presenter;

    public final int selector;

    public TextToStringFunc(PaymentEditPresenter presenter, int selector) {
        this.selector = selector;
        this.presenter = presenter;
    }

    /**
     * Sets the cardNickname or cardReceiptEmail property, depending on the selector,
     * to the string value of the text
     *
     * @param obj The changed text
     */
    @Override
    public final Object call(Object obj) {
        // Selector 0 writes cardNickname, and every other value writes cardReceiptEmail. A
        // selector other than 0 therefore always targets the email field.
        switch (this.selector) {
            case 0:
            {
                PaymentEditPresenter presenter = this.presenter;
                // A null or non-CharSequence input throws before the field is assigned, so the
                // presenter keeps its previous value.
                CharSequence charSequence = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.cardNickname = charSequence.toString();
                return Unit.INSTANCE;
            }
            default:
            {
                PaymentEditPresenter presenter2 = this.presenter;
                CharSequence charSequence2 = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                presenter2.cardReceiptEmail = charSequence2.toString();
                return Unit.INSTANCE;
            }
        }
    }
}
