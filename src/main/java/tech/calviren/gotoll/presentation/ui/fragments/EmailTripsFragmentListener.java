/*
 * Adapter callback for the email trips list; selecting any trip only asks the fragment presenter's
 * view to show its loading state.
 */
package tech.calviren.gotoll.presentation.ui.fragments;

import app.adapters.BaseTripAdapter;
import app.config.Trip;

public final class EmailTripsFragmentListener implements BaseTripAdapter.TripActionListener {
    public final EmailTripsFragment fragment;

    public EmailTripsFragmentListener(EmailTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTripSelected(Trip trip) {
        fragment.getPresenter().view.showLoading();
    }
}
