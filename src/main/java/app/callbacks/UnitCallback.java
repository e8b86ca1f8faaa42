/*
 * Maps any input to Kotlin's Unit; the static block builds one instance, which the constructor
 * publishes through INSTANCE.
 */
package app.callbacks;

import rx.functions.Func1;
import kotlin.Unit;

public final class UnitCallback implements Func1 {
    public static UnitCallback INSTANCE;

    static {
        new UnitCallback();
    }

    public UnitCallback() {
        INSTANCE = this;
    }

    @Override
    public Object call(Object obj) {
        return Unit.INSTANCE;
    }
}
