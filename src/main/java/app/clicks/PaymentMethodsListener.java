/*
 * Passes the payment methods loaded by the fragment to the payment presenter and chooses a
 * selection. When items arrive, it stores them and hides loading. An empty list shows the
 * add-payment-method view. Otherwise a pending preselected id is matched and then cleared, and if
 * no card ends up selected, the first default card is chosen.
 */
package app.clicks;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.config.ObscuredPaymentCard;
import app.screens.PaymentPresenter;

import tech.calviren.gotoll.presentation.ui.activities.PaymentActivity;
import tech.calviren.gotoll.presentation.ui.fragments.PaymentMethodsFragment;

public final class PaymentMethodsListener implements PaymentMethodsFragment.Listener {

    public final PaymentActivity activity;

    public PaymentMethodsListener(final PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemsLoaded(final List<ObscuredPaymentCard> items) {
        final PaymentPresenter presenter = activity.getPresenter();
        presenter.paymentMethods = items;
        presenter.getView().hideLoading();
        if (items.isEmpty()) {
            presenter.getView().showAddPaymentMethod();
        } else {
            // The preselected id is used once: it is cleared even when nothing matches, so a later
            // load falls back to the default card.
            final String preselectedId = presenter.preselectedPaymentMethodId;
            if (preselectedId != null) {
                // Select the card whose id was requested, then forget the request
                ObscuredPaymentCard match = null;
                for (ObscuredPaymentCard card : items) {
                    if (Intrinsics.areEqual(card.id, preselectedId)) {
                        match = card;
                        break;
                    }
                }
                // If no card matches, the selection becomes null and any earlier choice is
                // dropped, so the default-card step below runs.
                presenter.selectedPaymentMethod = match;
                presenter.preselectedPaymentMethodId = null;
                if (match != null) {
                    presenter.getView().showPaymentMethod(match);
                }
            }
            // When no id was requested, an existing selection is kept. For cards A and B both
            // marked default, an empty selection becomes A.
            if (presenter.selectedPaymentMethod == null) {
                // Otherwise fall back to the first default card, if there is one
                List<ObscuredPaymentCard> defaultCards = new ArrayList<>();
                for (ObscuredPaymentCard card : items) {
                    if (card.defaultCard) {
                        defaultCards.add(card);
                    }
                }
                if (defaultCards.isEmpty()) {
                    defaultCards = null;
                }
                // A default card is stored but, unlike a preselected match, it is not passed to
                // showPaymentMethod. With no default card, the selection stays null.
                presenter.selectedPaymentMethod = defaultCards != null ? CollectionsKt.first(defaultCards) : null;
            }
        }
    }

    @Override
    public void onLoading() {
        activity.getPresenter().getView().showLoading();
    }
}
