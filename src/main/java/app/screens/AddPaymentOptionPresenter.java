/*
 * Turns payment-card form events into a PaymentCard and saves it through PaymentCardUseCase,
 * showing the state on the view. onValidSubmit and onCardChanged build the card from the form
 * fields. They resolve the nickname with resolveReceiptEmail and read the current saveAsDefault
 * flag. onInvalid clears the card, and showPaymentState enables payment when a card is held and
 * hides loading when none is. sendSavePayment records an analytics event, sends the card, and
 * hands the result to the view on the main thread. onResume either shows the saved state or
 * listens to the view's card-saved stream, which keeps saveAsDefault current for the next card
 * built.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.Subscription;

import analytics.AnalyticsEventMap;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.config.ExpiryDate;
import app.config.ObscuredPaymentCard;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import kotlin.text.StringsKt;
import app.usecases.PaymentCardUseCase;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.models.PaymentCard;
import tech.calviren.gotoll.util.AnalyticsEvent;
import tech.calviren.gotoll.util.CardType;

/**
 * Presenter for the screen where the user adds a payment card
 */
public final class AddPaymentOptionPresenter extends BasePresenter<AddPaymentOptionPresenter.AddPaymentOptionView> implements CardPaymentPresenter.Listener {

    public final PaymentCardUseCase paymentUseCaseFactory;
    public final LoadingViewsController loadingComponent;

    /**
     * Last card built from the form; it is null until a change or submit arrives, and again after
     * onInvalid, which makes showPaymentState hide loading instead of enabling payment.
     */
    public PaymentCard paymentCard;
    /**
     * Read when a card is built, so a toggle only affects cards built afterwards; onResume updates
     * it from the view's stream, or forces it to true once cardSaved is set.
     */
    public boolean saveAsDefault;
    /**
     * When true, onResume shows the saved state and does not subscribe to the card-saved stream.
     */
    public boolean cardSaved;
    // Set by the screen from its launch extra: true when this is the first card.
    public boolean autoDebitAcknowledgementRequired;

    public final String screenName;

    public final String screenTitle;
    public AddPaymentOptionPresenter(PaymentCardUseCase paymentUseCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        this.screenName = "AddPaymentOptionScreen";
        this.paymentUseCaseFactory = paymentUseCaseFactory;
        this.loadingComponent = loadingComponent;
        // The title is resolved once here, so getScreenTitle returns the same string for the
        // presenter's lifetime.
        this.screenTitle = resourcesComponent.getString(R.string.title_add_payment_method);
    }

    public final void showPaymentState() {
        PaymentCard paymentCard2 = this.paymentCard;
        if (!(paymentCard2 != null)) {
            view().hideLoading();
        } else {
            view().enablePayment();
        }
    }
    /**
     * Saves the payment card, optionally as the default card
     *
     * @param localPaymentCard   card to save
     * @param localSaveAsDefault whether the card becomes the default card
     */
    public final void sendSavePayment(PaymentCard localPaymentCard, boolean localSaveAsDefault) {
        AnalyticsTracker analytics = this.getAnalyticsTracker();
        // The event is recorded before the request is sent, so it is counted even when the save
        // later fails.
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_METHOD_ADDED, null, analytics.analytics, 1);
        // Mutates the caller's card so the default flag travels inside the request.
        localPaymentCard.defaultCard = localSaveAsDefault;

        // observeOn moves onNext and onError to the Android main thread, where the view may be
        // touched; the ActionCallOne hooks with ids 0, 1 and 2 run on subscribe, on termination
        // and on unsubscribe.
        Subscription subscription = this.paymentUseCaseFactory.createPaymentAction(localPaymentCard).toObservable().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ActionCallOne(this, 0)).doOnTerminate(new ActionCallOne(this, 1)).doOnUnsubscribe(new ActionCallOne(this, 2)).subscribe(new CallbackSubscriber<ObscuredPaymentCard>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BasePresenter.handleError(AddPaymentOptionPresenter.this, e, null, 2, null);
            }

            @Override
            public void onNext(ObscuredPaymentCard result) {
                // Uses the flag passed in, not the field, so a later toggle cannot change what
                // this result reports.
                view().showSaveResult(result, localSaveAsDefault);
            }
        });
        SubscriptionUtils.addSubscription(subscription, subscriptions);

    }

    /**
     * Resolves the card nickname, falling back to the name of the card type
     *
     * @param cardNickName        Nickname entered by the user (optional)
     * @param cardNumber Card number entered by the user
     * @return cardNickName, name of card type or null if the card type is not recognized
     */
    public final String resolveReceiptEmail(String cardNickName, String cardNumber) {
        // Null and whitespace-only nicknames both fall back to the card type: "  " with a number
        // whose type is recognized yields that type's displayName. A non-blank nickname is
        // returned unchanged, surrounding spaces included.
        if (cardNickName == null || StringsKt.isBlank(cardNickName)) {
            CardType cardType = CardType.Companion.fromValue(cardNumber);
            if (cardType == CardType.UNRECOGNIZED) {
                return null;
            }
            cardNickName = cardType.displayName;
        }
        return cardNickName;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cardSaved) {
            saveAsDefault = true;
            view().showCardSaved();
        } else {
            final class SaveAsDefaultListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
                public SaveAsDefaultListener() {
                    super(1);
                }

                @Override
                public Unit invoke(Boolean isDefault) {
                    saveAsDefault = isDefault;
                    return Unit.INSTANCE;
                }
            }
            // Each value from the view's card-saved stream, wrapped by ViewUtils.debounced,
            // overwrites saveAsDefault; the subscription joins the presenter's subscriptions.
            SubscriptionUtils.addSubscription(ViewUtils.debounced(view().observeCardSaved(), new SaveAsDefaultListener()), subscriptions);
            view().showLoading();
        }
    }

    @Override
    public void onInvalid() {
        paymentCard = null;
        view().hideLoading();
    }

    @Override
    public void onCardChanged(String cardNumber, String cardName, ExpiryDate expiryDate, String cardCvv, String zipCode, String ccnNickName, String receiptEmail) {
        // Integer.parseInt throws NumberFormatException when the month or year is not a plain
        // decimal number, so the expiry must already be numeric text.
        paymentCard = new PaymentCard(cardNumber, null, cardName, Integer.valueOf(Integer.parseInt(expiryDate.month)), Integer.valueOf(Integer.parseInt(expiryDate.year)), cardCvv, zipCode, resolveReceiptEmail(ccnNickName, cardNumber), receiptEmail, saveAsDefault, 2);
        showPaymentState();
        PaymentCard card = this.paymentCard;
        if (!(card != null)) {
            return;
        }
        if (card == null) {
            return;
        }
        // Unlike onValidSubmit, a change event sends the save right away, using saveAsDefault as
        // it stands at this moment.
        sendSavePayment(card, this.saveAsDefault);
    }

    @Override
    public void onValidSubmit(String cardNumber, String cardName, ExpiryDate expiryDate, String cardCvv, String zipCode, String ccnNickName, String receiptEmail) {
        // Only stores the card and enables payment; nothing is sent until sendSavePayment is
        // called.
        this.paymentCard = new PaymentCard(cardNumber, null, cardName, Integer.valueOf(Integer.parseInt(expiryDate.month)), Integer.valueOf(Integer.parseInt(expiryDate.year)), cardCvv, zipCode, resolveReceiptEmail(ccnNickName, cardNumber), receiptEmail, saveAsDefault, 2);
        showPaymentState();
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    public interface AddPaymentOptionView extends BasePresenter.PresenterView {

        void enablePayment();

        Observable<Boolean> observeCardSaved();

        void showCardSaved();

        void showSaveResult(ObscuredPaymentCard paymentCard, boolean saveAsDefault);

        void hideLoading();

        void showLoading();
    }
}
