/*
 * Holds the onboarding screen's dependencies and fixed values: the screen name, an empty title and
 * an intro flag that starts true. ActionRunnable uses its loadingComponent to show and hide
 * loading.
 */
package app.screens;

import tech.calviren.gotoll.data.api.models.Multitenancy;
import app.dialog.LoadingViewsController;
import app.launch.ConfigStore;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPresenter extends AuthViewModel<OnboardingPresenter.OnboardingView> {
    public final ConfigStore launchFlow;
    public final LoadingViewsController loadingComponent;
    /**
     * getTitle returns this empty string, so the screen shows no title text.
     */
    public final String subtitle = "";
    public final String screenName = "OnboardingScreen";
    /**
     * Read through isShowIntro; nothing in this class changes it.
     */
    public boolean showIntro = true;
    public Multitenancy tenancy;

    public interface OnboardingView extends AuthViewModel.PresenterView {
        void showCloseButton();

        void setupPager(boolean z);
    }

    public OnboardingPresenter(ConfigStore configStore, LoadingViewsController loadingViewsController) {
        Intrinsics.checkNotNullParameter(configStore, "launchFlow");
        Intrinsics.checkNotNullParameter(loadingViewsController, "loadingComponent");
        this.launchFlow = configStore;
        this.loadingComponent = loadingViewsController;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public boolean isShowIntro() {
        return this.showIntro;
    }

    @Override
    public String getTitle() {
        return this.subtitle;
    }
}
