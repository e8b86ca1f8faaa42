package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import tech.calviren.gotoll.data.api.models.VehicleData;

/**
 * Default registration action that does nothing with the clicked status.
 */
public final class NoOpAction
        extends Lambda implements Function1 {

    /**
     * A single shared instance, used as the default action in RegistrationAdapter.
     */
    public static final NoOpAction INSTANCE;

    static {
        NoOpAction action = new NoOpAction();

        INSTANCE = action;
    }

    public NoOpAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument throws NullPointerException, and a non-RegistrationStatus argument fails
        // the cast; otherwise it just returns Unit.
        Intrinsics.checkNotNullParameter((VehicleData.RegistrationStatus) obj, "it");
        return Unit.INSTANCE;
    }
}
