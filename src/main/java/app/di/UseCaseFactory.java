/*
 * Holds four repositories, each null-checked at construction, and hands them to every
 * PendingTripsUseCase it builds. The fields are public, so trip screens can also call those
 * repositories directly without going through a use case.
 */
package app.di;

import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import app.repositories.PaymentRepository;
import app.repositories.TripRepository;
import app.usecases.PendingTripsUseCase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the trip use cases and gives the trip screens the repositories they call directly.
 */
public final class UseCaseFactory {
    public final PaymentRepository paymentRepository;
    public final TripRepository tripRepository;
    public final AppRepository userRepository;
    public final AuthRepository authRepository;

    /**
     * A null repository fails here, when the factory is injected, rather than later inside a use
     * case.
     */
    public UseCaseFactory(PaymentRepository paymentRepository, TripRepository tripRepository, AppRepository userRepository, AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(tripRepository, "tripRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.paymentRepository = paymentRepository;
        this.tripRepository = tripRepository;
        this.userRepository = userRepository;
        this.authRepository = authRepository;
    }

    /**
     * Builds a new use case on each call. The argument order is not the constructor's: it is
     * payment, trip, auth, then user repository.
     */
    public final PendingTripsUseCase getPendingTripsUseCase() {
        return new PendingTripsUseCase(this.paymentRepository, this.tripRepository, this.authRepository, this.userRepository);
    }
}
