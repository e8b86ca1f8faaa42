package app.screens;

import java.util.Objects;

import app.usecases.PhoneValidator;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.delegate.LateinitProperty;
import app.delegate.PropertyAccessor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import app.repositories.AuthRepository;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.CompositeSubscription;

/**
 * Base class for view-model presenters
 */
public abstract class BaseFragmentPresenter<T extends BaseFragmentPresenter.ViewContract> implements ScreenLifecycle {

    public static final KProperty[] viewProperties;

    /**
     * These components are assigned from outside the class. Their getters throw when they are
     * unset instead of returning null.
     */
    public AnalyticsTracker analyticsComponent;
    public PhoneValidator authUseCaseFactory;
    public DialogSnackbarHelper messagingComponent;
    /**
     * getView reads through this delegate, passing viewProperties[0] as the property reference.
     */
    public final PropertyAccessor viewProperty = new LateinitProperty();

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    static {
        // Index 0 of viewProperties must stay the "view" reference, because getView reads that
        // slot.
        MutablePropertyReference1Impl view = new MutablePropertyReference1Impl(BaseFragmentPresenter.class, "view", "getView()Ltech/calviren/gotoll/presentation/presenters/BaseFragmentPresenter$ViewContract;", 0);
        Objects.requireNonNull(Reflection.mutableProperty1(view));
        viewProperties = new KProperty[]{view};
    }

    /**
     * Returns the analytics component; throws if it has not been set.
     */
    public final AnalyticsTracker getAnalyticsComponent() {
        AnalyticsTracker analyticsComponent = this.analyticsComponent;
        if (analyticsComponent != null) {
            return analyticsComponent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsComponent");
        // Ends the path without a return value; the helper above is expected to throw.
        throw null;
    }

    /**
     * Returns the messaging component; throws if it has not been set.
     */
    public final DialogSnackbarHelper getMessagingComponent() {
        DialogSnackbarHelper messagingComponent = this.messagingComponent;
        if (messagingComponent != null) {
            return messagingComponent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("messagingComponent");
        throw null;
    }

    /**
     * Returns the view held by the view property.
     */
    public T getView() {
        return (T) this.viewProperty.getValue(this, viewProperties[0]);
    }

    /**
     * getView under the name the trips list's load hook calls it by.
     */
    public T getView2() {
        return getView();
    }

    /**
     * Refreshes the session, then performs the passed in action
     * once the refresh completes
     *
     * @param action The function to be executed
     */
    public final void ensureAuthenticated(Function0<Unit> action) {
        // An unset authUseCaseFactory throws here, before any refresh starts or any view callback
        // runs.
        PhoneValidator phoneValidator = this.authUseCaseFactory;
        if (phoneValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authUseCaseFactory");
            throw null;
        }
        AuthRepository authRepository = phoneValidator.authRepository;
        Intrinsics.checkNotNullParameter(authRepository, "authRepo");
        // The action runs only when the refresh completes. Selector 0 dismisses the view and
        // selector 1 shows session expired. The subscription joins the bag, so onStop cancels a
        // pending refresh and the action never runs.
        Subscription subscription = authRepository.refreshSession(false)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new PresenterDelegateAction(this, 0))
                .doOnTerminate(new PresenterDelegateAction(this, 1))
                .subscribe(new CompletionSubscriber(action));
        Intrinsics.checkNotNullExpressionValue(subscription, "action: (() -> Unit)) {\n…         }\n            })");
        SubscriptionUtils.addSubscription(subscription, this.subscriptions);
    }

    @Override
    public void onStop() {
        // Subscriptions are cleared first. If messagingComponent is unset, the getter throws after
        // the clear has already happened.
        this.subscriptions.clear();
        getMessagingComponent().dismissAll();
    }

    /**
     * Common view contracts that can be performed by a presenter using these methods
     */
    public interface ViewContract extends ScreenLifecycle.Callbacks {
        /**
         * Dismiss the view
         */
        void dismiss();

        /**
         * Show the session expired messaging
         */
        void showSessionExpired();
    }
}
