package events;

/**
 * Bus event: the user's account has been blocked.
 */
public final class UserBlocked {
}
