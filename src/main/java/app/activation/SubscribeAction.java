/*
 * Attaches an ActivationSubscriber, built from the stored callback and owner, to the updates
 * stream of the SmsConfig current at invoke time. The callback then runs on each true emission.
 */
package app.activation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import rx.android.schedulers.AndroidSchedulers;

public final class SubscribeAction extends Lambda<Unit> implements Function0<Unit> {
    public final NotificationHelper owner;
    /**
     * ActivationSubscriber runs this on each true value, before any fence removal.
     */
    public final Function0<Unit> callback;

    public SubscribeAction(NotificationHelper notificationHelper, Function0<Unit> function0) {
        super(0);
        this.owner = notificationHelper;
        this.callback = function0;
    }

    @Override
    public Unit invoke() {
        // Every call adds another subscriber to updates; subscribeOn moves the subscription onto
        // AndroidSchedulers.mainThread().
        this.owner.dispatcher.getValue().updates.subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ActivationSubscriber(this.callback, this.owner));
        return Unit.INSTANCE;
    }
}
