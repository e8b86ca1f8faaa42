/*
 * Returns the customer support view read from the shared ProviderSwitch each time get is called,
 * without caching it.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;
import app.injection.ProviderSwitch;
import app.screens.CustomerSupportPresenter;

public final class CustomerSupportViewProvider implements Provider {
    public final ProviderSwitch delegate;

    public CustomerSupportViewProvider(ProviderSwitch delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Source is read afresh on each call, so a later change to the switch shows up in the next
        // get.
        CustomerSupportPresenter.CustomerSupportView customerSupportView = (CustomerSupportPresenter.CustomerSupportView) this.delegate.source;
        Objects.requireNonNull(customerSupportView, "Cannot return null from a non-@Nullable @Provides method");
        return customerSupportView;
    }
}
