/*
 * Presents the add-vehicle screen and listens for results from the embedded license-plate
 * validation. A validated plate is not added right away. The view's confirm step runs first, and
 * its continue handler then opens an alert that shows the plate and state. The alert's confirm
 * button hands every validated value to AddVehicleAction2, while cancel has no action. An invalid
 * plate goes straight to the view's error display.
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

public final class AddVehiclePresenter extends BasePresenter<AddVehiclePresenter.AddVehicleView> implements LicensePlatePresenter.ResultListener {

  public interface AddVehicleView extends PresenterView {
    void showVehicleAdded(Vehicle vehicle);
    void showVehicleError();
    void showConfirmDialog(Function0<Unit> continueHandler);

    /**
     * Default bridge: implementers only need showVehicleAdded, and any caller of onVehicleAdded
     * reaches it.
     */
    default void onVehicleAdded(Vehicle vehicle) {
      showVehicleAdded(vehicle);
    }
  }

  public final UserUseCaseFactory userUseCaseFactory;
  public final LoadingViewsController loadingComponent;
  public final ResourceProvider resourcesComponent;
  public final String title;
  public final String screenName = "AddVehicleScreen";

  public AddVehiclePresenter(UserUseCaseFactory userUseCaseFactory,
      LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
    Intrinsics.checkNotNullParameter(userUseCaseFactory, "userUseCaseFactory");
    Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
    Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
    this.userUseCaseFactory = userUseCaseFactory;
    this.loadingComponent = loadingComponent;
    this.resourcesComponent = resourcesComponent;
    // The title is resolved once here and cached, so getTitle returns this same string for the
    // presenter's whole lifetime.
    this.title = resourcesComponent.getString(R.string.title_add_vehicle);
  }

  @Override public String getScreenName() {
    return screenName;
  }

  @Override public String getTitle() {
    return title;
  }

  // MARK: embedded presenter delegate

  @Override
  public void onPlateValidated(String licensePlate, Vehicle.State state,
      String isMyOwnCar, boolean isInterstate, Date nicknameAvatarSeed) {
    // Nothing is shown until the view calls the continue handler. As a Kotlin Function0, the
    // handler must return Unit.INSTANCE.
    getView().showConfirmDialog(() -> {
      // The message is built from the validated plate and state, so the user confirms exactly the
      // values that will be submitted.
      String msg = resourcesComponent.getString(R.string.dialog_msg_confirm_vehicle_details_format,
          licensePlate, state);

      // The confirm action captures all six validated values at this point, and the cancel button
      // is given no action (null).
      DialogSnackbarHelper.showMessageAlert$default(getDialogSnackbarHelper(),
          R.string.dialog_title_confirm_vehicle_details,
          msg,
          R.string.btn_confirm,
          new AddVehicleAction2(this, licensePlate, state, isMyOwnCar, isInterstate, nicknameAvatarSeed),
          R.string.btn_cancel,
          null, null, null, false, 480);
      return Unit.INSTANCE;
    });
  }

  @Override public void onInvalid() {
    // Rejected plates never reach the confirm dialog; the view only shows its error.
    getView().showVehicleError();
  }
}
