/*
 * A minimal presenter for the existing-account screen. It holds the authentication flow for its
 * callers, reports a fixed screen name and an empty title, and starts out enabled.
 */
package app.screens;

import app.auth.AuthenticationFlow;
import kotlin.jvm.internal.Intrinsics;

public final class ExistingAccountPresenter extends BasePresenter<BasePresenter.PresenterView> {
    public final AuthenticationFlow authenticationFlow;
    /**
     * Public and true at the start; isEnabled passes its current value to BasePresenter.
     */
    public boolean enabled = true;
    public final String screenName;
    public final String subtitle;

    @Override // app.screens.BasePresenter
    public boolean isEnabled() {
        return this.enabled;
    }

    public ExistingAccountPresenter(AuthenticationFlow authenticationFlow2) {
        Intrinsics.checkNotNullParameter(authenticationFlow2, "authenticationFlow");
        this.authenticationFlow = authenticationFlow2;
        this.subtitle = "";
        this.screenName = "ExistingAccountScreen";
    }

    @Override // app.screens.BasePresenter
    public String getTitle() {
        return this.subtitle;
    }

    @Override // app.screens.BasePresenter
    public String getScreenName() {
        return this.screenName;
    }
}
