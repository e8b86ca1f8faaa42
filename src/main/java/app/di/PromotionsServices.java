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
    /**
     * The same service as promotionsService, under the name the promotions repository reads.
     */
    public final PromotionsService api;
    /**
     * The same service as promotionsAnonymousService: the code check that needs no account.
     */
    public final PromotionsAnonymousService codeApi;

    public PromotionsServices(PromotionsService promotionsService, PromotionsAnonymousService promotionsAnonymousService) {
        Intrinsics.checkNotNullParameter(promotionsService, "promotionsService");
        Intrinsics.checkNotNullParameter(promotionsAnonymousService, "promotionsAnonymousService");
        this.promotionsService = promotionsService;
        this.promotionsAnonymousService = promotionsAnonymousService;
        this.api = promotionsService;
        this.codeApi = promotionsAnonymousService;
    }
}
