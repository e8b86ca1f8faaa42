package app.usecases;

import app.repositories.PromotionsRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the promotion screens the promotions repository their code checks, credits and
 * redemptions run on.
 */
public final class PromotionsUseCaseFactory {
    public final PromotionsRepository repository;

    public PromotionsUseCaseFactory(PromotionsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
