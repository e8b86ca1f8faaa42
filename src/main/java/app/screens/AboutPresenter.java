/*
 * Presents the about screen. loadAbout fetches the remote config once, maps it to the about-page
 * URL, keeps that in aboutUrl and passes it to the view through showAboutPage. Later calls reuse
 * the kept URL and make no new request. The fetch is observed on the Android main thread, and
 * AboutScreenAction kinds 0, 1 and 2 switch the loading view around it. The subscription is kept
 * in the presenter's subscriptions, and a failure shows either a no-network or a generic error on
 * the view.
 */
package app.screens;

import app.di.AppConfigMapper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.repositories.AuthRepository;
import app.subscribers.CallbackSubscriber;
import app.usecases.NameHolder;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import rx.android.schedulers.AndroidSchedulers;

public final class AboutPresenter extends BasePresenter<AboutPresenter.AboutView> {
    /**
     * Null until a fetch stores a value. loadAbout uses it to decide whether to fetch, and
     * showAboutPage uses it to choose between showing the URL and showing the generic error.
     */
    public String aboutUrl;
    public final LoadingViewsController loadingComponent;
    public final String screenName;
    public final String title;

    public AboutPresenter(ResourceProvider resourceProvider, LoadingViewsController loadingViewsController) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourcesComponent");
        Intrinsics.checkNotNullParameter(loadingViewsController, "loadingComponent");
        this.loadingComponent = loadingViewsController;
        // The title is looked up once here, so getTitle returns the same string for the
        // presenter's whole lifetime.
        this.title = resourceProvider.getString(R.string.title_about);
        this.screenName = "AboutScreen";
    }

    @Override // app.screens.BasePresenter
    public String getTitle() {
        return this.title;
    }

    @Override // app.screens.BasePresenter
    public String getScreenName() {
        return this.screenName;
    }

    public final void showAboutPage() {
        // The field is read into a local once, so the null check and the showUrl call both see the
        // same value.
        String str = this.aboutUrl;
        if (str == null) {
            getView().showError(R.string.error_generic);
        } else if (str != null) {
            getView().showUrl(str);
        }
    }

    public final void loadAbout() {
        if (this.aboutUrl == null) {
            AuthRepository authRepo = getAuthInteractor().authRepository;
            // Kind 0 runs on subscribe and shows loading. Kinds 1 and 2 hide it on terminate and
            // on unsubscribe, so the loading view is cleared whether the request ends or is
            // cancelled.
            SubscriptionUtils.addSubscription(authRepo.fetchRemoteConfig().map(AppConfigMapper.ABOUT_US_MAPPER).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new AboutScreenAction(this, 0)).doOnTerminate(new AboutScreenAction(this, 1))
                    .doOnUnsubscribe(new AboutScreenAction(this, 2)).subscribe(new CallbackSubscriber() {

                @Override
                public void onNext(Object obj) {
                    NameHolder nameHolder = (NameHolder) obj;
                    Intrinsics.checkNotNullParameter(nameHolder, "result");
                    // The URL is stored before showAboutPage runs, so the next loadAbout goes
                    // straight to showAboutPage. If the stored value is null, the view gets the
                    // generic error and the next call fetches again.
                    AboutPresenter.this.aboutUrl = nameHolder.value;
                    AboutPresenter.this.showAboutPage();
                }

                @Override
                public void onError(Throwable th) {
                    // Only NoNetworkException gets its own message; any other failure shows the
                    // generic one. aboutUrl stays null, so a retry fetches again.
                    if (th instanceof NoNetworkException) {
                        AboutPresenter.this.getView().showError(R.string.error_no_network);
                    } else {
                        AboutPresenter.this.getView().showError(R.string.error_generic);
                    }
                }
            }), this.subscriptions);
            return;
        }
        showAboutPage();
    }

    /**
     * The retry button: loads the page again, from the held URL once one was loaded.
     */
    public final void onButtonClicked() {
        loadAbout();
    }

    public interface AboutView extends BasePresenter.PresenterView {
        void showUrl(String str);

        void showError(int i);
    }
}
