/*
 * Loads and shows the message thread of one support case. getMessages asks the repository behind
 * the use-case factory for the case's messages and observes them on the main thread. It wraps the
 * call in LoadingAction2 hooks with ids 3, 4 and 5 for subscribe, terminate and unsubscribe, then
 * adds the subscription to the presenter's set. On success the list goes to the view; on failure
 * the default error handling runs and the view's visibility is reset. SupportMessageSentSubscriber
 * calls getMessages again after a message is sent.
 */
package app.screens;

import java.util.List;

import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.UserUseCaseFactory;
import app.repositories.AppRepository;
import rx.Subscription;
import app.subscribers.CallbackSubscriber;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.CustomerSupportMessage;
import rx.android.schedulers.AndroidSchedulers;

public final class SupportCaseMessagesPresenter extends BasePresenter<SupportCaseMessagesPresenter.SupportCaseMessagesView> {
    public final UserUseCaseFactory useCaseFactory;
    public final LoadingViewsController loadingComponent;
    public final String title;
    public final String screenName;

    public SupportCaseMessagesPresenter(UserUseCaseFactory useCaseFactory, LoadingViewsController loadingComponent, ResourceProvider resourcesComponent) {
        super();
        this.useCaseFactory = useCaseFactory;
        this.loadingComponent = loadingComponent;
        this.title = resourcesComponent.getString(R.string.title_support_case);
        this.screenName = "SupportCase";
    }

    public final void getMessages(String caseId) {
        UserUseCaseFactory userUseCaseFactory = this.useCaseFactory;
        // The factory's repository is cast to AppRepository, so a factory holding any other
        // repository type fails here with a ClassCastException.
        AppRepository repository = (AppRepository) userUseCaseFactory.repository;
        Subscription subscription = repository.getCustomerSupportMessages(caseId).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingAction2(this, 3)).doOnTerminate(new LoadingAction2(this, 4))
                .doOnUnsubscribe(new LoadingAction2(this, 5)).subscribe(new CallbackSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BasePresenter.handleError$default(SupportCaseMessagesPresenter.this, e, null, 2, null);
                // With mask 1, the 0 passed in is ignored and visibility 255 is set instead.
                SupportCaseMessagesView.ViewDefaults.withVisibility$default(SupportCaseMessagesPresenter.this.getView(), 0, 1, null);
            }

            @Override
            public void onNext(Object o) {
                List result = (List) o;
                SupportCaseMessagesPresenter.this.getView().withMessages(result);
            }
        });
        // Tracked in the presenter's subscriptions set.
        SubscriptionUtils.addSubscription(subscription, subscriptions);
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public interface SupportCaseMessagesView extends BasePresenter.PresenterView {
        void withMessages(List<CustomerSupportMessage> messages);

        void invisible();

        void clearMessageInput();

        void withVisibility(int visibility);

        final class ViewDefaults {
            // Bit 0 of the mask means the visibility argument was left out and defaults to 255
            public static void withVisibility$default(SupportCaseMessagesView view, int visibility, int mask, Object marker) {
                // For example, visibility 0 with mask 1 passes 255, while visibility 0 with mask 0
                // passes 0 through.
                view.withVisibility((mask & 1) != 0 ? 255 : visibility);
            }
        }
    }
}
