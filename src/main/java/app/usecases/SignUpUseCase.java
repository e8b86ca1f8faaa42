package app.usecases;

import app.data.DispatchFunction;
import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * Use case that finishes sign-up with the chosen password: it reads the details entered so far,
 * registers the profile with them and the password, and then logs in.
 *
 * @property authRepository the repository that registers the profile and logs in.
 * @property userRepository the repository that holds the details entered so far.
 * @property password the chosen password.
 */
public final class SignUpUseCase {

	public final AuthRepository	authRepository;
	public final AppRepository	userRepository;
	public final String			password;

	public SignUpUseCase(AuthRepository authRepository, AppRepository userRepository, String password) {
		Intrinsics.checkNotNullParameter(authRepository, "authRepository");
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		Intrinsics.checkNotNullParameter(password, "password");
		this.authRepository = authRepository;
		this.userRepository = userRepository;
		this.password = password;
	}

	public Observable<Unit> execute() {
		// DispatchFunction mode 4 registers the profile from the form, then MaintenanceAction logs in.
		Observable form = userRepository.getAuthState();
		return form.flatMap(new DispatchFunction(this));
	}
}
