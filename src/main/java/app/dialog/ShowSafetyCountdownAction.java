/*
 * Starts the safety countdown: it logs the three-second safety-showing event, fades the
 * controller's fadeView in over 300 ms, and starts its countdown timer.
 */
package app.dialog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.view.View;

import analytics.AnalyticsEventMap;
import kotlin.Unit;
import tech.calviren.gotoll.util.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSafetyCountdownAction extends Lambda implements Function0 {
  public final SafetyCountdownController owner;

  public ShowSafetyCountdownAction(SafetyCountdownController controller) {
    super(0);
    this.owner = controller;
  }

  @Override
  public Object invoke() {
    AnalyticsTracker tracker = this.owner.analytics;
    AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_3_SECS_SAFETY_SHOWING, null, tracker.analytics, 1);
    View fadeView = this.owner.fadeView;
    Intrinsics.checkNotNull(fadeView);
    // VisibilityRunnable kind 1 makes the view VISIBLE as the animation starts, so a view hidden
    // by fadeOut appears while its alpha rises to 1.
    fadeView.animate().alpha(1.0F).setDuration(300L).withStartAction((Runnable)(new VisibilityRunnable(fadeView, 1))).start();
    this.owner.countdown.start();
    return Unit.INSTANCE;
  }
}
