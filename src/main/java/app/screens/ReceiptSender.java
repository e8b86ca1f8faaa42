package app.screens;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Subscription;

import app.collections.LambdaBase;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.lists.ListFactory;
import app.repositories.TripRepository;
import app.schedulers.AppSchedulers;
import app.status.CardStatus;
import app.trips.TripUseCaseFactory;
import tech.calviren.gotoll.domain.models.Vehicle;

/**
 * Receives the receipt e-mail address and asks the trip repository to send the current trip's
 * receipt there.
 */
public final class ReceiptSender extends LambdaBase implements Function1 {
    public final TripDetailsPresenter presenter;

    @Override
    public Object invoke(Object o) {
        String email = (String) o;
        TripDetailsPresenter presenter = this.presenter;
        Trip receipt = presenter.trip;
        // With no current trip nothing is requested, but the call still returns Unit.
        if (receipt != null) {
            String tripId = receipt.id;
            TripUseCaseFactory tripUseCaseFactory = presenter.tripUseCaseFactory;
            // Only the trip id and the e-mail matter here; the rest are placeholder values.
            Trip.Status.Unpaid status = Trip.Status.Unpaid.INSTANCE;
            Trip.Cost cost = new Trip.Cost(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                    BigDecimal.ZERO, null, BigDecimal.ZERO);
            Vehicle vehicle = new Vehicle(Vehicle.State.AK, "", null, "", "", null, null, false, null, null, 992);
            Trip.Location entry = new Trip.Location("", "", 0.0, 0.0, null);
            Trip.Location exit = new Trip.Location("", "", 0.0, 0.0, null);
            Date startDate = new Date(0L);
            Date endDate = new Date(0L);
            // The e-mail address travels inside the card object, so this is the field the request
            // depends on.
            ObscuredPaymentCard card = new ObscuredPaymentCard("", null, null, null, null, null, email, null, false,
                    null, null, 1982);
            CardStatus cardStatus = CardStatus.INSTANCE;
            // The list holds exactly one trip, built from the current trip's id.
            List trips = ListFactory.listOf(new Trip(tripId, status, cost, vehicle, "", "", entry, exit, startDate,
                    endDate, card, false, false, false, false, cardStatus, null, cardStatus, true));
            TripRepository tripRepository = (TripRepository) tripUseCaseFactory.tripRepository;
            // The result goes to ReceiptEmailSubscriber. The subscription is added to the
            // presenter's bag.
            Subscription subscription = new androidx.appcompat.widget.t_2(trips, tripRepository).g()
                    .i(AppSchedulers.defaultScheduler()).n(new ReceiptEmailSubscriber(presenter));
            SubscriptionExtensions.addTo(subscription, presenter.subscriptions);
        }
        return Unit.INSTANCE;
    }

    public ReceiptSender(TripDetailsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
