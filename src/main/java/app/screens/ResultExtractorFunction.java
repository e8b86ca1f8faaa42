/*
 * A stateless mapping from an ObscuredPaymentCard to its masked number; the single shared INSTANCE
 * serves every caller.
 */
package app.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import app.config.ObscuredPaymentCard;

public final class ResultExtractorFunction extends Lambda<String> implements Function1<ObscuredPaymentCard, String> {

    public static final ResultExtractorFunction INSTANCE = new ResultExtractorFunction();

    public ResultExtractorFunction() {
        super(1);
    }

    @Override
    public String invoke(ObscuredPaymentCard obscuredPaymentCard) {
        // A null card throws here, before getMaskedNumber is called.
        Intrinsics.checkNotNullParameter(obscuredPaymentCard, "it");
        return obscuredPaymentCard.getMaskedNumber();
    }
}
