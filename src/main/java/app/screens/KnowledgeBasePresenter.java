package app.screens;

import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;

import app.di.ConfigMapper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.repositories.AuthRepository;
import app.schedulers.AppSchedulers;
import app.subscribers.ErrorSubscriber;
import app.usecases.FaqUrlHolder;

/**
 * Shows the FAQ page, whose address comes from the loaded config.
 */
public final class KnowledgeBasePresenter extends ScreenPresenter<KnowledgeBasePresenter.KnowledgeBaseView> {
    public final LoadingViewsController loadingComponent;
    public final String title;
    public final String screenName = "KnowledgeBase";

    public interface KnowledgeBaseView extends ScreenPresenter.ScreenView {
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
     * The config goes through ConfigMapper.FAQ_LINK_MAPPER, and onNext casts the result to
     * FaqUrlHolder, so the mapper's output type must match that cast.
     */
    public final void loadWebView() {
        AuthRepository authRepo = getRepositories().authRepository;
        Subscription subscription = authRepo.loadConfig()
                .h(ConfigMapper.FAQ_LINK_MAPPER)
                .i(AppSchedulers.defaultScheduler())
                .c(new KnowledgeBaseLoadingAction(this, 0))
                .d(new KnowledgeBaseLoadingAction(this, 1))
                .e(new KnowledgeBaseLoadingAction(this, 2))
                .n(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        FaqUrlHolder result = (FaqUrlHolder) o;
                        getView().loadUrl(result.faqUrl);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only NoNetworkException gets its own message. Every other failure shows
                        // the generic error.
                        if (throwable instanceof NoNetworkException) {
                            getView().showError(R.string.error_no_network);
                        } else {
                            getView().showError(R.string.error_generic);
                        }
                    }
                });
        // Adding the subscription to the presenter's bag ties the request to the presenter.
        SubscriptionExtensions.addTo(subscription, subscriptions);
    }
}
