/*
 * Each emitted string goes to presenter.view.showCode unchanged. A stream error is logged, wrapped
 * in an exception with a message, and never reaches the view; completion needs no action.
 */
package app.screens;

import app.logging.Logger;
import rx.Subscriber;

/**
 * Forwards received SMS auth codes to the presenter's view.
 */
public final class SmsAuthCodeSubscriber extends Subscriber<String> {
    public final AuthSmsPresenter presenter;

    public SmsAuthCodeSubscriber(AuthSmsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(new Exception("Error propagating SMS auth code", e));
    }

    @Override
    public void onNext(String s) {
        String authCode = s;
        presenter.view.showCode(authCode);
    }
}
