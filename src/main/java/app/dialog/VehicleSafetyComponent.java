package app.dialog;

import android.os.CountDownTimer;

import app.repositories.AuthRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The safety step of the launch screen. A signed-in user goes on at once; anyone else accepts the
 * safety message first. Going on runs a 3-second countdown, whose end the callbacks hand to the
 * launch flow.
 */
public final class VehicleSafetyComponent {
    public final AuthRepository authRepository;
    public final CountDownTimer countdown;
    /**
     * Set by the screen before start(); every method below reads it.
     */
    public Callbacks callbacks;

    public VehicleSafetyComponent(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        // 3100 ms with 1000 ms ticks: the same 3 seconds as the safety countdown.
        this.countdown = new CountDownTimer(3100L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                VehicleSafetyComponent.this.callbacks.onCountdownFinished();
            }
        };
    }

    /**
     * With a session the user accepts and continues; without one the message asks for consent.
     */
    public final void start() {
        if (this.authRepository.hasAccessToken()) {
            this.callbacks.getOnAcceptAndContinue().invoke();
        } else {
            this.callbacks.getOnDecline().invoke();
        }
    }

    /**
     * The user accepted the safety message.
     */
    public final void dismiss() {
        this.callbacks.getOnConfirm().invoke();
    }

    /**
     * Starts the countdown, but only once the message may be dismissed.
     */
    public final void proceed() {
        if (this.callbacks.canDismiss()) {
            this.countdown.start();
        }
    }

    /**
     * Stops the countdown when the screen leaves, so it leads nowhere from the background.
     */
    public final void cancel() {
        this.countdown.cancel();
        this.callbacks.getOnDismiss().invoke();
    }

    public interface Callbacks {
        Function0<Unit> getOnConfirm();

        Function0<Unit> getOnDecline();

        Function0<Unit> getOnAcceptAndContinue();

        Function0<Unit> getOnDismiss();

        void onCountdownFinished();

        boolean canDismiss();
    }
}
