/*
 * Lists the saved payment cards. onStart calls fetchSavedPayments, which reads cards from the
 * payment repository on the main thread. It shows either the list or an empty state and keeps the
 * last list in savedPayments; load errors become a no-network or generic message. All work shares
 * one CompositeSubscription, which onStop clears together with any open dialogs.
 */
package app.screens;

import java.util.List;

import app.config.ObscuredPaymentCard;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.repositories.PaymentRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import rx.CompositeSubscription;
import app.usecases.PaymentCardUseCase;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;

public final class SavedPaymentsPresenter implements ScreenLifecycle {
    public final SavedPaymentsView view;
    public final PaymentCardUseCase paymentUseCaseFactory;
    public final DialogSnackbarHelper messagingComponent;
    public final AnalyticsTracker analyticsComponent;
    // messagingComponent, under the name the card menu reads it by.
    public final DialogSnackbarHelper dialogHelper;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Not set by the constructor, so it stays null unless assigned elsewhere.
     */
    public Navigator navigationComponent;
    /**
     * Null until the first successful fetch; after that it holds the last list, including an empty
     * one.
     */
    public List<ObscuredPaymentCard> savedPayments;

    public interface SavedPaymentsView {
        void showLoading();

        void showEmptyState();

        void showSavedPayments(List<ObscuredPaymentCard> savedPayments);

        void showCardDetails(ObscuredPaymentCard cardDetails);

        void showErrorMessage(int resId);

        // showErrorMessage, under the name the card-change results use.
        default void showError(int resId) {
            showErrorMessage(resId);
        }
    }

    public SavedPaymentsPresenter(
        SavedPaymentsView view,
        PaymentCardUseCase useCaseFactory,
        DialogSnackbarHelper messaging,
        AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(useCaseFactory, "paymentUseCaseFactory");
        Intrinsics.checkNotNullParameter(messaging, "messagingComponent");
        Intrinsics.checkNotNullParameter(analytics, "analyticsComponent");
        this.view = view;
        this.paymentUseCaseFactory = useCaseFactory;
        this.messagingComponent = messaging;
        this.dialogHelper = messaging;
        this.analyticsComponent = analytics;
    }

    public final void fetchSavedPayments() {
        PaymentRepository paymentRepository = paymentUseCaseFactory.paymentRepository;
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        // PresenterActionCall gets index 0 for the subscribe stage here, while the removal flow
        // passes index 2.
        Subscription subscription = paymentRepository.getCards()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new PresenterActionCall(this, 0))
            .subscribe(new CallbackSubscriber() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Only NoNetworkException gets its own message; every other failure, including
                    // a null throwable, shows the generic error.
                    if (e instanceof NoNetworkException) {
                        view.showErrorMessage(R.string.error_no_network);
                    } else {
                        view.showErrorMessage(R.string.error_generic);
                    }
                }

                @Override public void onNext(Object o) {
                    List result = (List) o;
                    Intrinsics.checkNotNullParameter(result, "result");
                    // An empty result shows the empty state rather than an empty list.
                    if (result.isEmpty()) {
                        view.showEmptyState();
                    } else {
                        view.showSavedPayments(result);
                    }
                    // Stored after the view is updated, even when the list is empty.
                    savedPayments = result;
                }
            });
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun fetchSavedPa\u2026ite(mSubscriptions)\n    }");
        // Each fetch adds a subscription, and none is cancelled until onStop clears them all.
        SubscriptionUtils.addSubscription(subscription, subscriptions);
    }

    @Override
    public void onStart() {
        fetchSavedPayments();
    }

    @Override
    public void onStop() {
        subscriptions.clear();
        // Subscriptions are cleared first, so no pending result reaches the view after the dialogs
        // are dismissed.
        messagingComponent.dismissAll();
    }
}
