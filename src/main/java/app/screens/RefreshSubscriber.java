/*
 * Handles a profile refresh for EditProfilePresenter. A User result tells the view the profile was
 * refreshed; an error runs the base handler and then the generic error handling.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import app.config.User;
import app.subscribers.CallbackSubscriber;

public final class RefreshSubscriber extends CallbackSubscriber {

    public final EditProfilePresenter presenter;

    public RefreshSubscriber(EditProfilePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        AuthViewModel.handleError$default(presenter, error, null, 2, null);
    }

    @Override
    public void onNext(Object o) {
        // The result must be a non-null User; only its arrival matters, and it is not passed on.
        Intrinsics.checkNotNullParameter((User) o, "result");
        presenter.getView().onProfileRefreshed();
    }
}
