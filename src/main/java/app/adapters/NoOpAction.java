package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.data.api.models.VehicleData;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument callback that does nothing and returns Unit.
 */
public final class NoOpAction extends Lambda implements Function0, Function1 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The default registration action in RegistrationAdapter: does nothing with the clicked status.
     * A null argument throws NullPointerException, and a non-RegistrationStatus argument fails the
     * cast; otherwise it just returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((VehicleData.RegistrationStatus) obj, "it");
        return Unit.INSTANCE;
    }

}
