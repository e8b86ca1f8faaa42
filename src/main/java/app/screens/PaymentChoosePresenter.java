/*
 * A presenter for choosing a payment method. It fixes the screen title from a string resource and
 * sets the screen name. It exposes the base messaging component as a snackbar helper and holds the
 * list of obscured cards.
 */
package app.screens;

import java.util.List;

import app.dialog.DialogSnackbarHelper;
import app.dialog.ResourceProvider;
import app.config.ObscuredPaymentCard;
import tech.calviren.gotoll.R;

public final class PaymentChoosePresenter extends BasePresenter<PaymentChoosePresenter.PaymentChooseView> {
    /**
     * The constructor leaves this field null. It is not final, so it can be filled later.
     */
    public List<ObscuredPaymentCard> paymentMethods;
    public final String title;
    public final String screenName;

    public PaymentChoosePresenter(ResourceProvider resourcesComponent) {
        super();
        this.title = resourcesComponent.getString(R.string.title_payment_choose);
        this.screenName = "PaymentChooseScreen";
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    // The messaging component, under the name the screen reads it by.
    public DialogSnackbarHelper getSnackbarHelper() {
        return getMessagingComponent();
    }

    public interface PaymentChooseView extends BasePresenter.PresenterView {
        void openAddPaymentOption(boolean autoDebitRequired);

        void showLoading();

        void hideLoading();
    }
}
