/*
 * Presents the terms and conditions screen. loadWebView fetches the remote config, maps it to the
 * terms URL and passes that URL to the view. Nothing is cached, unlike in AboutPresenter, so every
 * call makes a new request. TermsScreenAction kinds 0, 1 and 2 show loading on subscribe and hide
 * it on terminate and on unsubscribe, and the subscription is kept in the presenter's
 * subscriptions.
 */
package app.screens;

import app.di.ConfigMapper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.repositories.AuthRepository;
import app.subscribers.CallbackSubscriber;
import app.usecases.TermsUrlHolder;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import rx.android.schedulers.AndroidSchedulers;

public final class TermsAndConditionsPresenter extends BasePresenter<TermsAndConditionsPresenter.TermsAndConditionsView> {
    /**
     * Public and true at the start; isEnabled returns its current value.
     */
    public boolean enabled = true;
    public final LoadingViewsController loadingComponent;
    public final String screenName;
    public final String title;

    @Override // app.screens.BasePresenter
    public boolean isEnabled() {
        return this.enabled;
    }

    public TermsAndConditionsPresenter(LoadingViewsController loadingViewsController, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(loadingViewsController, "loadingComponent");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourcesComponent");
        this.loadingComponent = loadingViewsController;
        // Looked up once here, so getTitle does no resource lookup.
        this.title = resourceProvider.getString(R.string.title_tandc);
        this.screenName = "TermsAndConditionsScreen";
    }

    @Override // app.screens.BasePresenter
    public String getTitle() {
        return this.title;
    }

    @Override // app.screens.BasePresenter
    public String getScreenName() {
        return this.screenName;
    }

    public final void loadWebView() {
        // The repository comes from the base presenter's auth interactor. The chain maps the
        // result before switching to the main thread and adds the loading hooks after that, so the
        // view callbacks below run on the main thread.
        AuthRepository authRepo = getAuthInteractor().authRepository;
        SubscriptionUtils.addSubscription(authRepo.fetchRemoteConfig().map(ConfigMapper.TC_LINK_MAPPER).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new TermsScreenAction(this, 0)).doOnTerminate(new TermsScreenAction(this, 1))
                .doOnUnsubscribe(new TermsScreenAction(this, 2)).subscribe(new CallbackSubscriber() {

            @Override
            public void onNext(Object obj) {
                TermsUrlHolder termsUrlHolder = (TermsUrlHolder) obj;
                Intrinsics.checkNotNullParameter(termsUrlHolder, "result");
                TermsAndConditionsPresenter.this.getView().showUrl(termsUrlHolder.tcUrl);
            }

            @Override
            public void onError(Throwable th) {
                // Only NoNetworkException gets its own message; any other failure shows the
                // generic one.
                if (th instanceof NoNetworkException) {
                    TermsAndConditionsPresenter.this.getView().showError(R.string.error_no_network);
                } else {
                    TermsAndConditionsPresenter.this.getView().showError(R.string.error_generic);
                }
            }
        }), this.subscriptions);
    }

    public interface TermsAndConditionsView extends BasePresenter.PresenterView {
        void showError(int i);

        void showUrl(String str);
    }
}
