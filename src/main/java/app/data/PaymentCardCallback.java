/*
 * Converts PaymentData into ObscuredPaymentCard values through the repository's toObscuredCard and
 * wraps the result in Observable.just, so the function returns an Observable. Kind 0 maps a whole
 * list; any other value maps a single item.
 */
package app.data;

import rx.functions.Func1;
import rx.Observable;
import java.util.ArrayList;
import java.util.List;

import tech.calviren.gotoll.data.api.models.PaymentData;

import app.config.ObscuredPaymentCard;

public final class PaymentCardCallback implements Func1 {
    public final int kind;
    public final TripPaymentRepository repository;

    public PaymentCardCallback(TripPaymentRepository tripPaymentRepository, int i) {
        this.kind = i;
        this.repository = tripPaymentRepository;
    }

    @Override
    public final Object call(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                int size = list.size();
                // Sized to the input and filled in order, so the cards keep the list's order; an
                // empty list yields an empty list.
                ArrayList cards = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    cards.add(this.repository.toObscuredCard((PaymentData) list.get(i)));
                }
                return Observable.just(cards);
            }
            default: {
                PaymentData data = (PaymentData) obj;
                ObscuredPaymentCard card = this.repository.toObscuredCard(data);
                return Observable.just(card);
            }
        }
    }
}
