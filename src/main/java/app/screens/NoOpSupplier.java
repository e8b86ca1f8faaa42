/*
 * A shared no-argument Kotlin function that does nothing and returns Unit. It fits wherever a
 * callback is required but no action is wanted, and INSTANCE avoids creating new ones.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NoOpSupplier extends Lambda implements Function0 {
   public static final NoOpSupplier INSTANCE;

   static {
      INSTANCE = new NoOpSupplier();
   }

   public NoOpSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
