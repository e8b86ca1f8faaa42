/*
 * Turns a trip payment response into receipts or error dialogs for TripRejectionPresenter. onNext
 * walks every charge. A failed charge adds the cards of matching selected trips to a failure list.
 * A successful charge cancels its trips' notifications, records analytics when it covers the whole
 * selected amount, and becomes a receipt entry. Failures are shown in an alert that carries the
 * receipts; with no failures, the receipts appear directly.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.dialog.DialogSnackbarHelper;
import app.logging.Logger;
import app.subscribers.CallbackSubscriber;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.responses.TripPaymentResponse;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import tech.calviren.gotoll.domain.exceptions.PaymentException;
import tech.calviren.gotoll.presentation.ui.activities.PaymentReceiptActivity;

public final class PaymentSubscriber extends CallbackSubscriber {

    public final TripRejectionPresenter presenter;

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // Loading is hidden before the dialog for every error type.
        this.presenter.loadingComponent.hide();
        TripRejectionPresenter tripRejectionPresenter = this.presenter;
        List<Trip> selectedTrips = tripRejectionPresenter.selectedTrips;

        Objects.requireNonNull(tripRejectionPresenter);
        if (th instanceof PaymentException) {
            // The message lists every selected trip, one per line, each rendered by
            // ExtractTripIdFunction. A limit of -1 means the list is never truncated.
            String string = tripRejectionPresenter.resourcesComponent.getString(R.string.dialog_content_payment_error, CollectionsKt.joinToString(selectedTrips, "\n", "", "", -1, "...", ExtractTripIdFunction.INSTANCE));
            DialogSnackbarHelper dialogSnackbarHelper = tripRejectionPresenter.messagingComponent;

            Integer valueOf = Integer.valueOf(R.string.dialog_title_payment_error);

            DialogSnackbarHelper.showMessageAlert$default(dialogSnackbarHelper, valueOf, string, Integer.valueOf(R.string.btn_got_it), null, null, null, null, null, false, 248);
            Logger.logError(th);
        } else if (th instanceof NoNetworkException) {
            // Network failures use the dedicated no-network dialog instead of the generic one.
            tripRejectionPresenter.messagingComponent.showNoNetworkError(NoNetworkErrorDismissHandler.INSTANCE);
        } else {
            // A null throwable still reaches showError, with null text.
            tripRejectionPresenter.messagingComponent.showError(th == null ? null : th.getMessage(), GenericErrorDismissHandler.INSTANCE);
        }

    }

    @Override
    public void onNext(Object o) {
        TripPaymentResponse result = (TripPaymentResponse) o;
        Intrinsics.checkNotNullParameter(result, "result");

        // arrayList collects the cards whose charge failed; arrayList2 collects receipt entries
        // for successful charges.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (TripPaymentResponse.TripPaymentCharge charge : result.getCharges()) {
            if (charge.getError() != null) {
                // Collect the cards whose charge failed, once each
                for (Trip trip : this.presenter.selectedTrips) {
                    if (Intrinsics.areEqual(trip.card.id, charge.getCard()) && !arrayList.contains(trip.card)) {
                        arrayList.add(trip.card);
                    }
                }
            } else {

                TripRejectionPresenter tripRejectionPresenter = this.presenter;

                // Analytics fire only when a single charge equals the total of all selected trips.
                // For example, with trips of 5 and 7 only a charge of 12 is tracked, and split
                // charges record nothing.
                if (charge.getAmount() == tripRejectionPresenter.sumSelectedAmounts(tripRejectionPresenter.selectedTrips)) {

                    TripRejectionPresenter trSP = this.presenter;
                    trSP.analyticsTracker.trackPaymentSuccess(trSP.selectedTrips, charge.getAmount(), charge.getTransactionId());
                }

                for (String str : charge.getTrips()) {
                    this.presenter.notificationHelper.cancelTripNotifications(str);
                }
                List<Trip> list = this.presenter.selectedTrips;
                // Every receipt gets the full selected trip list and their cards in the same
                // order, one card per trip, duplicates included.
                List arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

                for (Trip obj : list) {
                    ((ArrayList) arrayList3).add(obj.card);
                }
                arrayList2.add(PaymentReceiptActivity.PaymentCharge.fromCharge(charge, list, (List<ObscuredPaymentCard>) arrayList3));
            }
        }
        // Loading is hidden only on this path; the direct receipt path does not hide it here.
        if (arrayList.size() > 0) {
            this.presenter.loadingComponent.hide();
            String string = this.presenter.resourcesComponent.getString(R.string.dialog_content_payment_error, CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", ExtractIdFunction.INSTANCE));
            // The receipts from the successful charges are passed to ShowReceiptAction with the
            // alert.
            DialogSnackbarHelper.showMessageAlert$default(this.presenter.messagingComponent, Integer.valueOf(R.string.dialog_title_payment_error), string, Integer.valueOf(R.string.btn_got_it), new ShowReceiptAction(this.presenter, arrayList2), null, null, null, null, false, 240);
        } else {
            this.presenter.view.showReceipts(arrayList2);
        }
    }

    public PaymentSubscriber(TripRejectionPresenter tripRejectionPresenter) {
        this.presenter = tripRejectionPresenter;
    }
}
