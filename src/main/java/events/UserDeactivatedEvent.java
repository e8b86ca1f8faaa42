package events;

/**
 * Bus event: the user's account has been deactivated.
 */
public final class UserDeactivatedEvent {
}
