/*
 * Holds a list of trip notifications, storing the given list reference as is.
 */
package app.usecases;

import java.util.List;

import app.config.TripNotification;

public final class TripListHolder {

    public final List<TripNotification> trips;

    public TripListHolder(List<TripNotification> tripList) {
        this.trips = tripList;
    }
}
