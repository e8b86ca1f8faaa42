package app.usecases;

import app.config.User;
import app.di.TripResultMapper;
import kotlin.jvm.internal.Intrinsics;
import app.repositories.AppRepository;
import rx.Observable;

/**
 * Use case responsible for extracting information about the current user.
 *
 * @property userRepo the repository instance used to obtain information from the back-end.
 */
public final class UserStatusUseCase {

	public final AppRepository	userRepo;

    /**
     * Class constructor accepting the user repository to obtain user information from the
     * back-end.
     *
     * @param userRepo the interface with access to user account data from the back-end.
     */
	public UserStatusUseCase(AppRepository userRepo) {
        // The repository is required; construction fails on null.
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
		this.userRepo = userRepo;
	}

    /**
     * Retrieves user status from the user repository.
     *
     * @return an {@link Observable} containing user data from the back-end.
     */
    public Observable<UserStatusResult> getUserStatus() {
        // Each call makes a new user request. The result is handed to map together with
        // TripMapper.USER_MAPPER.
        return userRepo.getUserDetails().map(TripResultMapper.USER_MAPPER);
    }

    /**
     * Data structure containing user status results.
     *
     * @property userStatus data structure containing basic status information about the app user.
     */
    public static final class UserStatusResult {
        public final User userStatus;

        /**
         * The field holds the whole User rather than a User.Status, and may be null.
         */
        public UserStatusResult(User userStatus) {
            this.userStatus = userStatus;
        }
    }
}
