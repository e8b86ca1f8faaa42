/*
 * Hosts the pending-trips screen: it inflates a layout with a blocked banner, builds a
 * PendingTripsScreen presenter with its dependencies, and attaches itself as that presenter's
 * view. On creation it reads the repository's first-pending-notification flag, clears it, and
 * sends the value read to the presenter through a one-item RxJava observable. As an
 * UnpaidTripsFragment.Host it hands out a single fixed TripRejectionPresenter.Host and no scroll
 * listener.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import app.clicks.BaseActivity;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.PendingTripsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;
import app.di.UseCaseFactory;
import app.screens.PendingTripsScreen;
import app.screens.ResultAction;
import app.screens.TripRejectionPresenter;
import app.repositories.TripRepository;
import rx.internal.util.ScalarSynchronousObservable;
import session.AuthPreferences;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.fragments.UnpaidTripsFragment;
import tracking.EventTracker;
import widgetutil.WidgetUtils;

import java.util.Objects;

public final class PendingTripsActivity extends BaseActivity<BaseActivityBinding, PendingTripsBinding> implements UnpaidTripsFragment.Host {
    /**
     * Set only in injectComponent; getPresenter throws while it is null.
     */
    public PendingTripsScreen presenter;
    /**
     * Created once per activity and returned by every getNavigator call.
     */
    public final TripRejectionPresenter.Host listener = new TripRejectionPresenter.Host() {
    };

    @Override
    public PendingTripsScreen getPresenter() {
        // Returns the injected presenter, or throws UninitializedPropertyAccessException naming
        // "presenter" before injectComponent has run.
        PendingTripsScreen pendingTripsScreen = this.presenter;
        if (pendingTripsScreen != null) {
            return pendingTripsScreen;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar appBar = getSupportActionBar();
        if (appBar != null) {
            appBar.setDisplayHomeAsUpEnabled(true);
        }
        PendingTripsScreen presenter = getPresenter();
        // getPresenter throws at this point if injectComponent has not set the presenter yet.
        UseCaseFactory holder = presenter.tripUseCaseFactory;

        // The trip repository keeps the flag of the first visit to the pending trips.
        TripRepository factory = holder.tripRepository;
        // Read before the reset on the next line, so the value passed on reflects the state before
        // this visit.
        final boolean isBlocked = factory.isFirstPendingNotification();
        factory.setFirstPendingNotification(false);

        Boolean value = (isBlocked);
        // ScalarSynchronousObservable emits its single Boolean on the calling thread, so the
        // subscriber receives it before onCreate returns.
        ScalarSynchronousObservable.create(value).subscribe(new ResultAction(presenter, 2));
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        // Inflated with attachToRoot false so the view gets the container's layout params, then
        // added by hand.
        View inflate = getLayoutInflater().inflate(R.layout.activity_pending_trips, ((BaseActivityBinding) getBaseBinding()).container, false);
        ((BaseActivityBinding) getBaseBinding()).container.addView(inflate);
        // i tracks the id being looked up, so the first of the four lookups that returns null
        // decides which resource name the exception reports, e.g. txt_banner_blocked_action when
        // only that view is missing.
        int i = R.id.banner_blocked;
        RelativeLayout relativeLayout = (RelativeLayout)WidgetUtils.findChildViewById(inflate, R.id.banner_blocked);
        if (relativeLayout != null) {
            i = R.id.img_blocked_man;
            ImageView imageView = (ImageView)WidgetUtils.findChildViewById(inflate, R.id.img_blocked_man);
            if (imageView != null) {
                i = R.id.txt_banner_blocked_action;
                TextView textView = (TextView)WidgetUtils.findChildViewById(inflate, R.id.txt_banner_blocked_action);
                if (textView != null) {
                    i = R.id.txt_banner_blocked_message;
                    TextView textView2 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.txt_banner_blocked_message);
                    if (textView2 != null) {
                        // Built only when the banner, its image and both banner texts were all
                        // found.
                        setActivityBinding(new PendingTripsBinding((LinearLayout) inflate, relativeLayout, imageView, textView, textView2));
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Reached only when one required view was missing, carrying that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public TripRejectionPresenter.Host getNavigator() {
        // Hands back the same anonymous Host each time.
        return this.listener;
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // Any ScreenComponent other than ActivityComponent.ScreenComponentImpl makes this cast throw
        // ClassCastException.
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        permissionsComponent = subComponent.appComponent.permissionCheckerProvider.get();
        // The constructor takes the component's bundle and a resource provider; the other
        // dependencies are assigned below, and requireNonNull rejects a null analytics tracker,
        // event tracker or auth preferences.
        PendingTripsScreen player = new PendingTripsScreen(
                subComponent.getBundle(),
                subComponent.appComponent.resourceProviderProvider.get()
        );
        AnalyticsTracker analyticsTracker = subComponent.appComponent.dependencies.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        player.analytics = analyticsTracker;
        EventTracker eventTracker = subComponent.appComponent.dependencies.tracker();
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
        player.tracker = eventTracker;
        player.routeConfig = subComponent.appComponent.routeConfig();
        player.config = subComponent.appComponent.configProvider.get();
        player.session = subComponent.appComponent.sessionProvider.get();
        player.network = subComponent.appComponent.networkProvider.get();
        player.snapshot = subComponent.appComponent.snapshotProvider.get();
        AuthPreferences authPreferences = subComponent.appComponent.dependencies.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        player.preferences = authPreferences;
        PermissionChecker checker = subComponent.appComponent.permissionCheckerProvider.get();
        // Published to getPresenter only after every field above is set.
        this.presenter = (player);
    }

    @Override
    public void initViews() {
        PendingTripsScreen presenter = getPresenter();
        // Registers this activity as the presenter's view.
        presenter.attachView(this);
    }

    @Override
    public RecyclerView.OnScrollListener getItemDecoration() {
        // No scroll listener is supplied; callers receive null.
        return null;
    }
}
