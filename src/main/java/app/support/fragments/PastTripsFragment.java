/*
 * Shows the user's past trips in a pull-to-refresh list with a trip-count label and a
 * send-receipts button, switching between the list, an empty-state panel and an error panel with a
 * retry button. The TripsScreen presenter is built in injectDependencies and receives this
 * fragment as its view in attachPresenter. It then drives the display through showTrips,
 * showEmptyState, showErrorDialog and the refresh calls. Each of those reads the binding that
 * onCreateView sets and onDestroyView clears, so they may run only while the view exists. The
 * adapter is created lazily on first use and is kept for the fragment's lifetime, so every
 * recreated list reuses it.
 */
package app.support.fragments;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.os.Handler;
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
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.config.Trip;
import app.decorations.SpaceItemDecoration;
import app.dialog.AnalyticsTracker;
import app.dialog.ClickActionListener;
import app.dispatch.DispatchAdapter;
import app.screens.BaseFragmentPresenter;
import app.screens.TripsScreen;
import app.tasks.DelayedTripsRunnable;
import app.ui.binding.EmailTripsBinding;

import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import tech.calviren.gotoll.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class PastTripsFragment extends BaseFragment implements TripsScreen.TripsView {
    /**
     * Valid only between onCreateView and onDestroyView; each access is guarded by checkNotNull,
     * so a presenter callback that arrives without a view throws.
     */
    public EmailTripsBinding binding;
    public TripsScreen presenter;
    public final int layoutRes = R.layout.fragment_past_trips_list;

    /**
     * LazyKt.lazy builds the adapter on the first getTripsAdapter call and returns that same
     * instance afterwards; the initializer calls requireContext, so that first call must come
     * while the fragment is attached.
     */
    public final Lazy tripsAdapter$delegate = LazyKt.lazy(new AdapterInitializer());

    public PastTripsFragment() {
    }

    @Override
    public final int getLayoutId() {
        return layoutRes;
    }

    @Override
    public final void injectDependencies(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        Intrinsics.checkNotNullParameter(this, "viewContract");
        ActivityComponent.ScreenComponentImpl screen = (ActivityComponent.ScreenComponentImpl) screenComponent;
        ActivityComponent appComponent = screen.appComponent;
        // The presenter gets its data source and storage through the constructor; analytics, the
        // auth use-case factory and the messaging session are then set as fields, all before the
        // presenter is stored.
        TripsScreen presenter = new TripsScreen(screen.self.dataSource(), appComponent.storageProvider.get());
        AnalyticsTracker analyticsTracker = appComponent.coreComponent.analyticsTracker();
        // A null tracker stops injection here with this message.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        presenter.analyticsComponent = analyticsTracker;
        presenter.authUseCaseFactory = appComponent.injectedDependency();
        presenter.messagingComponent = appComponent.sessionProvider.get();
        this.presenter = presenter;
    }

    @Override
    public final void attachPresenter() {
        // Goes through getPresenter, so it throws if injection has not run; the view is stored
        // through the presenter's delegated property, with viewProperties[0] as the property
        // metadata that the delegate's setValue takes.
        BaseFragmentPresenter presenter = this.getPresenter();
        presenter.viewProperty.setValue(presenter, BaseFragmentPresenter.viewProperties[0], this);
    }

    @Override
    public final void hideRefreshing() {
        EmailTripsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
    }

    public final PastTripAdapter getTripsAdapter() {
        // The cast is needed because the Lazy field is raw; the first call creates the adapter.
        return (PastTripAdapter) tripsAdapter$delegate.getValue();
    }

    @Override
    public final TripsScreen getPresenter() {
        TripsScreen presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public final void showTrips(List<Trip> pastTrips) {
        Intrinsics.checkNotNullParameter(pastTrips, "pastTrips");
        // Turns off the spinner, shows the receipts row and the list, and hides both the error and
        // empty panels, so the list replaces whichever panel was showing.
        EmailTripsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        EmailTripsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((RelativeLayout) binding3.emailReceipts).setVisibility(View.VISIBLE);
        EmailTripsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((RecyclerView) binding4.listPastTrips).setVisibility(View.VISIBLE);
        EmailTripsBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.containerError.setVisibility(View.GONE);
        EmailTripsBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ((RelativeLayout) binding6.containerEmptyState).setVisibility(View.GONE);
        EmailTripsBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        // The trip count fills the label's format argument; for example, 5 trips pass 5 into
        // label_past_trips.
        binding7.labelPastTrips.setText(getString(R.string.label_past_trips, pastTrips.size()));
        getTripsAdapter().setItems(pastTrips);
        // At three or more trips, a DelayedTripsRunnable is posted to run 2000 ms later; with zero
        // to two trips nothing is posted. The no-argument Handler binds to the calling thread's
        // Looper, so this must run on a thread that has one, such as the main thread.
        if (pastTrips.size() >= 3) {
            new Handler().postDelayed(new DelayedTripsRunnable(this, pastTrips), 2000L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded; the call only makes a missing injection fail at creation
        // instead of at first use.
        this.getPresenter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_past_trips_list, container, false);
        // id tracks the view currently being looked up, so when any lookup returns null the
        // exception names that view's resource; all twelve children must be present.
        int id = R.id.btn_retry;
        Button btnRetry = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_retry);
        if (btnRetry != null) {
            id = R.id.container_empty_state;
            RelativeLayout containerEmptyState = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.container_empty_state);
            if (containerEmptyState != null) {
                id = R.id.container_error;
                LinearLayout containerError = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container_error);
                if (containerError != null) {
                    id = R.id.email_receipts;
                    RelativeLayout emailReceipts = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.email_receipts);
                    if (emailReceipts != null) {
                        id = R.id.ic_empty_state;
                        ImageView icEmptyState = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_empty_state);
                        if (icEmptyState != null) {
                            id = R.id.ic_error;
                            ImageView icError = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_error);
                            if (icError != null) {
                                id = R.id.label_past_trips;
                                TextView labelPastTrips = (TextView) ViewBindings.findChildViewById(inflate, R.id.label_past_trips);
                                if (labelPastTrips != null) {
                                    id = R.id.list_past_trips;
                                    RecyclerView listPastTrips = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list_past_trips);
                                    if (listPastTrips != null) {
                                        id = R.id.send_receipts;
                                        Button sendReceipts = (Button) ViewBindings.findChildViewById(inflate, R.id.send_receipts);
                                        if (sendReceipts != null) {
                                            // The inflated root is the SwipeRefreshLayout; it is
                                            // passed both as the binding root and as the
                                            // swipeRefresh child.
                                            SwipeRefreshLayout it = (SwipeRefreshLayout)inflate;
                                            id = R.id.txt_empty_state_content;
                                            TextView txtEmptyStateContent = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_empty_state_content);
                                            if (txtEmptyStateContent != null) {
                                                id = R.id.txt_empty_state_title;
                                                TextView txtEmptyStateTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_empty_state_title);
                                                if (txtEmptyStateTitle != null) {
                                                    id = R.id.txt_generic_error;
                                                    TextView txtGenericError = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_generic_error);
                                                    if (txtGenericError != null) {
                                                        this.binding = new EmailTripsBinding(it, btnRetry, containerEmptyState, containerError, emailReceipts, icEmptyState, icError, labelPastTrips, listPastTrips, sendReceipts, it, txtEmptyStateContent, txtEmptyStateTitle, txtGenericError, 1);
                                                        EmailTripsBinding binding = this.binding;
                                                        Intrinsics.checkNotNull(binding);
                                                        // The returned view is the binding root, the same
                                                        // SwipeRefreshLayout that was inflated.
                                                        it = binding.getRoot();
                                                        Intrinsics.checkNotNullExpressionValue(it, "binding.root");
                                                        return (View)it;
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
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, any presenter call that touches the view fails at checkNotNull, while the
        // lazily built adapter survives for the next view.
        this.binding = null;
    }

    @Override
    public final void showRefreshing() {
        EmailTripsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
    }

    @Override
    public final void showEmptyState() {
        // Shows only the empty-state panel and hides the list, the receipts row and the error
        // panel.
        EmailTripsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        EmailTripsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((RelativeLayout) binding2.emailReceipts).setVisibility(View.GONE);
        EmailTripsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((RecyclerView) binding3.listPastTrips).setVisibility(View.GONE);
        EmailTripsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.containerError.setVisibility(View.GONE);
        EmailTripsBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((RelativeLayout) binding5.containerEmptyState).setVisibility(View.VISIBLE);
        // Clearing the adapter leaves no old trips in it while the list is hidden.
        getTripsAdapter().setItems(CollectionsKt.emptyList());
    }

    @Override
    public final void showErrorDialog(int messageRes, final Function0<Unit> action) {
        // Same panel switch as showEmptyState, but with the error panel visible instead of the
        // empty one.
        EmailTripsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        EmailTripsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((RelativeLayout) binding2.emailReceipts).setVisibility(View.GONE);
        EmailTripsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((RecyclerView) binding3.listPastTrips).setVisibility(View.GONE);
        EmailTripsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.containerError.setVisibility(View.VISIBLE);
        EmailTripsBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((RelativeLayout) binding5.containerEmptyState).setVisibility(View.GONE);
        getTripsAdapter().setItems(CollectionsKt.emptyList());
        EmailTripsBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        // Each call replaces the retry listener, so the button runs only the action from the
        // latest error.
        binding6.btnRetry.setOnClickListener(new ClickActionListener(action, 19));
        EmailTripsBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        // messageRes must be a string resource id; getString throws if no such resource exists.
        binding7.txtGenericError.setText(getResources().getString(messageRes));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Orientation 1 is RecyclerView's vertical orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(1);
        // The send-receipts button's click is handled by a ViewClickHandler built around this
        // fragment.
        EmailTripsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((Button) binding.sendReceipts).setOnClickListener(new ViewClickHandler(this));
        EmailTripsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((RecyclerView) binding3.listPastTrips).setLayoutManager(layoutManager);
        // Each view recreation produces a fresh RecyclerView from a new binding, so the spacing
        // decoration is added once per list and does not stack.
        EmailTripsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((RecyclerView) binding4.listPastTrips).addItemDecoration(new SpaceItemDecoration(this.requireActivity(), R.dimen.space_medium));
        // The same lazily built adapter is attached to each new list, so it keeps its last items
        // across view recreation.
        EmailTripsBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((RecyclerView) binding5.listPastTrips).setAdapter(getTripsAdapter());
        EmailTripsBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ((SwipeRefreshLayout) binding6.swipeRefresh).setColorSchemeResources(R.color.accent);
        // Pulling to refresh is handled by a DispatchAdapter built around this fragment.
        EmailTripsBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        ((SwipeRefreshLayout) binding7.swipeRefresh).setOnRefreshListener(new DispatchAdapter(this));
    }

    // The presenter's list calls, under their names in TripsView.
    @Override
    public final void showEmpty() {
        showEmptyState();
    }

    @Override
    public final void showError(int messageRes, Function0<Unit> action) {
        showErrorDialog(messageRes, action);
    }

    /**
     * The presenter calls dismiss when the session refresh starts and showSessionExpired when it
     * ends, so the refresh indicator runs meanwhile.
     */
    @Override
    public final void dismiss() {
        showRefreshing();
    }

    @Override
    public final void showSessionExpired() {
        hideRefreshing();
    }

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Initializer run once by tripsAdapter$delegate; the adapter gets the fragment's context and a
     * selection listener built around the fragment, and requireContext throws if the fragment is
     * not attached when the adapter is first requested.
     */
    private final class AdapterInitializer extends Lambda implements Function0 {
        AdapterInitializer() {
            // Arity 0, because the lazy initializer takes no arguments.
            super(0);
        }

        @Override
        public final Object invoke() {
            return new PastTripAdapter(PastTripsFragment.this.requireContext(), new TripDetailsSelectListener(PastTripsFragment.this));
        }
    }
}
