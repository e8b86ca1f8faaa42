/*
 * Provides the change-password view kept in the delegate's source field, and fails rather than
 * return null.
 */
package app.providers;

import java.util.Objects;

import javax.inject.Provider;
import app.injection.ProviderSwitch;
import app.screens.ChangePasswordPresenter2;

public final class ChangePasswordViewProvider implements Provider {
    public final ProviderSwitch delegate;

    public ChangePasswordViewProvider(ProviderSwitch delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        ChangePasswordPresenter2.ChangePasswordView changePasswordView = (ChangePasswordPresenter2.ChangePasswordView) this.delegate.source;
        // A null source throws NullPointerException with this message, so injection never receives
        // null.
        Objects.requireNonNull(changePasswordView, "Cannot return null from a non-@Nullable @Provides method");
        return changePasswordView;
    }
}
