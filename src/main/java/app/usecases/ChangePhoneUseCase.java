package app.usecases;

import app.repositories.AppRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * Use case that asks to move the account to a new phone number. The back-end sends a confirmation
 * code to that number; running it again sends a new code.
 *
 * @property appRepository the user repository that makes the request.
 * @property phone the new phone number.
 */
public final class ChangePhoneUseCase {

	public final AppRepository	appRepository;
	public final String			phone;

	public ChangePhoneUseCase(AppRepository appRepository, String phone) {
		Intrinsics.checkNotNullParameter(appRepository, "appRepository");
		Intrinsics.checkNotNullParameter(phone, "phone");
		this.appRepository = appRepository;
		this.phone = phone;
	}

	public Observable<Void> execute() {
		return appRepository.changePhone(phone);
	}
}
