/*
 * Dialog callback that emails receipts for a fixed list of trips. When invoked with the dialog, it
 * builds an EmailReceiptsUseCase over those trips and the factory's trip repository. It runs the
 * use case with delivery on the main thread and hands the results to a ReceiptSentSubscriber
 * holding the same trips and presenter. The subscription is added to the presenter's
 * subscriptions.
 */
package app.screens;

import android.content.DialogInterface;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Subscription;

import app.config.Trip;
import app.di.UseCaseFactory;
import app.repositories.TripRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.usecases.EmailReceiptsUseCase;

public final class SendEmailsAction extends Lambda implements Function1 {
    public final RefreshTripsPresenter presenter;
    public final List<Trip> trips;

    public SendEmailsAction(RefreshTripsPresenter refreshTripsPresenter, List<Trip> list) {
        super(1);
        this.presenter = refreshTripsPresenter;
        this.trips = list;
    }

    @Override
    public Object invoke(Object obj) {
        // The dialog argument is only checked for null. It is not used otherwise.
        Intrinsics.checkNotNullParameter((DialogInterface) obj, "$this$showModalMessage");
        UseCaseFactory useCaseFactory = this.presenter.tripUseCaseFactory;
        List<Trip> trips = this.trips;
        // A null factory fails here, before any use case is built or any request is sent.
        Objects.requireNonNull(useCaseFactory);
        Intrinsics.checkNotNullParameter(trips, "trips");
        // The same trips list goes to both the use case and the subscriber, so the subscriber
        // works with exactly the trips that were sent.
        Subscription subscription = new EmailReceiptsUseCase(trips, (TripRepository) useCaseFactory.tripRepository).execute()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiptSentSubscriber(this.trips, this.presenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "fun onSendEmails(trips: …iptions)\n        })\n    }");
        // Tracking the request in the presenter's subscriptions ties its lifetime to that
        // collection.
        SubscriptionUtils.addSubscription(subscription, this.presenter.subscriptions);
        return Unit.INSTANCE;
    }
}
