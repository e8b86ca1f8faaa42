package app.screens;

import kotlin.Unit;

import rx.Observable;

import tech.calviren.gotoll.R;

import app.auth.AuthenticationFlow;
import app.common.StringValidatorsKt;
import app.dialog.ResourceProvider;
import app.dialog.LoadingViewsController;
import text.StringUtils;

/**
 * Collects name, e-mail and zip code. Field errors and overall form validity are computed
 * independently on each change.
 */
public final class AddNamePresenter extends ScreenPresenter<AddNamePresenter.AddNameView> {
    public final AuthenticationFlow authenticationFlow;
    public final LoadingViewsController loadingComponent;
    public final String title;
    public final String screenName = "AddNameScreen";
    public boolean isValid = true;
    /**
     * The fields start empty rather than null, so validity can be computed before every field has
     * emitted.
     */
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String zipCode = "";

    public interface AddNameView extends ScreenPresenter.ScreenView {
        Observable<CharSequence> firstNameChanges();

        Observable<CharSequence> lastNameChanges();

        Observable<CharSequence> emailChanges();

        Observable<CharSequence> zipCodeChanges();

        void showFirstNameError(int id);

        void clearFirstNameError();

        void showLastNameError(int id);

        void clearLastNameError();

        void showEmailError(int id);

        void clearEmailError();

        void showZipCodeError(int id);

        void clearZipCodeError();

        void setFormValid(boolean isValid);
    }

    public AddNamePresenter(AuthenticationFlow authenticationFlow,
                            LoadingViewsController loadingComponent,
                            ResourceProvider resourcesComponent) {
        this.authenticationFlow = authenticationFlow;
        this.loadingComponent = loadingComponent;
        this.title = resourcesComponent.getString(R.string.title_add_details);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each handler stores its value, updates only its own field's message, then recomputes
        // validity from all four stored values.
        SubscriptionExtensions.addTo(ObservableExtensions.subscribeOnNext(getView().firstNameChanges(), it -> {
            firstName = it.toString();
            if (StringUtils.isBlank(firstName)) {
                getView().showFirstNameError(R.string.error_first_name_required);
            } else if (!StringValidatorsKt.hasNoSpecialChars(firstName)) {
                getView().showFirstNameError(R.string.error_invalid_character);
            } else {
                getView().clearFirstNameError();
            }
            // Validity uses only these four checks. The blank checks above affect only the message
            // shown. The same condition appears in all four handlers, so change them together.
            getView().setFormValid(StringValidatorsKt.hasNoSpecialChars(firstName) &&
                    StringValidatorsKt.hasNoSpecialChars(lastName) &&
                    StringValidatorsKt.isEmail(email) &&
                    StringValidatorsKt.isZipCode(zipCode, true));
            return Unit.INSTANCE;
        }), subscriptions);

        SubscriptionExtensions.addTo(ObservableExtensions.subscribeOnNext(getView().lastNameChanges(), it -> {
            lastName = it.toString();
            if (StringUtils.isBlank(lastName)) {
                getView().showLastNameError(R.string.error_last_name_required);
            } else if (!StringValidatorsKt.hasNoSpecialChars(lastName)) {
                getView().showLastNameError(R.string.error_invalid_character);
            } else {
                getView().clearLastNameError();
            }
            getView().setFormValid(StringValidatorsKt.hasNoSpecialChars(firstName) &&
                    StringValidatorsKt.hasNoSpecialChars(lastName) &&
                    StringValidatorsKt.isEmail(email) &&
                    StringValidatorsKt.isZipCode(zipCode, true));
            return Unit.INSTANCE;
        }), subscriptions);

        SubscriptionExtensions.addTo(ObservableExtensions.subscribeOnNext(getView().emailChanges(), it -> {
            email = it.toString();
            if (StringUtils.isBlank(email)) {
                getView().showEmailError(R.string.error_email_required);
            } else if (!StringValidatorsKt.isEmail(email)) {
                getView().showEmailError(R.string.error_invalid_email);
            } else {
                getView().clearEmailError();
            }
            getView().setFormValid(StringValidatorsKt.hasNoSpecialChars(firstName) &&
                    StringValidatorsKt.hasNoSpecialChars(lastName) &&
                    StringValidatorsKt.isEmail(email) &&
                    StringValidatorsKt.isZipCode(zipCode, true));
            return Unit.INSTANCE;
        }), subscriptions);
        SubscriptionExtensions.addTo(ObservableExtensions.subscribeOnNext(getView().zipCodeChanges(), it -> {
            zipCode = it.toString();
            // Unlike the other fields, there is no separate blank message here. isZipCode with
            // true alone decides.
            if (!StringValidatorsKt.isZipCode(zipCode, true)) {
                getView().showZipCodeError(R.string.error_invalid_zip_code);
            } else {
                getView().clearZipCodeError();
            }
            getView().setFormValid(StringValidatorsKt.hasNoSpecialChars(firstName) &&
                    StringValidatorsKt.hasNoSpecialChars(lastName) &&
                    StringValidatorsKt.isEmail(email) &&
                    StringValidatorsKt.isZipCode(zipCode, true));
            return Unit.INSTANCE;
        }), subscriptions);
    }

}
