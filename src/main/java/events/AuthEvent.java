package events;

/**
 * Bus event: the session is no longer valid, so the stored session is cleared.
 */
public final class AuthEvent {
}
