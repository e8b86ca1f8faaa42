/*
 * Handles clicks on the existing-promotion screen by kind. Kind 0 shows a dialog that explains the
 * promotion and carries a terms-and-conditions link bound to the presenter. Kind 1 asks the
 * presenter's view to show its failure state. Any other kind marks the promotion as confirmed in
 * the authentication flow's preferences and advances the flow.
 */
package app.clicks;

import android.view.View;

import app.dialog.DialogSnackbarHelper;
import app.screens.ExistingPromotionPresenter;
import app.screens.ShowTermsAction;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.ExistingPromotionActivity;

public final class ExistingPromotionClickListener implements View.OnClickListener {

    // Selects which of the screen's buttons this listener handles
    public final int kind;

    public final ExistingPromotionActivity activity;

    public ExistingPromotionClickListener(final ExistingPromotionActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                ExistingPromotionPresenter presenter = activity.getPresenter();
                // Unlike the resource-id alerts, this dialog gets strings already resolved through
                // the presenter's string source, and ShowTermsAction is given the presenter so the
                // link can act on it.
                DialogSnackbarHelper.showMessageAndLink$default(presenter.getDialogHost(),
                        presenter.strings.getString(R.string.dialog_promotion_what_title),
                        presenter.strings.getString(R.string.dialog_promotion_what_message),
                        presenter.strings.getString(R.string.dialog_terms_and_conditions),
                        new ShowTermsAction(presenter), presenter.strings.getString(R.string.btn_got_it),
                        null, true, null, null, 416);
                return;
            }
            case 1: {
                activity.getPresenter().getView().showFailure();
                return;
            }
            default: {
                ExistingPromotionPresenter presenter = activity.getPresenter();
                // Setting the flag first means proceed() runs with the promotion already recorded
                // as confirmed.
                presenter.authenticationFlow.preferences.setPromotionConfirmed(true);
                presenter.authenticationFlow.proceed();
                return;
            }
        }
    }
}
