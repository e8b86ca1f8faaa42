/*
 * Continuation the view runs after a successful code verification. It logs the code-confirmed
 * analytics event and then advances the authentication flow.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;

import tech.calviren.gotoll.util.AnalyticsEvent;

public final class AuthConfirmedAction extends Lambda implements Function0 {
   public final AuthCodePresenter presenter;

   @Override
   public Object invoke() {
      AnalyticsTracker tracker = presenter.getAnalyticsTracker();
      AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_CODE_CONFIRMED, null, tracker.analytics, 1);
      // Runs after tracking, so the event is sent before whatever the flow does next.
      presenter.authenticationFlow.proceed();
      return Unit.INSTANCE;
   }

   public AuthConfirmedAction(AuthCodePresenter presenter) {
      super(0);
      this.presenter = presenter;
   }
}
