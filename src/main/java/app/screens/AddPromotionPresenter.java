/*
 * Drives an add-promotion screen. It holds the collaborators passed in, a fixed title and screen
 * name, and an addLocally flag that decides whether an accepted code is handed back to the view or
 * redeemed through the repository. onAccepted is the entry point: it dismisses open dialogs, then
 * either shows the error state, returns the code, or subscribes to redeemCode on the main thread,
 * with PresenterActionRunnable hooks showing and hiding the loading indicator. A successful redeem
 * logs an analytics event and shows a confirmation alert. A failed redeem shows the error state
 * and goes through handleRedeemError, which maps the promotion exception types to alert messages.
 */
package app.screens;

import android.os.Bundle;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.repositories.PromotionsRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import app.usecases.PromotionsUseCaseFactory;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.PromotionCode;
import tech.calviren.gotoll.data.api.models.PromotionCredit;
import tech.calviren.gotoll.data.api.models.PromotionProgram;
import tech.calviren.gotoll.domain.exceptions.PromotionCodeExpiredException;
import tech.calviren.gotoll.domain.exceptions.PromotionCodeUsedException;
import tech.calviren.gotoll.domain.exceptions.PromotionCreditExpiredException;
import tech.calviren.gotoll.domain.exceptions.PromotionCreditUsedException;
import tech.calviren.gotoll.domain.exceptions.PromotionProgramExpiredException;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class AddPromotionPresenter extends AuthViewModel<AddPromotionPresenter.AddPromotionView> {

    public final PromotionsUseCaseFactory promotionsUseCaseFactory;
    public final LoadingViewsController loadingComponent;
    public final ResourceProvider resourcesComponent;

    public PromotionCode promotionCode;
    public PromotionProgram promotionProgram;

    public final String title;
    public final String screenName;
    /**
     * addLocally starts true, so by default onAccepted returns the code to the view without any
     * network call, and isTrackable reports true; only when it is false does onAccepted redeem the
     * code remotely.
     */
    public boolean addLocally;

    public AddPromotionPresenter(PromotionsUseCaseFactory promotionsUseCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        super();

        Intrinsics.checkNotNullParameter(promotionsUseCaseFactory, "promotionsUseCaseFactory");
        Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");

        this.promotionsUseCaseFactory = promotionsUseCaseFactory;
        this.loadingComponent = loadingComponent;
        this.resourcesComponent = resourcesComponent;

        // The title is resolved once at construction, so getTitle returns the same string for the
        // presenter's lifetime.
        title = resourcesComponent.getString(R.string.title_add_promotion);
        screenName = "AddPromotion";
        addLocally = true;
    }

    public interface AddPromotionView extends AuthViewModel.AuthView {
        public void returnCode(String newCode);

        public void closeScreen();

        public void clear();

        public void showProgram(boolean addLocally, PromotionProgram response);

        public void showProgress();

        public void showErrorState();

        public void showCodeError(String title);

        public void showCreditError(String title, String msg);

        public void enableSubmit();

        public void showSuccess(String code);
    }

    /**
     * Used and expired promotion exceptions get fixed resource messages under a shared title,
     * whatever highlightPromoCredit is. Any other error shows its own message, or an empty string
     * when the error or its message is null. When highlightPromoCredit is true, those other errors
     * produce no alert at all; the caller in this class passes false.
     */
    public final void handleRedeemError(Throwable error, boolean highlightPromoCredit) {
        // A used code and a used credit map to the same "used" message.
        if (error instanceof PromotionCodeUsedException || error instanceof PromotionCreditUsedException) {
            DialogSnackbarHelper.showResourceAlert$default(
                    getDialogHelper(),
                    Integer.valueOf(R.string.dialog_promotion_error_title),
                    R.string.dialog_promotion_error_message_used,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    508
            );
        } else if (error instanceof PromotionProgramExpiredException
                || error instanceof PromotionCodeExpiredException
                || error instanceof PromotionCreditExpiredException) {
            // Program, code and credit expiry all share the "ineligible" message.
            DialogSnackbarHelper.showResourceAlert$default(
                    getDialogHelper(),
                    Integer.valueOf(R.string.dialog_promotion_error_title),
                    R.string.dialog_promotion_error_message_ineligible,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    508
            );
        } else {
            // Returning here only skips the generic fallback; the used and expired branches above
            // have already alerted regardless of the flag.
            if (highlightPromoCredit) {
                return;
            }
            String message;
            // The assignment inside the condition captures the message while testing it, so a null
            // error and an error with a null message both fall back to "".
            if (error == null || (message = error.getMessage()) == null) {
                message = "";
            }
            DialogSnackbarHelper.showMessageAlert$default(
                    getDialogHelper(),
                    Integer.valueOf(R.string.dialog_promotion_error_title),
                    message,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    508
            );
        }
    }

    /**
     * A null code and a non-editable code are treated alike and only switch the view to its error
     * state; addLocally is consulted only after both checks pass. Example: with addLocally true
     * and code "ABC", the view receives returnCode("ABC") and nothing is sent.
     */
    public final void onAccepted(String code, boolean editable) {
        // Dismissing first clears any alert left from a previous attempt before a new state or
        // alert appears.
        getDialogHelper().dismissAll();
        if (code == null) {
            getView().showErrorState();
        } else if (!editable) {
            getView().showErrorState();
        } else if (addLocally) {
            getView().returnCode(code);
        } else {
            PromotionsUseCaseFactory promotionsUseCaseFactory = this.promotionsUseCaseFactory;
            Objects.requireNonNull(promotionsUseCaseFactory);
            // The factory's repository field is cast to PromotionsRepository; any other type there
            // fails here with a ClassCastException.
            PromotionsRepository repo = (PromotionsRepository) promotionsUseCaseFactory.repository;
            Intrinsics.checkNotNullParameter(repo, "repo");
            // observeOn delivers results on the main thread, so the view and dialog calls run
            // there. The subscribe hook (index 0) shows loading, and both the terminate hook (1)
            // and the unsubscribe hook (2) hide it, so the indicator is cleared whether the
            // request finishes or is cancelled.
            Subscription subscription = repo
                    .redeemCode(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new PresenterActionRunnable(this, 0))
                    .doOnTerminate(new PresenterActionRunnable(this, 1))
                    .doOnUnsubscribe(new PresenterActionRunnable(this, 2))
                    .subscribe(new CallbackSubscriber() {

                        @Override
                        public void onError(Throwable error) {
                            // The base handler runs first, then the view's error state, then the
                            // alert; passing false lets generic errors still show their message.
                            super.onError(error);
                            getView().showErrorState();
                            handleRedeemError(error, false);
                        }

                        @Override
                        public void onNext(Object o) {
                            // redeemCode is expected to emit a PromotionCredit; any other emission
                            // fails this cast.
                            PromotionCredit promotion = (PromotionCredit) o;
                            Intrinsics.checkNotNullParameter(promotion, "result");

                            AnalyticsTracker analyticsComponent = getAnalyticsComponent();
                            // The analytics code is taken from the returned credit, whereas
                            // ModalMessageFunction below receives the code the user entered.
                            String creditCode = promotion.getCode();
                            Intrinsics.checkNotNullParameter(creditCode, "code");
                            Bundle bundle = new Bundle();

                            bundle.putString("code", creditCode);
                            AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_PROMOTION_ADDED, bundle, analyticsComponent.analytics);

                            // No title is passed here; ModalMessageFunction, built with the
                            // entered code, is attached as the alert's callback.
                            DialogSnackbarHelper.showResourceAlert$default(
                                    getDialogHelper(),
                                    null,
                                    R.string.dialog_promo_added_message,
                                    0,
                                    null,
                                    null,
                                    null,
                                    new ModalMessageFunction(AddPromotionPresenter.this, code),
                                    null,
                                    false,
                                    445
                            );
                        }
                    });
            // Registering the request in the inherited subscriptions collection ties its lifetime
            // to the presenter, and unsubscribing it fires the hide-loading hook.
            SubscriptionUtils.addSubscription(subscription, subscriptions);
        }
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public boolean isTrackable() {
        // Trackability mirrors addLocally.
        return addLocally;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
