/*
 * Connects an SMS code receiver and a code input field to a SmsCodeListener while the screen is
 * started. onStart registers the receiver for incoming SMS broadcasts, subscribes to its code
 * stream on the main thread, and watches debounced text changes, passing a six-character entry to
 * the listener. onStop unregisters the receiver and clears the subscriptions. The two lifecycle
 * calls must come in pairs, because registration and its undo are split between them, and both use
 * the one CompositeSubscription.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import android.content.IntentFilter;

import app.sms.SmsCodeReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.Subscription;
import rx.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

public final class AuthSmsPresenter implements ScreenLifecycle {
    public final SmsCodeReceiver authSmsReceiver;
    public final AuthSmsView view;
    /**
     * Not set by the constructor; it must be assigned before a six-character code is entered,
     * because EnteredCodeListener calls it directly and a null listener fails with a
     * NullPointerException.
     */
    public SmsCodeListener listener;
    /**
     * Holds both subscriptions made in onStart; onStop clears it, and a cleared
     * CompositeSubscription can still accept the subscriptions of the next onStart.
     */
    public final CompositeSubscription subscriptions;

    
    public AuthSmsPresenter(AuthSmsView view, SmsCodeReceiver authSmsReceiver) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(authSmsReceiver, "authSmsReceiver");
        this.view = view;
        this.authSmsReceiver = authSmsReceiver;
        this.subscriptions = new CompositeSubscription();
    }

    public interface AuthSmsView extends ScreenLifecycle.Callbacks {
        Observable<CharSequence> codeChanges();

        void showCode(String str);
    }

    public interface SmsCodeListener {
        void onCodeEntered(String code);

        void onResendRequested();
    }

    @Override
    public void onStart() {
        SmsCodeReceiver receiver = authSmsReceiver;
        receiver.context.registerReceiver(receiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        // Codes extracted by the receiver arrive on the main thread and go to
        // SmsAuthCodeSubscriber.
        Subscription subscription = this.authSmsReceiver.codes.observeOn(AndroidSchedulers.mainThread()).subscribe(new SmsAuthCodeSubscriber(this));
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun listenForSms\u2026site(subscriptions)\n    }");
        SubscriptionUtils.addSubscription(subscription, subscriptions);
        
        class EnteredCodeListener extends Lambda<Unit> implements Function1<CharSequence, Unit>{
        	private final AuthSmsPresenter presenter;
        	public EnteredCodeListener(AuthSmsPresenter presenter) {
        		super(1);
        		this.presenter = presenter;
        	}
        	@Override
			public Unit invoke(CharSequence p1) {
				Intrinsics.checkNotNullParameter(p1, "enteredCode");
				// a complete code is six characters long
				if(p1.length() == 6) {
                    // Any other length is ignored: "12345" does nothing, while "123456" is handed
                    // on as a String.
                    presenter.listener.onCodeEntered(p1.toString());
                }
                return Unit.INSTANCE;
			}};
        
        Subscription subscription2 = ViewUtils.debounced(view.codeChanges(), new EnteredCodeListener(this));
        SubscriptionUtils.addSubscription(subscription2, subscriptions);
    }

    @Override
    public void onStop() {
        SmsCodeReceiver receiver = this.authSmsReceiver;
        // Must follow the registerReceiver call in onStart; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        receiver.context.unregisterReceiver(receiver);
        this.subscriptions.clear();
    }
}
