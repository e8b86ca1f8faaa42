/*
 * Edits a registered vehicle. When the plate form reports a validated plate, it builds a new
 * Vehicle and compares it with originalVehicle, then either finishes with no changes, sends an
 * update, or first asks the user to confirm a change of plate or state. Updates go through
 * UpdateVehicleUseCase on the factory's repository and are observed on the main thread, with
 * ThirdDelayedAction hooks (codes 0, 1, 2) around the subscription, and they report success or
 * mapped errors to the view. onInvalid only dismisses the view.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.UserUseCaseFactory;
import app.repositories.AppRepository;
import app.subscribers.CallbackSubscriber;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import rx.Subscription;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;
import tech.calviren.gotoll.domain.exceptions.VehicleAlreadyRegisteredException;
import tech.calviren.gotoll.domain.models.Vehicle;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;
import app.usecases.UpdateVehicleUseCase;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

public final class EditVehiclePresenter extends BasePresenter<EditVehiclePresenter.EditVehicleView> implements LicensePlatePresenter.ResultListener {
    public final String title;
    
    public final LoadingViewsController loading;
    public final UserUseCaseFactory useCaseFactory;
    public final String screenName;
    /**
     * Not set here; the action built in onPlateValidated reads its state, rego, nickname, isRental
     * and autoRemovedAt, so it must be assigned before that action runs.
     */
    public Vehicle originalVehicle;
    public final ResourceProvider resources;

    public EditVehiclePresenter(ResourceProvider resourcesComponent, LoadingViewsController loadingComponent, UserUseCaseFactory userUseCaseFactory) {
        super();
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
        Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
        Intrinsics.checkNotNullParameter(userUseCaseFactory, "userUseCaseFactory");
        this.resources = resourcesComponent;
        this.loading = loadingComponent;
        this.useCaseFactory = userUseCaseFactory;
        this.title = resourcesComponent.getString(R.string.title_edit_vehicle);
        this.screenName = "EditVehicleScreen";
    }

    /**
     * Sends the original and updated vehicle to UpdateVehicleUseCase and adds the resulting
     * subscription to the presenter's subscriptions. The local subscriber reports success to the
     * view and maps failures to dialogs.
     */
    public final void updateVehicle(Vehicle original, Vehicle updated) {
        UserUseCaseFactory $this$with = useCaseFactory;
        Intrinsics.checkNotNullParameter(original, "originalVehicle");
    	Intrinsics.checkNotNullParameter(updated, "newVehicleDetails");
    	
        class UpdateVehicleSubscriber extends CallbackSubscriber<List<Vehicle>> {
            public UpdateVehicleSubscriber(){}

            @Override
            public void onError(Throwable error) {
                // The base handling runs first, then exactly one branch: blocked user, plate
                // already registered, or the generic handleError for any other throwable.
                super.onError(error);
                if (error instanceof UserBlockedException) {
                    DialogSnackbarHelper.showResourceAlert$default(EditVehiclePresenter.this.getContext(), R.string.dialog_title_error, R.string.error_change_vehicle_blocked, 0, null, null, null, null, null, false, 508);
                } else if (error instanceof VehicleAlreadyRegisteredException) {
                    DialogSnackbarHelper.showResourceAlert$default(EditVehiclePresenter.this.getContext(), R.string.dialog_title_vehicle_already_registered, R.string.dialog_msg_vehicle_already_registered, 0, null, null, null, null, null, false, 508);
                } else {
                    BasePresenter.handleError(EditVehiclePresenter.this, error, null, 2, null);
                }
            }

            @Override
            public void onNext(List<Vehicle> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // The returned vehicle list is not used; the view learns only that the update
                // succeeded.
                EditVehiclePresenter.this.getView().showVehicleUpdated();
            }
        };
        
        // The factory's repository is cast to AppRepository here, so it must be of that type or
        // this line throws ClassCastException.
        Subscription subscription = new UpdateVehicleUseCase(
        		(AppRepository) $this$with.repository, 
        		original, 
        		updated).execute().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ThirdDelayedAction(this, 0)).doOnTerminate(new ThirdDelayedAction(this, 1)).doOnUnsubscribe(new ThirdDelayedAction(this, 2)).subscribe(new UpdateVehicleSubscriber());
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun updateVehicl\u2026site(subscriptions)\n    }");
        SubscriptionUtils.addSubscription(subscription, subscriptions);
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void onPlateValidated(final String plate, final Vehicle.State state, final String nickname, final boolean isRental, final Date autoRemoveDate) {
        class PlateValidatedAction extends Lambda<Unit> implements Function0<Unit> {
        	public PlateValidatedAction() {
				super(0);
			}

			@Override
			public Unit invoke() {
                // A Ref.ObjectRef holds the vehicle so that it can be replaced below and still be
                // shared with VehicleDetailsDialogAction.
                Ref.ObjectRef plateObj = new Ref.ObjectRef<>();
                // The creation date is the current time; the remaining arguments are passed as
                // they stand.
                plateObj.element = new Vehicle(
                		state, 
                		plate, 
                		new Date(), 
                		nickname, 
                		null, 
                		null, 
                		null, 
                		isRental,
                		autoRemoveDate, 
                		null, 
                		624);
                
                boolean unspecifiedNickname = true;
                // A null nickname, or one that fails the StringsKt.isBlank check, counts as unspecified.
                String newNickname = ((Vehicle) plateObj.element).nickname;
                if (newNickname != null && !StringsKt.isBlank(newNickname)) {
                    unspecifiedNickname = false;
                }
                // without a nickname the plate is used instead
                if (unspecifiedNickname) {
                    // Rebuilt with the plate in the nickname slot; for example, nickname "  " with
                    // plate "ABC123" yields a vehicle nicknamed "ABC123".
                    plateObj.element = new Vehicle(
                    		state, 
                    		plate, 
                    		new Date(), 
                    		plate,
                    		null, 
                    		null, 
                    		null, 
                    		isRental,
                    		autoRemoveDate, 
                    		null, 
                    		624);
                }
                Vehicle updatedVehicle = (Vehicle) plateObj.element;
                // An unchanged state and rego mean at most the details differ, so no confirmation
                // is needed; a changed state or plate always goes through the dialog below.
                if (originalVehicle.state == updatedVehicle.state && Intrinsics.areEqual(originalVehicle.rego, updatedVehicle.rego)) {
                	// The detail check compares the nickname as passed in, not the plate fallback,
                	// along with isRental and autoRemovedAt; when all three match, nothing is sent
                	// and the view finishes.
                	if (Intrinsics.areEqual(originalVehicle.nickname, nickname)
                			&& originalVehicle.isRental == isRental
                			&& Intrinsics.areEqual(originalVehicle.autoRemovedAt, autoRemoveDate)) {
                		getView().finishWithoutChanges();
                		return Unit.INSTANCE;
                	}
                	updateVehicle(originalVehicle, (Vehicle) plateObj.element);
                } else {
                	// The format gets old rego, old state, new rego and new state in that order,
                	// so the string resource must take four arguments in that order.
                	String dialogMessageString = resources.getString(R.string.dialog_msg_confirm_vehicle_changes_format, 
                			originalVehicle.rego,
                			originalVehicle.state,
                			((Vehicle) plateObj.element).rego,
                			((Vehicle) plateObj.element).state);
                	// Confirming runs VehicleDetailsDialogAction with the shared vehicle
                	// reference; the cancel button has no action attached, so cancelling sends
                	// nothing.
                	DialogSnackbarHelper.showMessageAlert$default(
                			getContext(), 
                			R.string.dialog_title_confirm_vehicle_changes, 
                			dialogMessageString, 
                			R.string.btn_confirm, 
                			new VehicleDetailsDialogAction(EditVehiclePresenter.this, plateObj), 
                			R.string.btn_cancel, 
                			null, 
                			null, 
                			null, 
                			false, 
                			480);
                }
                
				return Unit.INSTANCE;
            }
        }
        
        // The view's runWithConfirmation receives the action, and none of the steps above runs
        // until the view invokes it.
        getView().runWithConfirmation(new PlateValidatedAction());
    }

    @Override
    public void onInvalid() {
        getView().dismiss();
    }

    public interface EditVehicleView extends BasePresenter.PresenterView {
    	void dismiss();

        void runWithConfirmation(Function0<Unit> function0);
    	
        void showVehicleDetails(Vehicle vehicle);

        void showVehicleUpdated();

        void finishWithoutChanges();
    }
}
