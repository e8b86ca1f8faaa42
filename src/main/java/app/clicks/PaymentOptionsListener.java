/*
 * Forwards payment-list loading events from the fragment to the options screen's presenter. A load
 * in progress shows the loading view. Loaded cards are stored on the presenter before the add-card
 * view is shown.
 */
package app.clicks;

import java.util.List;

import app.config.ObscuredPaymentCard;
import app.screens.PaymentOptionsPresenter;

import tech.calviren.gotoll.presentation.ui.activities.PaymentOptionsActivity;
import tech.calviren.gotoll.presentation.ui.fragments.PaymentMethodsFragment;

public final class PaymentOptionsListener implements PaymentMethodsFragment.Listener {
    public final PaymentOptionsActivity activity;

    public PaymentOptionsListener(PaymentOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemsLoaded(List<ObscuredPaymentCard> paymentOptions) {
        PaymentOptionsPresenter presenter = activity.getPresenter();
        // Stored first because the add click in ViewClickHandler (click type 14) reads this same
        // list to apply the five-card limit.
        presenter.paymentOptions = paymentOptions;
        presenter.getView().showAddCard();
    }

    @Override
    public void onLoading() {
        activity.getPresenter().getView().showLoading();
    }
}
