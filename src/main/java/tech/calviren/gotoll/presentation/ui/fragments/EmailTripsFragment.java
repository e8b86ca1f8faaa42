/*
 * Fragment screen showing a selectable list of past trips with a send-receipts button, acting as
 * the TripListView that a RefreshTripsPresenter drives. injectDependencies builds the presenter
 * from the screen component, onCreateView inflates the layout and fills the binding, and
 * onViewCreated wires the list, adapter, pull-to-refresh gesture and button. The presenter then
 * switches the screen through showTrips, showEmpty and showError, each of which stops the refresh
 * indicator and shows one container while hiding the others. The binding exists only between
 * onCreateView and onDestroyView, and the adapter is created lazily on first use.
 */
package tech.calviren.gotoll.presentation.ui.fragments;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.PastTripAdapter;
import app.ui.binding.EmailTripsBinding;
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.config.Trip;
import app.di.UseCaseFactory;
import app.decorations.SpaceItemDecoration;
import app.dialog.AnalyticsTracker;
import app.dialog.ClickActionListener;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.dialog.ResourceProvider;
import app.dispatch.DispatchAdapter;
import modules.EmailTripsFragmentModule;
import app.providers.DelegatingProviderA;
import app.screens.RefreshTripsPresenter;
import app.support.fragments.BaseFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import tech.calviren.gotoll.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class EmailTripsFragment extends BaseFragment implements RefreshTripsPresenter.TripListView {
    public static final int initialCount = 0;
    /**
     * Holds the PastTripAdapter built by AdapterFactory. The factory calls requireContext, so the
     * first getAdapter must come while the fragment is attached; later calls reuse the same
     * adapter.
     */
    public final Lazy adapterLazy;
    /**
     * Non-null only from onCreateView until onDestroyView. Every view method asserts it with
     * checkNotNull, which throws NullPointerException outside that window.
     */
    public EmailTripsBinding binding;
    public final int layoutResId = R.layout.fragment_email_trips_list;
    /**
     * Set by injectDependencies; until then getPresenter throws an uninitialized-property
     * exception.
     */
    public RefreshTripsPresenter presenter;

    public EmailTripsFragment() {
        final class AdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The listener is given this fragment so adapter events reach it. sortMode is then
                // set to the adapter's own typeHeader value before the adapter is returned.
                PastTripAdapter pastTripsAdapter = new PastTripAdapter(EmailTripsFragment.this.requireContext(), new EmailTripsFragmentListener(EmailTripsFragment.this));
                pastTripsAdapter.sortMode = pastTripsAdapter.typeHeader;
                return pastTripsAdapter;
            }

            public AdapterFactory() {
                super(0);
            }
        }
        this.adapterLazy = LazyKt.lazy(new AdapterFactory());
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public void injectDependencies(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        EmailTripsFragmentModule emailTripsFragmentModule = new EmailTripsFragmentModule(this);
        // The cast requires the ScreenComponentImpl implementation, and any other ScreenComponent
        // fails with ClassCastException. Dependencies come from three places: the view from this
        // fragment's module, the bundle from the screen component itself, and the rest from its
        // parent ActivityComponent.
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        ActivityComponent parent = subComponent.parent;
        ActivityComponent.ScreenComponentImpl self = subComponent.self;
        // The TripListView handed to the presenter is obtained through this provider, which wraps
        // the module built from this fragment.
        Provider provider = new DelegatingProviderA(emailTripsFragmentModule);
        // The provider is wrapped only when it is not already a DoubleCheck, so it is never wrapped
        // twice.
        RefreshTripsPresenter.TripListView tripListView = (RefreshTripsPresenter.TripListView) DoubleCheck.provider(provider).get();
        UseCaseFactory bundle = self.getBundle();
        DialogSnackbarHelper dialogSnackbarHelper = parent.sessionProvider.get();
        Navigator navigator = parent.storageProvider.get();
        ResourceProvider resourceProvider = parent.timerProvider.get();
        AnalyticsTracker analyticsTracker = parent.appDependencies.getAnalyticsTracker();
        // A null tracker stops injection here with NullPointerException and this message, so the
        // presenter is never built without it.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // The argument order must match the RefreshTripsPresenter constructor: view, bundle,
        // snackbar helper, navigator, resource provider, tracker.
        this.presenter = new RefreshTripsPresenter(tripListView, bundle, dialogSnackbarHelper, navigator, resourceProvider, analyticsTracker);
    }

    public final PastTripAdapter getAdapter() {
        return (PastTripAdapter) this.adapterLazy.getValue();
    }

    @Override
    public RefreshTripsPresenter getPresenter() {
        RefreshTripsPresenter refreshTripsPresenter = this.presenter;
        if (refreshTripsPresenter != null) {
            return refreshTripsPresenter;
        }
        // This call throws for an unset presenter, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void hideLoading() {
        // Sets the swipe-refresh indicator to refreshing. showTrips, showEmpty and showError are
        // what set it back to false.
        EmailTripsBinding emailTripsBinding = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding);
        ((SwipeRefreshLayout) emailTripsBinding.swipeRefresh).setRefreshing(true);
    }

    @Override
    public void onAfterCreate() {
    }

    @Override
    public int getLayoutId() {
        // Reports the same layout as getLayoutResId, which is also the layout inflated directly in
        // onCreateView.
        return getLayoutResId();
    }

    /**
     * The list's refresh indicator while the trips load, as hideLoading shows it.
     */
    @Override
    public void refresh() {
        hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_email_trips_list, viewGroup, false);
        // Each lookup first stores its id in i. When a lookup returns null, control falls out of
        // the nested ifs with i naming that view. For example, a missing list_past_trips leaves i
        // at R.id.list_past_trips, and the exception reads Missing required view with ID: followed
        // by that resource name.
        int i = R.id.btn_retry;
        Button button = (Button) ViewBindings.findChildViewById(inflate, i);
        if (button != null) {
            i = R.id.container_empty_state;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
            if (relativeLayout != null) {
                i = R.id.container_error;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (linearLayout != null) {
                    i = R.id.email_receipts;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                    if (relativeLayout2 != null) {
                        i = R.id.ic_empty_state;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView != null) {
                            i = R.id.ic_error;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imageView2 != null) {
                                i = R.id.label_past_trips;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.list_past_trips;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                    if (recyclerView != null) {
                                        i = R.id.send_receipts;
                                        Button button2 = (Button) ViewBindings.findChildViewById(inflate, i);
                                        if (button2 != null) {
                                            // The inflated root is itself the SwipeRefreshLayout,
                                            // so it goes into the binding twice: as root and as
                                            // the swipeRefresh field used by the state methods.
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
                                            i = R.id.txt_empty_state_content;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView2 != null) {
                                                i = R.id.txt_empty_state_title;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView3 != null) {
                                                    i = R.id.txt_generic_error;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (textView4 != null) {
                                                        EmailTripsBinding emailTripsBinding = new EmailTripsBinding(swipeRefreshLayout, button, relativeLayout, linearLayout, relativeLayout2, imageView, imageView2, textView, recyclerView, button2, swipeRefreshLayout, textView2, textView3, textView4, 0);
                                                        // Storing the binding here makes it available to
                                                        // onViewCreated, which runs after this method
                                                        // returns.
                                                        this.binding = emailTripsBinding;
                                                        Intrinsics.checkNotNull(emailTripsBinding);
                                                        SwipeRefreshLayout swipeRefreshLayout2 = emailTripsBinding.getRoot();
                                                        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout2, "binding.root");
                                                        return swipeRefreshLayout2;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy. The adapter in adapterLazy
        // survives and is set on the new list if the view is recreated.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Orientation 1 is LinearLayoutManager.VERTICAL, so the rows stack top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(1);
        EmailTripsBinding emailTripsBinding = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding);
        ((Button) emailTripsBinding.sendReceiptsButton).setOnClickListener(new ViewClickHandler(this));
        EmailTripsBinding emailTripsBinding2 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding2);
        ((RecyclerView) emailTripsBinding2.pastTripsList).setLayoutManager(linearLayoutManager);
        EmailTripsBinding emailTripsBinding3 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding3);
        ((RecyclerView) emailTripsBinding3.pastTripsList).addItemDecoration(new SpaceItemDecoration(requireActivity(), R.dimen.space_medium));
        EmailTripsBinding emailTripsBinding4 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding4);
        ((RecyclerView) emailTripsBinding4.pastTripsList).setAdapter(getAdapter());
        EmailTripsBinding emailTripsBinding5 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding5);
        ((SwipeRefreshLayout) emailTripsBinding5.swipeRefresh).setColorSchemeResources(R.color.accent);
        EmailTripsBinding emailTripsBinding6 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding6);
        ((SwipeRefreshLayout) emailTripsBinding6.swipeRefresh).setOnRefreshListener(new DispatchAdapter(this));
    }

    @Override
    public void showEmpty() {
        // Empty state: refreshing stops, the receipts container, list and error are hidden, and
        // the empty-state container is shown. The adapter is emptied so no stale rows stay behind
        // the hidden list.
        EmailTripsBinding emailTripsBinding = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding);
        ((SwipeRefreshLayout) emailTripsBinding.swipeRefresh).setRefreshing(false);
        EmailTripsBinding emailTripsBinding2 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding2);
        ((RelativeLayout) emailTripsBinding2.receiptsContainer).setVisibility(View.GONE);
        EmailTripsBinding emailTripsBinding3 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding3);
        ((RecyclerView) emailTripsBinding3.pastTripsList).setVisibility(View.GONE);
        EmailTripsBinding emailTripsBinding4 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding4);
        emailTripsBinding4.errorContainer.setVisibility(View.GONE);
        EmailTripsBinding emailTripsBinding5 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding5);
        ((RelativeLayout) emailTripsBinding5.emptyStateContainer).setVisibility(View.VISIBLE);
        getAdapter().setItems(CollectionsKt.emptyList());
    }

    @Override
    public void showError(int i, Function0<Unit> retryAction) {
        // The error state follows the same steps as showEmpty, but shows the error container
        // instead of the empty state.
        EmailTripsBinding emailTripsBinding = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding);
        ((SwipeRefreshLayout) emailTripsBinding.swipeRefresh).setRefreshing(false);
        EmailTripsBinding emailTripsBinding2 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding2);
        ((RelativeLayout) emailTripsBinding2.receiptsContainer).setVisibility(View.GONE);
        EmailTripsBinding emailTripsBinding3 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding3);
        ((RecyclerView) emailTripsBinding3.pastTripsList).setVisibility(View.GONE);
        EmailTripsBinding emailTripsBinding4 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding4);
        emailTripsBinding4.errorContainer.setVisibility(View.VISIBLE);
        EmailTripsBinding emailTripsBinding5 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding5);
        ((RelativeLayout) emailTripsBinding5.emptyStateContainer).setVisibility(View.GONE);
        getAdapter().setItems(CollectionsKt.emptyList());
        EmailTripsBinding emailTripsBinding6 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding6);
        // Retry clicks run the presenter-supplied retryAction through a ClickActionListener. The
        // listener is replaced on every showError, so only the latest action runs.
        emailTripsBinding6.retryButton.setOnClickListener(new ClickActionListener(retryAction, 16));
        EmailTripsBinding emailTripsBinding7 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding7);
        // i is a string resource id, and getString throws Resources.NotFoundException if no such
        // string exists.
        emailTripsBinding7.genericErrorText.setText(getResources().getString(i));
    }

    @Override
    public void showLoading() {
        // Refreshes the selection summary from the adapter's selectedTrips. With 3 selected, the
        // label is formatted with 3 and the button is enabled with the yellow tint. With 0
        // selected, the button is disabled and tinted yellow_inactive.
        int size = getAdapter().selectedTrips.size();
        boolean hasSelection = true;
        // Only a positive count enables sending. A collection size is never negative, so 0 is the
        // only disabled case.
        if (size <= 0) {
            hasSelection = false;
        }
        EmailTripsBinding emailTripsBinding = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding);
        emailTripsBinding.pastTripsLabel.setText(getString(R.string.label_selected_trips, Integer.valueOf(size)));
        EmailTripsBinding emailTripsBinding2 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding2);
        ((Button) emailTripsBinding2.sendReceiptsButton).setEnabled(hasSelection);
        EmailTripsBinding emailTripsBinding3 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding3);
        ((Button) emailTripsBinding3.sendReceiptsButton).setBackgroundTintList(hasSelection ? ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.yellow)) : ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.yellow_inactive)));
    }

    @Override
    public void showTrips(List<Trip> list) {
        // Trips state: the receipts container and list are shown and the error and empty
        // containers hidden. The summary is then reset to 0 selected with the button disabled and
        // inactive-tinted, the same output showLoading gives for an empty selection.
        Intrinsics.checkNotNullParameter(list, "pastTrips");
        EmailTripsBinding emailTripsBinding = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding);
        ((SwipeRefreshLayout) emailTripsBinding.swipeRefresh).setRefreshing(false);
        EmailTripsBinding emailTripsBinding2 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding2);
        ((RelativeLayout) emailTripsBinding2.receiptsContainer).setVisibility(View.VISIBLE);
        EmailTripsBinding emailTripsBinding3 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding3);
        ((RecyclerView) emailTripsBinding3.pastTripsList).setVisibility(View.VISIBLE);
        EmailTripsBinding emailTripsBinding4 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding4);
        emailTripsBinding4.errorContainer.setVisibility(View.GONE);
        EmailTripsBinding emailTripsBinding5 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding5);
        ((RelativeLayout) emailTripsBinding5.emptyStateContainer).setVisibility(View.GONE);
        EmailTripsBinding emailTripsBinding6 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding6);
        emailTripsBinding6.pastTripsLabel.setText(getString(R.string.label_selected_trips, Integer.valueOf(0)));
        EmailTripsBinding emailTripsBinding7 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding7);
        ((Button) emailTripsBinding7.sendReceiptsButton).setEnabled(false);
        EmailTripsBinding emailTripsBinding8 = this.binding;
        Intrinsics.checkNotNull(emailTripsBinding8);
        ((Button) emailTripsBinding8.sendReceiptsButton).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.yellow_inactive)));
        // The adapter receives the new list last, after the containers and summary are already in
        // place.
        getAdapter().setItems(list);
    }
}
