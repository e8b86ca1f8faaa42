/*
 * Compares cards only by their defaultCard flag and returns 0 when the flags are equal; for
 * example, (non-default, default) gives 1.
 */
package app.data;

import java.util.Comparator;

import app.config.ObscuredPaymentCard;

public final class CardComparator implements Comparator<ObscuredPaymentCard> {
    // Default cards are ordered first
    @Override
    public int compare(ObscuredPaymentCard card1, ObscuredPaymentCard card2) {
        return card1.defaultCard == card2.defaultCard ? 0 : card2.defaultCard ? 1 : -1;
    }
}
