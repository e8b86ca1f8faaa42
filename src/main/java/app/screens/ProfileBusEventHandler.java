/*
 * A bus-event callback for ProfilePresenter. Whatever the event and whatever id it was built with,
 * it reloads the profile so the banner and edit switches follow the new user status.
 */
package app.screens;

import rx.functions.Action1;

public final class ProfileBusEventHandler implements Action1 {
    public final int id;
    public final ProfilePresenter presenter;

    public ProfileBusEventHandler(ProfilePresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object it) {
        // 0: user blocked event, otherwise: user deactivated event
        switch (this.id) {
            case 0:
                this.presenter.retrieveProfileData();
                return;
            default:
                this.presenter.retrieveProfileData();
                return;
        }
    }
}
