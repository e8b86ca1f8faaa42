/*
 * Builds a Navigator from an ActivityHolder's activity and four injected providers, as a
 * javax.inject Provider. The constructor taking an ActivityHolder and four Providers stores them
 * in Object-typed fields, and get() casts them back. Each get() asks every provider for a fresh
 * value and reads the activity at call time, so each call can return a different Navigator.
 */
package customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import javax.inject.Provider;

import app.usecases.PhoneValidator;

import app.injection.ActivityHolder;

import app.activation.NotificationHelper;

import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;

public final class MessagingComponentFactory implements Provider {
    public final Object component;
    public final Object messagingProvider;
    public final Object authProvider;
    public final Object analyticsProvider;
    public final Object notificationsProvider;

    public MessagingComponentFactory(ICustomTabsService service, ICustomTabsCallback callback, ComponentName name, PendingIntent pendingIntent) {
        component = new Object();
        messagingProvider = service;
        authProvider = callback;
        analyticsProvider = name;
        notificationsProvider = pendingIntent;
    }

    /**
     * get() casts component to ActivityHolder and each other field to Provider, so this
     * constructor's arguments match those casts. Each provider must yield the type get() casts its
     * result to, or get() throws ClassCastException.
     */
    public MessagingComponentFactory(ActivityHolder component2, Provider messagingProvider2, Provider authProvider2, Provider analyticsProvider2, Provider notificationsProvider2) {
        component = component2;
        messagingProvider = messagingProvider2;
        authProvider = authProvider2;
        analyticsProvider = analyticsProvider2;
        notificationsProvider = notificationsProvider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ActivityHolder activityHolder = (ActivityHolder) component;
        // The providers are called in this order on every get(). Whether they return shared or new
        // objects depends on the providers themselves.
        DialogSnackbarHelper messagingComponent = (DialogSnackbarHelper) ((Provider) messagingProvider).get();
        PhoneValidator authComponent = (PhoneValidator) ((Provider) authProvider).get();
        AnalyticsTracker analyticsComponent = (AnalyticsTracker) ((Provider) analyticsProvider).get();
        NotificationHelper notificationsManager = (NotificationHelper) ((Provider) notificationsProvider).get();
        // The activity is read from the holder when get() runs, not when the factory is built.
        return new Navigator(activityHolder.activity, messagingComponent, authComponent, analyticsComponent, notificationsManager);
    }
}
