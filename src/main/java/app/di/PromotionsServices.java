package app.di;

import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.data.api.services.PromotionsAnonymousService;
import tech.calviren.gotoll.data.api.services.PromotionsService;

/**
 * Pairs the signed-in and anonymous promotions services so they are injected together; both fields
 * are final and set once.
 */
public final class PromotionsServices {
    public final PromotionsService promotionsService;
    public final PromotionsAnonymousService promotionsAnonymousService;

    public PromotionsServices(PromotionsService promotionsService, PromotionsAnonymousService promotionsAnonymousService) {
        Intrinsics.checkNotNullParameter(promotionsService, "promotionsService");
        Intrinsics.checkNotNullParameter(promotionsAnonymousService, "promotionsAnonymousService");
        this.promotionsService = promotionsService;
        this.promotionsAnonymousService = promotionsAnonymousService;
    }
}
