/*
 * Action0 hook that drives the edit-profile presenter's loading indicator, choosing the action by
 * the id given at construction.
 */
package app.screens;

import rx.functions.Action0;
import app.dialog.LoadingViewsController;

public final class EditProfileDelayedAction implements Action0 {
    public final EditProfilePresenter presenter;
    public final int actionId;

    public EditProfileDelayedAction(EditProfilePresenter presenterProfilePresenter, int actionId) {
        this.actionId = actionId;
        this.presenter = presenterProfilePresenter;
    }

    @Override
    public final void call() {
        // Id 0 shows the loading view; id 1 and every other id hide it, so ids 1 and 2 behave
        // alike.
        switch (this.actionId){
            case 0:
                EditProfilePresenter showingPresenter = this.presenter;
                LoadingViewsController.showLoading(showingPresenter.loadingComponent, false, 1);
                break;
            case 1:
                EditProfilePresenter hidingPresenter = this.presenter;
                hidingPresenter.loadingComponent.hideLoading();
                break;
            default:
                EditProfilePresenter errorPresenter = this.presenter;
                errorPresenter.loadingComponent.hideLoading();
        }

    }
}
