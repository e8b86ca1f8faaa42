package app.screens;

import kotlin.Unit;

import app.collections.LambdaBase;
import app.lambdas.Thunk;

/**
 * Shared thunk that does nothing but return Unit; reuse INSTANCE instead of creating copies.
 */
public final class UnitSupplier extends LambdaBase implements Thunk {
   public static final UnitSupplier INSTANCE;

   static {
      INSTANCE = new UnitSupplier();
   }

   public UnitSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
