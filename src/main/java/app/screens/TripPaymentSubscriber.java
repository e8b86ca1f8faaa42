/*
 * Handles the response to paying for one trip. onNext walks the returned charges: a failed charge
 * adds the trip's card to an error list when the card ids match, and a successful charge tracks
 * analytics, cancels notifications for each trip id in the charge and becomes a receipt entry. Any
 * collected card error produces one payment-error dialog; otherwise the view shows the receipts.
 * onError restores the payment form with the formatted total and shows either a card-specific
 * payment error or the generic handling.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.logging.Logger;
import app.subscribers.CallbackSubscriber;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.responses.TripPaymentResponse;
import tech.calviren.gotoll.domain.exceptions.PaymentException;
import tech.calviren.gotoll.presentation.ui.activities.PaymentReceiptActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripPaymentSubscriber extends CallbackSubscriber<TripPaymentResponse> {
    public final Trip trip;
    public final PaymentPresenter presenter;
    /**
     * Paired with trip.card in the card list given to each receipt entry.
     */
    public final ObscuredPaymentCard card;

    public TripPaymentSubscriber(Trip trip, PaymentPresenter presenter, ObscuredPaymentCard card) {
        super();
        this.trip = trip;
        this.presenter = presenter;
        this.card = card;
    }
    
    @Override
    public void onError(Throwable error) {
        super.onError(error);
        PaymentPresenter $this$with = presenter;
        ObscuredPaymentCard card = $this$with.selectedPaymentMethod;
        // checkNotNull throws a NullPointerException when no payment method is selected, before
        // the view is touched.
        Intrinsics.checkNotNull(card);
        // Formatted as US currency, so a total of 12.5 shows as $12.50.
        $this$with.getView().showMessage(NumberFormat.getCurrencyInstance(Locale.US).format($this$with.totalAmount));
        $this$with.getView().showPaymentForm();
        if (error instanceof PaymentException) {
            DialogSnackbarHelper.showMessageAlert$default($this$with.getContext(), R.string.dialog_title_payment_error, $this$with.resourcesComponent.getString(R.string.dialog_content_payment_error, card.getDisplayName()), R.string.btn_got_it, null, null, null, null, null, false, 248);
            Logger.logError(error);
         } else {
            BasePresenter.handleError($this$with, error, null, 2, null);
        }
    }
    

    @Override
    public void onNext(TripPaymentResponse result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // errors collects cards rather than messages, and the contains check below keeps any card
        // from appearing twice.
        List errors = new ArrayList();
        List charges = new ArrayList();
        for (TripPaymentResponse.TripPaymentCharge charge : result.getCharges()) {
            // A charge counts as failed exactly when its error is non-null.
            boolean success = charge.getError() == null;
            if (!success) {
                // Only a failure on the trip's own card is collected; a failed charge on any other
                // card produces neither an error entry nor a receipt.
                if (Intrinsics.areEqual(trip.card.id, charge.getCard()) && !errors.contains(trip.card)) {
                    errors.add(trip.card);
                }
            } else {
                BigDecimal totalAmount = presenter.totalAmount;
                Double total = totalAmount == null ? null : totalAmount.doubleValue();
                // The comparison is exact on doubles: a total of 12.50 matches a charge of 12.5,
                // and a null total never matches, so the inconsistency event is tracked while the
                // charge still becomes a receipt.
                boolean totalMatches = total != null && charge.getAmount() == total.doubleValue();
                if (!totalMatches) {
                    AnalyticsTracker analyticsTracker = presenter.getAnalyticsComponent();
                    AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_AMOUNT_INCONSISTENCY, analyticsTracker.tripBundle(trip), analyticsTracker.analytics);
                } else {
                    presenter.getAnalyticsComponent().trackPaymentSuccess(CollectionsKt.listOf(trip), charge.getAmount(), charge.getTransactionId());
                }
                // Notifications are cancelled for every trip id listed on the charge, not only for
                // the captured trip.
                for (String tripId : charge.getTrips()) {
                    presenter.notificationsManager.cancelTripNotifications(tripId);
                }
                charges.add(PaymentReceiptActivity.PaymentCharge.fromCharge(charge, CollectionsKt.listOf(trip), CollectionsKt.listOf(new ObscuredPaymentCard[]{card, trip.card})));
            }
        }
        // A single collected error replaces all receipts with the dialog, even when other charges
        // succeeded.
        if (errors.size() > 0) {
            // Cards are joined one per line, with no limit, each converted by
            // ResultExtractorFunction, and the joined text fills the payment-error message.
            DialogSnackbarHelper.showMessageAlert$default(presenter.getContext(), 
                    R.string.dialog_title_payment_error, 
                    presenter.resourcesComponent.getString(R.string.dialog_content_payment_error, CollectionsKt.joinToString(errors, "\n", "", "", -1, "...", ResultExtractorFunction.INSTANCE)), 
                    R.string.btn_got_it, null, null, null, null, null, false, 248);
        } else {
            presenter.getView().showReceipts(charges);
        }
    }
}
