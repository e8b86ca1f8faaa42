package app.events;

/**
 * Bus event: the pending trips changed, so a screen that lists them loads them again.
 */
public final class TripEvent {
}
