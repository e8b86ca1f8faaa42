/*
 * Hands out the card payment view stored in the ProviderSwitch source field on each get call.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;
import app.injection.ProviderSwitch;
import app.screens.CardPaymentPresenter;

public final class CardPaymentViewProvider implements Provider {
    public final ProviderSwitch delegate;

    public CardPaymentViewProvider(ProviderSwitch delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // The source must hold a card payment view at that moment, or the cast throws
        // ClassCastException.
        CardPaymentPresenter.CardPaymentView cardPaymentView = (CardPaymentPresenter.CardPaymentView) this.delegate.source;
        Objects.requireNonNull(cardPaymentView, "Cannot return null from a non-@Nullable @Provides method");
        return cardPaymentView;
    }
}
