package app.screens;

import app.auth.AuthenticationFlow;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;

/**
 * Presents the create-password screen. As a PasswordValidityListener, it receives validity reports
 * and switches the view's submit control on or off to match. The title is looked up once from
 * resources and the screen name is fixed. RegistrationObserver reads the held authenticationFlow
 * to move the flow forward after registration succeeds.
 */
public final class CreatePasswordPresenter extends BasePresenter<CreatePasswordPresenter.CreatePasswordView> implements ChangePasswordPresenter2.PasswordValidityListener {
    public final AuthenticationFlow authenticationFlow;
    /**
     * Public, mutable and true at the start; isEnabled returns whatever value it currently holds.
     */
    public boolean enabled = true;
    public final LoadingViewsController loadingComponent;
    public final String screenName;
    public final String title;

    @Override // app.screens.BasePresenter
    public boolean isEnabled() {
        return this.enabled;
    }

    public CreatePasswordPresenter(AuthenticationFlow authenticationFlow2, LoadingViewsController loadingViewsController, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(authenticationFlow2, "authenticationFlow");
        Intrinsics.checkNotNullParameter(loadingViewsController, "loadingComponent");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourcesComponent");
        this.authenticationFlow = authenticationFlow2;
        this.loadingComponent = loadingViewsController;
        // Looked up once here, so getTitle does no resource lookup.
        this.title = resourceProvider.getString(R.string.title_create_password);
        this.screenName = "CreatePassword";
    }

    @Override // app.screens.BasePresenter
    public String getTitle() {
        return this.title;
    }

    @Override // app.screens.ChangePasswordPresenter2.PasswordValidityListener
    public void onValidityChanged(boolean z) {
        // The validity flag is passed unchanged to the view's setSubmitEnabled.
        getView().setSubmitEnabled(z);
    }

    @Override // app.screens.BasePresenter
    public String getScreenName() {
        return this.screenName;
    }

    public interface CreatePasswordView extends BasePresenter.PresenterView {
        void setSubmitEnabled(boolean z);
    }
}
