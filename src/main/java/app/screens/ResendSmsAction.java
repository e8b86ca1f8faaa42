/*
 * Snackbar action for an expired code. It asks AuthCodePresenter for a fresh code for the captured
 * number, and a successful request restarts the resend countdown.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResendSmsAction extends Lambda implements Function0 {
   public final AuthCodePresenter presenter;
   public final String phoneNumber;

   @Override
   public Object invoke() {
      AuthCodePresenter target = presenter;
      String number = phoneNumber;
      int index = AuthCodePresenter.DEFAULT_INDEX;
      // Uses the number captured when the snackbar was built, not whatever the presenter holds
      // now.
      target.initiateAuth(number);
      return Unit.INSTANCE;
   }

   public ResendSmsAction(AuthCodePresenter presenter, String phoneNumber) {
      super(0);
      this.presenter = presenter;
      this.phoneNumber = phoneNumber;
   }
}
