/*
 * Makes promotion-code and credit calls against PromotionsServices: checkCode uses codeApi, while
 * getCredits and redeemCode use api. Each response goes through ViewUtils.unwrapResponse and then
 * through its own error-handler constant.
 */
package app.data;

import rx.Observable;

import tech.calviren.gotoll.data.api.models.PromotionCredit;
import tech.calviren.gotoll.data.api.models.responses.PromotionCodeCheckResponse;
import tech.calviren.gotoll.data.api.models.responses.PromotionCreditsResponse;

import app.di.ConfigMapper;
import app.di.PromotionsServices;
import app.di.ServiceResponseMapper;
import app.di.UserMapper;
import app.screens.ViewUtils;

public final class PromotionsRepository implements app.repositories.PromotionsRepository {
    public final PromotionsServices cloudStore;

    public PromotionsRepository(PromotionsServices promotionsCloudDataStore) {
        this.cloudStore = promotionsCloudDataStore;
    }

    @Override
    public Observable<PromotionCodeCheckResponse> checkCode(String code) {
        return ViewUtils.unwrapResponse(this.cloudStore.codeApi.checkCode(code)).onErrorResumeNext(ConfigMapper.ERROR_HANDLER_3);
    }

    @Override
    public Observable<PromotionCreditsResponse> getCredits(int i, int i2) {
        // Both integer arguments are forwarded unchanged.
        return ViewUtils.unwrapResponse(this.cloudStore.api.getCredits(i, i2)).onErrorResumeNext(UserMapper.ERROR_HANDLER_3);
    }

    @Override
    public Observable<PromotionCredit> redeemCode(String code) {
        return ViewUtils.unwrapResponse(this.cloudStore.api.redeemCode(code)).onErrorResumeNext(ServiceResponseMapper.ERROR_HANDLER_3);
    }
}
