package analytics;

import kotlin.jvm.functions.Function1;

/**
 * A validation that returns false for every string, so any brand using it never passes
 * findMatchingBrands.
 */
public final class RejectAllValidation extends ma.g_2 implements Function1 {

    public static final RejectAllValidation INSTANCE;

    @Override
    public Object invoke(Object _it) {
        String it = (String) _it;
        y6.e_2.f(it, "it");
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
