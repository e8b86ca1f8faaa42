/*
 * Handles the login screen's two buttons. Kind 0 passes the login to the presenter's
 * onLoginClicked. Any other kind opens the forgot-password screen with an explicit intent started
 * from the navigator's activity.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tech.calviren.gotoll.presentation.ui.activities.ForgotPasswordActivity;
import tech.calviren.gotoll.presentation.ui.activities.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    // Selects which of the screen's buttons this listener handles
    public final int kind;

    public final LoginActivity activity;

    public LoginClickListener(final LoginActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                activity.getPresenter().onLoginClicked();
                return;
            }
            // Every kind other than 0 lands here, so the forgot-password link can be built with
            // any other value.
            default: {
                Activity context = activity.getPresenter().getNavigator().activity;
                context.startActivity(new Intent(context, ForgotPasswordActivity.class));
                return;
            }
        }
    }
}
