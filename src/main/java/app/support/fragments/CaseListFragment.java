/*
 * Shows the user's support cases in a pull-to-refresh list, or an empty-state panel when there are
 * none, and opens a case's detail screen when a row is tapped. injectDependencies builds the
 * CustomerSupportPresenter from the screen component, and it must run before getPresenter or any
 * row tap, which would otherwise throw. onCreateView fills the binding field and onDestroyView
 * clears it, and showCases and onViewCreated both read that binding. The adapter is a field
 * created with the fragment and is reattached to each new RecyclerView in onViewCreated, so it
 * keeps its cases when the view is recreated.
 */
package app.support.fragments;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.CaseListAdapter;
import app.adapters.DateComparator;
import app.adapters.StatusComparator;
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.Navigator;
import app.dispatch.DispatchAdapter;
import app.injection.ProviderSwitch;
import app.providers.CustomerSupportViewProvider;
import app.screens.CustomerSupportPresenter;
import app.ui.binding.CaseItemBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;
import tech.calviren.gotoll.presentation.ui.activities.SupportCaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CaseListFragment extends BaseFragment implements CustomerSupportPresenter.CustomerSupportView {
    public CustomerSupportPresenter presenter;

    /**
     * Null until onCreateView succeeds and again after onDestroyView; every read goes through
     * checkNotNull, so a call outside that window throws instead of touching a stale view.
     */
    public CaseItemBinding binding;

    /**
     * Created once per fragment instance; the click handler casts its argument to
     * CustomerSupportCase and opens that case's detail activity.
     */
    public final CaseListAdapter casesAdapter = new CaseListAdapter(new CaseClickHandler());

    public CaseListFragment() {}

    @Override
    public final int getLayoutId() {
        // Same layout resource that onCreateView inflates directly.
        return layoutRes;
    }

    @Override
    public final void injectDependencies(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ProviderSwitch viewModule = new ProviderSwitch(this);
        ActivityComponent.ScreenComponentImpl screen = (ActivityComponent.ScreenComponentImpl) screenComponent;
        ActivityComponent appComponent = screen.appComponent;
        ActivityComponent.ScreenComponentImpl self = screen.self;
        // DoubleCheck.provider wraps the view provider so that every get() returns the same
        // instance; here get() is called once, to hand the view to the presenter constructor.
        Provider viewProvider = new CustomerSupportViewProvider(viewModule);
        Provider cachedViewProvider = DoubleCheck.provider(viewProvider);
        // Session and storage come from the activity-level component, while the bundle and
        // settings come from the screen component itself.
        this.presenter = new CustomerSupportPresenter((CustomerSupportPresenter.CustomerSupportView) cachedViewProvider.get(), appComponent.sessionProvider.get(), appComponent.storageProvider.get(), self.bundleProvider.get(), self.settings());
    }

    @Override
    public final void attachPresenter() {
    }

    @Override
    public final CustomerSupportPresenter getPresenter() {
        CustomerSupportPresenter presenter = this.presenter;
        // Reached when injectDependencies has not yet run; the Kotlin helper throws, so the throw
        // null below is never reached.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public final void showCases(List<CustomerSupportCase> cases) {
        // Any new result first stops the pull-to-refresh spinner, whether or not cases arrived.
        CaseItemBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // Non-empty means at least one element; an empty list shows the empty panel and hides the
        // list, leaving the adapter's previous cases in place but invisible.
        if (CollectionsKt.any(cases)) {
            CaseItemBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((LinearLayout) binding2.emptyCases).setVisibility(View.GONE);
            CaseItemBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((RecyclerView) binding3.listCases).setVisibility(View.VISIBLE);
            // Two stable sorts: the outer StatusComparator sort decides the order, and cases it
            // ranks equal keep the order DateComparator gave them, so date acts as the tie-breaker
            // within a status.
            casesAdapter.cases = CollectionsKt.sortedWith(CollectionsKt.sortedWith(cases, new DateComparator<>()), new StatusComparator<>());
            // The adapter's list is replaced directly, so a full refresh is needed for the
            // RecyclerView to redraw.
            casesAdapter.notifyDataSetChanged();
        } else {
            CaseItemBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((LinearLayout) binding2.emptyCases).setVisibility(View.VISIBLE);
            CaseItemBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((RecyclerView) binding3.listCases).setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_case_list, container, false);
        // id always holds the view being looked up, so a failed lookup at any step reports that
        // view's resource name in the exception below.
        int id = R.id.create_case;
        FloatingActionButton createCase = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.create_case);
        if (createCase != null) {
            id = R.id.empty_cases;
            LinearLayout emptyCases = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.empty_cases);
            if (emptyCases != null) {
                id = R.id.list_cases;
                RecyclerView listCases = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list_cases);
                if (listCases != null) {
                    // The inflated root is itself the SwipeRefreshLayout and is passed twice to
                    // the binding, once as root and once as swipeRefresh.
                    SwipeRefreshLayout it = (SwipeRefreshLayout)inflate;
                    id = R.id.txt_empty_message;
                    TextView txtEmptyMessage = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_empty_message);
                    if (txtEmptyMessage != null) {
                        this.binding = new CaseItemBinding(it, createCase, emptyCases, listCases, it, txtEmptyMessage);
                        Intrinsics.checkNotNullExpressionValue(it, "binding.root");
                        return (View)it;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // From here on binding is null; showCases and onViewCreated must not run without a view.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs after onCreateView, so binding is set; the list gets a vertical LinearLayoutManager
        // and the fragment's single adapter.
        CaseItemBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.listCases).setLayoutManager(new LinearLayoutManager(this.getContext()));
        CaseItemBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((RecyclerView) binding2.listCases).setAdapter(casesAdapter);
        // The create button and the swipe refresh both get handlers built around the fragment
        // itself.
        CaseItemBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((FloatingActionButton) binding3.createCase).setOnClickListener(new ViewClickHandler(this));
        CaseItemBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((SwipeRefreshLayout) binding4.swipeRefresh).setColorSchemeResources(R.color.accent);
        CaseItemBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((SwipeRefreshLayout) binding5.swipeRefresh).setOnRefreshListener(new DispatchAdapter(this));
    }

    public final int layoutRes = R.layout.fragment_case_list;

    public static final int INITIAL_STATE;

    /**
     * Row-tap callback for the adapter: it reaches the presenter's navigator and starts
     * SupportCaseActivity from the navigator's activity, not the fragment, with the tapped case as
     * the KEY_CASE extra. It throws if the presenter has not been injected.
     */
    private final class CaseClickHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object v) {
            CustomerSupportCase c = (CustomerSupportCase)v;
            Intrinsics.checkNotNullParameter(c, "it");
            CustomerSupportPresenter customerSupportPresenter = CaseListFragment.this.getPresenter();
            Intrinsics.checkNotNullParameter(c, "case");
            Navigator navigator = customerSupportPresenter.navigationComponent;
            Objects.requireNonNull(navigator);
            Intrinsics.checkNotNullParameter(c, "case");
            Activity activity = navigator.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(c, "case");
            Intent intent = new Intent(activity, SupportCaseActivity.class);
            intent.putExtra("KEY_CASE", c);
            activity.startActivity(intent);
            return Unit.INSTANCE;
        }

        CaseClickHandler() {
            // Arity 1, matching the single case argument.
            super(1);
        }

    }

    static {
        INITIAL_STATE = 0;
    }
}
