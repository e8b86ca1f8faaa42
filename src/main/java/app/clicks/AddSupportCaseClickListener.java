/*
 * Handles two buttons on the add-support-case screen by action code. Code 0 just finishes the
 * activity. Any other code reads subject, selected category and description from the binding and
 * validates them through the presenter. If they are valid, it disables submit and runs a
 * CreateSupportCaseUseCase whose result reaches SupportCaseCreatedSubscriber on the main thread,
 * and the presenter's subscriptions hold the subscription.
 */
package app.clicks;

import android.app.Activity;
import android.view.View;

import java.util.Objects;

import rx.Subscription;

import tech.calviren.gotoll.presentation.ui.activities.AddSupportCaseActivity;

import app.usecases.UserUseCaseFactory;
import app.repositories.AppRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.screens.AddSupportCasePresenter;
import app.screens.SubscriptionUtils;
import app.screens.SupportCaseCreatedSubscriber;
import app.screens.TripAction;
import app.supportcase.CreateSupportCaseUseCase;
import app.ui.binding.ActivityAddSupportCaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AddSupportCaseClickListener implements View.OnClickListener {
   public final int action;
   public final AddSupportCaseActivity activity;

   public AddSupportCaseClickListener(AddSupportCaseActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0: {
            Activity activity = this.activity;
            int defaultFlag = AddSupportCaseActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            return;
         }
         default: {
            AddSupportCaseActivity activity = this.activity;
            int defaultFlag = AddSupportCaseActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            String title = String.valueOf(((ActivityAddSupportCaseBinding) activity.getActivityBinding()).editSubject.getText());
            Object selectedItem = ((ActivityAddSupportCaseBinding) activity.getActivityBinding()).spinner.getSelectedItem();
            String category;
            // A spinner with no selection, or an item whose toString returns null, yields an empty
            // category, so validation always receives a non-null string.
            if (selectedItem == null || (category = selectedItem.toString()) == null) {
               category = "";
            }
            String description = String.valueOf(((ActivityAddSupportCaseBinding) activity.getActivityBinding()).editDescription.getText());
            // Both of these validation checks must pass with the same three values before a case
            // is created. When either fails, the click has no further effect here.
            if (activity.getPresenter().validateInput(title, description, category)) {
               AddSupportCasePresenter presenter = activity.getPresenter();
               if (presenter.validateInput(title, description, category)) {
                  // Submit is disabled before the request is built, so the button cannot be
                  // pressed again while this case is being sent.
                  presenter.getView().disableSubmit();
                  UserUseCaseFactory useCaseFactory = presenter.useCaseFactory;
                  Objects.requireNonNull(useCaseFactory);
                  // The use case gets the factory's repository cast to AppRepository. TripAction
                  // codes 0, 1 and 2 are attached to subscribe, terminate and unsubscribe in that
                  // order, which differs from the add-name flow.
                  Subscription subscription = new CreateSupportCaseUseCase((AppRepository) useCaseFactory.repository, title, description, category)
                        .getObservable().observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new TripAction(presenter, 0)).doOnTerminate(new TripAction(presenter, 1)).doOnUnsubscribe(new TripAction(presenter, 2))
                        .subscribe(new SupportCaseCreatedSubscriber(presenter));
                  Intrinsics.checkNotNullExpressionValue(subscription, "fun createCase(title: St\u2026site(subscriptions)\n    }");
                  SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
               }
            }
            return;
         }
      }
   }
}
