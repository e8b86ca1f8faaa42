/*
 * Takes the default-payment result for HomePresenter2, stores any card as the presenter's account
 * and shows or hides the payment method. Both success and error finish the presenter's loading
 * state.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import app.subscribers.CallbackSubscriber;
import app.usecases.DefaultPaymentResult;

/**
 * Handles the default-payment lookup for HomePresenter2 and picks either the previous-registration
 * view (the card) or, without a card, hides the payment method.
 */
public final class PreviousRegistrationObserver extends CallbackSubscriber {
   public PreviousRegistrationObserver(HomePresenter2 owner) {
      this.owner = owner;
   }

   @Override
   public void onNext(Object data) {

      DefaultPaymentResult result = (DefaultPaymentResult) data;
      Intrinsics.checkNotNullParameter(result, "result");

      HomePresenter2 presenter = this.owner;

      // The assignment inside the condition stores the result even when it is null, so a result
      // with no card also clears any earlier account.
      if ((presenter.account = result.paymentMethod) != null) {
         // The flag is written only when a card exists; this class never resets it to false.
         presenter.preferencesDataStore.putBoolean2("HAS_PREVIOUSLY_REGISTERED", true);
         this.owner.getView2().showPaymentMethod(result.paymentMethod);
      } else {
         presenter.getView2().hidePaymentMethod();
      }
      // Runs after either branch, so loading always ends once a result arrives.
      HomePresenter2.finishLoading(this.owner);
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
      HomePresenter2.reportError(owner, e);
      // Error path: reports the error to the presenter and still ends loading, so the spinner does
      // not stay up.
      HomePresenter2.finishLoading(owner);
   }

   public final HomePresenter2 owner;
}
