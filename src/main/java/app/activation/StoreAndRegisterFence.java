/*
 * Saves an incoming notification to settings and, when the current SmsConfig is not enabled,
 * registers an Awareness activity fence that broadcasts to this app. On successful registration
 * RegisterFenceListener receives a SubscribeAction wrapping FlushStoredNotifications, which links
 * the later activation stream to replaying the saved list.
 */
package app.activation;

import kotlin.jvm.functions.Function0;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.sms.SmsConfig;

import fenceregistration.RegisterFenceListener;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.DetectedActivityFence;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;

import failures.Failures;

public final class StoreAndRegisterFence extends Lambda<Unit> implements Function0<Unit> {
    public final NotificationHelper owner;
    public final Map<String, String> notification;

    public StoreAndRegisterFence(NotificationHelper notificationHelper, Map<String, String> map) {
        super(0);
        this.owner = notificationHelper;
        this.notification = map;
    }

    @Override
    public Unit invoke() {
        NotificationHelper notificationHelper = this.owner;
        Map<String, String> map = this.notification;
        List<Map<String, String>> storedNotifications = notificationHelper.settings.getStoredNotifications();
        // The entry is appended to the end and the whole list is rewritten as JSON, so each call
        // grows the saved array by one entry.
        storedNotifications.add(map);
        notificationHelper.settings.putString("stored_notifications", new Gson().toJson(storedNotifications));
        NotificationHelper notificationHelper2 = this.owner;
        FlushStoredNotifications flushStoredNotifications = new FlushStoredNotifications(notificationHelper2);
        SmsConfig value = notificationHelper2.dispatcher.getValue();
        Context context = notificationHelper2.appContext;
        SubscribeAction subscribeAction = new SubscribeAction(notificationHelper2, flushStoredNotifications);
        // An enabled config skips registration, and the notification stays saved for a later
        // flush.
        if (value.enabled) {
            return Unit.INSTANCE;
        }
        String fenceKey = value.fenceKey;
        // The fence is true while the device detects the activity type given by updateType.
        AwarenessFence wrappedFence = DetectedActivityFence.during(value.updateType);
        // FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE on API 31+ so the fence can add its state
        int flags = Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
        String action = value.action;
        // Request code 0 with the same action yields the same PendingIntent on repeat calls, and
        // setPackage limits delivery to this app.
        PendingIntent callbackIntent = PendingIntent.getBroadcast(context, 0, new Intent(action).setPackage(context.getPackageName()), flags);
        FenceUpdateRequest request = new FenceUpdateRequest.Builder().addFence(fenceKey, wrappedFence, callbackIntent).build();
        Task<Void> task = Awareness.getFenceClient(context).updateFences(request);
        RegisterFenceListener listener = new RegisterFenceListener(context, value, subscribeAction);
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, listener);
        // A failed update goes to Failures.LOG, and the SubscribeAction is then never handed on.
        task.addOnFailureListener(executor, Failures.LOG);
        return Unit.INSTANCE;
    }
}
