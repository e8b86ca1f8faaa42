/*
 * Holds the exit-survey state: one ExitSurvey record whose four reason flags and free-text field
 * are set from each tapped answer or typed text. Both selectAnswer and onTextChanged pass their
 * input to selectReason, which compares it with the localized answer labels from the resource
 * provider. The title is resolved once, at construction.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.UserUseCaseFactory;
import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.ExitSurvey;

public final class ExitSurveyPresenter extends AuthViewModel<Object> {
    public final String screenName = "ExitSurveyScreen";
    public final String title;
    public final LoadingViewsController loading;

    /**
     * The same controller as loading.
     */
    public final LoadingViewsController loadingComponent;
    /**
     * Starts with no reason flagged and empty free text until the first selection.
     */
    public ExitSurvey exitSurvey = new ExitSurvey(false, false,
            false, false,
            "");
    public final ResourceProvider resources;
    public final UserUseCaseFactory userUseCases;

    public ExitSurveyPresenter(ResourceProvider resourcesComponent, UserUseCaseFactory userUseCaseFactory, LoadingViewsController loadingComponent) {
        this.resources = resourcesComponent;
        this.userUseCases = userUseCaseFactory;
        this.loading = loadingComponent;
        this.loadingComponent = loadingComponent;
        this.title = resourcesComponent.getString(R.string.title_exit);
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public final void selectReason(String text) {
        // Each flag is true only when the text equals its label exactly, and all four flags are
        // rewritten on every call, so the latest input replaces any earlier choice. For example,
        // text equal to the transponder label sets only transponder, while text that matches no
        // label clears all four.
        this.exitSurvey.setNotInterested(Intrinsics.areEqual(text, this.resources.getString(R.string.exit_not_interested)));
        this.exitSurvey.setUnmetExpectations(Intrinsics.areEqual(text, this.resources.getString(R.string.exit_unmet_expectations)));
        this.exitSurvey.setTransponder(Intrinsics.areEqual(text, this.resources.getString(R.string.exit_transponder)));
        this.exitSurvey.setDifferentProduct(Intrinsics.areEqual(text, this.resources.getString(R.string.exit_another_product)));
        ExitSurvey exitSurvey = this.exitSurvey;
        // Free text is only kept when none of the predefined reasons was picked
        exitSurvey.setOther(exitSurvey.getNotInterested() || this.exitSurvey.getUnmetExpectations() || this.exitSurvey.getTransponder() || this.exitSurvey.getDifferentProduct() ? "" : text);
    }

    /**
     * Takes the same dependencies in a different order and delegates to the main constructor.
     */
    public ExitSurveyPresenter(LoadingViewsController loadingComponent, UserUseCaseFactory userUseCaseFactory, ResourceProvider resourcesComponent) {
        this(resourcesComponent, userUseCaseFactory, loadingComponent);
    }

    /**
     * A switched answer: its label, or "" when it was switched off.
     */
    public final void selectAnswer(String text) {
        // selectReason rewrites all five survey fields, so this answer replaces whatever was
        // chosen or typed before.
        selectReason(text);
    }

    /**
     * The free text of the "other" answer.
     */
    public final void onTextChanged(String text) {
        selectReason(text);
    }
}
