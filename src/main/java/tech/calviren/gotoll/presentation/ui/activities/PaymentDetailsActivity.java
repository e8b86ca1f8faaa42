/*
 * Shows a list of payable trips passed in through the launching intent, together with their summed
 * cost formatted as US currency. injectComponent builds the PaymentDetailsPresenter and fills its
 * dependencies, and getPresenter throws until that has happened. onCreate reads the trips, stores
 * them on the presenter, and sums their cost. It then hands the total string and the list to the
 * presenter's view, which initViews sets to this activity. inflateBaseLayout adds the screen
 * layout into the base container and builds the ListHeaderBinding that the view methods write to.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CostTripAdapter;
import androidx.appcompat.app.ActionBar;
import app.clicks.BaseActivity;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ListHeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;
import kotlin.collections.EmptyList;
import app.config.Trip;
import app.screens.PaymentDetailsPresenter;
import androidx.core.content.res.ResourcesCompat;
import session.AuthPreferences;
import tech.calviren.gotoll.R;
import tracking.EventTracker;
import widgetutil.WidgetUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class PaymentDetailsActivity extends BaseActivity<BaseActivityBinding, ListHeaderBinding> implements PaymentDetailsPresenter.PaymentDetailsView {
    /**
     * Set only by injectComponent and read through getPresenter, which refuses a null value.
     */
    public PaymentDetailsPresenter presenter;
    public final CostTripAdapter adapter = new CostTripAdapter(this);

    @Override
    public PaymentDetailsPresenter getPresenter() {
        // Returns the injected presenter, or throws UninitializedPropertyAccessException naming
        // "presenter" when injectComponent has not assigned it yet.
        PaymentDetailsPresenter paymentDetailsPresenter = this.presenter;
        if (paymentDetailsPresenter != null) {
            return paymentDetailsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void showPaymentMethods(List<Trip> paymentMethods) {
        // Replaces the adapter's trip list with the given list reference and redraws every row.
        CostTripAdapter costTripAdapter = this.adapter;
        Objects.requireNonNull(costTripAdapter);
        costTripAdapter.trips = paymentMethods;
        costTripAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPaymentError(String error) {
        // Writes the given string into the binding's text view; onCreate passes the formatted
        // total cost through here.
        getActivityBinding().text.setText(error);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        ActionBar appBar = getSupportActionBar();
        if (appBar != null) {
            // Shows the up arrow only when the activity has an action bar.
            appBar.setDisplayHomeAsUpEnabled(true);
        }
        // A missing extra gives null here, which later becomes an empty list, so the screen then
        // shows no rows and a total of $0.00.
        Iterable extraTrips = getIntent().getParcelableArrayListExtra("EXTRA_PAYABLE_TRIP");
        List payableTrips;
        if (extraTrips == null) {
            payableTrips = null;
        } else {
            // drop null entries
            ArrayList nonNullTrips = new ArrayList<>();
            payableTrips = nonNullTrips;
            // Elements keep their order and nulls are skipped, so [A, null, B] becomes [A, B].
            for (Object trip : extraTrips) {
                if (trip != null) {
                    nonNullTrips.add(trip);
                }
            }
        }
        if (payableTrips == null) {
            payableTrips = EmptyList.INSTANCE;
        }
        PaymentDetailsPresenter presenter = getPresenter();
        Intrinsics.checkNotNullParameter(payableTrips, "payableTrips");
        // The presenter keeps this list; both the total and the rows below are read back from
        // presenter.paymentMethods, not from the local variable.
        presenter.paymentMethods = payableTrips;
        final PaymentDetailsPresenter.PaymentDetailsView paymentView = presenter.getMvpView();
        // The US locale fixes the format regardless of the device locale: trips costing 2.50 and
        // 3.75 give "$6.25".
        NumberFormat instance = NumberFormat.getCurrencyInstance(Locale.US);
        List<Trip> paymentMethods = presenter.paymentMethods;
        if (paymentMethods == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPayableTrips");
            throw null;
        }
        // Summing starts from zero, so an empty list formats as "$0.00"; a trip whose cost amount
        // is null makes add throw NullPointerException.
        BigDecimal totalCost = BigDecimal.ZERO;

        for (Trip trip : paymentMethods) {
            // BigDecimal addition keeps exact decimal cents, with no binary rounding as a double
            // sum would have.
            totalCost = totalCost.add(trip.cost.amount);
        }
        Intrinsics.checkNotNullExpressionValue(totalCost, "totalCost");
        String format = instance.format(totalCost);
        Intrinsics.checkNotNullExpressionValue(format, "getCurrencyInstance(Loca\u2026talAmount(mPayableTrips))");
        paymentView.showPaymentError(format);
        final PaymentDetailsPresenter.PaymentDetailsView paymentView2 = presenter.getMvpView();
        List<Trip> paymentMethods2 = presenter.paymentMethods;
        if (paymentMethods2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPayableTrips");
            throw null;
        }
        // The same list goes to the view, so the adapter shows one row per trip.
        paymentView2.showPaymentMethods(paymentMethods2);
        // Orientation 1 is vertical and false means not reversed, so rows stack top to bottom.
        getActivityBinding().recycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        getActivityBinding().recycler.setAdapter(this.adapter);
        RecyclerView recyclerView = getActivityBinding().recycler;
        // The divider also uses orientation 1, drawing a line between vertically stacked rows.
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        Resources resources = getResources();
        Resources.Theme theme = getTheme();
        Drawable drawable = resources.getDrawable(R.drawable.list_divider, theme);
        // Throws if the list_divider drawable could not be loaded, instead of handing null to
        // setDrawable.
        Intrinsics.checkNotNull(drawable);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        // Inflated against the base container with attachToRoot false so it gets the container's
        // layout params, then added by hand on the next line.
        View inflate = getLayoutInflater().inflate(R.layout.activity_payment_details, ((BaseActivityBinding) getBaseBinding()).container, false);
        ((BaseActivityBinding) getBaseBinding()).container.addView(inflate);
        // i always holds the id being looked up, so when a lookup returns null the code after the
        // nested ifs names exactly that view; if recycler_view_cost_content is absent, the message
        // ends with its resource name.
        int i = R.id.label_total;
        TextView textView = (TextView)WidgetUtils.findChildViewById(inflate, R.id.label_total);
        if (textView != null) {
            i = R.id.recycler_view_cost_content;
            RecyclerView recyclerView = (RecyclerView)WidgetUtils.findChildViewById(inflate, R.id.recycler_view_cost_content);
            if (recyclerView != null) {
                i = R.id.total_amount_container;
                RelativeLayout relativeLayout = (RelativeLayout)WidgetUtils.findChildViewById(inflate, R.id.total_amount_container);
                if (relativeLayout != null) {
                    i = R.id.txt_total;
                    TextView textView2 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.txt_total);
                    if (textView2 != null) {
                        // The root LinearLayout is passed twice, once as the binding root and once
                        // as a view field.
                        setActivityBinding(new ListHeaderBinding((LinearLayout) inflate, (LinearLayout) inflate, textView, recyclerView, relativeLayout, textView2));
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Reached only when one of the four lookups failed.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // Any ScreenComponent other than ActivityComponent.ScreenComponentImpl makes this cast throw
        // ClassCastException.
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl)screenComponent;
        permissionsComponent = subComponent.appComponent.permissionCheckerProvider.get();
        // The presenter is built with no arguments and then gets each dependency by field
        // assignment; the requireNonNull calls reject a null analytics tracker, event tracker or
        // auth preferences.
        PaymentDetailsPresenter paymentDetailsPresenter = new PaymentDetailsPresenter();
        AnalyticsTracker analyticsTracker = subComponent.appComponent.dependencies.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        paymentDetailsPresenter.analytics = analyticsTracker;
        EventTracker eventTracker = subComponent.appComponent.dependencies.tracker();
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
        paymentDetailsPresenter.tracker = eventTracker;
        paymentDetailsPresenter.routeConfig = subComponent.appComponent.routeConfig();
        paymentDetailsPresenter.config = subComponent.appComponent.configProvider.get();
        paymentDetailsPresenter.session = subComponent.appComponent.sessionProvider.get();
        paymentDetailsPresenter.network = subComponent.appComponent.networkProvider.get();
        paymentDetailsPresenter.snapshot = subComponent.appComponent.snapshotProvider.get();
        AuthPreferences authPreferences = subComponent.appComponent.dependencies.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        paymentDetailsPresenter.preferences = authPreferences;
        PermissionChecker checker = subComponent.appComponent.permissionCheckerProvider.get();
        // The presenter becomes visible to getPresenter only here, after all its fields are
        // filled.
        this.presenter = paymentDetailsPresenter;
    }

    @Override
    public void initViews() {
        PaymentDetailsPresenter presenter = getPresenter();
        // Registers this activity as the presenter's view, the target of showPaymentMethods and
        // showPaymentError.
        presenter.attachView(this);
    }
}
