/*
 * Handles two learn-more buttons on the trip frequency check info screen, chosen by kind. Each
 * logs its own analytics event through the presenter's tracker. It then asks the navigator's
 * context to open a fixed web page with a VIEW intent. Kind 0 uses the tag-account page; any other
 * kind uses the tagless-account page.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.screens.TripFrequencyCheckInfoPresenter;

import tech.calviren.gotoll.presentation.ui.activities.TripFrequencyCheckInfoActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class TripFrequencyLearnMoreListener implements View.OnClickListener {
    public final TripFrequencyCheckInfoActivity activity;
    public final int kind;

    public TripFrequencyLearnMoreListener(TripFrequencyCheckInfoActivity tripFrequencyCheckInfoActivity, int kind) {
        this.kind = kind;
        this.activity = tripFrequencyCheckInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Non-zero kind: tagless-account event and page, then returns before the kind 0 path
        // below.
        if (this.kind != 0) {
            TripFrequencyCheckInfoActivity tripFrequencyCheckInfoActivity = this.activity;
            int defaultValue = TripFrequencyCheckInfoActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(tripFrequencyCheckInfoActivity, "this$0");
            TripFrequencyCheckInfoPresenter presenter = tripFrequencyCheckInfoActivity.getPresenter();
            AnalyticsTracker tracker = presenter.getAnalyticsTracker();
            // Logged before the page opens, so the click is tracked even if no app can handle the
            // intent.
            AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_TRIP_FREQ_CHECK_LEARN_MORE_TAGLESS_ACCOUNT_CLICKED, null, tracker.analytics, 1);
            // startActivity throws ActivityNotFoundException when no installed app can handle a
            // VIEW intent for the address.
            presenter.getNavigator().context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.tolls.example/sydney/before-you-travel/tagless-account?utm_source=TollApp&utm_medium=App&utm_campaign=Switch_to_account")));
            return;
        }
        TripFrequencyCheckInfoActivity tripFrequencyCheckInfoActivity = this.activity;
        int defaultValue = TripFrequencyCheckInfoActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(tripFrequencyCheckInfoActivity, "this$0");
        TripFrequencyCheckInfoPresenter presenter = tripFrequencyCheckInfoActivity.getPresenter();
        AnalyticsTracker tracker = presenter.getAnalyticsTracker();
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_TRIP_FREQ_CHECK_LEARN_MORE_TAG_ACCOUNT_CLICKED, null, tracker.analytics, 1);
        presenter.getNavigator().context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.tolls.example/sydney/before-you-travel/tag-account?utm_source=TollApp&utm_medium=App&utm_campaign=Switch_to_account")));
    }
}
