/*
 * Runs once an authentication code is confirmed on ChangePasswordConfirmationCodePresenter. It
 * logs a code-confirmed event, then opens ResetPasswordActivity with the presenter's phone number
 * as EXTRA_PHONE, applies a slide transition, and finishes the current activity.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import app.dialog.AnalyticsTracker;
import app.dialog.Navigator;
import analytics.AnalyticsEventMap;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.ResetPasswordActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class ResetPasswordNavigationAction extends Lambda<Unit> implements Function0<Unit> {

    public final ChangePasswordConfirmationCodePresenter presenter;

    public ResetPasswordNavigationAction(ChangePasswordConfirmationCodePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke() {
        AnalyticsTracker analyticsComponent = presenter.getAnalyticsComponent();
        AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_CODE_CONFIRMED, null, analyticsComponent.analytics, 1);

        Navigator navigator = presenter.getNavigator();
        String str = presenter.phoneNumber;
        // phoneNumber must be set beforehand; if it is null, a Kotlin uninitialized-property
        // exception is thrown after the analytics event has already been sent.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhoneNumber");
            throw null;
        }

        String phoneNumber = str;
        Intrinsics.checkNotNullParameter(phoneNumber, "phone");

        Activity activity = navigator.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(phoneNumber, "phone");
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra("EXTRA_PHONE", phoneNumber);

        activity.startActivity(intent);
        // The transition is applied right after startActivity so it animates this change, and
        // finishing removes the code-entry screen from the back stack.
        navigator.activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        navigator.activity.finish();

        return Unit.INSTANCE;
    }
}
