/*
 * Subscribe hook for a notifications load. When the refresh flag captured at construction is true,
 * it asks the attached view to show its list refresh; otherwise it does nothing.
 */
package app.screens;

import rx.functions.Action0;

public final class ReloadNotificationsAction implements Action0 {
    public final boolean refresh;
    public final NotificationsScreen presenter;

    public ReloadNotificationsAction(boolean refresh, NotificationsScreen presenter) {
        this.refresh = refresh;
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        boolean shouldRefresh = refresh;
        NotificationsScreen screen = presenter;
        if (shouldRefresh) {
            ((NotificationsScreen.NotificationsView) screen.getView()).refreshList();
        }

    }
}
