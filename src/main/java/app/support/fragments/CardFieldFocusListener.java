/*
 * Validates card-form fields as focus leaves them and runs one vehicle-field focus action, with
 * mode choosing the field: 0 card number, 1 cardholder name, 2 expiry, 3 CVV, 4 zip, 5 card
 * nickname, 6 receipt email, and anything else the vehicle fragment. For modes 0 to 4 and 6,
 * gaining focus only hides that field's error. Losing focus copies the text into the presenter,
 * validates the stored value, shows or hides the error, then calls updateFormState. Mode 5 ignores
 * focus gain, and the vehicle branch acts only on gain.
 */
package app.support.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.StringValidatorsKt;
import app.screens.CardPaymentPresenter;
import app.screens.LicensePlatePresenter;
import app.ui.binding.CardDetailsBinding;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.fragments.EnterCardDetailsFragment;
import tech.calviren.gotoll.presentation.ui.fragments.EnterVehicleDetailsFragment;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("FieldCanBeLocal")
public final class CardFieldFocusListener implements View.OnFocusChangeListener {
	/**
	 * Modes 0 to 6 cast target to EnterCardDetailsFragment and every other value casts it to
	 * EnterVehicleDetailsFragment, so a target of the wrong type for its mode throws
	 * ClassCastException on the first focus change.
	 */
	public final int mode;
	public final Object target;
	public CardFieldFocusListener(EnterVehicleDetailsFragment fragment) {
		// 7 is the first value past the card-field modes, so it selects the vehicle branch.
		this.mode = 7; this.target = fragment;
	}
	public CardFieldFocusListener(EnterCardDetailsFragment fragment, int mode) {
		this.mode = mode;
		this.target = fragment;
	}
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		switch (mode) {
		case 0: {
			EnterCardDetailsFragment fragment = (EnterCardDetailsFragment) target;
			int DEFAULT_VALUE = EnterCardDetailsFragment.DEFAULT_VALUE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			CardDetailsBinding binding = fragment.binding;
			// Throws if the fragment's binding is null, so the listener may fire only while the
			// card view exists.
			Intrinsics.checkNotNull(binding);
			AppCompatEditText numberView = binding.editCardNumber;
			CardPaymentPresenter presenter = fragment.getPresenter();
			String value = String.valueOf(numberView.getText());
			if (hasFocus) {
				presenter.presenterView.hideNumberError();
				return;
			}
			// The stored number is the StringsKt.replace result, not the raw text. validateNumber,
			// updateCardType and the CVV dialog all read this stored value.
			presenter.cardNumber = StringsKt.replace(value, " ", "", false);
			Integer error = presenter.validateNumber(presenter.cardNumber);
			if (error == null) {
				presenter.presenterView.hideNumberError();
			} else {
				presenter.presenterView.showNumberError(error);
			}
			// The card type is updated even when validation fails.
			presenter.updateCardType(presenter.cardNumber);
			// updateFormState runs on every focus loss, valid or not, so the form state follows
			// the latest stored values.
			presenter.updateFormState();
		}
		return;
		case 1: {
			EnterCardDetailsFragment fragment = (EnterCardDetailsFragment) target;
			int DEFAULT_VALUE = EnterCardDetailsFragment.DEFAULT_VALUE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			CardDetailsBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			AppCompatEditText editText = binding.editCardName;
			CardPaymentPresenter presenter = fragment.getPresenter();
			String value = String.valueOf(editText.getText());
			if (hasFocus) {
				presenter.presenterView.hideNameError();
				return;
			}
			// The name is stored as the StringsKt.trim result, while expiry, CVV, zip, card name and email
			// are stored raw.
			presenter.cardholderName = StringsKt.trim(value).toString();
			Integer error = presenter.validateName(presenter.cardholderName);
			if (error == null) {
				presenter.presenterView.hideNameError();
			} else {
				presenter.presenterView.showNameError(error);
			}
			presenter.updateFormState();
		}
		return;
		case 2: {
			EnterCardDetailsFragment fragment = (EnterCardDetailsFragment) target;
			int DEFAULT_VALUE = EnterCardDetailsFragment.DEFAULT_VALUE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			CardDetailsBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			AppCompatEditText editText = binding.editExpiryDate;
			CardPaymentPresenter presenter = fragment.getPresenter();
			String value = String.valueOf(editText.getText());
			if (hasFocus) {
				presenter.presenterView.hideExpiryError();
				return;
			}
			// The raw text is stored even when validateExpiry rejects it; the same holds for every
			// card field here.
			presenter.expiry = value;
			Integer error = presenter.validateExpiry(value);
			if (error == null) {
				presenter.presenterView.hideExpiryError();
			} else {
				presenter.presenterView.showExpiryError(error);
			}
			presenter.updateFormState();
		}
		return;
		case 3: {
			EnterCardDetailsFragment fragment = (EnterCardDetailsFragment) target;
			int DEFAULT_VALUE = EnterCardDetailsFragment.DEFAULT_VALUE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			CardDetailsBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			AppCompatEditText editText = binding.editCvv;
			CardPaymentPresenter presenter = fragment.getPresenter();
			String value = String.valueOf(editText.getText());
			if (hasFocus) {
				presenter.presenterView.hideCvvError();
				return;
			}
			presenter.cvv = value;
			Integer error = presenter.validateCvv(value);
			if (error == null) {
				presenter.presenterView.hideCvvError();
			} else {
				presenter.presenterView.showCvvError(error);
			}
			presenter.updateFormState();
		}
		return;
		case 4: {
			EnterCardDetailsFragment fragment = (EnterCardDetailsFragment) target;
			int DEFAULT_VALUE = EnterCardDetailsFragment.DEFAULT_VALUE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			CardDetailsBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			AppCompatEditText editText = binding.editZipCode;
			CardPaymentPresenter presenter = fragment.getPresenter();
			String value = String.valueOf(editText.getText());
			if (hasFocus) {
				presenter.presenterView.hideZipError();
				return;
			}
			presenter.zip = value;
			Integer error = presenter.validateZip(value);
			if (error == null) {
				presenter.presenterView.hideZipError();
			} else {
				presenter.presenterView.showZipError(error);
			}
			presenter.updateFormState();
		}
		return;
		case 5: {
			EnterCardDetailsFragment fragment = (EnterCardDetailsFragment) target;
			int DEFAULT_VALUE = EnterCardDetailsFragment.DEFAULT_VALUE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			CardDetailsBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			AppCompatEditText editText = binding.editCardNickname;
			CardPaymentPresenter presenter = fragment.getPresenter();
			String value = String.valueOf(editText.getText());
			// Focus gain does nothing, so a shown nickname error stays visible while editing,
			// unlike the other card fields.
			if (!hasFocus) {
				presenter.cardname = value;
				Integer error = null;
				// Text passes only when isBlankOrShortToken returns true, and an error resource is
				// set otherwise; no presenter validator is used for this field.
				if (!StringValidatorsKt.isBlankOrShortToken(value)) {
					error = R.string.error_card_name_invalid;
				}
				if (error == null) {
					presenter.presenterView.hideCardNameError();
				} else {
					presenter.presenterView.showCardNameError(error);
				}
				presenter.updateFormState();
			}
		}
		return;
		case 6: {
			EnterCardDetailsFragment fragment = (EnterCardDetailsFragment) target;
			int DEFAULT_VALUE = EnterCardDetailsFragment.DEFAULT_VALUE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			CardDetailsBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			AppCompatEditText editText = binding.editCardReceiptEmail;
			CardPaymentPresenter presenter = fragment.getPresenter();
			String value = String.valueOf(editText.getText());
			if (hasFocus) {
				presenter.presenterView.hideEmailError();
				return;
			}
			presenter.email = value;
			Integer error = presenter.validateEmail(value);
			if (error == null) {
				presenter.presenterView.hideEmailError();
			} else {
				presenter.presenterView.showEmailError(error);
			}
			presenter.updateFormState();
		}
		return;
		default: {
			EnterVehicleDetailsFragment fragment = (EnterVehicleDetailsFragment) target;
			int DEFAULT_FLAG = EnterVehicleDetailsFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			// Only focus gain acts, and only when presenter.shouldLoadVehicles is set; null is
			// passed to showVehicles, which is the same action as VehicleDetailsClickListener mode
			// 0.
			if (hasFocus) {
				LicensePlatePresenter presenter = fragment.getPresenter();
				if (presenter.shouldLoadVehicles) {
					presenter.view.showVehicles(null);
				}
			}
		}
		}
	}
}
