/*
 * Validates a mobile number as the user types. Once started, it listens to the view's debounced
 * text changes and keeps the digits-only form in mobileNumber. It then toggles the invalid-number
 * message and the submit button to match. The subscription is added to the base presenter's shared
 * subscriptions collection. The loading controller is a public field so that AddMobileAction can
 * show and hide it. The screen reports a fixed name, an empty subtitle and an enabled flag that
 * starts true.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observable;

import app.auth.AuthenticationFlow;
import app.common.StringValidatorsKt;
import app.dialog.LoadingViewsController;
import app.usecases.PhoneValidator;

public final class AddMobilePresenter extends BasePresenter<AddMobilePresenter.AddMobileView> {
   public final AuthenticationFlow authenticationFlow;
   public final LoadingViewsController loadingComponent;
   public String mobileNumber;
   public static final int INITIAL_STEP;
   public final PhoneValidator useCaseFactory;
   public final String title;
   public final String screenName;
   public boolean visible;

   static {
      INITIAL_STEP = 0;
   }

   public AddMobilePresenter(PhoneValidator useCaseFactory, AuthenticationFlow authenticationFlow, LoadingViewsController loadingComponent) {
      super();
      this.useCaseFactory = useCaseFactory;
      this.authenticationFlow = authenticationFlow;
      this.loadingComponent = loadingComponent;
      this.title = "";
      this.screenName = "AddMobileScreen";
      this.visible = true;
      // Starts empty, so mobileNumber is not null before the first text change arrives.
      this.mobileNumber = "";
   }

   @Override
   public void onStart() {
      super.onStart();
      // Each debounced text change goes to the function below, and the resulting subscription
      // joins this.subscriptions with the presenter's others.
      SubscriptionUtils.addSubscription(ViewUtils.debounced(this.getView().mobileNumberChanges(), new Function1() {
         @Override
         public Object invoke(Object value) {
            CharSequence text = (CharSequence) value;
            AddMobilePresenter presenter = AddMobilePresenter.this;
            String input = text.toString();
            boolean valid;
            // The stored number is the stripped form, not the raw input, so the checks below and
            // any later reader see only what stripToDigits returns.
            presenter.mobileNumber = StringValidatorsKt.stripToDigits(input);
            // An empty result counts as invalid without calling isValidPhone, so clearing the
            // field shows the error and disables submit.
            if(presenter.mobileNumber.length() == 0) {
               presenter.getView().showInvalidNumber();
               valid = false;
            } else if(StringValidatorsKt.isValidPhone(presenter.mobileNumber)) {
               presenter.getView().hideInvalidNumber();
               valid = true;
            } else {
               presenter.getView().showInvalidNumber();
               valid = false;
            }

            // setSubmitEnabled follows valid, which is true only when the stripped number passes
            // isPhoneNumber.
            if(valid) {
               presenter.getView().setSubmitEnabled(true);
            } else {
               presenter.getView().setSubmitEnabled(false);
            }

            return Unit.INSTANCE;
         }
      }), this.subscriptions);
   }

   @Override
   public java.lang.String getScreenName() {
      return this.screenName;
   }

   @Override
   public boolean isEnabled() {
      return this.visible;
   }

   @Override
   public java.lang.String getSubtitle() {
      return this.title;
   }

   public interface AddMobileView extends BasePresenter.PresenterView {
      void setSubmitEnabled(boolean enabled);

      void showInvalidNumber();

      void hideInvalidNumber();

      Observable<CharSequence> mobileNumberChanges();
   }
}
