/*
 * Handles the result of loading the trips to be paid. A change to the specified trips or an empty
 * list each raises its own alert. Otherwise the amounts due are summed into the presenter's total
 * and shown as US currency. In every case the presenter's trip list is replaced by the result.
 */
package app.screens;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;

import tech.calviren.gotoll.R;

import app.config.Trip;
import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;
import app.usecases.PayableTripsUseCase;

public final class TransactionUpdateSubscriber extends CallbackSubscriber {
    public final PaymentPresenter presenter;

    public TransactionUpdateSubscriber(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        PayableTripsUseCase.PayableTripsResult result = (PayableTripsUseCase.PayableTripsResult) o;
        // The mutated check comes first, so a changed result with an empty list shows the
        // transaction-updated alert, not the empty one.
        if (result.specifiedTripsMutated) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getActivity(), R.string.dialog_title_transaction_updated, R.string.dialog_msg_transaction_updated, 0, new ModalMessageAction(this.presenter), null, null, new ModalDismissAction(this.presenter), null, false, 436);
        } else if (result.payableTrips.isEmpty()) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getActivity(), R.string.dialog_title_transaction_empty, R.string.dialog_msg_transaction_empty, 0, new ShowErrorDialogAction(this.presenter), null, null, new ShowErrorDialogAction2(this.presenter), null, false, 436);
        } else {
            // Sums each trip's amountDue. For example, 2.50 and 1.25 give 3.75, formatted as
            // "$3.75". totalAmount changes only on this branch and keeps its earlier value after
            // either alert.
            BigDecimal decimal = BigDecimal.ZERO;
            Iterator<Trip> it = result.payableTrips.iterator();
            while (it.hasNext()) {
                decimal = decimal.add(it.next().cost.amountDue);
            }
            this.presenter.totalAmount = decimal;
            PaymentPresenter.PaymentView view = this.presenter.getView();
            String currencyInstance = NumberFormat.getCurrencyInstance(Locale.US).format(decimal);
            view.showMessage(currencyInstance);
        }
        // trips is replaced in every case, including with an empty list.
        this.presenter.trips = result.payableTrips;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // After the base handling, the basic error dialog callback hides the view's loading
        // indicator and returns Unit.
        this.presenter.handleBasicError(throwable, dialog -> {
            presenter.getView().hideLoading();
            return Unit.INSTANCE;
        });
    }
}
