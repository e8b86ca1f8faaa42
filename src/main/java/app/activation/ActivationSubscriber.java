package app.activation;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import app.context.BaseTripAdapter;
import app.sms.SmsConfig;

import callbacks.Callbacks;

import com.google.android.gms.common.internal.h_2;
import com.google.android.gms.tasks.k_2;

import executors.Threads;

import fenceclient.ClientOptions;
import fenceclient.ContextApi;
import fenceclient.ContextClient;

import fenceremoval.ActivationListener;

import app.context.w_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.Unit;

import rx.Subscriber;

/**
 * Reacts to activation updates. On true it runs the callback and, if the SMS config is enabled,
 * removes the fence by its key.
 */
public final class ActivationSubscriber extends Subscriber<Boolean> {
    public final Function0<Unit> callback;
    public final NotificationHelper owner;

    public ActivationSubscriber(Function0<Unit> function0, NotificationHelper notificationHelper) {
        this.callback = function0;
        this.owner = notificationHelper;
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    /**
     * Errors are dropped; the subscription ends without running the callback.
     */
    @Override // rx.Observer
    public void onError(Throwable th) {
    }

    @Override // rx.Observer
    public void onNext(Boolean activated) {
        // False values are ignored. The callback runs before fence removal, whatever the removal's
        // outcome.
        if (activated) {
            this.callback.a();
            SmsConfig value = this.owner.dispatcher.getValue();
            Context context = this.owner.appContext;
            if (value.enabled) {
                // Remove the registered fence (operation type 5)
                ArrayList<BaseTripAdapter> operations = new ArrayList<>();
                String fenceKey = value.fenceKey;
                h_2.f(fenceKey);
                operations.add(new BaseTripAdapter(5, null, null, fenceKey));
                w_2 request = new w_2(operations);
                t2.a_2 api = ContextApi.API;
                com.google.android.gms.tasks.c_2<Void> result = new ContextClient(context, ClientOptions.create(context.getPackageName())).updateFences(request);
                ActivationListener activationListener = new ActivationListener(value, context);
                k_2 task = (k_2) result;
                // Success and failure handlers both run on the main-thread executor.
                Executor executor = Threads.MAIN;
                task.g(executor, activationListener);
                task.e(executor, Callbacks.ON_FAILURE);
            }
        }
    }
}
