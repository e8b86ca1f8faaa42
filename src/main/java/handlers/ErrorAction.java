package handlers;

import app.logging.Logger;
import rx.functions.Action1;

/**
 * The error callback of fire-and-forget requests: the failure is logged and nothing else happens.
 */
public final class ErrorAction implements Action1<Throwable> {
    public static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    @Override
    public void call(Throwable throwable) {
        Logger.error(throwable);
    }
}
