/*
 * Fragment that collects card number, holder name, expiry date, CVV, zip code, nickname and
 * receipt email, and feeds them to a CardPaymentPresenter. onCreateView binds every view into
 * binding, onViewCreated turns each text field into an RxTextView stream, and onStart adds screen
 * and touch protection plus focus, click and editor listeners. The presenter reads the streams
 * through the *Changes methods and answers through the show and hide error and icon methods, which
 * set or clear errors on the matching TextInputLayout. resetForm launches a card scanner whose
 * result onActivityResult writes back into the fields. binding exists only between onCreateView
 * and onDestroyView, and the streams exist only after onViewCreated, so the presenter must use
 * this view inside that window.
 */
package tech.calviren.gotoll.presentation.ui.fragments;

import dagger.internal.DoubleCheck;

import androidx.viewbinding.ViewBindings;

import javax.inject.Provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.binding.CardDetailsBinding;

import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;

import app.clicks.SwitchingEditorActionListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;

import app.injection.ProviderSwitch;

import java.util.Arrays;
import java.util.Objects;

import app.screens.CardPaymentPresenter;

import app.providers.CardPaymentViewProvider;

import rx.Observable;

import tech.calviren.gotoll.R;

import kotlin.text.StringsKt;

import app.support.fragments.BaseFragment;
import app.support.fragments.CardDetailsClickListener;
import app.support.fragments.CardFieldFocusListener;

import watchers.CardNumberTextWatcher;
import watchers.CardTextWatcher;

import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding.widget.RxTextView;
import cards.pay.paycardsrecognizer.sdk.Card;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardRequest;

public final class EnterCardDetailsFragment extends BaseFragment implements CardPaymentPresenter.View2 {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned only in injectComponent. getPresenter throws UninitializedPropertyAccessException
     * if it is read before that.
     */
    public CardPaymentPresenter presenter;
    /**
     * Non-null from the end of onCreateView until onDestroyView. Every method that touches a view
     * goes through Intrinsics.checkNotNull, so calling one outside that window throws
     * NullPointerException.
     */
    public CardDetailsBinding binding;
    /**
     * One stream per text field, all assigned in onViewCreated. cardNameTextStream follows the
     * holder-name field and cardNicknameStream follows the nickname field. Each getter throws
     * UninitializedPropertyAccessException while its field is still unset.
     */
    public Observable<CharSequence> cardNumberTextStream;
    public Observable<CharSequence> cardNameTextStream;
    public Observable<CharSequence> cardExpiryDateTextStream;
    public Observable<CharSequence> cardCvvTextStream;
    public Observable<CharSequence> cardZipCodeTextStream;
    public Observable<CharSequence> cardNicknameStream;
    public Observable<CharSequence> cardReceiptEmailStream;
    /**
     * Same layout that onCreateView inflates by hand, reported to the base class through
     * getLayoutId.
     */
    public final int layoutId = R.layout.fragment_enter_card_details;

    /**
     * One shared instance, installed in onStart on the number, name, expiry and CVV fields.
     */
    public final ActionMode.Callback actionModeCallback = new ActionCallback();

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Android recreates fragments through the no-argument constructor, so the fragment takes its
     * dependencies through injectComponent.
     */
    public EnterCardDetailsFragment() {
    }

    /**
     * i is a string resource id, resolved to text before it is shown as the error on the expiry
     * layout. The matching hide method clears it by passing null.
     */
    @Override
    public void showExpiryError(int i) {
        String message = getResources().getString(i);
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputExpiryDate.setError(message);
    }

    @Override
    public void hideCvvError() {
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCvv.setError(null);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Returns the nickname field's stream. Holder-name changes come from nameChanges instead.
     */
    @Override
    public Observable<CharSequence> cardNameChanges() {
        Observable<CharSequence> observable = this.cardNicknameStream;
        if (observable != null) {
            return observable;
        }
        // The call always throws, so the following throw null is never reached and only ends the
        // method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("cardNicknameStream");
        throw null;
    }

    /**
     * Replaces presenter on every call. screenComponent must be an
     * ActivityComponent.ScreenComponentImpl, or the cast throws ClassCastException. The
     * presenter's view comes from a CardPaymentViewProvider wrapping a ProviderSwitch over this
     * fragment. The snackbar helper comes from the parent component and the analytics tracker from
     * that component's own parent.
     */
    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ProviderSwitch providerSwitch = new ProviderSwitch(this);
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        ActivityComponent parent = subComponent.parent;
        Provider provider = new CardPaymentViewProvider(providerSwitch);
        // DoubleCheck.provider memoizes, but a new wrapper is built on each call, so caching lasts
        // only for this single get.
        CardPaymentPresenter.View2 view = (CardPaymentPresenter.View2) DoubleCheck.provider(provider).get();
        DialogSnackbarHelper dialogSnackbarHelper = parent.sessionProvider.get();
        AnalyticsTracker analyticsTracker = parent.parent.analyticsTracker();
        // A null tracker stops injection here with this message, before the presenter is built.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        this.presenter = new CardPaymentPresenter(view, dialogSnackbarHelper, analyticsTracker);
    }

    /**
     * i is a drawable resource id placed at the end side of the number field, which is right in
     * left-to-right layouts. hideCardIcon passes 0 in every slot to remove it.
     */
    @Override
    public void showCardIcon(int i) {
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, i, 0);
    }

    @Override
    public CardPaymentPresenter getPresenter() {
        CardPaymentPresenter cardPaymentPresenter = this.presenter;
        if (cardPaymentPresenter != null) {
            return cardPaymentPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void showEmailError(int i) {
        String message = getResources().getString(i);
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCardReceiptEmail.setError(message);
    }

    @Override
    public void showZipError(int i) {
        String message = getResources().getString(i);
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputZipCode.setError(message);
    }

    @Override
    public void hideNameError() {
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCardName.setError(null);
    }

    /**
     * Targets the holder-name layout. showCardNameError sets the nickname layout instead.
     */
    @Override
    public void showNameError(int i) {
        String message = getResources().getString(i);
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCardName.setError(message);
    }

    /**
     * Acts only on the result of the scan started in resetForm: request code 2018 must match the
     * code used there, the result code must be -1 and the intent must be present. Any other result
     * is left to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1 && requestCode == 2018 && intent != null) {
            // If the extra is missing, scannedCard is null and all three fields below keep their
            // text.
            Card scannedCard = (Card) intent.getParcelableExtra("RESULT_PAYCARDS_CARD");
            String cardNumber = scannedCard == null ? null : scannedCard.getCardNumber();
            // A value overwrites the field only when it is non-null and StringsKt.isBlank is false for it.
            // Otherwise the field keeps what the user already typed.
            if (cardNumber != null && !StringsKt.isBlank(cardNumber)) {
                CardDetailsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                // Each filled field asks for focus, but the check chain after the three blocks
                // decides where focus finally lands.
                binding.editCardNumber.setText(cardNumber);
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editCardNumber.requestFocus();
            }
            String cardHolderName = scannedCard == null ? null : scannedCard.getCardHolderName();
            if (cardHolderName != null && !StringsKt.isBlank(cardHolderName)) {
                CardDetailsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editCardName.setText(cardHolderName);
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editCardName.requestFocus();
            }
            String expiryDate = scannedCard == null ? null : scannedCard.getExpirationDate();
            if (expiryDate != null && !StringsKt.isBlank(expiryDate)) {
                CardDetailsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editExpiryDate.setText(expiryDate);
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editExpiryDate.requestFocus();
            }
            // Focus the first field that is still empty
            CardDetailsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            Editable cardNumberText = binding.editCardNumber.getText();
            // Example: the scan returns a number and an expiry but a blank holder name. The number
            // field has text, so control moves on; the name field is blank, so it gets focus and
            // the method returns, overriding the expiry focus requested above.
            if (cardNumberText == null || StringsKt.isBlank(cardNumberText)) {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editCardNumber.requestFocus();
                return;
            }
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            Editable cardNameText = binding.editCardName.getText();
            if (cardNameText == null || StringsKt.isBlank(cardNameText)) {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editCardName.requestFocus();
                return;
            }
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            Editable expiryDateText = binding.editExpiryDate.getText();
            if (expiryDateText == null || StringsKt.isBlank(expiryDateText)) {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editExpiryDate.requestFocus();
                return;
            }
            // CVV and zip are never filled from the scan. After number, name and expiry all have
            // text, focus goes to CVV if it is blank, and otherwise to zip whether or not zip
            // holds text.
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            Editable cvvText = binding.editCvv.getText();
            if (cvvText == null || StringsKt.isBlank(cvvText)) {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editCvv.requestFocus();
            } else {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.editZipCode.requestFocus();
            }
        }
    }

    /**
     * Holder-name field stream, for the presenter to subscribe to.
     */
    @Override
    public Observable<CharSequence> nameChanges() {
        Observable<CharSequence> observable = this.cardNameTextStream;
        if (observable != null) {
            return observable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardNameTextStream");
        throw null;
    }

    @Override
    public void hideNumberError() {
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCardNumber.setError(null);
    }

    @Override
    public void hideZipError() {
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputZipCode.setError(null);
    }

    /**
     * Binds the views by hand. i always holds the id being looked up, so the exception at the end
     * names the first view for which ViewBindings.b returned null.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false for attachToRoot leaves the fragment machinery to attach the returned view
        // to viewGroup.
        View view = layoutInflater.inflate(R.layout.fragment_enter_card_details, viewGroup, false);
        int i = R.id.edit_card_name;
        TextInputEditText editCardName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_card_name);
        if (editCardName != null) {
            i = R.id.edit_card_nickname;
            TextInputEditText editCardNickname = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_card_nickname);
            if (editCardNickname != null) {
                i = R.id.edit_card_number;
                TextInputEditText editCardNumber = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_card_number);
                if (editCardNumber != null) {
                    i = R.id.edit_card_receipt_email;
                    TextInputEditText editCardReceiptEmail = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_card_receipt_email);
                    if (editCardReceiptEmail != null) {
                        i = R.id.edit_cvv;
                        TextInputEditText editCvv = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_cvv);
                        if (editCvv != null) {
                            i = R.id.edit_expiry_date;
                            TextInputEditText editExpiryDate = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_expiry_date);
                            if (editExpiryDate != null) {
                                i = R.id.edit_zip_code;
                                TextInputEditText editZipCode = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_zip_code);
                                if (editZipCode != null) {
                                    i = R.id.img_card_scan;
                                    ImageView imgCardScan = (ImageView) ViewBindings.findChildViewById(view, R.id.img_card_scan);
                                    if (imgCardScan != null) {
                                        i = R.id.img_help_cvv;
                                        ImageView imgHelpCvv = (ImageView) ViewBindings.findChildViewById(view, R.id.img_help_cvv);
                                        if (imgHelpCvv != null) {
                                            i = R.id.input_card_name;
                                            TextInputLayout inputCardName = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_card_name);
                                            if (inputCardName != null) {
                                                i = R.id.input_card_nickname;
                                                TextInputLayout inputCardNickname = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_card_nickname);
                                                if (inputCardNickname != null) {
                                                    i = R.id.input_card_number;
                                                    TextInputLayout inputCardNumber = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_card_number);
                                                    if (inputCardNumber != null) {
                                                        i = R.id.input_card_receipt_email;
                                                        TextInputLayout inputCardReceiptEmail = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_card_receipt_email);
                                                        if (inputCardReceiptEmail != null) {
                                                            i = R.id.input_cvv;
                                                            TextInputLayout inputCvv = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_cvv);
                                                            if (inputCvv != null) {
                                                                i = R.id.input_expiry_date;
                                                                TextInputLayout inputExpiryDate = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_expiry_date);
                                                                if (inputExpiryDate != null) {
                                                                    i = R.id.input_zip_code;
                                                                    TextInputLayout inputZipCode = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_zip_code);
                                                                    if (inputZipCode != null) {
                                                                        // Assumes the layout's root is a LinearLayout; any
                                                                        // other root throws ClassCastException.
                                                                        LinearLayout root = (LinearLayout) view;
                                                                        // binding is assigned only after all sixteen lookups
                                                                        // succeed, so a failed lookup leaves it unchanged.
                                                                        this.binding = new CardDetailsBinding(root, editCardName, editCardNickname, editCardNumber, editCardReceiptEmail, editCvv, editExpiryDate, editZipCode, imgCardScan, imgHelpCvv, inputCardName, inputCardNickname, inputCardNumber, inputCardReceiptEmail, inputCvv, inputExpiryDate, inputZipCode);
                                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void hideExpiryError() {
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputExpiryDate.setError(null);
    }

    /**
     * Card number stream. This is the field that showCardIcon decorates.
     */
    @Override
    public Observable<CharSequence> cardNumberChanges() {
        Observable<CharSequence> observable = this.cardNumberTextStream;
        if (observable != null) {
            return observable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardNumberTextStream");
        throw null;
    }

    @Override
    public Observable<CharSequence> expiryChanges() {
        Observable<CharSequence> observable = this.cardExpiryDateTextStream;
        if (observable != null) {
            return observable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardExpiryDateTextStream");
        throw null;
    }

    @Override
    public void showNumberError(int i) {
        String message = getResources().getString(i);
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCardNumber.setError(message);
    }

    /**
     * Drops the view references once the view is gone. After this, any show or hide call throws
     * until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void hideEmailError() {
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCardReceiptEmail.setError(null);
    }

    @Override
    public void showCvvError(int i) {
        String message = getResources().getString(i);
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCvv.setError(message);
    }

    @Override
    public Observable<CharSequence> emailChanges() {
        Observable<CharSequence> observable = this.cardReceiptEmailStream;
        if (observable != null) {
            return observable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardReceiptEmailStream");
        throw null;
    }

    /**
     * Clears the nickname layout's error, pairing with showCardNameError.
     */
    @Override
    public void hideCardNameError() {
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCardNickname.setError(null);
    }

    @Override
    public void hideCardIcon() {
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Moves focus to the card number field while the view exists, and notifies every presenter
     * listener through onInvalid. Nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        CardDetailsBinding binding = this.binding;
        // State can be saved after the view is destroyed, so binding is tested here instead of
        // asserted.
        if (binding != null) {
            binding.editCardNumber.requestFocus();
        }
        // Goes through getPresenter, so this throws if injectComponent has not run yet.
        for (CardPaymentPresenter.Listener listener : getPresenter().listeners) {
            listener.onInvalid();
        }
    }

    /**
     * Applies window protection and listeners to the views bound in onCreateView.
     * It reads binding throughout, so it must run while that view exists.
     */
    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Activity activity = getActivity();
        // Keep card details out of screenshots and recent-apps previews
        if (activity != null && (window = activity.getWindow()) != null) {
            window.setFlags(8192, 8192);
        }
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // With this flag a view discards touches that arrive while another window covers it. Only
        // the number, name, expiry and CVV layouts get it; zip, nickname and email do not.
        binding.inputCardNumber.setFilterTouchesWhenObscured(true);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCardName.setFilterTouchesWhenObscured(true);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputExpiryDate.setFilterTouchesWhenObscured(true);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCvv.setFilterTouchesWhenObscured(true);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Installs the shared ActionCallback, whose false return blocks the selection toolbar on
        // these four card fields.
        binding.editCardNumber.setCustomSelectionActionModeCallback(this.actionModeCallback);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editCardName.setCustomSelectionActionModeCallback(this.actionModeCallback);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editExpiryDate.setCustomSelectionActionModeCallback(this.actionModeCallback);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editCvv.setCustomSelectionActionModeCallback(this.actionModeCallback);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // onStart can run many times. The set-listener calls replace any earlier listener, so
        // listeners do not pile up. The second argument gives each field its own index, from 0 for
        // number through 6 for receipt email.
        binding.editCardNumber.setOnFocusChangeListener(new CardFieldFocusListener(this, 0));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editCardName.setOnFocusChangeListener(new CardFieldFocusListener(this, 1));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editExpiryDate.setOnFocusChangeListener(new CardFieldFocusListener(this, 2));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editCvv.setOnFocusChangeListener(new CardFieldFocusListener(this, 3));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editZipCode.setOnFocusChangeListener(new CardFieldFocusListener(this, 4));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editCardNickname.setOnFocusChangeListener(new CardFieldFocusListener(this, 5));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.editCardReceiptEmail.setOnFocusChangeListener(new CardFieldFocusListener(this, 6));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The same listener class handles two targets: index 0 for the CVV help image and 1 for
        // the scan image.
        binding.imgHelpCvv.setOnClickListener(new CardDetailsClickListener(this, 0));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.imgCardScan.setOnClickListener(new CardDetailsClickListener(this, 1));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Only the CVV field gets an editor-action listener.
        binding.editCvv.setOnEditorActionListener(new SwitchingEditorActionListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Runs after onCreateView, so binding is set. The streams are built but not subscribed
        // here; subscribing happens wherever the presenter calls the *Changes getters.
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextInputEditText editCardName = binding.editCardName;
        Intrinsics.checkNotNullExpressionValue(editCardName, "binding.editCardName");
        // RxTextView.textChanges emits the field's current text on subscription and then each
        // later change.
        Observable<CharSequence> cardNameStream = RxTextView.textChanges(editCardName);
        Intrinsics.checkNotNullParameter(cardNameStream, "<set-?>");
        this.cardNameTextStream = cardNameStream;

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextInputEditText editCardNumber = binding.editCardNumber;
        Intrinsics.checkNotNullExpressionValue(editCardNumber, "binding.editCardNumber");
        Observable<CharSequence> cardNumberStream = RxTextView.textChanges(editCardNumber);
        Intrinsics.checkNotNullParameter(cardNumberStream, "<set-?>");
        this.cardNumberTextStream = cardNumberStream;

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextInputEditText editExpiryDate = binding.editExpiryDate;
        Intrinsics.checkNotNullExpressionValue(editExpiryDate, "binding.editExpiryDate");
        Observable<CharSequence> expiryDateStream = RxTextView.textChanges(editExpiryDate);
        Intrinsics.checkNotNullParameter(expiryDateStream, "<set-?>");
        this.cardExpiryDateTextStream = expiryDateStream;

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextInputEditText editCvv = binding.editCvv;
        Intrinsics.checkNotNullExpressionValue(editCvv, "binding.editCvv");
        Observable<CharSequence> cvvStream = RxTextView.textChanges(editCvv);
        Intrinsics.checkNotNullParameter(cvvStream, "<set-?>");
        this.cardCvvTextStream = cvvStream;

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextInputEditText editZipCode = binding.editZipCode;
        Intrinsics.checkNotNullExpressionValue(editZipCode, "binding.editZipCode");
        Observable<CharSequence> zipCodeStream = RxTextView.textChanges(editZipCode);
        Intrinsics.checkNotNullParameter(zipCodeStream, "<set-?>");
        this.cardZipCodeTextStream = zipCodeStream;

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextInputEditText editCardNickname = binding.editCardNickname;
        Intrinsics.checkNotNullExpressionValue(editCardNickname, "binding.editCardNickname");
        Observable<CharSequence> nicknameStream = RxTextView.textChanges(editCardNickname);
        Intrinsics.checkNotNullParameter(nicknameStream, "<set-?>");
        this.cardNicknameStream = nicknameStream;

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextInputEditText editCardReceiptEmail = binding.editCardReceiptEmail;
        Intrinsics.checkNotNullExpressionValue(editCardReceiptEmail, "binding.editCardReceiptEmail");
        Observable<CharSequence> receiptEmailStream = RxTextView.textChanges(editCardReceiptEmail);
        Intrinsics.checkNotNullParameter(receiptEmailStream, "<set-?>");
        this.cardReceiptEmailStream = receiptEmailStream;

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // addTextChangedListener adds rather than replaces. The view is new for each onCreateView,
        // so each view carries one number watcher.
        binding.editCardNumber.addTextChangedListener(new CardNumberTextWatcher());

        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        // Append an all-caps filter to the card name field
        EditText editText = binding.editCardName;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editCardName");
        InputFilter[] filters = editText.getFilters();
        Intrinsics.checkNotNullExpressionValue(filters, "editText.filters");
        // Grows the filter array by one and keeps the existing filters in front. Example: with one
        // existing filter the new array has length 2 and AllCaps goes at index 1; with none,
        // AllCaps sits alone at index 0.
        InputFilter[] inputFilters = Arrays.copyOf(filters, filters.length + 1);
        InputFilter.AllCaps allCaps = new InputFilter.AllCaps();
        inputFilters[filters.length] = allCaps;
        editText.setFilters(inputFilters);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The expiry field gets its own watcher; the other fields get none here.
        binding.editExpiryDate.addTextChangedListener(new CardTextWatcher());
    }

    /**
     * Zip field stream; it throws if read before onViewCreated.
     */
    @Override
    public Observable<CharSequence> zipChanges() {
        Observable<CharSequence> observable = this.cardZipCodeTextStream;
        if (observable != null) {
            return observable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardZipCodeTextStream");
        throw null;
    }

    /**
     * Starts the card scanner rather than clearing fields. Request code 2018 ties the result to
     * the check in onActivityResult, and the ScanCardRequest rides under the scanner's request
     * extra key.
     */
    @Override
    public void resetForm() {
        Context context = getContext();

        Intent intent = new Intent(context, (Class<?>) ScanCardActivity.class);
        intent.putExtra("cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity.SCAN_CARD_REQUEST", new ScanCardRequest(true, true, true, false));
        startActivityForResult(intent, 2018);
    }

    /**
     * Shows the error on the nickname layout, the same layout that hideCardNameError clears.
     */
    @Override
    public void showCardNameError(int i) {
        String message = getResources().getString(i);
        CardDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.inputCardNickname.setError(message);
    }

    /**
     * CVV field stream, set in onViewCreated.
     */
    @Override
    public Observable<CharSequence> cvvChanges() {
        Observable<CharSequence> observable = this.cardCvvTextStream;
        if (observable != null) {
            return observable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardCvvTextStream");
        throw null;
    }

    /**
     * Empty; view setup happens in onCreateView, onViewCreated and onStart.
     */
    @Override
    public void setUpViews() {
    }
}
