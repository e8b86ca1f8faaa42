/*
 * Drives the knowledge-base web screen. loadWebView asks the auth repository for the remote config
 * and maps it to a FaqUrlHolder. It then delivers on the main thread: the view loads the FAQ
 * address on success, or shows an error message on failure. Loading state is toggled around the
 * request, and the subscription joins the presenter's subscriptions.
 */
package app.screens;

import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;

import app.di.ConfigMapper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.repositories.AuthRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.subscribers.CallbackSubscriber;
import app.usecases.FaqUrlHolder;

public final class KnowledgeBasePresenter extends AuthViewModel<KnowledgeBasePresenter.KnowledgeBaseView> {
    public final LoadingViewsController loadingComponent;
    public final String title;
    public final String screenName = "KnowledgeBase";

    public interface KnowledgeBaseView extends AuthViewModel.ScreenView {
        void showError(int id);

        void loadUrl(String url);
    }

    public KnowledgeBasePresenter(LoadingViewsController loadingComponent,
                                  ResourceProvider resourcesComponent) {
        this.loadingComponent = loadingComponent;
        this.title = resourcesComponent.getString(R.string.title_knowledge_base);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    /**
     * The retry button: asks for the FAQ address and loads the page again.
     */
    public final void onButtonClicked() {
        loadWebView();
    }

    /**
     * Each call starts a fresh config request and adds its own subscription to subscriptions.
     */
    public final void loadWebView() {
        AuthRepository authRepo = getRepositories().authRepository;
        // The three LoadingToggleAction kinds run at subscription (0), at termination by
        // completion or error (1), and at unsubscription (2). Because observeOn comes first, the
        // terminate and unsubscribe callbacks follow the switch to the main thread.
        Subscription subscription = authRepo.fetchRemoteConfig()
                .map(ConfigMapper.FAQ_LINK_MAPPER)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingToggleAction(this, 0))
                .doOnTerminate(new LoadingToggleAction(this, 1))
                .doOnUnsubscribe(new LoadingToggleAction(this, 2))
                .subscribe(new CallbackSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        FaqUrlHolder result = (FaqUrlHolder) o;
                        getView().loadUrl(result.faqUrl);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A NoNetworkException gets the no-network message. Any other failure gets
                        // the generic one, so the retry button in onButtonClicked can be offered
                        // in both cases.
                        if (throwable instanceof NoNetworkException) {
                            getView().showError(R.string.error_no_network);
                        } else {
                            getView().showError(R.string.error_generic);
                        }
                    }
                });
        SubscriptionUtils.addSubscription(subscription, subscriptions);
    }
}
