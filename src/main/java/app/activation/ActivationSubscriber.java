/*
 * Reacts to boolean activation updates: on each true value it runs the given callback, then, if
 * the current SmsConfig is enabled, asks the Awareness fence client to remove the fence under its
 * key. ActivationListener handles a successful removal and Callbacks.ON_FAILURE a failed one.
 * False values, errors and completion are ignored.
 */
package app.activation;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import app.sms.SmsConfig;

import callbacks.Callbacks;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import fenceremoval.ActivationListener;

import java.util.concurrent.Executor;

import kotlin.Unit;

import rx.Subscriber;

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

    @Override // rx.Observer
    public void onError(Throwable th) {
    }

    @Override // rx.Observer
    public void onNext(Boolean activated) {
        // The callback runs before the config is read, so it fires even when the config is
        // disabled.
        if (activated) {
            this.callback.invoke();
            SmsConfig value = this.owner.dispatcher.getValue();
            Context context = this.owner.appContext;
            if (value.enabled) {
                // Remove the registered fence (operation type 5)
                String fenceKey = value.fenceKey;
                FenceUpdateRequest request = new FenceUpdateRequest.Builder().removeFence(fenceKey).build();
                Task<Void> task = Awareness.getFenceClient(context).updateFences(request);
                ActivationListener activationListener = new ActivationListener(value, context);
                // Both listeners run on the main thread, whatever thread emitted the value.
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, activationListener);
                task.addOnFailureListener(executor, Callbacks.ON_FAILURE);
            }
        }
    }
}
