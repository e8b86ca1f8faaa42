/*
 * Loads the customer-support cases for display. Starting the screen and pull to refresh both run
 * loadCases. It subscribes to the repository's case list on the main thread, brackets the request
 * with three ViewActionCall2 hooks and hands a non-null list to the view. All requests share one
 * CompositeSubscription, which onStop clears along with any open dialogs.
 */
package app.screens;

import java.util.List;

import app.usecases.UserUseCaseFactory;
import app.repositories.AppRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import rx.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.Navigator;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;

public final class CustomerSupportPresenter implements ScreenLifecycle {
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public final CustomerSupportView view;

    public final DialogSnackbarHelper messagingComponent;
    public final Navigator navigationComponent;
    public final LoadingViewsController loadingComponent;

    /**
     * Not null-checked like the other arguments; loadCases reads its repository and casts it to
     * AppRepository.
     */
    public final UserUseCaseFactory dataHolder;

    public CustomerSupportPresenter(
            CustomerSupportView view,
            DialogSnackbarHelper messagingComponent,
            Navigator navigationComponent,
            LoadingViewsController loadingComponent,
            UserUseCaseFactory dataHolder
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(messagingComponent, "messagingComponent");
        Intrinsics.checkNotNullParameter(navigationComponent, "navigationComponent");
        Intrinsics.checkNotNullParameter(loadingComponent, "loadingComponent");
        this.view = view;
        this.messagingComponent = messagingComponent;
        this.navigationComponent = navigationComponent;
        this.loadingComponent = loadingComponent;
        this.dataHolder = dataHolder;
    }

    @Override
    public void onStart2() {
        loadCases();
    }

    public final void loadCases() {
        // The cast throws ClassCastException if the repository is of any other type.
        AppRepository repo = (AppRepository) this.dataHolder.repository;
        Intrinsics.checkNotNullParameter(repo, "repo");
        // ViewActionCall2 gets index 0 for the subscribe stage, 1 for terminate and 2 for
        // unsubscribe.
        Subscription subscription = repo.getCustomerSupportCases()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ViewActionCall2(this, 0))
                .doOnTerminate(new ViewActionCall2(this, 1))
                .doOnUnsubscribe(new ViewActionCall2(this, 2))
                .subscribe(new CallbackSubscriber() {
                    // Only onNext is overridden; errors go to CallbackSubscriber's own onError.
                    @Override
                    public void onNext(Object o) {
                        List result = (List) o;
                        Intrinsics.checkNotNullParameter(result, "result");
                        view.showCases(result);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(subscription, "fun refreshCases() {\n   \u2026site(subscriptions)\n    }");
        // Each call adds a new subscription, and earlier ones stay in the set until onStop clears
        // it. A refresh during a load therefore leaves both running.
        SubscriptionUtils.addSubscription(subscription, subscriptions);
    }

    /**
     * Pull to refresh loads the cases again.
     */
    public final void refreshData() {
        loadCases();
    }

    @Override
    public void onStop() {
        // Clearing unsubscribes any pending load, which also reaches its unsubscribe hook.
        subscriptions.clear();
        messagingComponent.dismissAll();
    }

    public interface CustomerSupportView {
        void showCases(List<CustomerSupportCase> cases);
    }
}
