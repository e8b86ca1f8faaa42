/*
 * Stateless mapping from an ObscuredPaymentCard to its masked number; the shared INSTANCE can
 * serve every call.
 */
package app.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.ObscuredPaymentCard;

public final class ExtractIdFunction extends Lambda implements Function1 {
   public static final ExtractIdFunction INSTANCE = new ExtractIdFunction();

   @Override
   public Object invoke(Object value) {
      ObscuredPaymentCard it = (ObscuredPaymentCard) value;
      // A null card fails this check and throws instead of returning null.
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getMaskedNumber();
   }

   public ExtractIdFunction() {
      super(1);
   }
}
