/*
 * Returns the saved payments view that the shared ProviderSwitch currently holds as its source.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;
import app.injection.ProviderSwitch;
import app.screens.SavedPaymentsPresenter;

public final class SavedPaymentsViewProvider implements Provider {
    public final ProviderSwitch delegate;

    public SavedPaymentsViewProvider(ProviderSwitch delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        SavedPaymentsPresenter.SavedPaymentsView savedPaymentsView = (SavedPaymentsPresenter.SavedPaymentsView) this.delegate.source;
        // Throws NullPointerException with the given message when no view is set, so get never
        // returns null.
        Objects.requireNonNull(savedPaymentsView, "Cannot return null from a non-@Nullable @Provides method");
        return savedPaymentsView;
    }
}
