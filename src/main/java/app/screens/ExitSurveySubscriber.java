package app.screens;

import android.app.Activity;
import android.content.Intent;

import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.presentation.ui.activities.DeregisterActivity;

/**
 * Result of the exit survey: once the account is deactivated the deregistered screen replaces
 * the whole stack; an error is shown to the user.
 */
public final class ExitSurveySubscriber extends CallbackSubscriber<Void> {
    public final ExitSurveyPresenter presenter;

    public ExitSurveySubscriber(ExitSurveyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AuthViewModel.handleError$default(this.presenter, e, null, 2, null);
    }

    @Override
    public void onNext(Void result) {
        Activity activity = this.presenter.getNavigator().activity;
        Intent intent = new Intent(activity, DeregisterActivity.class);
        // NEW_TASK | CLEAR_TASK, as the navigator's start screens use.
        intent.setFlags(268468224);
        activity.startActivity(intent);
    }
}
