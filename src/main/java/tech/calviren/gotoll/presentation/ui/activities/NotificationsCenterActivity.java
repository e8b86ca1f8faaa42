/*
 * Shows the user's trip notifications in a refreshable list and opens a tapped notification's
 * intent when it targets one of four known screens. injectComponent builds the NotificationsScreen
 * presenter from the screen component, initViews makes this activity its view, and onCreate wires
 * the adapter, empty state and pull-to-refresh before asking for the first load. The presenter
 * then drives the list through refreshList, showEmpty, showError and showNotifications, which
 * switch the RefreshListView between its loading, empty, error and content states. Taps come back
 * through the adapter's listener, are logged to analytics when the notification maps to a key, and
 * are routed through the presenter's view.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.BaseActivity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tech.calviren.gotoll.util.AnalyticsEventEntry;

import app.adapters.NotificationAdapter;

import androidx.appcompat.app.ActionBar;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.AnalyticsTracker;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.dialog.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import app.config.TripNotification;

import app.screens.BasePresenter;
import app.screens.NotificationsScreen;

import app.dialog.AnalyticsTracker;
import app.session.SessionManager;
import app.dialog.ResourceProvider;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.NotificationsCenterBinding;

import analytics.AnalyticsEventMap;

import app.usecases.UserUseCaseFactory;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.views.RefreshListView;
import tech.calviren.gotoll.util.AnalyticsEvent;
import tech.calviren.gotoll.util.AnalyticsTarget;

public final class NotificationsCenterActivity extends BaseActivity<BaseActivityBinding, NotificationsCenterBinding> implements NotificationsScreen.NotificationsView, NotificationAdapter.NotificationClickListener {
    /**
     * Null until injectComponent assigns it; read it through getPresenter, which throws instead of
     * handing back null.
     */
    public NotificationsScreen presenter;
    /**
     * Given this activity twice; because the activity implements NotificationClickListener, row
     * taps come back to onNotificationClick.
     */
    public final NotificationAdapter notificationsAdapter = new NotificationAdapter(this, this);

    @Override
    public final NotificationsScreen getPresenter() {
        NotificationsScreen notificationsScreen = this.presenter;
        if (notificationsScreen != null) {
            return notificationsScreen;
        }
        // Reached when the presenter is read before injectComponent ran: this throws
        // UninitializedPropertyAccessException naming the property, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void openIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        startActivity(intent);
    }

    @Override
    public void refreshList() {
        ((NotificationsCenterBinding) getActivityBinding()).listNotifications.showLoading();
    }

    @Override
    public void showEmpty() {
        ((NotificationsCenterBinding) getActivityBinding()).listNotifications.showEmptyState();
    }

    @Override
    public void showError(int errorResId, Function0<Unit> onRetry) {
        ((NotificationsCenterBinding) getActivityBinding()).listNotifications.showError(errorResId, onRetry);
    }

    @Override
    public void showNotifications(List<TripNotification> list) {
        // The adapter's list is replaced wholesale rather than merged, and notifyDataSetChanged
        // redraws every row; an empty list still switches the view to its content state here, so
        // choosing showEmpty is up to the caller.
        Intrinsics.checkNotNullParameter(list, "result");
        ((NotificationsCenterBinding) getActivityBinding()).listNotifications.showContent();
        NotificationAdapter notificationAdapter = this.notificationsAdapter;
        Objects.requireNonNull(notificationAdapter);
        Intrinsics.checkNotNullParameter(list, "data");
        notificationAdapter.items = list;
        notificationAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh handler: it reloads with false, whereas the first load in onCreate passes
     * true.
     */
    public final class RefreshCallback extends Lambda implements Function0 {
        public RefreshCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            NotificationsCenterActivity.this.getPresenter().loadNotifications(false);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((NotificationsCenterBinding) getActivityBinding()).listNotifications.setAdapter(this.notificationsAdapter);
        RefreshListView refreshListView = ((NotificationsCenterBinding) getActivityBinding()).listNotifications;
        Intrinsics.checkNotNullExpressionValue(refreshListView, "activityBinding.listNotifications");
        String string = getString(R.string.label_no_notifications);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.label_no_notifications)");
        String string2 = getString(R.string.message_no_notifications);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.message_no_notifications)");
        // Sets the illustration, title and message that showEmpty later reveals when the presenter
        // reports no notifications.
        RefreshListView.setEmptyContent$default(refreshListView, R.drawable.empty_list_notifications, string, string2, null, null, 24);
        ((NotificationsCenterBinding) getActivityBinding()).listNotifications.setRefreshListener(new RefreshCallback());
        // Started last, after the adapter, empty content and refresh listener are in place, so
        // every state the presenter reports has views ready to show it.
        getPresenter().loadNotifications(true);
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup viewGroup = ((BaseActivityBinding) getBaseBinding()).container;
        // Inflated without attaching, then added to the base container by hand, so the inflated
        // root is available to build the binding.
        View view = layoutInflater.inflate(R.layout.activity_notifications_center, viewGroup, false);
        viewGroup.addView(view);
        RefreshListView refreshListView = (RefreshListView) ViewBindings.findChildViewById(view, R.id.list_notifications);
        if (refreshListView != null) {
            setActivityBinding(new NotificationsCenterBinding((FrameLayout) view, refreshListView));
            return;
        }
        // Fails with the resource name of the missing list view rather than leaving the activity
        // without a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.list_notifications)));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // The cast assumes the concrete component implementation; any other ScreenComponent throws
        // ClassCastException here.
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        appSession = subComponent.appComponent.appSessionProvider.get();
        UserUseCaseFactory userUseCaseFactory = subComponent.userUseCaseFactory();
        ResourceProvider notificationsRepository = subComponent.appComponent.notificationsRepositoryProvider.get();
        NotificationsScreen notificationsScreen = new NotificationsScreen(userUseCaseFactory, notificationsRepository);
        AnalyticsTracker analyticsTracker = subComponent.appComponent.coreComponent.analyticsTracker();
        // Fails at injection time with this message if the core component returns null, instead of
        // leaving a null tracker on the presenter.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        notificationsScreen.analyticsComponent = analyticsTracker;
        AnalyticsTracker errorReporter = subComponent.appComponent.coreComponent.errorReporter();
        Objects.requireNonNull(errorReporter, "Cannot return null from a non-@Nullable component method");
        notificationsScreen.errorReporter = errorReporter;
        notificationsScreen.appContext = subComponent.appComponent.appContext();
        notificationsScreen.accountRepository = subComponent.appComponent.accountRepositoryProvider.get();
        notificationsScreen.preferences = subComponent.appComponent.preferencesProvider.get();
        notificationsScreen.connectivityMonitor = subComponent.appComponent.connectivityMonitorProvider.get();
        notificationsScreen.schedulers = subComponent.appComponent.schedulersProvider.get();
        // The base presenter's use cases (its start-up maintenance check), as every screen gets them.
        notificationsScreen.routeConfig = subComponent.appComponent.getRouteConfig();
        AnalyticsTracker crashReporter = subComponent.appComponent.coreComponent.crashReporter();
        Objects.requireNonNull(crashReporter, "Cannot return null from a non-@Nullable component method");
        notificationsScreen.crashReporter = crashReporter;
        // Resolved from the component but not used further here.
        SessionManager session = subComponent.appComponent.appSessionProvider.get();
        // Assigned only after every field above is filled, so getPresenter keeps throwing until
        // the presenter is complete.
        this.presenter = notificationsScreen;
    }

    @Override
    public void initViews() {
        getPresenter().setView(this);
    }

    @Override
    public void onNotificationClick(View view, TripNotification tripNotification) {
        String className;
        BasePresenter basePresenter = getPresenter();
        AnalyticsTracker analyticsTracker = basePresenter.getAnalyticsComponent();
        // The key may be null for a notification id the tracker doesn't map; then no event is
        // sent, but the intent is still checked below. With a key such as abc, the Firebase event
        // name becomes notif_center_item_clicked_abc.
        String notificationKey = analyticsTracker.notificationKey(tripNotification.notificationId);
        if (notificationKey != null) {
            AnalyticsEventMap.dispatch(new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_NOTIFICATIONS_CENTER_ITEM_CLICKED, CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, Intrinsics.stringPlus("notif_center_item_clicked_", notificationKey))), null, 4), null, analyticsTracker.analytics);
        }
        ComponentName component = tripNotification.intent.getComponent();
        // An intent with no explicit component gives a null class name, which equals none of the
        // four names below, so such an intent is never opened.
        if (component == null) {
            className = null;
        } else {
            className = component.getClassName();
        }
        // Only intents that target one of these screens are opened.
        if (Intrinsics.areEqual(className, TripDetailsActivity.class.getCanonicalName()) || Intrinsics.areEqual(className, PendingTripsActivity.class.getCanonicalName()) || Intrinsics.areEqual(className, GetInTouchActivity.class.getCanonicalName()) || Intrinsics.areEqual(className, PaymentOptionsActivity.class.getCanonicalName())) {
            ((NotificationsScreen.NotificationsView) basePresenter.getView()).openIntent(tripNotification.intent);
        }
    }
}
