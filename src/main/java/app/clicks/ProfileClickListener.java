/*
 * Dispatches profile screen clicks by an action code fixed at construction. Codes 0 and 4 first
 * log an analytics event. Code 0 then asks for confirmation before deactivating, and code 4 opens
 * the change-phone screen with the user's mobile number. Code 1 asks the navigator to confirm
 * logout, 2 shows the edit form, 3 opens change-password with the whole user, and any other code
 * opens the payment screen. Branches needing the user read presenter.profileData and do nothing
 * while it is null.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.ChangePasswordActivity;
import tech.calviren.gotoll.presentation.ui.activities.ChangePhoneActivity;
import tech.calviren.gotoll.presentation.ui.activities.PaymentActivity;
import tech.calviren.gotoll.presentation.ui.activities.ProfileActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

import analytics.AnalyticsEventMap;
import app.config.User;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.screens.DeactivateCancelledHandler;
import app.screens.DeactivateConfirmedHandler;
import app.screens.ProfilePresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
   public final int action;
   public final ProfileActivity activity;

   public ProfileClickListener(ProfileActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            ProfileActivity activity = this.activity;
            int defaultValue = ProfileActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ProfilePresenter presenter = activity.getPresenter();
            AnalyticsTracker tracker = presenter.getAnalyticsTracker();
            // The event is logged before the dialog appears, so it counts clicks even when the
            // user then cancels.
            AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_CLICKED, null, tracker.analytics, 1);
            // Confirming calls DeactivateConfirmedHandler and cancelling calls
            // DeactivateCancelledHandler, each bound to the presenter. The delete-account and
            // cancel buttons supply the texts.
            DialogSnackbarHelper.showResourceAlert$default(presenter.getDialogHelper(), R.string.dialog_title_delete_account,
                  R.string.dialog_message_delete_account, R.string.btn_delete_account,
                  new DeactivateConfirmedHandler(presenter), R.string.btn_cancel, new DeactivateCancelledHandler(presenter),
                  null, null, false, 448);
            return;
         }
         case 1: {
            ProfileActivity activity = this.activity;
            int defaultValue = ProfileActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.getPresenter().getNavigator().confirmLogout();
            return;
         }
         case 2: {
            ProfileActivity activity = this.activity;
            int defaultValue = ProfileActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ProfilePresenter presenter = activity.getPresenter();
            // profileData stays null until the presenter holds a user, and until then this click
            // has no effect.
            User user = presenter.profileData;
            // Restricted accounts cannot edit their profile.
            if (user != null && !(user.status instanceof User.Status.Deactivated)) {
               presenter.getView().showEditProfile(user);
            }
            return;
         }
         case 3: {
            ProfileActivity activity = this.activity;
            int defaultValue = ProfileActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ProfilePresenter presenter = activity.getPresenter();
            User user = presenter.profileData;
            if (user != null) {
               // The screen is started from the navigator's activity, not from the listener's own
               // activity, and receives the full User object under EXTRA_USER_DATA.
               Activity context = presenter.getNavigator().activity;
               Intrinsics.checkNotNullParameter(context, "context");
               Intent intent = new Intent(context, ChangePasswordActivity.class);
               intent.putExtra("EXTRA_USER_DATA", user);
               context.startActivity(intent);
            }
            return;
         }
         case 4: {
            ProfileActivity activity = this.activity;
            int defaultValue = ProfileActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ProfilePresenter presenter = activity.getPresenter();
            AnalyticsTracker tracker = presenter.getAnalyticsTracker();
            // Unlike the password branch, this event is logged even when no profile is loaded.
            AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_CLICKED, null, tracker.analytics, 1);
            User user = presenter.profileData;
            if (user != null) {
               Navigator navigator = presenter.getNavigator();
               String phoneNumber = user.mobile;
               Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
               Activity context = navigator.activity;
               Intrinsics.checkNotNullParameter(context, "context");
               Intent intent = new Intent(context, ChangePhoneActivity.class);
               // The same EXTRA_USER_DATA key carries only the phone string here, not a User, so
               // this screen reads a different type under that key than the password screen does.
               intent.putExtra("EXTRA_USER_DATA", phoneNumber);
               context.startActivity(intent);
            }
            return;
         }
         default: {
            ProfileActivity activity = this.activity;
            int defaultValue = ProfileActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Activity context = activity.getPresenter().getNavigator().activity;
            Intrinsics.checkNotNullParameter(context, "context");
            // The payment screen takes no user data and opens whether or not a profile is loaded.
            context.startActivity(new Intent(context, PaymentActivity.class));
            return;
         }
      }
   }
}
