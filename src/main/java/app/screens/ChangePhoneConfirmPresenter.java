/*
 * Drives the screen that confirms a phone-number change with an SMS code. An entered code goes to
 * the app repository's confirmPhoneChange and is observed on the Android main thread, with
 * LoadingAction callbacks around the request and a PhoneChangeSubscriber for the result. A nested
 * 30-second CountDownTimer reports the whole seconds left, zero-padded, to a listener that can be
 * detached. onStart attaches the presenter's CountdownCallback and onStop detaches it, and both
 * require mResendSmsCountDown to be assigned first. A resend request is routed to editing the
 * phone number.
 */
package app.screens;

import android.os.CountDownTimer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import tech.calviren.gotoll.R;
import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import kotlin.jvm.functions.Function0;
import app.repositories.AppRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.usecases.UserUseCaseFactory;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class ChangePhoneConfirmPresenter extends AuthViewModel<ChangePhoneConfirmPresenter.ChangePhoneConfirmView> implements AuthSmsPresenter.SmsCodeListener {
    /**
     * While this is true, onCodeEntered returns at once and entered codes are not sent.
     */
    public boolean codeSent;
    public final LoadingViewsController loadingComponent;
    /**
     * Must be assigned before onStart or onStop runs; both throw
     * UninitializedPropertyAccessException while it is null.
     */
    public ResendCountDownTimer mResendSmsCountDown;
    public final String title;
    public final CountdownCallback tickListener;
    public final UserUseCaseFactory userUseCaseFactory;
    public final String screenName = "ChangePhoneConfirm";
    public String mPhoneNumber;

    /**
     * Counts down 30 seconds in one-second steps. The listener may be null, and then ticks and the
     * finish event are dropped.
     */
    public static final class ResendCountDownTimer extends CountDownTimer {
        public TickListener listener;

        public interface TickListener {
            void onCountdownFinished();

            void onCountdownTick(String str);
        }

        public ResendCountDownTimer(TickListener tickListener) {
            super(30000L, 1000L);
            Intrinsics.checkNotNullParameter(tickListener, "listener");
            this.listener = tickListener;
        }

        @Override // android.os.CountDownTimer
        public void onFinish() {
            TickListener tickListener = this.listener;
            if (tickListener == null) {
                return;
            }
            tickListener.onCountdownFinished();
        }

        @Override // android.os.CountDownTimer
        public void onTick(long j) {
            // Integer division truncates: 29400 ms left gives "29" and 9700 ms gives "9"; anything
            // under one second gives "0".
            String valueOf = String.valueOf(j / 1000);
            // Pad single-digit seconds with a leading zero
            if (valueOf.length() == 1) {
                valueOf = Intrinsics.stringPlus("0", valueOf);
            }
            TickListener tickListener = this.listener;
            if (tickListener != null) {
                tickListener.onCountdownTick(valueOf);
            }
        }
    }

    public interface ChangePhoneConfirmView extends AuthViewModel.PresenterView {
        void editPhoneNumber();

        void showResend();

        void setResendAction(Function0<Unit> function0);

        void hideResend();

        void showCountdown(String str);

        void clearCode();

        void showResendAction(Function0<Unit> action);

        void clearFields();

        void disableContinueButton();

        void enableContinueButton();

        void closeScreen();

        default void setCountdown(String secondsLeft) {
            showCountdown(secondsLeft);
        }

        default void enableResend() {
            showResend();
        }

        /**
         * The number is changed; the action tells the user and leads on.
         */
        default void showPhoneChanged(Function0<Unit> action) {
            action.invoke();
        }

        /**
         * A new code was sent: the old entry is cleared.
         */
        default void onPhoneConfirmed() {
            clearCode();
        }

        /**
         * A new code was sent: resending waits for the next countdown.
         */
        default void close() {
            hideResend();
        }
    }

    public ChangePhoneConfirmPresenter(UserUseCaseFactory userUseCaseFactory, LoadingViewsController loadingViewsController, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(userUseCaseFactory, "userUseCaseFactory");
        Intrinsics.checkNotNullParameter(loadingViewsController, "loadingComponent");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourcesComponent");
        this.userUseCaseFactory = userUseCaseFactory;
        this.loadingComponent = loadingViewsController;
        // The title is read from resources once here, not on each getTitle call.
        this.title = resourceProvider.getString(R.string.title_change_phone_confirmation);
        // The callback is built with this presenter. It starts receiving ticks only when onStart
        // hands it to the timer.
        this.tickListener = new CountdownCallback(this);
    }

    @Override
    public void onCodeEntered(String str) {
        Intrinsics.checkNotNullParameter(str, "authCode");
        // A code entered while codeSent is set is dropped, not queued.
        if (this.codeSent) {
            return;
        }
        UserUseCaseFactory userUseCaseFactory = this.userUseCaseFactory;
        Objects.requireNonNull(userUseCaseFactory);
        Intrinsics.checkNotNullParameter(str, "code");
        // The factory's repository is cast to AppRepository, so a repository of another type fails
        // here with ClassCastException.
        AppRepository repository = (AppRepository) userUseCaseFactory.repository;
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(str, "code");
        // LoadingAction kinds 0, 1 and 2 are attached to subscribe, terminate and unsubscribe, so
        // a cancelled request also triggers one of them.
        Subscription subscription = repository.confirmPhoneChange(str).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingAction(this, 0)).doOnTerminate(new LoadingAction(this, 1)).doOnUnsubscribe(new LoadingAction(this, 2)).subscribe(new PhoneChangeSubscriber(this));
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun verifyCode(c…site(subscriptions)\n    }");
        // The subscription is added to this presenter's subscriptions through SubscriptionUtils.
        SubscriptionUtils.addSubscription(subscription, this.subscriptions);
    }

    @Override
    public void onStart() {
        super.onStart();
        ResendCountDownTimer resendCountDownTimer = this.mResendSmsCountDown;
        if (resendCountDownTimer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResendSmsCountDown");
            throw null;
        }
        // Reattaches the callback that onStop removed, so the countdown display resumes when the
        // screen comes back.
        resendCountDownTimer.listener = this.tickListener;
    }

    @Override
    public void onResendRequested() {
        AnalyticsTracker tracker = analyticsTracker();
        // A resend request is tracked as the wrong-number event and opens phone-number editing; no
        // new SMS is requested here.
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_WRONG_NUMBER, null, tracker.analytics, 1);
        getView().editPhoneNumber();
    }

    @Override
    public void onStop() {
        ResendCountDownTimer resendCountDownTimer = this.mResendSmsCountDown;
        if (resendCountDownTimer != null) {
            // The listener is detached before super.onStop, so ticks that arrive after stop reach
            // no listener until onStart attaches one again.
            resendCountDownTimer.listener = null;
            super.onStop();
        } else {
            // When the timer was never assigned, this throws and super.onStop is skipped.
            Intrinsics.throwUninitializedPropertyAccessException("mResendSmsCountDown");
            throw null;
        }
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
