/*
 * Singleton Function1 that checks its argument is a non-null Function1 and returns Unit without
 * calling it; any other argument type fails the cast.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction extends Lambda implements Function1 {

    public static final NoOpFunction INSTANCE = new NoOpFunction();

    public NoOpFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((Function1) p1, "it");
        return Unit.INSTANCE;
    }
}
