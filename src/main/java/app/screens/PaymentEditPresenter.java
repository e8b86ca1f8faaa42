/*
 * Validates the edit-payment-method form. onStart listens to debounced text from five inputs:
 * nickname, receipt email, CVV, expiry date and zip code. Each handler stores its text and then
 * calls validateForm. validateForm re-checks every stored field on each call and shows or clears
 * each field's message. It enables submit only when all checks pass.
 */
package app.screens;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import rx.Observable;

import app.common.StringValidatorsKt;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.PaymentCardUseCase;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.CardType;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class PaymentEditPresenter extends AuthViewModel<PaymentEditPresenter.EditPaymentOptionView> {
    public final PaymentCardUseCase paymentUseCaseFactory;
    public final LoadingViewsController loadingComponent;
    /**
     * All text fields start empty, so the first edit to any one input also flags the others, for
     * example the blank-zip and blank-CVV errors.
     */
    public String cardNickname = "";
    public String cardReceiptEmail = "";
    public String cardZipCode = "";
    public String cardExpiryDate = "";
    public String cardCvv = "";
    /**
     * cardBrand is only read here. While it is null or any brand other than AMEX, the CVV must be
     * three characters.
     */
    public CardType cardBrand;
    public final String title;
    public final String screenName="EditPaymentOptionScreen";

    public interface EditPaymentOptionView extends AuthViewModel.ScreenView {
        Observable<CharSequence> cardNicknameChanges();

        Observable<CharSequence> cardReceiptEmailChanges();

        Observable<CharSequence> cardCvvChanges();

        Observable<CharSequence> cardExpiryDateChanges();

        Observable<CharSequence> cardZipCodeChanges();

        void returnResult(boolean shouldUpdateSettings);

        void hideLoading(int id);

        void clearNicknameError();

        void clearZipError();

        void clearExpiryError();

        void clearCvvError();

        void showZipError(int id);

        void enableSubmit();

        void disableSubmit();

        void showCvvError(int id);

        void showExpiryError(int id);

        void showSuccess();

        void showMessage(int id);
    }

    public PaymentEditPresenter(PaymentCardUseCase paymentUseCaseFactory,
                                LoadingViewsController loadingComponent,
                                ResourceProvider resourcesComponent) {
        this.paymentUseCaseFactory = paymentUseCaseFactory;
        this.loadingComponent = loadingComponent;
        this.title = resourcesComponent.getString(R.string.title_edit_payment_method);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public void onStart() {
        super.onStart();

        SubscriptionUtils.addSubscription(ViewUtils.debounced(getView().cardNicknameChanges(), it -> {
            cardNickname = it.toString();
            validateForm(this);
            return Unit.INSTANCE;
        }), subscriptions);

        SubscriptionUtils.addSubscription(ViewUtils.debounced(getView().cardReceiptEmailChanges(), it -> {
            cardReceiptEmail = it.toString();
            validateForm(this);
            return Unit.INSTANCE;
        }), subscriptions);

        SubscriptionUtils.addSubscription(ViewUtils.debounced(getView().cardCvvChanges(), it -> {
            cardCvv = it.toString();
            validateForm(this);
            return Unit.INSTANCE;
        }), subscriptions);

        SubscriptionUtils.addSubscription(ViewUtils.debounced(getView().cardExpiryDateChanges(), it -> {
            cardExpiryDate = it.toString();
            validateForm(this);
            return Unit.INSTANCE;
        }), subscriptions);

        SubscriptionUtils.addSubscription(ViewUtils.debounced(getView().cardZipCodeChanges(), it -> {
            cardZipCode = it.toString();
            validateForm(this);
            return Unit.INSTANCE;
        }), subscriptions);
    }

    /**
     * Every check runs even after an earlier one fails, so all field errors show at once.
     * isValidSubmit starts true and any failing check sets it false.
     */
    public static final void validateForm(PaymentEditPresenter presenter) {
        boolean isValidSubmit = true;
        if (StringsKt.isBlank(presenter.cardReceiptEmail)) {
            presenter.getView().showMessage(R.string.error_card_receipt_email_required);
            isValidSubmit = false;
        } else if (!StringValidatorsKt.isValidEmail(presenter.cardReceiptEmail)) {
            presenter.getView().showMessage(R.string.error_card_receipt_email_not_valid);
            isValidSubmit = false;
        } else {
            // A valid receipt email calls showSuccess rather than a clear method.
            presenter.getView().showSuccess();
        }

        // When isBlankOrShortToken rejects the nickname, the error id goes to the view's
        // hideLoading method. Otherwise the nickname error is cleared.
        if (!StringValidatorsKt.isBlankOrShortToken(presenter.cardNickname)) {
            presenter.getView().hideLoading(R.string.error_card_name_invalid);
            isValidSubmit = false;
        } else {
            presenter.getView().clearNicknameError();
        }

        if (StringsKt.isBlank(presenter.cardZipCode)) {
            presenter.getView().showZipError(R.string.error_card_zip_blank);
            isValidSubmit = false;
        } else if (!StringValidatorsKt.isValidZipCode(presenter.cardZipCode, false)) {
            presenter.getView().showZipError(R.string.error_card_zip_invalid);
            isValidSubmit = false;
        } else {
            presenter.getView().clearZipError();
        }

        if (!StringValidatorsKt.isValidExpiryDate(presenter.cardExpiryDate)) {
            presenter.getView().showExpiryError(R.string.error_card_expiry_date_invalid_format);
            isValidSubmit = false;
        } else {

            // The expiry date is "MM/YY"; the year is taken as 20YY.
            Calendar curTime = Calendar.getInstance();
            Calendar expTime = Calendar.getInstance();
            // Parsing runs only after isValidExpiryDate has passed. A part that is not an integer
            // would throw NumberFormatException here.
            List<String> dateParts = StringsKt.split(presenter.cardExpiryDate, new String[]{"/"}, false, 0);
            int month = Integer.parseInt(dateParts.get(0));
            int year = Integer.parseInt(dateParts.get(1));
            // Calendar months are zero-based. For example, "03/27" sets MONTH to 2 and YEAR to
            // 2027. Day and time keep the current values.
            expTime.set(Calendar.MONTH, month - 1);
            expTime.set(Calendar.YEAR, 2000 + year);

            // expTime is created just after curTime and keeps today's day and time. So an expiry
            // in the current month and year is not before now and counts as valid. "01/20" becomes
            // January 2020, which is before now, so it shows the expired error.
            if (expTime.before(curTime)) {
                presenter.getView().showExpiryError(R.string.error_card_expiry_date_expired);
                isValidSubmit = false;
            } else {
                presenter.getView().clearExpiryError();
            }
        }

        if (StringsKt.isBlank(presenter.cardCvv)) {
            presenter.getView().showCvvError(R.string.error_card_cvv_blank);
            isValidSubmit = false;
        } else if (presenter.cardBrand == CardType.AMEX) {
            if (presenter.cardCvv.length() != 4) {
                presenter.getView().showCvvError(R.string.error_card_cvv_invalid);
                isValidSubmit = false;
            } else {
                presenter.getView().clearCvvError();
            }
        } else {
            if (presenter.cardCvv.length() != 3) {
                presenter.getView().showCvvError(R.string.error_card_cvv_invalid);
                isValidSubmit = false;
            } else {
                presenter.getView().clearCvvError();
            }
        }
        // Submit is enabled or disabled on every call, so it tracks the latest state of all five
        // fields.
        if (isValidSubmit) {
            presenter.getView().enableSubmit();
        } else {
            presenter.getView().disableSubmit();
        }
    }

}
