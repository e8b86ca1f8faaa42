package app.onboarding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

import tech.calviren.gotoll.presentation.ui.views.RefreshListView;

/**
 * Refresh listener for the swipe-to-refresh layout. On an Awareness API
 * failure it calls the unverified callback and logs the error.
 */

public final class AwarenessRefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnFailureListener {

    @Override
    public void onFailure(Exception e) {
        // The unverified callback runs before the error is logged, so if it throws, nothing is
        // logged.
        Intrinsics.checkNotNullParameter(this.onUnverified, "$onUnverified");
        this.onUnverified.invoke();
        Logger.logError(new Exception("Issue with the Awareness API!", e));
    }

    public final Function0 onUnverified;
    public AwarenessRefreshListener(Function0 onUnverified, int kind) {
        this.onUnverified = onUnverified;
    }

    @Override
    public void onRefresh() {
        // A swipe refresh passes the same unverified callback to RefreshListView.refresh.
        RefreshListView.refresh(this.onUnverified);
    }
}
