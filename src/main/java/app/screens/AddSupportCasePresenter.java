/*
 * Presents the add-support-case form and fixes the screen title from a string resource when the
 * presenter is built. validateInput checks the title, description and category, sets or clears the
 * error for each field on the view, and turns the submit button on or off. Other subscribers in
 * this package use the rest of the view contract: CaseCategoriesSubscriber fills the categories,
 * and SupportCaseCreatedSubscriber reports the created case and turns submit back on.
 */
package app.screens;

import java.util.List;

import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.UserUseCaseFactory;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;
import kotlin.text.StringsKt;

public final class AddSupportCasePresenter extends BasePresenter<AddSupportCasePresenter.AddSupportCaseView> {
    public final UserUseCaseFactory useCaseFactory;
    public final LoadingViewsController loadingComponent;
    public final String title;
    public final String screenName;
    // Set by the screen's injectComponent; the loading views in use are loadingComponent's.
    public LoadingViewsController loadingViewsController;

    public AddSupportCasePresenter(UserUseCaseFactory useCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        super();
        this.useCaseFactory = useCaseFactory;
        this.loadingComponent = loadingComponent;
        // The title is resolved once here, so getTitle returns the same string for the whole life
        // of the presenter.
        this.title = resourcesComponent.getString(R.string.title_add_support_case);
        this.screenName = "AddSupportCase";
    }

    /**
     * The title parameter hides the title field, which holds the screen title. Each call sends
     * both field errors to the view, either a message resource or null to clear it, so calling it
     * on every edit keeps the form up to date. For example, a non-blank title, a 3001-character
     * description and the category "Billing" show the length error and return false.
     */
    public final boolean validateInput(String title, String description, String category) {
        boolean titleBlank = StringsKt.isBlank(title);
        boolean isValid = false;
        boolean fieldsValid;
        // If StringsKt.isBlank reports true for the title, the title error is shown and the form is
        // invalid.
        if (titleBlank) {
            getView().showTitleError(Integer.valueOf(R.string.error_support_case_title));
            fieldsValid = false;
        } else {
            getView().showTitleError(null);
            fieldsValid = true;
        }
        if (StringsKt.isBlank(description)) {
            getView().showDescriptionError(Integer.valueOf(R.string.error_support_case_description_blank));
            fieldsValid = false;
        } else if (description.length() <= 3000) {
            getView().showDescriptionError(null);
        } else {
            getView().showDescriptionError(Integer.valueOf(R.string.error_support_case_description_length));
            fieldsValid = false;
        }
        // A category has to be chosen as well
        if (!StringsKt.isBlank(category)) {
            isValid = fieldsValid;
        }
        if (isValid) {
            getView().enableSubmit();
        } else {
            getView().disableSubmit();
        }
        return isValid;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public interface AddSupportCaseView extends BasePresenter.PresenterView {
        void enableSubmit();

        void showDescriptionError(Integer messageRes);

        void disableSubmit();

        void showTitleError(Integer messageRes);

        void showCategories(List<String> categories);

        void onSupportCaseCreated(CustomerSupportCase supportCase);
    }
}
