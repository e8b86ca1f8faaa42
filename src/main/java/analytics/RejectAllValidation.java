/*
 * A validation function that returns false for every non-null number. The Diners Club enRoute
 * entry uses it, so that brand never passes findMatchingBrands.
 */
package analytics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RejectAllValidation extends Lambda implements Function1 {

    public static final RejectAllValidation INSTANCE;

    @Override
    public Object invoke(Object _it) {
        String it = (String) _it;
        Intrinsics.checkNotNullParameter(it, "it");
        return false;
    }

    public RejectAllValidation() {
        super(1);
    }

    static {
        RejectAllValidation rejectAllValidation
                = new RejectAllValidation();
        INSTANCE = rejectAllValidation;
    }
}
