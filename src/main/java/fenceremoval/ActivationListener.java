package fenceremoval;

import android.content.Context;

import app.sms.SmsConfig;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs once the activity fence is removed: stops receiving its broadcasts and marks it as not
 * registered. A second removal finds it unregistered and does nothing.
 */
public final class ActivationListener implements OnSuccessListener<Void> {
    public final SmsConfig config;
    public final Context context;

    public ActivationListener(SmsConfig config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public void onSuccess(Void unused) {
        if (config.enabled) {
            config.enabled = false;
            context.unregisterReceiver(config);
        }
    }
}
