package events;

/**
 * Bus event: a push message asked the open screens to reload their data.
 */
public final class RefreshEvent {
    public final boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
