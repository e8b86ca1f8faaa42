/*
 * Handles the result of a payment-edit request: success returns true through the view, and failure
 * goes to the presenter's shared error handling.
 */
package app.screens;

import app.subscribers.CallbackSubscriber;

public final class ActionSubscriber extends CallbackSubscriber {
    public final PaymentEditPresenter presenter;

    public ActionSubscriber(PaymentEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Mask 2 leaves the second handleError parameter at its default; the base class sees the
        // error first.
        AuthViewModel.handleError$default(this.presenter, e, null, 2, null);
    }

    @Override
    public void onNext(Object obj) {
        this.presenter.view().returnResult(true);
    }
}
