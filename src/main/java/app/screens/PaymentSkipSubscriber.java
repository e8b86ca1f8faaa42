/*
 * Handles a list result for the register-payment presenter. A non-empty list tracks the
 * payment-option-skipped event and sets the view to processing, and an empty list moves to the
 * next screen. An error shows its message in a dialog whose callback finishes the activity.
 */
package app.screens;

import analytics.AnalyticsEventMap;
import android.content.DialogInterface;
import app.dialog.AnalyticsTracker;
import app.subscribers.CallbackSubscriber;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tech.calviren.gotoll.util.AnalyticsEvent;

public final class PaymentSkipSubscriber extends CallbackSubscriber {
    public final PaymentPresenter2 presenter;

    public PaymentSkipSubscriber(PaymentPresenter2 presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // A null throwable gives a null message. The callback finishes the activity through the
        // navigator whenever the dialog invokes it.
        this.presenter.dialogHelper().showError(th == null ? null : th.getMessage(), new Function1<DialogInterface, Unit>() {
            @Override
            public final Unit invoke(DialogInterface dialogInterface) {
                presenter.navigator().activity.finish();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onNext(Object obj) {
        List result = (List) obj;
        if (!result.isEmpty()) {
            AnalyticsTracker tracker = this.presenter.tracker();
            AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_REGISTRATION_PAYMENT_OPTION_SKIPPED, null, tracker.analytics, 1);
            this.presenter.view().setProcessing(true);
            return;
        }
        this.presenter.view().navigateToNext();
    }
}
