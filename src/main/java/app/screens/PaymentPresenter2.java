/*
 * Presents the register-payment screen. Card details from the card form arrive through the
 * CardPaymentPresenter.Listener callbacks, become a PaymentCard held in savedCard, and switch the
 * view between the saved-card and add-card states. A card change also sends the card to the
 * payment use case: success tracks an analytics event and clears the processing state, and failure
 * goes to the shared error handler. An invalid form drops the saved card.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import app.config.ExpiryDate;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.subscribers.CallbackSubscriber;
import app.usecases.PaymentCardUseCase;
import kotlin.text.StringsKt;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.models.PaymentCard;
import tech.calviren.gotoll.util.AnalyticsEvent;
import tech.calviren.gotoll.util.CardType;

public final class PaymentPresenter2 extends AuthViewModel<PaymentPresenter2.PaymentView> implements CardPaymentPresenter.Listener {
    public final String screenName = "RegisterPaymentScreen";
    public final String title;
    public final PaymentCardUseCase paymentUseCases;
    // paymentUseCases, under the name the screen reads it by.
    public final PaymentCardUseCase useCase;
    public final LoadingViewsController loading;
    /**
     * Null while no valid card is known; showPaymentState chooses the view from this field alone.
     */
    public PaymentCard savedCard;

    public PaymentPresenter2(PaymentCardUseCase paymentUseCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        this.paymentUseCases = paymentUseCaseFactory;
        this.useCase = paymentUseCaseFactory;
        this.loading = loadingComponent;
        this.title = resourcesComponent.getString(R.string.title_register_payment);
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public final void showPaymentState() {
        if (savedCard != null) {
            view().showSavedCard();
        } else {
            view().showAddCardForm();
        }
    }

    public final String resolveCardType(String typeFromField, String number) {
        // Without a given type the card type is derived from the card number
        if (typeFromField == null || StringsKt.isBlank(typeFromField)) {
            CardType cardType = CardType.Companion.fromNumber(number);
            if (cardType == CardType.UNRECOGNIZED) {
                return null;
            }
            typeFromField = cardType.displayName;
        }
        return typeFromField;
    }

    public final void savePaymentOption(PaymentCard card) {
        // The Single is turned into an Observable so it can carry doOnSubscribe, doOnCompleted and
        // doOnTerminate hooks, here ActionDispatcher ids 3, 4 and 5.
        Subscription subscribe = this.paymentUseCases.createPaymentAction(card).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ActionDispatcher(this, 3))
                .doOnCompleted(new ActionDispatcher(this, 4))
                .doOnTerminate(new ActionDispatcher(this, 5))
                .subscribe(new CallbackSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AuthViewModel.handleError$default(PaymentPresenter2.this, e, null, 2, null);
            }

            @Override
            public void onNext(Object obj) {
                AnalyticsTracker tracker = PaymentPresenter2.this.tracker();
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_REGISTRATION_PAYMENT_OPTION_ADDED, null, tracker.analytics, 1);
                PaymentPresenter2.this.view().setProcessing(false);
            }
        });
        SubscriptionUtils.addSubscription(subscribe, this.subscriptions);
    }

    @Override
    public void onInvalid() {
        // The card is cleared first so that savedCard agrees with the add-card form shown next.
        this.savedCard = null;
        view().showAddCardForm();
    }

    @Override
    public void onCardChanged(String cardNumber, String cardName, ExpiryDate expiryDate, String cardCvv, String zipCode, String type, String receiptEmail) {
        // parseInt throws NumberFormatException when the expiry month or year is not a plain
        // integer, and savedCard is then left unchanged. On success the view switches to the saved
        // card before the save request starts.
        this.savedCard = new PaymentCard(cardNumber, null, cardName, Integer.valueOf(Integer.parseInt(expiryDate.month)), Integer.valueOf(Integer.parseInt(expiryDate.year)), cardCvv, zipCode, resolveCardType(type, cardNumber), receiptEmail, true, 2);
        showPaymentState();
        PaymentCard card = this.savedCard;
        if (card != null) {
            savePaymentOption(card);
        }
    }

    @Override
    public void onValidSubmit(String cardNumber, String cardName, ExpiryDate expiryDate, String cardCvv, String zipCode, String type, String receiptEmail) {
        // Unlike onCardChanged, a valid submit only stores the card and updates the view; it sends
        // nothing to the use case.
        this.savedCard = new PaymentCard(cardNumber, null, cardName, Integer.valueOf(Integer.parseInt(expiryDate.month)), Integer.valueOf(Integer.parseInt(expiryDate.year)), cardCvv, zipCode, resolveCardType(type, cardNumber), receiptEmail, true, 2);
        showPaymentState();
    }
    public interface PaymentView extends AuthViewModel.PresenterView {
        void navigateToNext();
        void setProcessing(boolean z);
        void showAddCardForm();
        void showSavedCard();
    }
}
