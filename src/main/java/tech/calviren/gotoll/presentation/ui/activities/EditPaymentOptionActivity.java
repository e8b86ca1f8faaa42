/*
 * Edits a saved payment card. onCreate reads the card passed as a parcelable intent extra, shows
 * its masked number and brand icon, and prefills nickname, receipt email, expiry date and zip. It
 * copies the same values into the PaymentEditPresenter, with an empty CVV. Each editable field is
 * exposed as a text-change observable that the presenter reads through the matching Changes
 * getter. The presenter answers through the error, submit and returnResult callbacks, and
 * returnResult sends a set-as-default flag back to the caller and finishes. The presenter must be
 * injected before onCreate, which seeds it.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import tracking.EventTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import app.clicks.BaseActivity;
import app.clicks.EditPaymentOptionClickListener;
import app.clicks.TextInputObservables;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.EditPaymentOptionActivityBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import kotlin.jvm.internal.Intrinsics;

import app.config.ObscuredPaymentCard;

import app.screens.PaymentEditPresenter;

import rx.Observable;

import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;

import session.AuthPreferences;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.CardType;

import watchers.CardTextWatcher;

import java.util.Objects;

public final class EditPaymentOptionActivity extends BaseActivity<BaseActivityBinding, EditPaymentOptionActivityBinding> implements PaymentEditPresenter.EditPaymentOptionView {
    /**
     * Each of the five streams is null until onCreate assigns it, so the matching getter returns
     * null if called earlier.
     */
    public Observable<CharSequence> cardCvvTextStream;
    public Observable<CharSequence> cardExpiryDateTextStream;
    public Observable<CharSequence> cardNicknameStream;
    public Observable<CharSequence> cardZipCodeTextStream;
    public Observable<CharSequence> emailStream;

    /**
     * Null when the intent has no extras or no card under the key; onCreate then skips all
     * prefilling and leaves the presenter's card fields as they were.
     */
    public ObscuredPaymentCard paymentForEdit;
    // paymentForEdit, under the name the save click reads it by.
    public ObscuredPaymentCard editedCard;
    /**
     * Assigned only at the end of injectComponent and read through getPresenter, which throws
     * while it is null.
     */
    public PaymentEditPresenter presenter;

    /**
     * Each clear method passes null to setError, which removes the message from that
     * TextInputLayout.
     */
    @Override
    public void clearCvvError() {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputCvv.setError(null);
    }

    /**
     * Clears the error on the receipt-email field, the same field that showMessage sets.
     */
    @Override
    public void showSuccess() {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputCardReceiptEmail.setError(null);
    }

    @Override
    public void clearExpiryError() {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputExpiryDate.setError(null);
    }

    @Override
    public void clearNicknameError() {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputCardNickname.setError(null);
    }

    @Override
    public void clearZipError() {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputZipCode.setError(null);
    }

    /**
     * disableSubmit and enableSubmit toggle the save button, whose clicks go to the listener set
     * in onCreate.
     */
    @Override
    public void disableSubmit() {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).btnCardSave.setEnabled(false);
    }

    @Override
    public void enableSubmit() {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).btnCardSave.setEnabled(true);
    }

    /**
     * Returns RESULT_OK (-1) with the flag under KEY_RESULT_SET_AS_DEFAULT and closes the screen.
     * For example, returnResult(true) gives the caller an intent whose extras hold
     * KEY_RESULT_SET_AS_DEFAULT set to true.
     */
    @Override
    public void returnResult(boolean shouldUpdateSettings) {
        Bundle data = new Bundle();
        data.putBoolean("KEY_RESULT_SET_AS_DEFAULT", shouldUpdateSettings);
        Intent resultIntent = new Intent();
        resultIntent.putExtras(data);
        setResult(-1, resultIntent);
        finish();
    }

    /**
     * Each show method takes a string resource id and shows that text on its field; getString
     * throws Resources.NotFoundException for an id that does not exist.
     */
    @Override
    public void showCvvError(int error) {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputCvv.setError(getString(error));
    }

    /**
     * Sets the error on the receipt-email field, which showSuccess later clears.
     */
    @Override
    public void showMessage(int error) {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputCardReceiptEmail.setError(getString(error));
    }

    @Override
    public void showExpiryError(int error) {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputExpiryDate.setError(getString(error));
    }

    /**
     * Sets the error on the card-nickname field, which clearNicknameError clears.
     */
    @Override
    public void hideLoading(int error) {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputCardNickname.setError(getString(error));
    }

    @Override
    public void showZipError(int error) {
        ((EditPaymentOptionActivityBinding) getActivityBinding()).inputZipCode.setError(getString(error));
    }

    @Override
    public Observable<CharSequence> cardCvvChanges() {
        return cardCvvTextStream;
    }

    @Override
    public Observable<CharSequence> cardExpiryDateChanges() {
        return cardExpiryDateTextStream;
    }

    @Override
    public Observable<CharSequence> cardNicknameChanges() {
        return cardNicknameStream;
    }

    @Override
    public Observable<CharSequence> cardZipCodeChanges() {
        return cardZipCodeTextStream;
    }

    @Override
    public Observable<CharSequence> cardReceiptEmailChanges() {
        return emailStream;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding and presenter are both used below, so injectComponent and the layout binding
        // must be done once the superclass call returns.
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // getExtras returns null when the intent carries no extras, so the bundle is checked
        // before the card is read.
        Bundle bundle = getIntent().getExtras();
        ObscuredPaymentCard obscuredPaymentCard = null;
        if (bundle != null) {
            obscuredPaymentCard = bundle.getParcelable("EXTRA_PAYMENT_OPTION_FOR_EDIT");
        }

        this.paymentForEdit = obscuredPaymentCard;
        // The watcher and listeners are attached before the fields are prefilled below, so the
        // expiry text set from the card also passes through CardTextWatcher. The help icon and the
        // save button share the listener class and differ only in its int argument.
        this.editedCard = obscuredPaymentCard;
        ((EditPaymentOptionActivityBinding) getActivityBinding()).editExpiryDate.addTextChangedListener(new CardTextWatcher());
        ((EditPaymentOptionActivityBinding) getActivityBinding()).imgHelpCvv.setOnClickListener(new EditPaymentOptionClickListener(this, 0));
        ((EditPaymentOptionActivityBinding) getActivityBinding()).btnCardSave.setOnClickListener(new EditPaymentOptionClickListener(this, 1));
        TextInputEditText editCardNickname = ((EditPaymentOptionActivityBinding) getActivityBinding()).editCardNickname;
        // Each field gets its own stream, stored for the getter the presenter reads, and all five
        // exist before any prefilling.
        this.cardNicknameStream = TextInputObservables.textChanges(editCardNickname, "activityBinding.editCardNickname", editCardNickname);
        TextInputEditText editCardReceiptEmail = ((EditPaymentOptionActivityBinding) getActivityBinding()).editCardReceiptEmail;
        this.emailStream = TextInputObservables.textChanges(editCardReceiptEmail, "activityBinding.editCardReceiptEmail", editCardReceiptEmail);
        TextInputEditText editExpiryDate = ((EditPaymentOptionActivityBinding) getActivityBinding()).editExpiryDate;
        this.cardExpiryDateTextStream = TextInputObservables.textChanges(editExpiryDate, "activityBinding.editExpiryDate", editExpiryDate);
        TextInputEditText editCvv = ((EditPaymentOptionActivityBinding) getActivityBinding()).editCvv;
        this.cardCvvTextStream = TextInputObservables.textChanges(editCvv, "activityBinding.editCvv", editCvv);
        TextInputEditText editZipCode = ((EditPaymentOptionActivityBinding) getActivityBinding()).editZipCode;
        this.cardZipCodeTextStream = TextInputObservables.textChanges(editZipCode, "activityBinding.editZipCode", editZipCode);
        ObscuredPaymentCard paymentOption = this.paymentForEdit;
        // Runs only when a card was passed. Otherwise the fields stay empty and the presenter is
        // not seeded. For example, a masked number of 4242 shows as **** **** 4242.
        if (paymentOption != null) {
            ((EditPaymentOptionActivityBinding) getActivityBinding()).textCardNumber.setText(Intrinsics.stringPlus("**** **** ", paymentOption.getMaskedNumber()));
            ((EditPaymentOptionActivityBinding) getActivityBinding()).editCardNickname.setText(paymentOption.nickname);
            ((EditPaymentOptionActivityBinding) getActivityBinding()).editCardReceiptEmail.setText(paymentOption.email);
            ((EditPaymentOptionActivityBinding) getActivityBinding()).editExpiryDate.setText(paymentOption.getExpiryDateText());
            ((EditPaymentOptionActivityBinding) getActivityBinding()).editZipCode.setText(paymentOption.zip);
            // A null icon result leaves the brand image as it was inflated, while the content
            // description below is still set from the brand's displayName.
            Number iconResDefault = CardType.getIconResDefault(paymentOption.brand, null, 1, null);
            if (iconResDefault != null) {
                int iconRes = iconResDefault.intValue();
                ((EditPaymentOptionActivityBinding) getActivityBinding()).imgCardBrand.setImageResource(iconRes);
            }
            ((EditPaymentOptionActivityBinding) getActivityBinding()).imgCardBrand.setContentDescription(getString(R.string.description_card_type_format, new Object[] { paymentOption.brand.displayName }));
            PaymentEditPresenter presenter = getPresenter();

            // The presenter gets the same values as the fields show, so its state matches the
            // screen before any edit.
            String nickname = paymentOption.nickname;
            String email = paymentOption.email;
            String zip = paymentOption.zip;
            String expiryDateText = paymentOption.getExpiryDateText();
            CardType cardType = paymentOption.brand;

            // Nickname, email, zip and brand must be non-null or checkNotNullParameter throws
            // NullPointerException; the expiry text is not checked and may be null.
            Intrinsics.checkNotNullParameter(nickname, "nickname");
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(zip, "zip");
            Intrinsics.checkNotNullParameter(cardType, "brand");

            presenter.cardNickname = nickname;
            presenter.cardReceiptEmail = email;
            presenter.cardZipCode = zip;
            presenter.cardExpiryDate = expiryDateText;
            presenter.cardBrand = cardType;
            // The CVV is never prefilled, so the presenter starts with an empty one and the user
            // must enter it again.
            presenter.cardCvv = "";
        }
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup viewGroup = ((BaseActivityBinding) getBaseBinding()).container;
        // The view is inflated without attaching so it takes the container's layout params, and is
        // then added once.
        View view = layoutInflater.inflate(R.layout.activity_edit_payment_option, viewGroup, false);
        viewGroup.addView(view);
        // Fifteen required children are looked up in order: the button, five edit texts, two
        // images, five input layouts and two text views. id always holds the view being sought, so
        // the first null lookup is the one reported; if edit_cvv were missing, the exception would
        // name edit_cvv.
        int id = R.id.btn_card_save;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_card_save);
        if (button != null) {
            id = R.id.edit_card_nickname;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_card_nickname);
            if (textInputEditText != null) {
                id = R.id.edit_card_receipt_email;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_card_receipt_email);
                if (textInputEditText2 != null) {
                    id = R.id.edit_cvv;
                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_cvv);
                    if (textInputEditText3 != null) {
                        id = R.id.edit_expiry_date;
                        TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_expiry_date);
                        if (textInputEditText4 != null) {
                            id = R.id.edit_zip_code;
                            TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_zip_code);
                            if (textInputEditText5 != null) {
                                id = R.id.img_card_brand;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_card_brand);
                                if (imageView != null) {
                                    id = R.id.img_help_cvv;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_help_cvv);
                                    if (imageView2 != null) {
                                        id = R.id.input_card_nickname;
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_card_nickname);
                                        if (textInputLayout != null) {
                                            id = R.id.input_card_receipt_email;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_card_receipt_email);
                                            if (textInputLayout2 != null) {
                                                id = R.id.input_cvv;
                                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_cvv);
                                                if (textInputLayout3 != null) {
                                                    id = R.id.input_expiry_date;
                                                    TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_expiry_date);
                                                    if (textInputLayout4 != null) {
                                                        id = R.id.input_zip_code;
                                                        TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_zip_code);
                                                        if (textInputLayout5 != null) {
                                                            // The root is cast here, after the input layouts are
                                                            // found and before the two text views. A root that
                                                            // is not a ScrollView therefore fails with
                                                            // ClassCastException rather than the missing-view
                                                            // message.
                                                            ScrollView view3 = (ScrollView) view;
                                                            id = R.id.text_card_number;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_card_number);
                                                            if (textView != null) {
                                                                id = R.id.text_card_number_title;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_card_number_title);
                                                                if (textView2 != null) {
                                                                    // The ScrollView root is passed twice, once as the
                                                                    // root and once as a separate field of the binding.
                                                                    setActivityBinding(new EditPaymentOptionActivityBinding(view3, button, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, imageView, imageView2, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, view3, textView, textView2));
                                                                    return;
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
        String str = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(str.concat(resourceName));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // The cast needs the concrete ScreenComponentImpl; any other ScreenComponent fails with
        // ClassCastException.
        ActivityComponent.ScreenComponentImpl editPaymentOptionActivityComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        this.permissionsComponent = editPaymentOptionActivityComponent.appComponent.permissionCheckerProvider.get();
        // The presenter is built with the payment-card use case, loading-views controller and
        // resource provider, and then gets its fields. The three dependency-method results throw
        // NullPointerException with the given message if null.
        PaymentEditPresenter paymentEditPresenter = new PaymentEditPresenter(editPaymentOptionActivityComponent.paymentCardUseCase(), editPaymentOptionActivityComponent.loadingViewsControllerProvider.get(), editPaymentOptionActivityComponent.appComponent.resourceProviderProvider.get());
        AnalyticsTracker analyticsTracker = editPaymentOptionActivityComponent.appComponent.dependencies.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        paymentEditPresenter.analytics = analyticsTracker;
        EventTracker analyticsTracker2 = editPaymentOptionActivityComponent.appComponent.dependencies.analyticsManager();
        Objects.requireNonNull(analyticsTracker2, "Cannot return null from a non-@Nullable component method");
        paymentEditPresenter.analyticsTracker = analyticsTracker2;
        paymentEditPresenter.routeConfig = editPaymentOptionActivityComponent.appComponent.routeConfig();
        paymentEditPresenter.storage = editPaymentOptionActivityComponent.appComponent.storageProvider.get();
        paymentEditPresenter.session = editPaymentOptionActivityComponent.appComponent.sessionProvider.get();
        paymentEditPresenter.network = editPaymentOptionActivityComponent.appComponent.networkProvider.get();
        paymentEditPresenter.snapshot = editPaymentOptionActivityComponent.appComponent.snapshotProvider.get();
        AuthPreferences authPreferences = editPaymentOptionActivityComponent.appComponent.dependencies.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        paymentEditPresenter.authPreferences = authPreferences;
        // Resolved from the provider but not used further
        PermissionChecker value = editPaymentOptionActivityComponent.appComponent.permissionCheckerProvider.get();
        // Assigned last, so a failure earlier in wiring leaves presenter unset and getPresenter
        // throwing.
        this.presenter = paymentEditPresenter;
    }

    @Override
    public void initViews() {
        // Registers the activity as the presenter's view so it can read the five streams and call
        // the error, submit and result methods.
        getPresenter().attachView(this);
    }

    @Override
    public PaymentEditPresenter getPresenter() {
        PaymentEditPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            return currentPresenter;
        }
        // Intrinsics always throws UninitializedPropertyAccessException, so the throw null that
        // follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Both constants are 0.
     */
    public static final int NONE = 0;
    public static final int DEFAULT_VALUE = 0;
}
