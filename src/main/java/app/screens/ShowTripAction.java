/*
 * A no-argument Kotlin function object that asks ExistingPromotionPresenter's view to show the
 * trip. It returns Unit so it can be passed wherever a Function0 callback is expected.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ShowTripAction extends Lambda implements Function0 {
   public final ExistingPromotionPresenter parent;

   public ShowTripAction(ExistingPromotionPresenter parent) {
      super(0);
      this.parent = parent;
   }

   @Override
   public Object invoke() {
      this.parent.getView().showTrip();
      return Unit.INSTANCE;
   }
}
