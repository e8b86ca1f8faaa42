/*
 * Serves two buttons of the add-name screen, choosing its work by the action code given at
 * construction. Code 0 reads the four form fields from the activity's binding and checks them. It
 * then saves the trimmed values through the presenter's repositories, with loading callbacks
 * around the request, and the presenter's subscriptions hold the subscription. Any other code
 * opens an alert explaining the zip code field.
 */
package app.clicks;

import android.view.View;

import java.util.Objects;

import rx.Observable;
import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.AddNameActivity;

import app.common.StringValidatorsKt;
import app.usecases.PhoneValidator;
import app.dialog.DialogSnackbarHelper;
import app.functions.Actions;
import rx.internal.operators.OnSubscribeDoOnEach;
import rx.android.schedulers.AndroidSchedulers;
import app.screens.AddNamePresenter;
import app.screens.AuthCompleteSubscriber;
import app.screens.LoadingDismissAction;
import app.screens.SubscriptionUtils;
import app.ui.binding.AddNameBinding;
import app.usecases.DelegatingAction;
import app.usecases.UserContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddNameClickListener implements View.OnClickListener {
   /**
    * Fixed for the listener's lifetime: 0 saves the form, and every other value shows the zip code
    * help alert.
    */
   public final int action;
   public final AddNameActivity activity;

   public AddNameClickListener(AddNameActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0: {
            AddNameActivity activity = this.activity;
            int initialValue = AddNameActivity.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            AddNamePresenter presenter = activity.getPresenter();
            String firstName = String.valueOf(((AddNameBinding) activity.getActivityBinding()).editFirstName.getText());
            String lastName = String.valueOf(((AddNameBinding) activity.getActivityBinding()).editLastName.getText());
            String email = String.valueOf(((AddNameBinding) activity.getActivityBinding()).editEmail.getText());
            String zipCode = String.valueOf(((AddNameBinding) activity.getActivityBinding()).editZipCode.getText());
            // The raw input is validated; the trimmed values are saved.
            if (!StringValidatorsKt.hasNoSpecialCharacters(firstName)) {
               // The checks run in order: first name, last name, email, zip code. The first
               // failure throws IllegalArgumentException out of onClick, so no later field is
               // checked and nothing is saved.
               throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (!StringValidatorsKt.hasNoSpecialCharacters(lastName)) {
               throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (!StringValidatorsKt.isValidEmail(email)) {
               throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (!StringValidatorsKt.isValidZipCode(zipCode, true)) {
               throw new IllegalArgumentException("Failed requirement.".toString());
            }
            PhoneValidator phoneValidator = presenter.getPhoneValidator();
            String trimmedFirstName = StringsKt.trim(firstName).toString();
            String trimmedLastName = StringsKt.trim(lastName).toString();
            String trimmedEmail = StringsKt.trim(email).toString();
            String trimmedZipCode = StringsKt.trim(zipCode).toString();
            Intrinsics.checkNotNullParameter(trimmedFirstName, "firstName");
            Intrinsics.checkNotNullParameter(trimmedLastName, "lastName");
            Intrinsics.checkNotNullParameter(trimmedEmail, "email");
            Intrinsics.checkNotNullParameter(trimmedZipCode, "zipCode");
            // UserContext bundles the phone validator's auth and app repositories with the trimmed
            // values, and the save below reads its fields back from this context.
            UserContext userContext = new UserContext(phoneValidator.authRepository, phoneValidator.appRepository, trimmedFirstName,
                  trimmedLastName, trimmedEmail, trimmedZipCode);
            Observable observable = userContext.userRepo.saveUserDetails(userContext.firstName, userContext.lastName,
                  userContext.email, userContext.zipCode);
            // The completion action wraps the same context. It is attached before observeOn, so it
            // runs when the save completes on the thread the save emits on, not on the main
            // thread.
            DelegatingAction completeAction = new DelegatingAction(userContext);
            Objects.requireNonNull(observable);
            // Later notifications are moved to the main thread. LoadingDismissAction codes 0, 1
            // and 2 hook subscribe, unsubscribe and terminate, and AuthCompleteSubscriber receives
            // the outcome.
            Subscription subscription = observable.doOnCompleted(completeAction).observeOn(AndroidSchedulers.mainThread())
                  .doOnSubscribe(new LoadingDismissAction(presenter, 0)).doOnUnsubscribe(new LoadingDismissAction(presenter, 1))
                  .doOnTerminate(new LoadingDismissAction(presenter, 2)).subscribe(new AuthCompleteSubscriber(presenter));
            Intrinsics.checkNotNullExpressionValue(subscription, "private fun persistForm(\u2026site(subscriptions)\n    }");
            // The subscription is stored with the presenter's subscriptions, so this listener
            // keeps no state beyond its two final fields.
            SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
            return;
         }
         default: {
            AddNameActivity activity = this.activity;
            int initialValue = AddNameActivity.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Shows the zip code help alert built from title, message and button string resources,
            // with no click handlers passed.
            DialogSnackbarHelper.showResourceAlert$default(activity.getPresenter().getDialogHelper(), R.string.dialog_title_zip_code,
                  R.string.dialog_message_zip_code, R.string.btn_got_it, null, null, null, null, null, false, 504);
            return;
         }
      }
   }
}
