/*
 * Presenter for the existing-promotion screen, whose view can show either a success or a failure
 * outcome. It checks the authentication flow and the resource provider for null and stores each
 * one in two final fields. The title is empty and the screen name is fixed.
 */
package app.screens;

import app.auth.AuthenticationFlow;
import app.dialog.ResourceProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ExistingPromotionPresenter extends BasePresenter<ExistingPromotionPresenter.ExistingPromotionView> {
    public final AuthenticationFlow authenticationFlow;
    public boolean enabled = true;
    public final ResourceProvider resourcesComponent;
    public final String screenName;
    public final String subtitle;
    // The flow and the resources under the names the screen's listeners read them by.
    public final AuthenticationFlow authFlow;
    public final ResourceProvider strings;

    @Override // app.screens.BasePresenter
    public boolean isEnabled() {
        return this.enabled;
    }

    public ExistingPromotionPresenter(AuthenticationFlow authenticationFlow2, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(authenticationFlow2, "authenticationFlow");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourcesComponent");
        this.authenticationFlow = authenticationFlow2;
        this.resourcesComponent = resourceProvider;
        // The paired fields receive the same objects. authFlow and authenticationFlow are always
        // one instance, and so are strings and resourcesComponent.
        this.authFlow = authenticationFlow2;
        this.strings = resourceProvider;
        this.subtitle = "";
        this.screenName = "ExistingPromotionScreen";
    }

    @Override // app.screens.BasePresenter
    public String getTitle() {
        return this.subtitle;
    }

    @Override // app.screens.BasePresenter
    public String getScreenName() {
        return this.screenName;
    }

    public interface ExistingPromotionView extends BasePresenter.PresenterView {
        void showFailure();

        void showSuccess();
    }
}
