/*
 * Handles the vehicles result for HomePresenter2. An empty list sets hasVehicles to false and
 * shows the no-vehicles view; a non-empty list sets it to true and shows the vehicles. Both the
 * success path and the error path end with onVehiclesLoaded, so the presenter's follow-up step
 * runs for every result.
 */
package app.screens;

import app.subscribers.CallbackSubscriber;
import app.usecases.VehiclesUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsLoadObserver extends CallbackSubscriber {
    public final HomePresenter2 presenter;

    @Override
    public void onNext(Object obj) {
        VehiclesUseCase.VehiclesResult vehiclesResult = (VehiclesUseCase.VehiclesResult) obj;
        Intrinsics.checkNotNullParameter(vehiclesResult, "result");
        if (vehiclesResult.vehicles.isEmpty()) {
            HomePresenter2.setHasVehicles(this.presenter, false);
            this.presenter.getHomeView().showNoVehicles();
        } else {
            HomePresenter2.setHasVehicles(this.presenter, true);
            ((HomePresenter2.HomeView2) this.presenter.getHomeView()).showVehicles(vehiclesResult.vehicles);
        }
        HomePresenter2.onVehiclesLoaded(this.presenter);
    }

    public PaymentMethodsLoadObserver(HomePresenter2 homePresenter2) {
        this.presenter = homePresenter2;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        HomePresenter2.handleLoadError(this.presenter, th);
        // An error also leaves hasVehicles false, the same as an empty list.
        HomePresenter2.setHasVehicles(this.presenter, false);
        HomePresenter2.onVehiclesLoaded(this.presenter);
    }
}
