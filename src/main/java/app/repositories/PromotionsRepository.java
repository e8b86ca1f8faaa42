/*
 * Promotion calls as Observables: checkCode yields a check response, redeemCode yields a
 * PromotionCredit, and getCredits reads credits one page at a time.
 */
package app.repositories;

import rx.Observable;
import tech.calviren.gotoll.data.api.models.PromotionCredit;
import tech.calviren.gotoll.data.api.models.responses.PromotionCodeCheckResponse;
import tech.calviren.gotoll.data.api.models.responses.PromotionCreditsResponse;

/**
 * Promotion codes and credits. Implemented by app.data.PromotionsRepository.
 */
public interface PromotionsRepository {

    Observable<PromotionCodeCheckResponse> checkCode(String code);

    Observable<PromotionCreditsResponse> getCredits(int page, int pageSize);

    Observable<PromotionCredit> redeemCode(String code);
}
