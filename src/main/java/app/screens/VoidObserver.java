/*
 * Subscriber for Void-typed streams that adds nothing beyond CallbackSubscriber; its onError
 * simply delegates to the base handling.
 */
package app.screens;

import app.subscribers.CallbackSubscriber;

public final class VoidObserver extends CallbackSubscriber<Void> {
   @Override
   public void onError(Throwable e) {
      super.onError(e);
   }
}
