package app.activation;

import app.collections.LambdaBase;

import kotlin.Unit;

public final class SubscribeAction extends LambdaBase implements la.a_2<Unit> {
    public final NotificationHelper owner;
    public final la.a_2<Unit> callback;

    public SubscribeAction(NotificationHelper notificationHelper, la.a_2<Unit> function0) {
        super(0);
        this.owner = notificationHelper;
        this.callback = function0;
    }

    @Override
    public Unit a() {
        // Every call adds another subscriber to updates; subscribeOn moves the subscription onto
        // qb.a_2.a().
        this.owner.dispatcher.getValue().updates.subscribeOn(qb.a_2.a()).subscribe(new ActivationSubscriber(this.callback, this.owner));
        return Unit.INSTANCE;
    }
}
