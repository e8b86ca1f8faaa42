/*
 * Immutable value wrapping a default payment card, with equality, hashing and string form based
 * only on that card, which may be null.
 */
package app.usecases;

import app.config.ObscuredPaymentCard;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultPaymentResult {

	public final ObscuredPaymentCard	paymentMethod;

	public DefaultPaymentResult(ObscuredPaymentCard paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof DefaultPaymentResult))
			return false;
		DefaultPaymentResult that = (DefaultPaymentResult)other;
		// Intrinsics.areEqual treats two null cards as equal.
		if (!Intrinsics.areEqual(paymentMethod, that.paymentMethod))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A null card hashes to 0, consistent with equals.
		return paymentMethod == null ? 0 : paymentMethod.hashCode();
	}

	@Override
	public String toString() {
		return new StringBuilder("Result(defaultPaymentMethod=").append(paymentMethod).append(')').toString();
	}
}
