package app.screens;

import app.dialog.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of presenters that only drive a view, such as the navigation drawer's: holds the attached
 * view and the analytics tracker. Both getters throw while their value is unset.
 */
public abstract class ViewPresenter<V> {
    public V view;
    public AnalyticsTracker analyticsTracker;

    public final void attachView(V view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public final V getView() {
        V view = this.view;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker analyticsTracker = this.analyticsTracker;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    public final void setAnalytics(AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analyticsTracker = analytics;
    }
}
