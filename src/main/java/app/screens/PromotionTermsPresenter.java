/*
 * Resolves a promotion's terms-and-conditions URL and then runs a caller's action, such as
 * LoadTermsAction's openTerms. loadTerms tries three sources in order: an already known termsUrl,
 * then the URL found by checking promoCode with the promotions repository, then the default URL
 * mapped from the remote config. At each step "N/A" counts as no URL. Each network call attaches
 * PromotionTermsTask callbacks to its subscribe, terminate and unsubscribe events, reports
 * no-network or generic errors on the view, and is added to subscriptions. termsUrl stays on the
 * presenter, so a later call that finds a usable URL skips the network.
 */
package app.screens;

import kotlin.Unit;

import rx.Subscription;

import app.di.ServiceResponseMapper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import kotlin.jvm.functions.Function0;
import app.usecases.PromotionsUseCaseFactory;
import app.repositories.AuthRepository;
import app.repositories.PromotionsRepository;
import app.subscribers.CallbackSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import app.usecases.PromoUrlHolder;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.PromotionProgram;
import tech.calviren.gotoll.data.api.models.responses.PromotionCodeCheckResponse;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;

public final class PromotionTermsPresenter extends BasePresenter<PromotionTermsPresenter.PromotionTermsView> {
   /**
    * Assigned from outside this class; when it is null, loadTerms goes straight to the default
    * terms.
    */
   public String promoCode;
   public final PromotionsUseCaseFactory promotionsUseCaseFactory;
   public final LoadingViewsController loadingComponent;
   /**
    * Null or "N/A" means unresolved. loadTerms and the fetch callbacks write it, and openTerms
    * reads it.
    */
   public String termsUrl;
   public final String title;
   public final String screenName;
   public boolean visible;

   public PromotionTermsPresenter(PromotionsUseCaseFactory promotionsUseCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
      super();
      this.promotionsUseCaseFactory = promotionsUseCaseFactory;
      this.loadingComponent = loadingComponent;
      this.title = resourcesComponent.getString(R.string.title_promotion_terms_and_conditions);
      this.screenName = "PromotionsTermsAndConditionsScreen";
      this.visible = true;
   }

   /**
    * Static so that LoadTermsAction can call it with the presenter. A null URL shows the generic
    * error instead of opening anything.
    */
   public static final void openTerms(PromotionTermsPresenter presenter) {
      String url = presenter.termsUrl;
      if(url == null) {
         presenter.getView().showError(R.string.error_generic);
      } else {
         presenter.getView().openUrl(url);
      }

   }

   // Falls back to the default terms page from the account settings.
   public final void loadDefaultTerms(final Function0<Unit> action) {
      AuthRepository authRepo = this.getRepositories().authRepository;
      // TC_PROMO_MAPPER maps the remote config to a PromoUrlHolder, which is delivered on the main
      // thread so the view calls below happen there. PromotionTermsTask kinds 3, 4 and 5 are
      // attached to subscribe, terminate and unsubscribe.
      Subscription subscription = authRepo.fetchRemoteConfig().map(ServiceResponseMapper.TC_PROMO_MAPPER).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new PromotionTermsTask(this, 3)).doOnTerminate(new PromotionTermsTask(this, 4)).doOnUnsubscribe(new PromotionTermsTask(this, 5)).subscribe(new CallbackSubscriber() {
         @Override
         public void onError(Throwable e) {
            // A NoNetworkException gets its own message and any other failure shows the generic
            // error; in both cases the action is not run.
            if(e instanceof NoNetworkException) {
               PromotionTermsPresenter.this.getView().showError(R.string.error_no_network);
            } else {
               PromotionTermsPresenter.this.getView().showError(R.string.error_generic);
            }

         }

         @Override
         public void onNext(Object value) {
            PromoUrlHolder result = (PromoUrlHolder) value;
            // The mapped URL replaces termsUrl, then the action runs, for example to open that
            // URL.
            PromotionTermsPresenter.this.termsUrl = result.promoUrl;
            action.invoke();
         }
      });
      SubscriptionUtils.addSubscription(subscription, this.subscriptions);
   }

   // Uses the promotion's own terms page when it has one, else the default terms.
   public final void loadTerms(final Function0<Unit> action) {
      String url = this.termsUrl;
      // Example: a termsUrl of "N/A" falls through to the lookups below just as null does, while
      // any other non-null string runs the action with no network call.
      if(url != null && !url.equals("N/A")) {
         action.invoke();
      } else {
         String code = this.promoCode;
         // Without a promo code there is nothing to check, so the default terms are loaded
         // instead.
         if(code != null) {
            // The factory's repository is cast to PromotionsRepository, and checkCode results are
            // handled on the main thread. PromotionTermsTask kinds 0, 1 and 2 are attached to
            // subscribe, terminate and unsubscribe.
            PromotionsRepository repository = (PromotionsRepository) this.promotionsUseCaseFactory.repository;
            Subscription subscription = repository.checkCode(code).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new PromotionTermsTask(this, 0)).doOnTerminate(new PromotionTermsTask(this, 1)).doOnUnsubscribe(new PromotionTermsTask(this, 2)).subscribe(new CallbackSubscriber() {
               @Override
               public void onError(Throwable e) {
                  if(e instanceof NoNetworkException) {
                     PromotionTermsPresenter.this.getView().showError(R.string.error_no_network);
                  } else {
                     PromotionTermsPresenter.this.getView().showError(R.string.error_generic);
                  }

               }

               @Override
               public void onNext(Object value) {
                  PromotionCodeCheckResponse response = (PromotionCodeCheckResponse) value;
                  PromotionProgram program = response.getProgram();
                  // A missing program or program URL leaves termsUrl unchanged, so it stays null
                  // or "N/A" and the default terms are tried next.
                  if(program != null) {
                     String programUrl = program.getUrl();
                     if(programUrl != null) {
                        PromotionTermsPresenter.this.termsUrl = programUrl;
                     }
                  }

                  // Re-read after the update, so if the program's own URL was "N/A" the
                  // default-terms fallback still runs.
                  String currentUrl = PromotionTermsPresenter.this.termsUrl;
                  if(currentUrl != null && !currentUrl.equals("N/A")) {
                     action.invoke();
                  } else {
                     PromotionTermsPresenter.this.loadDefaultTerms(action);
                  }

               }
            });
            SubscriptionUtils.addSubscription(subscription, this.subscriptions);
         } else {
            this.loadDefaultTerms(action);
         }
      }

   }

   @Override
   public java.lang.String getScreenName() {
      return this.screenName;
   }

   @Override
   public boolean isEnabled() {
      return this.visible;
   }

   @Override
   public java.lang.String getSubtitle() {
      return this.title;
   }

   public interface PromotionTermsView extends BasePresenter.PresenterView {
      void showTermsUrl(java.lang.String url, boolean enabled);

      void openUrl(java.lang.String url);

      void showError(int messageRes);
   }
}
