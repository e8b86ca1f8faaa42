package app.usecases;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.repositories.AuthRepository;
import tech.calviren.gotoll.data.api.models.Multitenancy;

/**
 * Use case holding the application context and authentication repository for application
 * configuration data.
 */
public final class AppConfigUseCase {

    public final Context context;
    public final AuthRepository authRepo;

    /**
     * Class constructor accepting the application context and authentication repository.
     *
     * @param context the application context.
     * @param authRepo the interface with access to authentication data from the back-end.
     */
    public AppConfigUseCase(Context context, AuthRepository authRepo) {
        // Only the repository is null-checked; context may be null and is stored as given.
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.context = context;
        this.authRepo = authRepo;
    }

    /**
     * Holder class for a {@link Multitenancy} instance.
     *
     * @property multitenancy the multitenancy data.
     */
    public static final class MultitenancyHolder {
        public final Multitenancy multitenancy;

        /**
         * Stores the given value as is; null is accepted and no copy is made.
         */
        public MultitenancyHolder(Multitenancy multitenancy) {
            this.multitenancy = multitenancy;
        }

    }
}
