package app.tasks;

import java.util.List;

import analytics.AppRateManager;
import analytics.ReviewListener;
import app.config.Trip;
import app.support.fragments.PastTripsFragment;
import com.google.android.play.core.review.ReviewManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Posted a little after a list of three or more past trips is shown. If the fragment is still
 * shown and no review reminder is pending, it asks for an app review; ReviewListener handles the
 * answer.
 */
public final class DelayedTripsRunnable implements Runnable {
    public final PastTripsFragment fragment;
    public final List<Trip> pastTrips;

    public DelayedTripsRunnable(PastTripsFragment fragment, List<Trip> pastTrips) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(pastTrips, "pastTrips");
        this.fragment = fragment;
        this.pastTrips = pastTrips;
    }

    @Override
    public final void run() {
        // The view may be gone by the time this runs.
        if (!this.fragment.isAdded() || this.fragment.binding == null) {
            return;
        }
        AppRateManager rateManager = new AppRateManager(this.fragment.requireActivity(), this.fragment.getPresenter().getAnalyticsComponent());
        // A reminder scheduled by "not now" holds the request back until its time.
        String reminderOn = rateManager.getPreferences().getString("AppRate_ReminderOn", null);
        Long reminderTime = reminderOn == null ? null : StringsKt.toLongOrNull(reminderOn);
        if (reminderTime != null && reminderTime.longValue() > System.currentTimeMillis()) {
            rateManager.logDebug("Review reminder pending");
            return;
        }
        ((ReviewManager) rateManager.reviewManager.getValue()).requestReviewFlow().addOnCompleteListener(new ReviewListener(rateManager, 0));
    }
}
