package fenceregistration;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.sms.SmsConfig;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the activity fence is registered: starts receiving the fence's broadcasts, marks the
 * fence as registered, then runs the action that waits for the activity to end.
 */
public final class RegisterFenceListener implements OnSuccessListener<Void> {
    public final Context context;
    public final SmsConfig config;
    public final Function0<Unit> onRegistered;

    public RegisterFenceListener(Context context, SmsConfig config, Function0<Unit> onRegistered) {
        this.context = context;
        this.config = config;
        this.onRegistered = onRegistered;
    }

    @Override
    public void onSuccess(Void unused) {
        if (!config.enabled) {
            IntentFilter filter = new IntentFilter(config.action);
            // The fence's PendingIntent is the app's own, so the receiver need not be exported.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(config, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(config, filter);
            }
            config.enabled = true;
        }
        onRegistered.invoke();
    }
}
