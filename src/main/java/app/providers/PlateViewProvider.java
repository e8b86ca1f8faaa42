/*
 * Provides the license plate view held in the delegate's source field.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;
import app.injection.ProviderSwitch;
import app.screens.LicensePlatePresenter;

public final class PlateViewProvider implements Provider {
    public final ProviderSwitch delegate;

    public PlateViewProvider(ProviderSwitch delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Source must be a plate view: anything else fails the cast, and null fails the check on
        // the next line.
        LicensePlatePresenter.PlateView plateView = (LicensePlatePresenter.PlateView) this.delegate.source;
        Objects.requireNonNull(plateView, "Cannot return null from a non-@Nullable @Provides method");
        return plateView;
    }
}
