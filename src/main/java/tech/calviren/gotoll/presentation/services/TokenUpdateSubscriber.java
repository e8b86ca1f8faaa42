package tech.calviren.gotoll.presentation.services;

import kotlin.Unit;

import app.logging.Logger;

import app.subscribers.CallbackSubscriber;

import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;

import kotlin.jvm.internal.Intrinsics;

/**
 * A subscriber for updating Firebase instance ID token
 */
public final class TokenUpdateSubscriber extends CallbackSubscriber<Unit> {

    public final String token;

    public TokenUpdateSubscriber(String token) {
        this.token = token;
    }

    /**
     * An UnauthorisedAccessException is dropped without logging. Any other failure is logged
     * wrapped, with the original throwable as its cause.
     */
    @Override public void onError(Throwable throwable) {
        if (throwable instanceof UnauthorisedAccessException) {
            return;
        }
        /**
         * This is a handler for when a token update failed.
         */
        Logger.error(new Exception(Intrinsics.stringPlus(
                "Failed to update the FirebaseInstanceID token: ", token), throwable));
    }
}
