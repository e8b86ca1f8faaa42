/*
 * Presents the change-phone screen. onStart2 watches debounced phone input, keeps a digits-only
 * copy in newPhone, and tells the view whether to show an error and enable submitting. The button
 * calls sendRequest, which logs analytics and runs ChangePhoneUseCase with newPhone. Loading is
 * shown through ChangePhoneActionCall, and the result goes to ChangePhoneSubscriber. Both
 * subscriptions join the shared subscriptions set.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import rx.Observable;
import rx.Subscription;

import analytics.AnalyticsEventMap;
import app.common.StringValidatorsKt;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.repositories.AppRepository;
import app.usecases.UserUseCaseFactory;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.AnalyticsEvent;
import app.usecases.ChangePhoneUseCase;
import rx.android.schedulers.AndroidSchedulers;

public final class ChangePhonePresenter extends BasePresenter<ChangePhonePresenter.ChangePhoneView> {
  public final String title;
  public final String screenName = "ChangePhone";
  public final UserUseCaseFactory userUseCaseFactory;
  public final LoadingViewsController loadingComponent;
  /**
   * Starts as "". Input equal to this value is rejected as unchanged, so with the initial value
   * any valid number passes that check.
   */
  public String currentPhone;
  /**
   * Always the digits-only form of the latest debounced input; "" until the first input arrives.
   */
  public String newPhone;

  public interface ChangePhoneView extends PresenterView {
    Observable<CharSequence> phoneInputChanges();

    void setPhoneError(boolean shown);

    void setInputValid(boolean isInputValid);
  }

  @Override
  public String getScreenName() {
    return this.screenName;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  public final void sendRequest() {
    // Read once, so the use case and the subscriber get the same number even if the field changes
    // during the request.
    String phone = this.newPhone;
    AnalyticsTracker tracker = this.getAnalyticsTracker();
    AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_VERIFY, null, tracker.analytics, 1);
    Subscription subscription = new ChangePhoneUseCase((AppRepository) this.userUseCaseFactory.repository, phone)
        .execute()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new ChangePhoneActionCall(this, 0))
        .doOnTerminate(new ChangePhoneActionCall(this, 1))
        .doOnUnsubscribe(new ChangePhoneActionCall(this, 2))
        .subscribe(new ChangePhoneSubscriber(this, phone));
    SubscriptionUtils.addSubscription(subscription, this.subscriptions);
  }

  @Override
  public void onStart2() {
    super.onStart2();

    // Runs only after input settles, so validation and view updates are not repeated on every
    // keystroke.
    Subscription inputSubscription = ViewUtils.debounced(this.getView().phoneInputChanges(),
        (input) -> {
          CharSequence text = (CharSequence) input;
          // Formatting is stripped before validation, e.g. "(555) 123-4567" becomes "5551234567".
          this.newPhone = StringValidatorsKt.stripToDigits(text.toString());
          boolean isValid = true;

          // Input is valid only if it is a valid phone number and also differs from currentPhone.
          if (StringValidatorsKt.isValidPhone(this.newPhone) && (!Intrinsics.areEqual(this.newPhone, this.currentPhone))) {
            this.getView().setPhoneError(false);
          } else {
            // An empty field shows no error but still counts as invalid, e.g. "" gives no error
            // and a disabled submit, while "12" gives an error.
            this.getView().setPhoneError(!StringsKt.isBlank(this.newPhone));
            isValid = false;
          }

          // Sent on every input, so the submit state always follows the latest text.
          this.getView().setInputValid(isValid);
          return Unit.INSTANCE;
        });

    SubscriptionUtils.addSubscription(inputSubscription, this.subscriptions);
  }

  public ChangePhonePresenter(UserUseCaseFactory userUseCaseFactory,
      LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
    Intrinsics.checkNotNullParameter(userUseCaseFactory, "userUseCaseFactory");
    Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
    Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
    this.userUseCaseFactory = userUseCaseFactory;
    this.loadingComponent = loadingComponent;
    this.title = resourcesComponent.getString(R.string.title_change_phone);
    // Both phones start empty and never null, so the equality and blank checks above need no null
    // handling.
    this.currentPhone = "";
    this.newPhone = "";
  }

  /**
   * Does no validation of its own and sends whatever newPhone holds; it depends on the view having
   * disabled the button through setInputValid.
   */
  public final void onButtonClicked() {
    sendRequest();
  }

  public final LoadingViewsController getLoadingComponent() {
    return this.loadingComponent;
  }
}
