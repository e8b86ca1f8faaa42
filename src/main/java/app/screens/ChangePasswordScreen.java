/*
 * Presenter for the password reset screen. It resolves the title once from resources, and holds
 * the entered password, the phone and the visibility flag it reports through isPasswordVisible.
 * When the password listener reports a validity change, the presenter passes it straight to the
 * attached view's visibility setter.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.PhoneValidator;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.fragments.EnterPasswordFragment;

public final class ChangePasswordScreen extends BasePresenter<ChangePasswordScreen.ChangePasswordView> implements ChangePasswordPresenter2.PasswordValidityListener {
    public final String screenName = "ForgotPasswordReset";
    public final String title;
    public String password;
    // The phone number whose password is reset, from the screen's intent.
    public String phone;
    public boolean passwordVisible;
    public final PhoneValidator useCaseFactory;
    public final LoadingViewsController loadingComponent;

    public ChangePasswordScreen(PhoneValidator useCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        super();
        this.useCaseFactory = useCaseFactory;
        this.loadingComponent = loadingComponent;

        String titleText = resourcesComponent.getString(R.string.title_change_password);
        this.title = titleText;
        // The screen starts with the password visible and the text empty, so a fresh presenter
        // never holds a null password.
        this.passwordVisible = true;
        this.password = "";
    }

    @Override
    public void onValidityChanged(boolean isValid) {
        // The view is fetched without a check, so a view must be attached whenever validity
        // changes.
        ChangePasswordView view = getView();
        // The validity flag itself becomes the visibility: a valid password gives
        // setPasswordVisible(true) and an invalid one gives false.
        view.setPasswordVisible(isValid);
    }

    @Override
    public String screenName() {
        return screenName;
    }

    @Override
    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    @Override
    public String title() {
        return title;
    }

    public interface ChangePasswordView extends PresenterView {
        EnterPasswordFragment getPasswordFragment();

        void setPasswordVisible(boolean visible);
    }
}
