/*
 * A no-argument callback that shows the good-to-go dialog with the phone-changed label through the
 * presenter's dialog helper. It passes an OpenProfileAction as the dialog's action.
 * PhoneChangeSubscriber hands this callback to the view on success.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.dialog.DialogSnackbarHelper;
import kotlin.Unit;
import tech.calviren.gotoll.R;

public final class PhoneChangedDialogAction extends Lambda implements Function0 {
    public final ChangePhoneConfirmPresenter presenter;

    public PhoneChangedDialogAction(ChangePhoneConfirmPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        DialogSnackbarHelper.showGoodToGoDialog$default(this.presenter.getDialogHelper(), 0, R.string.label_your_phone_has_been_changed, new OpenProfileAction(this.presenter), 1);
        return Unit.INSTANCE;
    }
}
