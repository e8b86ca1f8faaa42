package app.di;

import tech.calviren.gotoll.data.api.services.PaymentsService;
import tech.calviren.gotoll.data.api.services.TripsService;

import runtime.Intrinsics;

public final class PaymentAndTripServices {
    public final PaymentsService paymentsService;
    public final TripsService tripsService;

    public PaymentAndTripServices(PaymentsService paymentService, TripsService tripsService) {
        // The name passed is the parameter name paymentService, not the field name
        // paymentsService.
        Intrinsics.f(paymentService, "paymentService");
        Intrinsics.f(tripsService, "tripsService");
        this.paymentsService = paymentService;
        this.tripsService = tripsService;
    }
}
