/*
 * Supplies the placeholder screen's view from the ProviderSwitch source field and rejects a null
 * one.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;
import app.injection.ProviderSwitch;
import app.screens.PlaceholderPresenter;

public final class PlaceholderViewProvider implements Provider {
    public final ProviderSwitch delegate;

    public PlaceholderViewProvider(ProviderSwitch delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        PlaceholderPresenter.PlaceholderView placeholderView = (PlaceholderPresenter.PlaceholderView) this.delegate.source;
        // A null source raises NullPointerException here instead of being returned.
        Objects.requireNonNull(placeholderView, "Cannot return null from a non-@Nullable @Provides method");
        return placeholderView;
    }
}
