/*
 * Bundles the payment and trip services into one object. Its constructor rejects a null for either
 * service, so holders of it can read both fields without null checks.
 */
package app.di;

import tech.calviren.gotoll.data.api.services.PaymentsService;
import tech.calviren.gotoll.data.api.services.TripsService;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentAndTripServices {
    public final PaymentsService paymentsService;
    public final TripsService tripsService;

    public PaymentAndTripServices(PaymentsService paymentService, TripsService tripsService) {
        Intrinsics.checkNotNullParameter(paymentService, "paymentService");
        Intrinsics.checkNotNullParameter(tripsService, "tripsService");
        this.paymentsService = paymentService;
        this.tripsService = tripsService;
    }
}
