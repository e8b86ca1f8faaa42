package app.auth;

import app.repositories.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * The forgot-password screen's use cases: holds the repository the reset requests run on.
 */
public final class PasswordResetUseCase {
    public final AuthRepository repository;

    public PasswordResetUseCase(AuthRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
