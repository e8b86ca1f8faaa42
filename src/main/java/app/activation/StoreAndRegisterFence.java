package app.activation;

import kotlin.jvm.functions.Function0;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.context.BaseTripAdapter;
import app.context.FenceRegistration;
import app.sms.SmsConfig;

import fenceregistration.RegisterFenceListener;

import app.collections.LambdaBase;

import promotions.PromotionsUseCaseFactory;

import com.google.android.gms.common.internal.h_2;
import com.google.android.gms.internal.contextmanager.e_2;
import com.google.android.gms.internal.contextmanager.f2_2;
import com.google.android.gms.internal.contextmanager.f_2;
import com.google.android.gms.internal.contextmanager.g_2;
import com.google.android.gms.internal.contextmanager.n1_2;
import com.google.android.gms.internal.contextmanager.q_2;
import com.google.android.gms.internal.contextmanager.r_2;
import com.google.android.gms.tasks.k_2;
import com.google.gson.Gson;

import fenceclient.ClientOptions;
import fenceclient.ContextApi;
import fenceclient.ContextClient;

import app.context.w_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;

import failures.Failures;

import executors.Threads;

public final class StoreAndRegisterFence extends LambdaBase implements Function0<Unit> {
    public final NotificationHelper owner;
    public final Map<String, String> notification;

    public StoreAndRegisterFence(NotificationHelper notificationHelper, Map<String, String> map) {
        super(0);
        this.owner = notificationHelper;
        this.notification = map;
    }

    @Override
    public Unit a() {
        NotificationHelper notificationHelper = this.owner;
        Map<String, String> map = this.notification;
        // The notification is persisted first, so it stays stored whether or not fence
        // registration succeeds.
        List<Map<String, String>> storedNotifications = notificationHelper.settings.getStoredNotifications();
        storedNotifications.add(map);
        notificationHelper.settings.putString("stored_notifications", new Gson().toJson(storedNotifications));
        NotificationHelper notificationHelper2 = this.owner;
        FlushStoredNotifications flushStoredNotifications = new FlushStoredNotifications(notificationHelper2);
        SmsConfig value = notificationHelper2.dispatcher.getValue();
        Context context = notificationHelper2.appContext;
        // subscribeAction goes to the listener; when run, it subscribes for activation and flushes
        // the stored notifications once activated.
        SubscribeAction subscribeAction = new SubscribeAction(notificationHelper2, flushStoredNotifications);
        // With the config enabled no fence is registered; the notification just stays stored.
        if (value.enabled) {
            return Unit.INSTANCE;
        }
        ArrayList<BaseTripAdapter> operations = new ArrayList<>();
        String fenceKey = value.fenceKey;
        // Single-element array, so the loop below runs exactly once.
        int[] activityTypes = {value.updateType};
        h_2.a(true);
        f2_2 activityFenceBuilder = g_2.k();
        f_2 condition = f_2.g(3);
        // Every setter on a builder is preceded by this same o/g() check. Repeat it before any new
        // setter.
        if (activityFenceBuilder.o) {
            activityFenceBuilder.g();
            activityFenceBuilder.o = false;
        }
        g_2.s((g_2) activityFenceBuilder.n, condition);
        if (activityFenceBuilder.o) {
            activityFenceBuilder.g();
            activityFenceBuilder.o = false;
        }
        g_2.t((g_2) activityFenceBuilder.n);
        for (int i = 0; i < 1; i++) {
            n1_2 state = n1_2.g(activityTypes[i]);
            // Types that n1_2.g does not map fall back to UNKNOWN instead of null.
            if (state == null) {
                state = n1_2.UNKNOWN;
            }
            if (activityFenceBuilder.o) {
                activityFenceBuilder.g();
                activityFenceBuilder.o = false;
            }
            g_2.u((g_2) activityFenceBuilder.n, state);
        }
        g_2 inner = (g_2) activityFenceBuilder.e();
        PromotionsUseCaseFactory outer = new PromotionsUseCaseFactory(inner);
        f2_2 fenceBuilder = r_2.k();
        q_2 type = q_2.ACTIVITY_FENCE;
        if (fenceBuilder.o) {
            fenceBuilder.g();
            fenceBuilder.o = false;
        }
        r_2.t((r_2) fenceBuilder.n, type);
        g_2 inner2 = (g_2) outer.value;
        if (fenceBuilder.o) {
            fenceBuilder.g();
            fenceBuilder.o = false;
        }
        r_2.u((r_2) fenceBuilder.n, inner2);
        r_2 fence = (r_2) fenceBuilder.e();
        e_2 wrappedFence = new e_2(fence);
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on API 23+
        int flags = Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728;
        String action = value.action;
        // Request code 0 with the same action gives the same PendingIntent each time.
        // FLAG_UPDATE_CURRENT replaces its extras.
        PendingIntent callbackIntent = PendingIntent.getBroadcast(context, 0, new Intent(action), flags);
        h_2.f(fenceKey);
        h_2.f(fenceKey);
        FenceRegistration registration = new FenceRegistration(fenceKey, wrappedFence, 0L);
        // Operation type 2 carries the fence and the intent. Removal in ActivationSubscriber uses
        // type 5 with the key alone.
        operations.add(new BaseTripAdapter(2, registration, callbackIntent, null));
        w_2 request = new w_2(operations);
        t2.a_2 api = ContextApi.API;
        ClientOptions options = ClientOptions.create(context.getPackageName());
        com.google.android.gms.tasks.c_2<Void> result = new ContextClient(context, options).updateFences(request);
        RegisterFenceListener listener = new RegisterFenceListener(context, value, subscribeAction);
        k_2 task = (k_2) result;
        Executor executor = Threads.MAIN;
        task.g(executor, listener);
        // Failures are only logged; the stored notification is kept for a later flush.
        task.e(executor, Failures.LOG);
        return Unit.INSTANCE;
    }
}
