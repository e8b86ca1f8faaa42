/*
 * Subscriber whose success shows the exit alert and whose failure goes to the presenter's shared
 * error handling.
 */
package app.screens;

import tech.calviren.gotoll.R;

import app.dialog.DialogSnackbarHelper;
import app.subscribers.CallbackSubscriber;

public final class ExitDialogSubscriber extends CallbackSubscriber {
    public final ExitSurveyPresenter presenter;

    public ExitDialogSubscriber(ExitSurveyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The emitted value is ignored. The alert's action is a DismissModalMessageAction bound to the
     * same presenter.
     */
    @Override
    public void onNext(Object result) {
        DialogSnackbarHelper.showResourceAlert$default(this.presenter.getActivity(), R.string.dialog_exit_title, R.string.dialog_exit_message, 0, new DismissModalMessageAction(this.presenter), null, null, null, null, false, 500);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // super.onError runs first, then the error goes to the presenter's default handleError
        // overload.
        AuthViewModel.handleError$default(this.presenter, throwable, null, 2, null);
    }
}
