package app.screens;

import java.util.Objects;

import auth.PhoneValidator;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.delegate.LateinitProperty;
import app.delegate.PropertyAccessor;
import functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import jvminternal.DelegatedPropertyReference;
import jvminternal.Reflection;
import kotlin.Unit;
import reflect.KProperty;
import repositories.AuthRepository;
import rx.Subscription;
import schedulers.UiSchedulers;
import subscriptions.SubscriptionBag;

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

    public final SubscriptionBag subscriptions = new SubscriptionBag();

    static {
        // Index 0 of viewProperties must stay the "view" reference, because getView reads that
        // slot.
        DelegatedPropertyReference view = new DelegatedPropertyReference(BaseFragmentPresenter.class, "view", "getView()Ltech/calviren/gotoll/presentation/presenters/BaseFragmentPresenter$ViewContract;", 0);
        Objects.requireNonNull(Reflection.factory);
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
                .observeOn(UiSchedulers.main())
                .c(new PresenterDelegateAction(this, 0))
                .d(new PresenterDelegateAction(this, 1))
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
