package events;

/**
 * Bus event: the account was activated (true) or deactivated (false) by a push message.
 */
public final class ActivationEvent {
    public final boolean activated;

    public ActivationEvent(boolean activated) {
        this.activated = activated;
    }
}
