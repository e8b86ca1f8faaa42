/*
 * Handles two buttons on the edit-payment-option screen, chosen by kind. Kind 0 shows a CVV help
 * dialog picked by the presenter's card brand. Any other kind builds a PaymentCard from the fields
 * the presenter holds, records an analytics event and starts the save request. Both paths read
 * presenter fields that must already be set; each unset field raises an uninitialized-property
 * exception instead of sending partial data. The save request's subscription is handed to the
 * presenter's subscriptions, with presenter hooks run on subscribe, terminate and unsubscribe.
 */
package app.clicks;

import android.view.View;

import java.util.List;

import rx.Observable;
import rx.Subscription;

import analytics.AnalyticsEventMap;
import app.config.ObscuredPaymentCard;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.screens.ActionSubscriber;
import app.screens.GatewayAction;
import app.screens.PaymentEditPresenter;
import app.screens.SubscriptionUtils;
import app.screens.TextToStringFunc;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.models.PaymentCard;
import tech.calviren.gotoll.presentation.ui.activities.EditPaymentOptionActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;
import tech.calviren.gotoll.util.CardType;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

public final class EditPaymentOptionClickListener implements View.OnClickListener {
    public final EditPaymentOptionActivity activity;
    /**
     * 0 selects the CVV help dialog; any other value selects the save path.
     */
    public final int kind;

    public EditPaymentOptionClickListener(EditPaymentOptionActivity editPaymentOptionActivity, int kind) {
        this.kind = kind;
        this.activity = editPaymentOptionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind != 0) {
            EditPaymentOptionActivity editPaymentOptionActivity = this.activity;
            int defaultValue = EditPaymentOptionActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(editPaymentOptionActivity, "this$0");
            PaymentEditPresenter presenter = editPaymentOptionActivity.getPresenter();
            // The activity's edited card must be set before a save click; the not-null check
            // throws otherwise, and the card's fingerprint and brand identify which card is being
            // changed.
            ObscuredPaymentCard obscuredPaymentCard = editPaymentOptionActivity.editedCard;
            Intrinsics.checkNotNull(obscuredPaymentCard);
            String fingerprint = obscuredPaymentCard.fingerprint;
            ObscuredPaymentCard sameCard = editPaymentOptionActivity.editedCard;
            Intrinsics.checkNotNull(sameCard);
            CardType cardType = sameCard.brand;
            Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
            Intrinsics.checkNotNullParameter(cardType, "oldBrand");
            Observable nicknameChanges = ((PaymentEditPresenter.EditPaymentOptionView) presenter.getView()).cardNicknameChanges().map(new TextToStringFunc(presenter, 0));
            Observable nicknameObservable = nicknameChanges.distinctUntilChanged();
            nicknameObservable.subscribe().unsubscribe();
            Observable emailChanges = ((PaymentEditPresenter.EditPaymentOptionView) presenter.getView()).cardReceiptEmailChanges().map(new TextToStringFunc(presenter, 1));
            emailChanges.distinctUntilChanged().subscribe().unsubscribe();
            String nickname = presenter.cardNickname;
            // Checks the fields in a fixed order and fails on the first one unset: nickname here,
            // then expiry, nickname again, receipt email, zip code and CVV.
            if (nickname == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCardNickname");
                throw null;
            } else if (StringsKt.isBlank(nickname)) {
                presenter.cardNickname = cardType.displayName;
            }
            String expiryDate = presenter.cardExpiryDate;
            if (expiryDate != null) {
                // Expiry is split on "/", so "04/27" gives month 4 and year 27 after parsing. Text
                // without "/" fails on parts.get(1), and a non-numeric part makes parseInt throw.
                List parts = StringsKt.split(expiryDate, new String[]{"/"}, false, 0);
                String month = (String) parts.get(0);
                String year = (String) parts.get(1);
                Intrinsics.checkNotNullParameter(month, "month");
                Intrinsics.checkNotNullParameter(year, "year");
                String cardNickname = presenter.cardNickname;
                if (cardNickname != null) {
                    String receiptEmail = presenter.cardReceiptEmail;
                    if (receiptEmail != null) {
                        String zipCode = presenter.cardZipCode;
                        if (zipCode != null) {
                            String cvv = presenter.cardCvv;
                            if (cvv != null) {
                                // Only the fingerprint is sent to identify the card; the number
                                // and brand slots are left null.
                                PaymentCard paymentCard = new PaymentCard(null, fingerprint, null, Integer.valueOf(Integer.parseInt(month)), Integer.valueOf(Integer.parseInt(year)), cvv, zipCode, cardNickname, receiptEmail, false, 517);
                                AnalyticsTracker tracker = presenter.getAnalyticsTracker();
                                // The edit is tracked before the request starts, so the event is
                                // logged even if the save fails.
                                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_METHOD_EDITED, null, tracker.analytics, 1);
                                // Results are observed on the Android main thread, and
                                // GatewayAction variants 0, 1 and 2 run on subscribe, terminate
                                // and unsubscribe; ActionSubscriber handles the outcome.
                                Subscription subscription = presenter.paymentUseCaseFactory.createPaymentAction(paymentCard).toObservable().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new GatewayAction(presenter, 0)).doOnTerminate(new GatewayAction(presenter, 1)).doOnUnsubscribe(new GatewayAction(presenter, 2)).subscribe(new ActionSubscriber(presenter));
                                Intrinsics.checkNotNullExpressionValue(subscription, "private fun sendSavePaym\u2026site(subscriptions)\n    }");
                                // Stored with the presenter's subscriptions so the running request
                                // is kept together with its other work.
                                SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mCardCvv");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mCardZipCode");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mCardReceiptEmail");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mCardNickname");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mCardExpiryDate");
            throw null;
        }
        EditPaymentOptionActivity editPaymentOptionActivity = this.activity;
        int defaultValue = EditPaymentOptionActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(editPaymentOptionActivity, "this$0");
        PaymentEditPresenter presenter = editPaymentOptionActivity.getPresenter();
        // An unset brand throws below instead of showing a dialog.
        CardType cardBrand = presenter.cardBrand;
        if (cardBrand != null) {
            // AMEX cards get their own CVV layout; every other brand, including unknown ones,
            // shares the general layout.
            if (cardBrand == CardType.AMEX) {
                DialogSnackbarHelper.showSimpleDialog$default(presenter.getHost(), R.layout.dialog_cvv_info_amex, R.string.btn_ok, null, null, null, null, null, false, 252);
            } else {
                DialogSnackbarHelper.showSimpleDialog$default(presenter.getHost(), R.layout.dialog_cvv_info, R.string.btn_ok, null, null, null, null, null, false, 252);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mCardBrand");
            throw null;
        }
    }
}
