/*
 * The error callback for ProfilePresenter's profile load. It ignores its argument and finishes the
 * activity only when no profile has loaded yet. If earlier data exists, the screen stays open with
 * what it already shows.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileBasicErrorHandler extends Lambda implements Function1 {
    public final ProfilePresenter presenter;

    public ProfileBasicErrorHandler(ProfilePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        ProfilePresenter presenter = this.presenter;
        // Nothing to show without profile data, so leave the screen
        if (presenter.profileData == null) {
            presenter.getResourceProvider().activity.finish();
        }
        return Unit.INSTANCE;
    }
}
