/*
 * A shared one-argument function that maps a Trip to the masked number of its card. Any argument
 * that is not a Trip fails the cast.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import app.config.Trip;

public final class TripCardMaskedNumber extends Lambda implements Function1 {

    public static final TripCardMaskedNumber INSTANCE = new TripCardMaskedNumber();

    public TripCardMaskedNumber() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Trip trip = (Trip) obj;
        return trip.card.getMaskedNumber();
    }
}
