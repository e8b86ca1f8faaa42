package app.screens;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.delegate.LateinitProperty;
import app.delegate.PropertyAccessor;
import app.dialog.AnalyticsTracker;
import kotlin.reflect.KProperty;
import rx.CompositeSubscription;

/**
 * Base for screen presenters: holds the view, the analytics tracker and the shared subscription
 * bag.
 */
public abstract class BasePresenter<T> extends AuthViewModel<T> implements ScreenLifecycle {
    // Describes the delegated "view" property for the view holder.
    public static final KProperty[] delegatedProperties = {new MutablePropertyReference1Impl(BasePresenter.class, "view", "getView()Ltech/calviren/gotoll/presentation/presenters/Presenter$ViewContract;", 0)};
    public final PropertyAccessor viewHolder = new LateinitProperty<>();

    /**
     * Unchecked cast: the stored value is whatever setView was given.
     */
    public T getView() {
        return (T) viewHolder.getValue(this, delegatedProperties[0]);
    }

    public void setView(T value) {
        viewHolder.setValue(this, delegatedProperties[0], value);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hook for presenters that follow events on the app's bus; their subscriptions go into
     * subscriptions, which onStop clears.
     */
    public void subscribeToBusEvents() {
    }

    /**
     * Screens that offer two ways to get in touch give both actions: on start, a signed-in user
     * gets the email one (the support cases), anyone else the phone one (the contact details).
     */
    public Function0<Unit> getEmailAction() {
        return null;
    }

    public Function0<Unit> getPhoneAction() {
        return null;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        Function0<Unit> emailAction = getEmailAction();
        Function0<Unit> phoneAction = getPhoneAction();
        if (emailAction != null && phoneAction != null) {
            if (getAuthPreferences().getAccessToken() != null) {
                emailAction.invoke();
            } else {
                phoneAction.invoke();
            }
        }
    }

}
