/*
 * Presenter for the payment receipt screen. It keeps the trip use-case factory and loading
 * controller passed in, and it resolves its title once from string resources. Its view contract
 * has one method, which receives a list of payment charges and a string.
 */
package app.screens;

import java.util.List;

import app.di.UseCaseFactory;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.PaymentReceiptActivity;

public final class PaymentReceiptScreen extends BasePresenter<PaymentReceiptScreen.PaymentReceiptView> {
    public final String screenName = "PaymentReceiptScreen";
    public final String title;
    public final UseCaseFactory tripUseCaseFactory;
    public final LoadingViewsController loadingComponent;

    public PaymentReceiptScreen(UseCaseFactory tripUseCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        super();
        this.tripUseCaseFactory = tripUseCaseFactory;
        this.loadingComponent = loadingComponent;

        // The title is read only at construction, so a changed string resource shows only in a new
        // presenter.
        String titleText = resourcesComponent.getString(R.string.title_payment_receipt);
        this.title = titleText;
    }

    @Override
    public String screenName() {
        return screenName;
    }

    @Override
    public String title() {
        return title;
    }

    public interface PaymentReceiptView extends PresenterView {
        void showReceipts(List<PaymentReceiptActivity.PaymentCharge> list, String rid_no);
    }
}
