package tech.calviren.gotoll.presentation.ui.activities;

import rx.functions.FuncN;

/**
 * Zip function for the requests that mark a support case's messages read: their results carry
 * nothing, so the combined result is null.
 */
public final class MessagesReadZipper implements FuncN<Void> {

    public static final MessagesReadZipper INSTANCE = new MessagesReadZipper();

    @Override
    public Void call(Object... args) {
        return null;
    }
}
