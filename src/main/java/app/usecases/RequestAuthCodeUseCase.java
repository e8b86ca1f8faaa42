package app.usecases;

import app.repositories.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * Use case that registers a phone number, which makes the back-end send a confirmation code to it
 * by SMS. Running it again sends a new code.
 *
 * @property authRepository the repository that makes the request.
 * @property phone the phone number the code is sent to.
 */
public final class RequestAuthCodeUseCase {

	public final AuthRepository	authRepository;
	public final String			phone;

	public RequestAuthCodeUseCase(AuthRepository authRepository, String phone) {
		Intrinsics.checkNotNullParameter(authRepository, "authRepository");
		Intrinsics.checkNotNullParameter(phone, "phone");
		this.authRepository = authRepository;
		this.phone = phone;
	}

	public Observable<Void> execute() {
		return authRepository.registerPhone(phone);
	}
}
