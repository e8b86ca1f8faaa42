package app.screens;

import app.config.Trip;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gives a trip's id, for listing trips one per line in the payment error dialog.
 */
public final class ExtractTripIdFunction extends Lambda implements Function1 {
   public static final ExtractTripIdFunction INSTANCE = new ExtractTripIdFunction();

   @Override
   public Object invoke(Object value) {
      Trip it = (Trip) value;
      Intrinsics.checkNotNullParameter(it, "it");
      return it.tripId;
   }

   public ExtractTripIdFunction() {
      super(1);
   }
}
