/*
 * Feeds the outcome of a user-status request back into HomePresenter2. A result is stored in the
 * presenter, an error is reported, and both paths then refresh the view so it redraws from the
 * presenter's current state.
 */
package app.screens;

import app.subscribers.CallbackSubscriber;
import app.usecases.UserStatusUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSubscriber extends CallbackSubscriber {

    public final HomePresenter2 presenter;

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        HomePresenter2.reportError(this.presenter, th);
        HomePresenter2.refreshView(this.presenter);
    }

    @Override
    public void onNext(Object o) {
        UserStatusUseCase.UserStatusResult result = (UserStatusUseCase.UserStatusResult) o;
        Intrinsics.checkNotNullParameter(result, "result");

        HomePresenter2 homePresenter2 = this.presenter;
        // The result's userStatus is stored under the name tripStatus before the refresh, so
        // refreshView reads the new value.
        homePresenter2.tripStatus = result.userStatus;
        HomePresenter2.refreshView(homePresenter2);
    }

    public AccountSubscriber(HomePresenter2 homePresenter2) {
        this.presenter = homePresenter2;
    }
}
