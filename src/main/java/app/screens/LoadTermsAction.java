package app.screens;

import kotlin.Unit;

import app.collections.LambdaBase;
import app.lambdas.Thunk;

/**
 * Opens the presenter's current termsUrl, or shows the generic error when it is null.
 */
public final class LoadTermsAction extends LambdaBase implements Thunk {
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
