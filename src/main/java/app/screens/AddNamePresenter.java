/*
 * Backs the add-details sign-up step. In onStart it listens to debounced text from four view
 * streams: first name, last name, email and zip code. Each stream stores the latest text in its
 * field and shows or clears that field's own error. It then recomputes whether the whole form is
 * valid from all four stored values. The view must already be attached when onStart runs, because
 * each handler calls getView() every time it fires.
 */
package app.screens;

import kotlin.Unit;

import rx.Observable;

import tech.calviren.gotoll.R;

import app.auth.AuthenticationFlow;
import app.common.StringValidatorsKt;
import app.dialog.ResourceProvider;
import app.dialog.LoadingViewsController;
import kotlin.text.StringsKt;

public final class AddNamePresenter extends AuthViewModel<AddNamePresenter.AddNameView> {
    public final AuthenticationFlow authenticationFlow;
    public final LoadingViewsController loadingComponent;
    public final String title;
    public final String screenName = "AddNameScreen";
    /**
     * Returned by isValid(). The handlers in onStart never change it; they report validity through
     * setFormValid instead.
     */
    public boolean isValid = true;
    /**
     * These hold the last debounced text of each input. They start empty, so until a field has
     * emitted, the form check sees "" for it.
     */
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String zipCode = "";

    public interface AddNameView extends AuthViewModel.ScreenView {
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

    /**
     * The title string is resolved once here, so getTitle returns the same text for the life of
     * the presenter.
     */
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
        // The base onStart runs first; after it, each handler subscription is added to the
        // inherited subscriptions set.
        super.onStart();

        SubscriptionUtils.addSubscription(ViewUtils.debounced(getView().firstNameChanges(), it -> {
            firstName = it.toString();
            // Blank is checked before special characters, so a blank name shows only the required
            // message, not the invalid-character one.
            if (StringsKt.isBlank(firstName)) {
                getView().showFirstNameError(R.string.error_first_name_required);
            } else if (!StringValidatorsKt.hasNoSpecialCharacters(firstName)) {
                getView().showFirstNameError(R.string.error_invalid_character);
            } else {
                getView().clearFirstNameError();
            }
            // The form check looks at all four stored values, not just the one that changed. It
            // uses hasNoSpecialCharacters for both names, isValidEmail for email and
            // isValidZipCode(zipCode, true) for the zip code. Any single failing value disables
            // the form.
            getView().setFormValid(StringValidatorsKt.hasNoSpecialCharacters(firstName) &&
                    StringValidatorsKt.hasNoSpecialCharacters(lastName) &&
                    StringValidatorsKt.isValidEmail(email) &&
                    StringValidatorsKt.isValidZipCode(zipCode, true));
            return Unit.INSTANCE;
        }), subscriptions);

        SubscriptionUtils.addSubscription(ViewUtils.debounced(getView().lastNameChanges(), it -> {
            lastName = it.toString();
            if (StringsKt.isBlank(lastName)) {
                getView().showLastNameError(R.string.error_last_name_required);
            } else if (!StringValidatorsKt.hasNoSpecialCharacters(lastName)) {
                getView().showLastNameError(R.string.error_invalid_character);
            } else {
                getView().clearLastNameError();
            }
            getView().setFormValid(StringValidatorsKt.hasNoSpecialCharacters(firstName) &&
                    StringValidatorsKt.hasNoSpecialCharacters(lastName) &&
                    StringValidatorsKt.isValidEmail(email) &&
                    StringValidatorsKt.isValidZipCode(zipCode, true));
            return Unit.INSTANCE;
        }), subscriptions);

        SubscriptionUtils.addSubscription(ViewUtils.debounced(getView().emailChanges(), it -> {
            email = it.toString();
            if (StringsKt.isBlank(email)) {
                getView().showEmailError(R.string.error_email_required);
            } else if (!StringValidatorsKt.isValidEmail(email)) {
                getView().showEmailError(R.string.error_invalid_email);
            } else {
                getView().clearEmailError();
            }
            getView().setFormValid(StringValidatorsKt.hasNoSpecialCharacters(firstName) &&
                    StringValidatorsKt.hasNoSpecialCharacters(lastName) &&
                    StringValidatorsKt.isValidEmail(email) &&
                    StringValidatorsKt.isValidZipCode(zipCode, true));
            return Unit.INSTANCE;
        }), subscriptions);
        SubscriptionUtils.addSubscription(ViewUtils.debounced(getView().zipCodeChanges(), it -> {
            zipCode = it.toString();
            // Zip code has no separate blank branch. isValidZipCode(zipCode, true) alone decides
            // between showing the error and clearing it.
            if (!StringValidatorsKt.isValidZipCode(zipCode, true)) {
                getView().showZipCodeError(R.string.error_invalid_zip_code);
            } else {
                getView().clearZipCodeError();
            }
            getView().setFormValid(StringValidatorsKt.hasNoSpecialCharacters(firstName) &&
                    StringValidatorsKt.hasNoSpecialCharacters(lastName) &&
                    StringValidatorsKt.isValidEmail(email) &&
                    StringValidatorsKt.isValidZipCode(zipCode, true));
            return Unit.INSTANCE;
        }), subscriptions);
    }

}
