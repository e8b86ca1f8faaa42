package app.events;

/**
 * Bus event: a trip of the user was updated.
 */
public final class TripUpdateEvent {
}
