/*
 * Supplies the auth SMS view held in the shared ProviderSwitch and refuses to return null.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;
import app.injection.ProviderSwitch;
import app.screens.AuthSmsPresenter;

public final class AuthSmsViewProvider implements Provider {
    public final ProviderSwitch delegate;

    public AuthSmsViewProvider(ProviderSwitch delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        AuthSmsPresenter.AuthSmsView authSmsView = (AuthSmsPresenter.AuthSmsView) this.delegate.source;
        // A null source throws NullPointerException with this message instead of being injected.
        Objects.requireNonNull(authSmsView, "Cannot return null from a non-@Nullable @Provides method");
        return authSmsView;
    }
}
