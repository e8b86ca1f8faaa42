/*
 * Forwards the resend countdown of ChangePhoneConfirmPresenter to its view. Each tick writes the
 * remaining seconds as given, and the finish writes "00" and turns the resend control back on.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownCallback implements ChangePhoneConfirmPresenter.ResendCountDownTimer.TickListener {
    public final ChangePhoneConfirmPresenter presenter;

    public CountdownCallback(ChangePhoneConfirmPresenter changePhoneConfirmPresenter) {
        this.presenter = changePhoneConfirmPresenter;
    }

    @Override
    public void onCountdownFinished() {
        // The display is set straight to "00" here, so it reads zero whatever the last tick
        // showed.
        this.presenter.getView().setCountdown("00");
        this.presenter.getView().enableResend();
    }

    @Override
    public void onCountdownTick(String secondsLeft) {
        Intrinsics.checkNotNullParameter(secondsLeft, "secondsLeft");
        this.presenter.getView().setCountdown(secondsLeft);
    }
}
