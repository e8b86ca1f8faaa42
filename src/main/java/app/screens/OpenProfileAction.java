/*
 * A no-argument callback that starts ProfileActivity from the activity held by the presenter's
 * resource provider. PhoneChangedDialogAction passes it to the good-to-go dialog as that dialog's
 * action.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import app.dispatch.ActivityNavigator;
import tech.calviren.gotoll.presentation.ui.activities.ProfileActivity;

public final class OpenProfileAction extends Lambda implements Function0 {
    public final ChangePhoneConfirmPresenter presenter;

    public OpenProfileAction(ChangePhoneConfirmPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        ActivityNavigator.start(this.presenter.getResourceProvider().activity, ProfileActivity.class);
        return Unit.INSTANCE;
    }
}
