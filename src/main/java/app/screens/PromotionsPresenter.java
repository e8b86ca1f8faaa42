/*
 * Holds the promotions screen's dependencies and its fixed labels. The title is read from string
 * resources once, in the constructor, and the screen name is the constant "Promotions"; the
 * getters return both.
 */
package app.screens;

import java.util.List;

import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.usecases.PromotionsUseCaseFactory;
import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.PromotionCredit;

public final class PromotionsPresenter extends BasePresenter<PromotionsPresenter.PromotionsView> {
    public final PromotionsUseCaseFactory promotionsUseCaseFactory;
    public final LoadingViewsController loadingComponent;

    public final String title;
    public final String screenName;

    /**
     * What a promotions view must provide: loading and empty states, plus separate lists for
     * active and past promotion credits.
     */
    public interface PromotionsView extends BasePresenter.PresenterView {
        void showLoading();

        void showEmptyState();

        void showActivePromotions(List<PromotionCredit> activePromotions);

        void showPastPromotions(List<PromotionCredit> pastPromotions);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    public PromotionsPresenter(PromotionsUseCaseFactory useCaseFactory, LoadingViewsController loading, ResourceProvider resources) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "promotionsUseCaseFactory");
        Intrinsics.checkNotNullParameter(loading, "loadingComponent");
        Intrinsics.checkNotNullParameter(resources, "resourcesComponent");
        promotionsUseCaseFactory = useCaseFactory;
        loadingComponent = loading;
        // Resolved once, so a later locale change does not update the title this presenter
        // returns.
        this.title = resources.getString(R.string.title_promotions);
        this.screenName = "Promotions";
    }
}
