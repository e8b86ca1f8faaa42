/*
 * Reports the result of switching the automatic payment card on the trip-rejection screen. Success
 * reloads the list and shows a snackbar naming the card. Failure shows either the error's own
 * message or a generic short error.
 */
package app.screens;

import app.config.ObscuredPaymentCard;
import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;

import tech.calviren.gotoll.R;

public final class AutoPaymentUpdateSubscriber extends CallbackSubscriber {

    public final TripRejectionPresenter presenter;

    public final ObscuredPaymentCard card;

    @Override
    public void onError(Throwable th) {
        super.onError(th);

        // A null throwable and a throwable with no message both take the generic branch, so
        // showError never receives null text.
        if ((th == null ? null : th.getMessage()) == null) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.messagingComponent, null, R.string.error_generic_short, 0, null, null, null, null, null, false, 509);
        } else {
            DialogSnackbarHelper.showError$default(this.presenter.messagingComponent, th.getMessage(), null, 2);
        }

    }

    @Override
    public void onNext(Object o) {
        Void result = (Void) o;
        // The list is reloaded before the snackbar, and the snackbar uses the card captured at
        // construction for its display name.
        this.presenter.refreshListData();
        TripRejectionPresenter tripRejectionPresenter = this.presenter;
        DialogSnackbarHelper dialogSnackbarHelper = tripRejectionPresenter.messagingComponent;
        String string = tripRejectionPresenter.resourcesComponent.getString(R.string.dialog_auto_payment_updated, this.card.getDisplayName());
        dialogSnackbarHelper.showSnackbar(string, 0, null, null, null);
    }

    public AutoPaymentUpdateSubscriber(TripRejectionPresenter tripRejectionPresenter, ObscuredPaymentCard card) {
        this.presenter = tripRejectionPresenter;
        this.card = card;
    }
}
