package app.usecases;

import kotlin.jvm.internal.Intrinsics;
import app.data.DispatchFunction;
import app.repositories.AuthRepository;
import rx.Observable;

/**
 * Use case for retrieving maintenance-related information from the authentication repository.
 */
public final class MaintenanceUseCase {

	/**
	 * This is the only dependency, and it is required.
	 */
	public final AuthRepository authRepo;

    /**
     * Class constructor injecting the authentication repository dependency.
     *
     * @param authRepo the repository to make authorisation calls against.
     */
	public MaintenanceUseCase(AuthRepository authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepo = authRepo;
	}

    /**
     * Retrieves the current maintenance status from the authentication repository.
     *
     * @return an {@link Observable} representing the maintenance status from the authentication
     * repository.
     */
    public Observable<MaintenanceStatus> getMaintenanceStatus() {
        // An event is tracked on every call, before the auth data request is built.
        this.authRepo.setLastAppVersionLaunched(1136);
        // The auth data observable is handed to map with a DispatchFunction (mode 1) that holds
        // this use case. Each call makes a fresh fetch.
        return (Observable) this.authRepo.fetchRemoteConfig().map(new DispatchFunction(this));
    }

    /**
     * Data structure containing maintenance information for the application.
     *
     * @property enabled when true indicates that the application is currently undergoing
     * maintenance.
     * @property minVersion the minimum supported version of the application.
     * @property maxVersion the maximum supported version of the application.
     * @property forced indicates whether an update is forced.
     * @property message the maintenance message to display.
     */
    public static final class MaintenanceStatus {
        public final boolean enabled;
        public final Integer minVersion;
		public final Integer maxVersion;
		public final boolean forced;
		public final String message;

		public MaintenanceStatus(boolean enabled, Integer minVersion, Integer maxVersion, boolean forced, String maintenanceMessage) {
            // Only the message is required. minVersion and maxVersion are boxed, so either may be
            // null.
            Intrinsics.checkNotNullParameter(maintenanceMessage, "maintenanceMessage");
            this.enabled = enabled;
			this.minVersion = minVersion;
			this.maxVersion = maxVersion;
			this.forced = forced;
			this.message = maintenanceMessage;
		}
	}
}
