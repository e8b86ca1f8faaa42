/*
 * Validates the edit-profile form as the user types. onResume subscribes to the view's four text
 * streams; each value is stored in its field and then checked, and each validator shows or clears
 * its own field's error. The save button is enabled from the freshly checked field together with
 * the stored values of the others. The private stored*Valid helpers recheck those stored values
 * without touching the view. Names and email start empty, so their stored checks fail until the
 * user types them.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.usecases.UserUseCaseFactory;
import app.common.StringValidatorsKt;

import tech.calviren.gotoll.R;

public final class EditProfilePresenter extends BasePresenter<EditProfilePresenter.EditProfileView> {

    public final UserUseCaseFactory userUseCaseFactory;
    public final LoadingViewsController loadingComponent;

    /**
     * Latest values from the text streams, shared by all validators; changing one field's rules
     * means updating both its validator and its stored*Valid helper.
     */
    public String firstName = "";
    public String lastNameValue = "";
    /**
     * Null until the zip stream emits; storedZipValid treats null as an empty string.
     */
    public String zipCode;
    public String emailValue = "";

    public final String screenName;

    public final String screenTitle;

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    public EditProfilePresenter(UserUseCaseFactory userUseCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        this.screenName = "EditProfileScreen";
        this.userUseCaseFactory = userUseCaseFactory;
        this.loadingComponent = loadingComponent;
        this.screenTitle = resourcesComponent.getString(R.string.title_edit_profile);
    }

    /**
     * Both names are always checked, so both errors can show at once, and the result is true only
     * when both pass; for example, "Ann" and "" shows the last-name-required error, returns false
     * and disables save.
     */
    public final boolean validateName(String firstName, String lastName) {
        boolean isRequired = false;
        boolean firstNameValid = false;
        if (StringsKt.isBlank(firstName)) {
            view().showFirstNameError(R.string.error_first_name_required);
        } else if (!StringValidatorsKt.hasNoSpecialCharacters(firstName)) {
            view().showFirstNameError(R.string.error_invalid_character);
        } else {
            view().clearFirstNameError();
            firstNameValid = true;
        }
        if (StringsKt.isBlank(lastName)) {
            view().showLastNameError(R.string.error_last_name_required);
        } else if (!StringValidatorsKt.hasNoSpecialCharacters(lastName)) {
            view().showLastNameError(R.string.error_invalid_character);
        } else {
            view().clearLastNameError();
            // isRequired becomes true only here, and only if the first name also passed.
            isRequired = firstNameValid;
        }
        // Each validator sets the save button from its own fields and the stored values of the
        // others, so it is enabled only when all fields are valid.
        view().setSaveEnabled(isRequired && storedEmailValid() && storedZipValid());
        return isRequired;
    }

    public final boolean validateEmail(String email) {
        boolean isRequired = false;
        if (StringsKt.isBlank(email)) {
            view().showEmailError(R.string.error_email_required);
        } else if (!StringValidatorsKt.isValidEmail(email)) {
            view().showEmailError(R.string.error_invalid_email);
        } else {
            view().clearEmailError();
            isRequired = true;
        }
        // The email result is combined with the stored names and zip, not with fresh values from
        // the view.
        view().setSaveEnabled(isRequired && storedNamesValid() && storedZipValid());
        return isRequired;
    }

    public final boolean validateZipCode(String postcode) {
        // Null becomes the empty string and surrounding whitespace is dropped, so " 12345 " is
        // validated as "12345"; the raw value stays in the zipCode field.
        String str = "";
        if (postcode != null) {
            String trimmed = StringsKt.trim(postcode).toString();
            if (trimmed != null) {
                str = trimmed;
            }
        }
        boolean zipCode = StringValidatorsKt.isValidZipCode(str, true);
        if (!zipCode) {
            view().showZipCodeError(R.string.error_invalid_zip_code);
        } else {
            view().clearZipCodeError();
        }
        view().setSaveEnabled(zipCode && storedNamesValid() && storedEmailValid());
        return zipCode;
    }

    /**
     * Repeats validateName's rules on the stored fields without showing errors.
     */
    private boolean storedNamesValid() {
        return !StringsKt.isBlank(firstName) && StringValidatorsKt.hasNoSpecialCharacters(firstName)
                && !StringsKt.isBlank(lastNameValue) && StringValidatorsKt.hasNoSpecialCharacters(lastNameValue);
    }

    private boolean storedEmailValid() {
        return !StringsKt.isBlank(emailValue) && StringValidatorsKt.isValidEmail(emailValue);
    }

    private boolean storedZipValid() {
        // Trims the same way as validateZipCode, so both paths judge the same text.
        String str = zipCode == null ? "" : StringsKt.trim(zipCode).toString();
        return StringValidatorsKt.isValidZipCode(str, true);
    }

    @Override
    public void onResume() {
        // Runs on every resume, adding four new subscriptions to the presenter's subscriptions
        // each time.
        super.onResume();
        final class FirstNameListener extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            @Override
            public Unit invoke(CharSequence charSequence) {
                // The field is written before validation so the other validators see the new value
                // in their stored checks.
                firstName = charSequence.toString();
                validateName(firstName, lastNameValue);
                return Unit.INSTANCE;
            }

            public FirstNameListener() {
                super(1);
            }
        }
        SubscriptionUtils.addSubscription(ViewUtils.debounced(view().observeFirstName(), new FirstNameListener()), subscriptions);
        final class LastNameListener extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            @Override
            public Unit invoke(CharSequence charSequence) {
                lastNameValue = charSequence.toString();
                validateName(firstName, lastNameValue);
                return Unit.INSTANCE;
            }

            public LastNameListener() {
                super(1);
            }
        }
        SubscriptionUtils.addSubscription(ViewUtils.debounced(view().observeLastName(), new LastNameListener()), subscriptions);
        final class EmailListener extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            @Override
            public Unit invoke(CharSequence charSequence) {
                emailValue = charSequence.toString();
                // Reads the field just written, which holds the same text as charSequence.
                validateEmail(EditProfilePresenter.this.emailValue);
                return Unit.INSTANCE;
            }

            public EmailListener() {
                super(1);
            }
        }
        SubscriptionUtils.addSubscription(ViewUtils.debounced(view().observeEmail(), new EmailListener()), subscriptions);
        final class ZipListener extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            @Override
            public Unit invoke(CharSequence charSequence) {
                zipCode = charSequence.toString();
                validateZipCode(zipCode);
                return Unit.INSTANCE;
            }

            public ZipListener() {
                super(1);
            }
        }
        SubscriptionUtils.addSubscription(ViewUtils.debounced(view().observeZip(), new ZipListener()), subscriptions);
    }

    public interface EditProfileView extends BasePresenter.PresenterView {
        Observable<CharSequence> observeFirstName();

        void clearFirstNameError();

        void showFirstNameError(int errorRes);

        Observable<CharSequence> observeLastName();

        void clearLastNameError();

        void showLastNameError(int errorRes);

        Observable<CharSequence> observeEmail();

        void showEmailError(int errorRes);

        void clearEmailError();

        Observable<CharSequence> observeZip();

        void clearZipCodeError();

        void showZipCodeError(int errorRes);

        void setSaveEnabled(boolean enable);

        void resetErrors();

        void updateProfile(String firstName, String lastName, String email, String phone, String postcode);

        void showProfile(String mobile, String firstName, String lastName, String email, String zipCode);

        void setSaveButtonEnabled(boolean enabled);

        void finishWithResult();

        Observable<CharSequence> getFirstNameTextStream();

        Observable<CharSequence> getLastNameTextStream();

        Observable<CharSequence> getEmailAddressTextStream();

        Observable<CharSequence> getZipCodeTextStream();

        /**
         * The profile was saved: the screen closes with RESULT_OK.
         */
        default void onProfileRefreshed() {
            finishWithResult();
        }
    }
}
