/*
 * Handles two click actions on the card-entry screen, chosen by mode. Mode 0 opens a CVV help
 * dialog whose layout depends on the detected card type. Any other mode records the
 * scan-payment-method analytics event and resets the form through the presenter's view.
 */
package app.support.fragments;

import android.view.View;

import analytics.AnalyticsEventMap;

import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.screens.CardPaymentPresenter;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.fragments.EnterCardDetailsFragment;
import tech.calviren.gotoll.util.AnalyticsEvent;
import tech.calviren.gotoll.util.CardType;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("FieldCanBeLocal")
public final class CardDetailsClickListener implements View.OnClickListener {
	/**
	 * 0 selects the CVV dialog; every other value selects the analytics-and-reset branch.
	 */
	public final int mode;
	public final EnterCardDetailsFragment fragment;
	public CardDetailsClickListener(EnterCardDetailsFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (mode) {
		case 0: {
			EnterCardDetailsFragment fragment = this.fragment;
			int DEFAULT_VALUE = EnterCardDetailsFragment.DEFAULT_VALUE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			CardPaymentPresenter presenter = fragment.getPresenter();
			// Detects the type from presenter.cardNumber, which CardFieldFocusListener mode 0
			// stores without spaces when the number field loses focus, so the dialog reflects the
			// number as last stored there.
			CardType type = CardType.Companion.fromCardNumber(presenter.cardNumber);
			if (type == CardType.AMEX) {
				DialogSnackbarHelper.showSimpleDialog$default(presenter.dialogHelper, R.layout.dialog_cvv_info_amex, R.string.btn_ok, null, null, null, null, null, false, 252);
			} else {
				DialogSnackbarHelper.showSimpleDialog$default(presenter.dialogHelper, R.layout.dialog_cvv_info, R.string.btn_ok, null, null, null, null, null, false, 252);
			}
			return;
		}
		default: {
			EnterCardDetailsFragment fragment = this.fragment;
			int DEFAULT_VALUE = EnterCardDetailsFragment.DEFAULT_VALUE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			CardPaymentPresenter presenter = fragment.getPresenter();
			AnalyticsTracker tracker = presenter.analyticsTracker;
			AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_METHOD_SCAN, null, tracker.analytics, 1);
			presenter.presenterView.resetForm();
			return;
		}
		}
	}
}
