/*
 * Post-processes AuthRepository responses by writing them into the repository's preference store,
 * with kind choosing the branch. Kind 0 saves a refreshed token set, kind 1 caches remote
 * configuration, and any other value marks the phone number confirmed. Each branch writes before
 * it returns, so a downstream subscriber finds the stored values already in place.
 */
package app.data;

import rx.functions.Func1;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.calviren.gotoll.data.api.models.RemoteConfig;
import tech.calviren.gotoll.data.api.models.responses.TokensResponse;

import app.screens.SubscriptionUtils;
import session.AuthPreferences;

public final class ConfigUpdateCallback implements Func1 {
    public final int kind;
    public final AuthRepository repository;

    public ConfigUpdateCallback(AuthRepository authRepository, int i) {
        this.kind = i;
        this.repository = authRepository;
    }

    @Override
    public final Object call(Object obj) {
        switch (this.kind) {
            case 0: {
                TokensResponse tokensResponse = (TokensResponse) obj;
                this.repository.preferenceStore.putStringNow("access_token", tokensResponse.getAccessToken());
                this.repository.preferenceStore.putStringNow("refresh_token", tokensResponse.getRefreshToken());
                // SubscriptionUtils.dateAfterSeconds turns expiresIn into an absolute Date, which
                // isTokenExpired and refreshSession later compare with the current time.
                this.repository.preferenceStore.setTokenExpiresAt(SubscriptionUtils.dateAfterSeconds(tokensResponse.getExpiresIn()));
                return Unit.INSTANCE;
            }
            case 1: {
                RemoteConfig remoteConfig = (RemoteConfig) obj;
                AuthPreferences authPreferences = this.repository.preferenceStore;
                List<String> caseCategories = remoteConfig.getConfig().getCaseCategories();
                // A missing list becomes an empty ArrayList, so the stored JSON is "[]" rather
                // than "null".
                List categories = caseCategories == null ? null : CollectionsKt.toMutableList(caseCategories);
                if (categories == null) {
                    categories = new ArrayList<>();
                }
                authPreferences.putString2("CASE_CATEGORIES", new Gson().toJson(categories));
                // A value above 0 enables the flag; 0 or a negative value disables it.
                this.repository.preferenceStore.putBoolean2("PROMOTION_REG_ENABLED", remoteConfig.getConfig().getPromotions().getEnabledRegistration() > 0);
                this.repository.preferenceStore.putBoolean2("PROMOTION_MENU_ENABLED", remoteConfig.getConfig().getPromotions().getEnabledMenu() > 0);
                AuthPreferences authPreferences2 = this.repository.preferenceStore;
                RemoteConfig.Config.Maintenance maintenance = remoteConfig.getConfig().getMaintenance();
                RemoteConfig.Config.Maintenance.MaintenanceOverall overall = maintenance == null ? null : maintenance.getOverall();
                String str = null;
                // A missing maintenance block or overall entry leaves the message as "", which
                // overwrites any earlier message.
                if (overall != null) {
                    str = overall.getMessage();
                }
                if (str == null) {
                    str = "";
                }
                authPreferences2.putStringNow("MAINTENANCE_MESSAGE", str);
                AuthPreferences authPreferences3 = this.repository.preferenceStore;
                RemoteConfig.Config.Maintenance maintenance2 = remoteConfig.getConfig().getMaintenance();
                RemoteConfig.Config.Maintenance.MaintenanceOverall overall2 = maintenance2 == null ? null : maintenance2.getOverall();
                // A missing status counts as -1, so maintenance mode is on only for a status above
                // 0: status 1 gives true and 0 gives false.
                authPreferences3.putBoolean2("MAINTENANCE_MODE", (overall2 == null ? -1 : overall2.getStatus()) > 0);
                // The config is passed on unchanged to fetchRemoteConfig's subscribers.
                return remoteConfig;
            }
            default:
                this.repository.preferenceStore.putBoolean2("HAS_CONFIRMED_PHONE_NUMBER", true);
                // null is the only value verifyPhone's Observable<Void> can carry.
                return null;
        }
    }
}
