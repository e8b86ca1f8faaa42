package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;

/**
 * Loading hook for the exit survey request: id 0 shows the loading view, any other id hides it.
 */
public final class ExitSurveyLoadingAction implements Action0 {
    public final ExitSurveyPresenter presenter;
    public final int id;

    public ExitSurveyLoadingAction(ExitSurveyPresenter presenter, int id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public final void call() {
        switch (this.id) {
            case 0:
                LoadingViewsController.setLoadingDefaults(this.presenter.loading, false, 1);
                return;
            default:
                this.presenter.loading.hideLoading();
        }
    }
}
