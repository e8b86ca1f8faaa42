/*
 * Drives the confirmation-code step of the change-password flow. initiateAuth asks the auth
 * repository, through RequestAuthCodeUseCase, to send a code; on success it starts the resend
 * countdown and opens the confirmation screen. onCodeEntered verifies a code for the stored
 * phoneNumber and hands the outcome to PhoneNumberSubscriber2, which sets phoneNumberUpdated on
 * success. ResendCountDownTimer counts 30 seconds and reports two-digit seconds to resendListener.
 * The presenter attaches that listener in onResume and detaches it in onStop, so ticks reach the
 * view only in between. phoneNumber and resendCountDown must be assigned before these methods run.
 */
package app.screens;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.Subscription;

import app.usecases.PhoneValidator;
import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.repositories.AuthRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import app.usecases.RequestAuthCodeUseCase;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;

/**
 * Presenter for the screen where the user enters the confirmation code sent during the change password flow
 */
public final class ChangePasswordConfirmationCodePresenter extends BasePresenter<ChangePasswordConfirmationCodePresenter.ChangePasswordConfirmationCodeView> implements AuthSmsPresenter.SmsCodeListener {

    public final PhoneValidator authUseCaseFactory;
    public final LoadingViewsController loadingComponent;

    public boolean showsBackButton;
    /**
     * Set to true by PhoneNumberSubscriber2 after a successful verification; from then on
     * onCodeEntered ignores further codes.
     */
    public boolean phoneNumberUpdated;

    /**
     * Built once in the constructor so onResume can reattach the same instance each time the
     * screen returns.
     */
    public final ResendCountDownTimer.TickListener resendListener;
    /**
     * Sent as is by onCodeEntered, so it must be assigned before the first code is entered.
     */
    public String phoneNumber;

    /**
     * Must be assigned before onResume, which dereferences it and would otherwise throw
     * NullPointerException.
     */
    public ResendCountDownTimer resendCountDown;

    public final static int DEFAULT_INDEX = 0;

    public final String screenName;
    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    @Override
    public boolean getShowsBackButton() {
        return showsBackButton;
    }

    public final String screenTitle;
    public ChangePasswordConfirmationCodePresenter(PhoneValidator useCaseFactory, LoadingViewsController loadingComponent) {
        this.screenName = "ChangePasswordEnterConfirmationCodeScreen";
        this.screenTitle = "";
        this.showsBackButton = true;
        this.phoneNumberUpdated = false;

        this.resendListener = new ResendCountDownTimer.TickListener() {
            @Override
            public void onTick(String secondsLeft) {
                view().updateCountDown(secondsLeft);
            }

            @Override
            public void onFinish() {
                // CountDownTimer need not deliver a tick at zero, so the display is set to "00"
                // here before resend becomes available.
                view().updateCountDown("00");
                view().enableResend();
            }
        };
        this.authUseCaseFactory = useCaseFactory;
        this.loadingComponent = loadingComponent;
    }

    /**
     * Requests a new confirmation code for the given phone number
     *
     * @param phoneNumber phone number the code is sent to
     */
    public final void initiateAuth(String phoneNumber) {

        // Results are observed on the main thread because both callbacks touch the view and
        // navigator; ActionCall ids 3, 4 and 5 run on subscribe, termination and unsubscribe.
        Subscription subscription = new RequestAuthCodeUseCase(authUseCaseFactory.authRepository, phoneNumber).execute()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ActionCall(this, 3))
                .doOnTerminate(new ActionCall(this, 4))
                .doOnUnsubscribe(new ActionCall(this, 5))
                .subscribe(new CallbackSubscriber<Void>() {
                    @Override
                    public void onNext(Void result) {
                        analytics().sendChangePasswordSuccess();
                        view().showResendSuccess();
                        view().startResendCountDown();
                        // Navigation runs last, after the countdown has been started on the
                        // current view.
                        navigator().openChangePasswordConfirmation(phoneNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Four known failures map to their own alerts, with unauthorised access
                        // showing the wrong-password dialog; any other error goes to
                        // BasePresenter.handleError.
                        if (e instanceof PhoneNotRegisteredException) {
                            DialogSnackbarHelper.showResourceAlert$default(dialogHelper(), R.string.dialog_title_error, R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
                        } else if (e instanceof PhoneNotActivatedException) {
                            DialogSnackbarHelper.showResourceAlert$default(dialogHelper(), R.string.dialog_title_error, R.string.error_phone_number_not_activated, 0, null, null, null, null, null, false, 508);
                        } else if (e instanceof UnauthorisedAccessException) {
                            DialogSnackbarHelper.showResourceAlert$default(dialogHelper(), R.string.dialog_title_wrong_password, R.string.dialog_content_wrong_password, 0, null, null, null, null, null, false, 508);
                        } else if (e instanceof UserBlockedException) {
                            DialogSnackbarHelper.showResourceAlert$default(dialogHelper(), R.string.dialog_title_error, R.string.error_authentication_blocked, 0, null, null, null, null, null, false, 508);
                        } else {
                            BasePresenter.handleError(ChangePasswordConfirmationCodePresenter.this, e, null, 2, null);
                        }
                    }
                });
        SubscriptionUtils.addSubscription(subscription, subscriptions);

    }

    /**
     * Confirms the entered code unless the phone number has already been confirmed
     *
     * @param authCode Code sent to the phone number
     */
    @Override
    public void onCodeEntered(String authCode) {
        String phoneNumber = this.phoneNumber;
        // Once the number is confirmed, further codes are ignored, so a repeated entry cannot send
        // a second verification.
        if (this.phoneNumberUpdated) {
            return;
        }
        AuthRepository authRepo = this.authUseCaseFactory.authRepository;
        // The number read above goes to the subscriber, so an expired-code resend targets the same
        // number this verification used; ActionCall ids 0, 1 and 2 wrap the request.
        Subscription subscription = authRepo.verifyPhone(phoneNumber, authCode).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ActionCall(this, 0)).doOnTerminate(new ActionCall(this, 1)).doOnUnsubscribe(new ActionCall(this, 2)).subscribe(new PhoneNumberSubscriber2(this, phoneNumber));
        SubscriptionUtils.addSubscription(subscription, subscriptions);

    }

    @Override
    public void onResendRequested() {
        // Clears the stored confirmed flag before returning to phone entry, so the number has to
        // be confirmed again.
        preferences().putBoolean2("HAS_CONFIRMED_PHONE_NUMBER", false);
        view().showPhoneEntry();
    }

    @Override
    public void onResume() {
        super.onResume();
        ResendCountDownTimer resendCountDownTimer = this.resendCountDown;
        // Only reattaches the listener; the timer itself is not restarted here.
        resendCountDownTimer.listener = this.resendListener;
    }

    @Override
    public void onStop() {
        ResendCountDownTimer resendCountDownTimer = this.resendCountDown;
        // Detached before super.onStop so ticks arriving while stopped are dropped instead of
        // reaching the view; the timer keeps counting.
        resendCountDownTimer.listener = null;
        super.onStop();
    }

    public interface ChangePasswordConfirmationCodeView extends PresenterView {

        void showResendSuccess();

        void updateCountDown(String secondsLeft);

        void showPhoneEntry();

        void enableResend();

        void startResendCountDown();

        void showCodeConfirmed(Function0<Unit> onListener);

        // What the screen itself offers: going back to phone entry, clearing the code, the resend
        // button, the continue button and the countdown text.
        void openAddMobile();

        void clearFields();

        void showResendAction(Function0<Unit> action);

        void disableContinueButton();

        void enableContinueButton();

        void showCountdown(String time);
    }

    public static final class ResendCountDownTimer extends CountDownTimer {
        public TickListener listener;

        public ResendCountDownTimer(TickListener listener) {
            // Runs for 30000 ms with a tick every 1000 ms.
            super(30000L, 1000L);
            this.listener = listener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, and single digits get a leading zero: 9400 ms gives
            // "09", and 29999 ms gives "29".
            String secondsLeft = String.valueOf(millisUntilFinished / 1000L);
            if (secondsLeft.length() == 1) {
                secondsLeft = "0" + secondsLeft;
            }
            TickListener tickListener = listener;
            // With no listener attached the tick is dropped, not queued.
            if (tickListener != null) {
                tickListener.onTick(secondsLeft);
            }
        }

        @Override
        public void onFinish() {
            TickListener tickListener = listener;
            if (tickListener != null) {
                tickListener.onFinish();
            }
        }

        public interface TickListener {
            void onTick(String secondsLeft);

            void onFinish();
        }
    }
}
