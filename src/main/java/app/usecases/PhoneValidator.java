package app.usecases;

import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

/**
 * Use cases of signing in and signing up: holds the auth and user repositories they run on.
 */
public final class PhoneValidator {
    public final AuthRepository authRepository;
    public final AppRepository appRepository;

    public PhoneValidator(AuthRepository authRepository, AppRepository appRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.authRepository = authRepository;
        this.appRepository = appRepository;
    }

    /**
     * The maintenance and forced-update status from the remote config.
     */
    public final MaintenanceUseCase getMaintenanceUseCase() {
        return new MaintenanceUseCase(this.authRepository);
    }

    /**
     * Logs in with the phone number and password; once signed in, the device's push token is
     * registered for the account.
     */
    public final Observable<Unit> login(String phone, String password) {
        return this.authRepository.login(phone, null, password, 0).flatMap(new Func1<Unit, Observable<Unit>>() {
            @Override
            public Observable<Unit> call(Unit signedIn) {
                return PhoneValidator.this.authRepository.watchSession();
            }
        });
    }
}
