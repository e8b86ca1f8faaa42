/*
 * Presents a vehicle-registration screen and listens for license-plate validation results. When a
 * plate validates, it asks the view to show a confirmation, handing it a callback that formats a
 * message from the plate and state and opens an alert. The alert's confirm button runs
 * AddVehicleAction with all the validated details. An invalid plate dismisses the view.
 */
package app.screens;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.UserUseCaseFactory;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.models.Vehicle;

public final class RegisterVehiclePresenter extends AuthViewModel<RegisterVehiclePresenter.RegisterVehicleView> implements LicensePlatePresenter.ResultListener {

    public final UserUseCaseFactory userUseCaseFactory;
    public final LoadingViewsController loadingComponent;
    public final ResourceProvider resourcesComponent;
    public final String title;
    public final String screenName;

    public RegisterVehiclePresenter(UserUseCaseFactory userUseCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        super();

        Intrinsics.checkNotNullParameter(userUseCaseFactory, "userUseCaseFactory");
        Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");

        this.userUseCaseFactory = userUseCaseFactory;
        this.loadingComponent = loadingComponent;
        this.resourcesComponent = resourcesComponent;

        // The title is resolved once at construction and returned unchanged by getTitle.
        title = resourcesComponent.getString(R.string.title_register_vehicle);
        screenName = "RegisterVehicleScreen";
    }

    public interface RegisterVehicleView extends AuthViewModel.AuthView {
        public void showMessage(int message);

        public void dismiss();

        public void showConfirmation(Function0<Unit> action);

        public void onVehicleRegistered(Vehicle vehicle);
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * All five parameters are final so the anonymous callback can capture them; nothing is shown
     * until the view invokes that callback.
     */
    @Override
    public void onPlateValidated(final String plate, final Vehicle.State state, final String vehicleType, final boolean eLicence, final Date expiry) {
        getView().showConfirmation(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The message is formatted when the callback runs, using the plate and state
                // captured at validation.
                String message = resourcesComponent.getString(R.string.dialog_msg_confirm_vehicle_details_format, plate, state);
                // The confirm button carries an AddVehicleAction holding every captured value; the
                // cancel button has no action attached.
                DialogSnackbarHelper.showMessageAlert$default(
                        getDialogHelper(),
                        R.string.dialog_title_confirm_vehicle_details,
                        message,
                        R.string.btn_confirm,
                        new AddVehicleAction(RegisterVehiclePresenter.this,
                                plate,
                                state,
                                vehicleType,
                                eLicence,
                                expiry),
                        R.string.btn_cancel,
                        null,
                        null,
                        null,
                        false,
                        480
                );

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A failed plate validation closes the registration view.
     */
    @Override
    public void onInvalid() {
        getView().dismiss();
    }
}
