/*
 * Presenter for the payment details screen, with a fixed screen name and an empty title. It
 * defines a view contract for showing Trip payment methods or an error message. paymentMethods is
 * null until something assigns it.
 */
package app.screens;

import java.util.List;

import app.config.Trip;

public final class PaymentDetailsPresenter extends BasePresenter<PaymentDetailsPresenter.PaymentDetailsView> {
   public final String screenName;
   public final String emptyText = "";

   @Override
   public String getScreenName() {
      return this.screenName;
   }

   public interface PaymentDetailsView extends PresenterView {
      void showPaymentMethods(List<Trip> paymentMethods);

      void showPaymentError(String message);
   }

   public List<Trip> paymentMethods;

   @Override
   public String getTitle() {
      return emptyText;
   }

   public PaymentDetailsPresenter() {
      this.screenName = "PaymentDetailsScreen";
   }
}
