/*
 * Connects the payment-methods fragment to the choose-payment presenter. onLoading shows the
 * view's loading state. onItemsLoaded stores the loaded cards on the presenter and then hides the
 * loading state.
 */
package app.clicks;

import java.util.List;

import app.config.ObscuredPaymentCard;
import app.screens.PaymentChoosePresenter;

import tech.calviren.gotoll.presentation.ui.activities.PaymentChooseActivity;
import tech.calviren.gotoll.presentation.ui.fragments.PaymentMethodsFragment;

public final class PaymentChooseMethodsListener implements PaymentMethodsFragment.Listener {

    public final PaymentChooseActivity activity;

    public PaymentChooseMethodsListener(final PaymentChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemsLoaded(final List<ObscuredPaymentCard> paymentMethods) {
        final PaymentChoosePresenter presenter = activity.getPresenter();
        // The list is stored before loading is hidden, so the presenter already holds the cards by
        // the time the progress indicator goes away.
        presenter.paymentMethods = paymentMethods;
        presenter.getView().hideLoading();
    }

    @Override
    public void onLoading() {
        activity.getPresenter().getView().showLoading();
    }
}
