/*
 * A no-argument Kotlin function object that opens the presenter's terms URL through
 * PromotionTermsPresenter.openTerms. When termsUrl is still null, openTerms shows a generic error
 * instead.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LoadTermsAction extends Lambda implements Function0 {
   public final PromotionTermsPresenter presenter;

   public LoadTermsAction(PromotionTermsPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   @Override
   public Object invoke() {
      PromotionTermsPresenter.openTerms(this.presenter);
      return Unit.INSTANCE;
   }
}
