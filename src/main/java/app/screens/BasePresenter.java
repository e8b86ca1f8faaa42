package app.screens;

import app.collections.MutablePropertyRef;
import app.delegate.LateinitProperty;
import app.delegate.PropertyAccessor;
import app.dialog.AnalyticsTracker;
import app.reflection.ReflectedProperty;
import app.rx.SubscriptionBag;

/**
 * Base for screen presenters: holds the view, the analytics tracker and the shared subscription
 * bag.
 */
public abstract class BasePresenter<T extends ScreenLifecycle.PresenterView> implements ScreenLifecycle {
    // Describes the delegated "view" property for the view holder.
    public static final ReflectedProperty[] delegatedProperties = {new MutablePropertyRef(BasePresenter.class, "view", "getView()Ltech/calviren/gotoll/presentation/presenters/Presenter$ViewContract;", 0)};
    public final PropertyAccessor viewHolder = new LateinitProperty<>();
    /**
     * Subclasses add their subscriptions here.
     */
    public final SubscriptionBag subscriptions = new SubscriptionBag();
    public AnalyticsTracker analyticsComponent;

    public final AnalyticsTracker getAnalyticsComponent() {
        return this.analyticsComponent;
    }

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

    }

    @Override
    public void onStop() {

    }

}
