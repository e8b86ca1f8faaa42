/*
 * Hands the trip rejection view stored in the given ViewModule to the injection graph on each get.
 */
package providers;

import java.util.Objects;

import javax.inject.Provider;

import app.screens.TripRejectionPresenter;
import modules.ViewModule;

public final class ViewProvider implements Provider<TripRejectionPresenter.TripRejectionView> {
    public final ViewModule module;

    public ViewProvider(ViewModule module) {
        this.module = module;
    }

    @Override
    public TripRejectionPresenter.TripRejectionView get() {
        TripRejectionPresenter.TripRejectionView view = this.module.view;
        // A null view fails here with a NullPointerException and never reaches the presenter.
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
