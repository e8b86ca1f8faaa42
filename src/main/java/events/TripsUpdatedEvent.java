package events;

/**
 * Bus event: a push message reported a new or changed trip.
 */
public final class TripsUpdatedEvent {
}
