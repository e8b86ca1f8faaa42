/*
 * Handles the user-status result for the home screen. It stores the user on HomePresenter and
 * sends an identify analytics event carrying the email, first name and last name. It then sets the
 * welcome title from the first name. The title is set only when no page is current or when the
 * current page is tagged TAG_HOME, so other pages keep their own titles.
 */
package app.screens;

import android.os.Bundle;

import analytics.AnalyticsEventMap;
import app.config.User;
import app.dialog.AnalyticsTracker;
import app.subscribers.CallbackSubscriber;
import app.usecases.UserStatusUseCase;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class IdentifyUserSubscriber extends CallbackSubscriber {
   public final HomePresenter presenter;

   public IdentifyUserSubscriber(HomePresenter presenter) {
      super();
      this.presenter = presenter;
   }

   @Override
   public void onNext(Object value) {
      UserStatusUseCase.UserStatusResult result = (UserStatusUseCase.UserStatusResult) value;
      HomePresenter home = this.presenter;
      // The presenter keeps the latest status even when the title update below is skipped.
      home.user = result.userStatus;
      AnalyticsTracker tracker = home.getAnalyticsComponent();
      User user = result.userStatus;
      AnalyticsEvent event = AnalyticsEvent.ANALYTICS_EVENT_IDENTIFY;
      Bundle bundle = new Bundle();
      bundle.putString("identity", user.email);
      bundle.putString("firstName", user.firstName);
      bundle.putString("lastName", user.lastName);
      AnalyticsEventMap.trackByName(event, bundle, tracker.analytics);
      HomePresenter current = this.presenter;
      if(current.currentPage != null) {
         if("TAG_HOME".equals(current.getCurrentPage().getTag())) {
            this.presenter.getView().showTitle(this.presenter.resourcesComponent.getString(R.string.title_home_welcome, user.firstName));
         }
      } else {
         current.getView().showTitle(this.presenter.resourcesComponent.getString(R.string.title_home_welcome, user.firstName));
      }

   }
}
