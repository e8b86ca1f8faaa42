/*
 * Adapts a no-argument Kotlin callback into an Rx subscriber: the callback runs once the stream
 * completes, and errors go to the inherited CallbackSubscriber handling.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.subscribers.CallbackSubscriber;

/**
 * RxJava subscriber that performs an action on complete
 */
public final class CompletionSubscriber extends CallbackSubscriber<Unit> {

    public final Function0<Unit> action;

    public CompletionSubscriber(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onCompleted() {
        action.invoke();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
