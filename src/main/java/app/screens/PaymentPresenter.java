/*
 * Presenter for the payment screen. The constructor checks and stores its collaborators and
 * resolves the screen title once. showTotal sums the amount due of the current trips, keeps that
 * sum in totalAmount and hands it to the view as a US-dollar string. The remaining list and
 * selection fields are public state that the methods here do not read.
 */
package app.screens;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.List;

import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import kotlin.jvm.internal.Intrinsics;
import app.activation.NotificationHelper;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.PaymentReceiptActivity;
import app.di.UseCaseFactory;
import app.usecases.PaymentCardUseCase;

/**
 * Controls all presentation logic for the payment screen
 */
public final class PaymentPresenter extends AuthViewModel<PaymentPresenter.PaymentView> {

    public final String title;

    public final PaymentCardUseCase paymentUseCaseFactory;

    public final UseCaseFactory tripUseCaseFactory;

    public final NotificationHelper notificationsManager;

    public final LoadingViewsController loadingComponent;

    public final ResourceProvider resourcesComponent;

    public String preselectedPaymentMethodId;

    public List<ObscuredPaymentCard> paymentMethods;

    public ObscuredPaymentCard selectedPaymentMethod;

    /**
     * Read by showTotal; null counts as no trips and gives a total of zero.
     */
    public List<Trip> trips;

    public List<String> receiptNames;

    /**
     * Last sum computed by showTotal; null until showTotal first runs.
     */
    public BigDecimal totalAmount;

    public final String screenName;

    public PaymentPresenter(
            PaymentCardUseCase paymentUseCaseFactory,
            UseCaseFactory tripUseCaseFactory,
            NotificationHelper notificationsManager,
            LoadingViewsController loadingComponent,
            ResourceProvider resourcesComponent
    ) {
        // Each check throws before any field is assigned, so no presenter is built with a null
        // collaborator.
        Intrinsics.checkNotNullParameter(paymentUseCaseFactory, "paymentUseCaseFactory");
        Intrinsics.checkNotNullParameter(tripUseCaseFactory, "tripUseCaseFactory");
        Intrinsics.checkNotNullParameter(notificationsManager, "notificationsManager");
        Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
        this.paymentUseCaseFactory = paymentUseCaseFactory;
        this.tripUseCaseFactory = tripUseCaseFactory;
        this.notificationsManager = notificationsManager;
        this.loadingComponent = loadingComponent;
        this.resourcesComponent = resourcesComponent;
        // Resolved once here, so getTitle returns the same string for the presenter's lifetime.
        this.title = resourcesComponent.getString(R.string.title_payment);
        this.screenName = "PaymentScreen";
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * Shows the total due of trips, in US dollars like the other totals of this screen.
     */
    public final void showTotal() {
        // Starts at zero so an empty or null trip list still yields a total to show.
        BigDecimal total = BigDecimal.ZERO;
        if (trips != null) {
            for (Trip trip : trips) {
                // Example: amounts due of 2.50 and 1.25 add up to 3.75. A trip whose amountDue is
                // null makes add throw.
                total = total.add(trip.cost.amountDue);
            }
        }
        totalAmount = total;
        // With Locale.US the 3.75 example renders as $3.75. The sum is stored before the view
        // call, so totalAmount is set even if getView or showMessage throws.
        getView().showMessage(NumberFormat.getCurrencyInstance(Locale.US).format(total));
    }

    public interface PaymentView extends AuthViewModel.PresenterView {
        // The transaction-updated dialog was confirmed.
        void onModalConfirmed();

        // The transaction-updated dialog went away, by its button or otherwise.
        void dismissModal();

        void hideLoading();

        void close();

        void onRequestStarted();

        void showLoading();

        void showMessage(String message);

        void showPaymentForm();

        void showPaymentMethod(ObscuredPaymentCard paymentCard);

        void showReceipts(List<PaymentReceiptActivity.PaymentCharge> list);

        void showAddPaymentMethod();
    }
}
