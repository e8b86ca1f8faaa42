/*
 * One Provider class whose behaviour is chosen by the constructor used. Each constructor stores
 * its argument as source together with a fixed id. get() has two paths. Id 0 turns an
 * ApplicationHolder into a ForegroundObserver. Every other id unwraps source as a nested
 * ProviderSwitch that holds a BaseActivity, and builds a LoadingViewsController from that
 * activity.
 */
package app.injection;

import app.clicks.BaseActivity;

import javax.inject.Provider;

import app.tracking.ForegroundObserver;

import app.screens.AuthSmsPresenter;
import app.screens.CardPaymentPresenter;
import app.screens.ChangePasswordPresenter2;
import app.screens.CustomerSupportPresenter;
import app.screens.LicensePlatePresenter;
import app.screens.PlaceholderPresenter;
import app.screens.RefreshTripsPresenter;
import app.screens.SavedPaymentsPresenter;
import app.screens.TripRejectionPresenter;

import app.dialog.LoadingViewsController;

public final class ProviderSwitch implements Provider {
    public final int providerId;
    /**
     * Typed as Object because constructors store unrelated types here; get() recovers the type by
     * casting, so the id and the source type have to stay matched.
     */
    public final Object source;

    /**
     * Ids are fixed by constructor: ApplicationHolder gets 0, BaseActivity 1, a nested
     * ProviderSwitch 2, and the presenter views 3 to 6 and 9 to 13; ids 7 and 8 are not assigned
     * by any constructor.
     */
    public ProviderSwitch(ChangePasswordPresenter2.ChangePasswordView source) {
        this.providerId = 3;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (providerId) {
            case 0: {
                ApplicationHolder applicationHolder = (ApplicationHolder) this.source;
                return new ForegroundObserver(applicationHolder.application);
            }
            // Every id except 0 lands here, including the ids set by the presenter view
            // constructors. The casts below throw ClassCastException unless source is a
            // ProviderSwitch whose own source is a BaseActivity.
            default: {
                // The source is another switch that holds the activity.
                ProviderSwitch providerSwitch = (ProviderSwitch) this.source;
                BaseActivity baseActivity;
                // The same activity is passed for both constructor parameters of
                // LoadingViewsController.
                return new LoadingViewsController(baseActivity = (BaseActivity) providerSwitch.source, baseActivity);
            }
        }
    }

    public ProviderSwitch(RefreshTripsPresenter.TripListView source) {
        this.providerId = 10;
        this.source = source;
    }

    public ProviderSwitch(TripRejectionPresenter.TripRejectionView source) {
        this.providerId = 11;
        this.source = source;
    }

    public ProviderSwitch(LicensePlatePresenter.PlateView source) {
        this.providerId = 4;
        this.source = source;
    }

    public ProviderSwitch(SavedPaymentsPresenter.SavedPaymentsView source) {
        this.providerId = 5;
        this.source = source;
    }

    public ProviderSwitch(AuthSmsPresenter.AuthSmsView source) {
        this.providerId = 6;
        this.source = source;
    }

    public ProviderSwitch(PlaceholderPresenter.PlaceholderView source) {
        this.providerId = 9;
        this.source = source;
    }

    public ProviderSwitch(CustomerSupportPresenter.CustomerSupportView source) {
        this.providerId = 12;
        this.source = source;
    }

    public ProviderSwitch(CardPaymentPresenter.View source) {
        this.providerId = 13;
        this.source = source;
    }

    public ProviderSwitch(BaseActivity source) {
        this.providerId = 1;
        this.source = source;
    }

    public ProviderSwitch(ApplicationHolder source) {
        this.providerId = 0;
        this.source = source;
    }

    /**
     * This is the nesting form. Wrapping a ProviderSwitch built from a BaseActivity (id 1) gives
     * an id 2 instance whose source has the shape the default branch of get() unwraps.
     */
    public ProviderSwitch(ProviderSwitch source) {
        this.providerId = 2;
        this.source = source;
    }
}
