/*
 * Drives the confirmation-code step of phone authentication. initiateAuth requests a new code; on
 * success it notifies the view and restarts a 30-second resend countdown. onCodeEntered verifies
 * the code through AuthErrorHandler, which sets mPhoneVerified and gives the view a continuation
 * into the flow. The countdown listener is attached in onStart2 and detached in onStop, so ticks
 * reach the view only while the screen is started. Both requests register in the shared
 * subscriptions and drive loading state through DelayedActionCall with fixed indices.
 */
package app.screens;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.usecases.PhoneValidator;
import app.auth.AuthenticationFlow;
import app.subscribers.CallbackSubscriber;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.ConfirmationDelayException;
import app.usecases.RequestAuthCodeUseCase;
import rx.android.schedulers.AndroidSchedulers;

public final class AuthCodePresenter extends BasePresenter<AuthCodePresenter.AuthCodeView> implements AuthSmsPresenter.SmsCodeListener {

  public interface AuthCodeView extends PresenterView {
    void showSecondsRemaining(String seconds);
    void showResendAvailable();
    void showResendTimerStart();
    void showAuthCancelled();
    void showCodeResent();
    void showVerificationSuccess(Function0<Unit> continueHandler);
  }

  /**
   * Returned as the title, so this screen has no visible title text.
   */
  public final String emptyText = "";
  public final String screenName = "EnterConfirmationCodeScreen";

  public final PhoneValidator mUseCaseFactory;
  public final AuthenticationFlow authenticationFlow;
  public final LoadingViewsController mLoadingComponent;
  /**
   * Holds the same controller instance as mLoadingComponent; both are set from the one constructor
   * argument.
   */
  public final LoadingViewsController loadingComponent;

  /**
   * Must hold the number being verified before onCodeEntered runs, because its current value is
   * read and captured there.
   */
  public String mPhoneNumber;
  /**
   * Must be assigned before onStart2, onStop or a successful initiateAuth, since each of these
   * dereferences it without a null check.
   */
  public ResendCountDown mResendSmsCountDown;

  /**
   * Starts true and is what isResendEnabled reports; no method of this class changes it.
   */
  public boolean mIsResendEnabled = true;
  /**
   * Set to true by AuthErrorHandler on success. After that, onCodeEntered ignores further codes,
   * so an already verified phone is not verified again.
   */
  public boolean mPhoneVerified;

  public AuthCodePresenter(PhoneValidator useCaseFactory, AuthenticationFlow authenticationFlow,
      LoadingViewsController loadingComponent) {
    Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
    Intrinsics.checkNotNullParameter(authenticationFlow, "authenticationFlow");
    Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
    this.mUseCaseFactory = useCaseFactory;
    this.authenticationFlow = authenticationFlow;
    this.mLoadingComponent = loadingComponent;
    this.loadingComponent = loadingComponent;
  }

  @Override public boolean isResendEnabled() {
    return mIsResendEnabled;
  }

  @Override public String getTitle() {
    return emptyText;
  }

  @Override public String getScreenName() {
    return screenName;
  }

  public final void initiateAuth(String phoneNumber) {
    // Results are observed on the Android main thread so the subscriber can touch the view.
    // Indices 3, 4 and 5 select DelayedActionCall's behaviour for this request's subscribe,
    // terminate and unsubscribe hooks.
    SubscriptionUtils.addSubscription(new RequestAuthCodeUseCase(mUseCaseFactory.authRepository, phoneNumber)
        .execute()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new DelayedActionCall(this, 3))
        .doOnTerminate(new DelayedActionCall(this, 4))
        .doOnUnsubscribe(new DelayedActionCall(this, 5))
        .subscribe(new CallbackSubscriber() {
          @Override public void onError(Throwable e) {
            // A confirmation delay gets its own alert; every other error falls back to the
            // presenter's generic handling.
            if (e instanceof ConfirmationDelayException) {
              DialogSnackbarHelper.showResourceAlert$default(AuthCodePresenter.this.getDialogSnackbarHelper(),
                  R.string.dialog_title_error,
                  R.string.error_confirmation_delay,
                  0, null, null, null, null, null, false, 508);
            } else {
              BasePresenter.handleError(AuthCodePresenter.this, e, null, 2, null);
            }
          }

          @Override public void onNext(Object o) {
            DialogSnackbarHelper.showSnackbarFromResource$default(AuthCodePresenter.this.getDialogSnackbarHelper(),
                R.string.snack_code_resent,
                0,
                null, null, null,
                30);
            // The order matters: the snackbar and view notices come before the countdown starts,
            // so the timer display resets before the first tick arrives.
            AuthCodePresenter.this.getView().showCodeResent();
            AuthCodePresenter.this.getView().showResendTimerStart();
            AuthCodePresenter.this.mResendSmsCountDown.start();
          }
        }), this.subscriptions);
  }

  /**
   * The SMS code has been provided; confirms it unless the phone is already verified.
   *
   * @param authCode the entered confirmation code
   */
  @Override public void onCodeEntered(String authCode) {
    Intrinsics.checkNotNullParameter(authCode, "authCode");
    final String phoneNumber = this.mPhoneNumber;

    if (!mPhoneVerified) {
      // Indices 0 to 2 give verification its own loading hooks. The handler captures phoneNumber
      // so that an expired-code resend targets the same number.
      SubscriptionUtils.addSubscription(mUseCaseFactory.authRepository
          .verifyPhone(phoneNumber, authCode)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new DelayedActionCall(this, 0))
          .doOnTerminate(new DelayedActionCall(this, 1))
          .doOnUnsubscribe(new DelayedActionCall(this, 2))
          .subscribe(new AuthErrorHandler(AuthCodePresenter.this, phoneNumber)), this.subscriptions);
    }
  }

  @Override public void onStart2() {
    super.onStart2();
    // Reattaches the listener that onStop cleared, so a countdown still running resumes updating
    // the view after a restart.
    mResendSmsCountDown.listener = mResendListener;
  }

  @Override public void onResendRequested() {
    // Finishes the authentication flow's controller with a null result and reports cancellation to
    // the view; no new code is requested here.
    this.authenticationFlow.controller.finish(null);
    getView().showAuthCancelled();
  }



  @Override public void onStop() {
    // Detached before super.onStop. The timer keeps running, but the null checks in
    // ResendCountDown drop its ticks while the screen is stopped.
    mResendSmsCountDown.listener = null;
    super.onStop();
  }

  public final ResendCountDown.ResendCountDownListener mResendListener =
      new ResendCountDown.ResendCountDownListener() {
    @Override public void onTimerFinished() {
      // Forces "00" on finish, so the display ends at zero whatever value the last tick reported.
      AuthCodePresenter.this.getView().showSecondsRemaining("00");
      AuthCodePresenter.this.getView().showResendAvailable();
    }

    @Override public void onSecondsTick(String secondsLeft) {
      Intrinsics.checkNotNullParameter(secondsLeft, "secondsLeft");
      AuthCodePresenter.this.getView().showSecondsRemaining(secondsLeft);
    }
  };

  /**
   * CountDownTimer that counts the 30 seconds before the resend sms button is available
   */
  public static final class ResendCountDown extends CountDownTimer {

    /**
     * Receives two-digit second strings on each tick and one final call when the countdown ends.
     */
    public interface ResendCountDownListener {
      void onSecondsTick(String secondsLeft);
      void onTimerFinished();
    }

    /**
     * Nullable by design: onStop sets it to null, and both callbacks check it before use.
     */
    public ResendCountDownListener listener;

    public ResendCountDown(ResendCountDownListener listener) {
      // The timer runs 30000 ms in total and ticks every 1000 ms.
      super(30000L, 1000L);
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
    }

    @Override public void onTick(long millisUntil) {
      // Integer division floors the value and single digits are zero-padded, e.g. 9400 ms gives 9
      // and then "09", while 12000 ms gives "12".
      String secondsLeft = String.valueOf(millisUntil / 1000L);
      if (secondsLeft.length() == 1) {
        secondsLeft = "0" + secondsLeft;
      }
      if (listener != null) {
        listener.onSecondsTick(secondsLeft);
      }
    }

    @Override public void onFinish() {
      if (listener != null) {
        listener.onTimerFinished();
      }
    }
  }

  public static final int DEFAULT_INDEX = 0;
}
