/*
 * Presenter for the payment-options screen. It reads its subtitle from a string resource at
 * construction and reports a fixed screen name. It exposes the base presenter's messaging
 * component as getSnackbarHelper. paymentOptions holds the obscured cards, and the view contract
 * offers adding a card, toggling the default option and showing loading.
 */
package app.screens;

import java.util.List;

import app.config.ObscuredPaymentCard;
import app.dialog.DialogSnackbarHelper;
import app.dialog.ResourceProvider;
import tech.calviren.gotoll.R;

public final class PaymentOptionsPresenter extends BasePresenter<PaymentOptionsPresenter.PaymentOptionsView> {
   /**
    * Null until something assigns it, since this class never sets it.
    */
   public List<ObscuredPaymentCard> paymentOptions;
   public final String title;
   public final String screenName;

   public PaymentOptionsPresenter(ResourceProvider resourcesComponent) {
      super();
      this.title = resourcesComponent.getString(R.string.title_payment_options);
      this.screenName = "PaymentOptionsScreen";
   }

   @Override
   public java.lang.String getScreenName() {
      return this.screenName;
   }

   @Override
   public java.lang.String getSubtitle() {
      return this.title;
   }

   // The messaging component, under the name the screen reads it by.
   public DialogSnackbarHelper getSnackbarHelper() {
      return getMessagingComponent();
   }

   public interface PaymentOptionsView extends BasePresenter.PresenterView {
      void showAddCard();

      void setDefaultOption(boolean enabled);

      void showLoading();
   }
}
