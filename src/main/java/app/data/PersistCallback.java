/*
 * Stores a response as a side effect and passes a result on, with the constructor setting kind by
 * the owner's type. For an AuthRepository owner (kind 0), it saves a login's mobile number, tokens
 * and expiry, then emits Unit. For an AppConfigUseCase owner (kind 1), it writes the Multitenancy
 * as JSON to a file named by value and emits it wrapped in a MultitenancyHolder.
 */
package app.data;

import rx.functions.Func1;
import kotlin.text.Charsets;
import com.google.gson.Gson;

import java.io.FileOutputStream;

import kotlin.Unit;

import tech.calviren.gotoll.data.api.models.Multitenancy;
import tech.calviren.gotoll.data.api.models.responses.TokensResponse;

import app.screens.SubscriptionUtils;
import app.usecases.AppConfigUseCase;

public final class PersistCallback implements Func1 {
    public final int kind;
    public final Object owner;
    /**
     * Holds the mobile number for kind 0 and the file name for kind 1.
     */
    public final String value;

    public PersistCallback(AuthRepository owner, String value) {
        this.kind = 0;
        this.owner = owner;
        this.value = value;
    }

    public PersistCallback(AppConfigUseCase owner, String value) {
        this.kind = 1;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object call(Object obj) {
        switch (this.kind) {
            case 0: {
                AuthRepository authRepository = (AuthRepository) this.owner;
                TokensResponse tokensResponse = (TokensResponse) obj;
                authRepository.preferenceStore.putString2("mobile_number", this.value);
                authRepository.preferenceStore.putStringNow("access_token", tokensResponse.getAccessToken());
                authRepository.preferenceStore.putStringNow("refresh_token", tokensResponse.getRefreshToken());
                authRepository.preferenceStore.setTokenExpiresAt(SubscriptionUtils.dateAfterSeconds(tokensResponse.getExpiresIn()));
                return Unit.INSTANCE;
            }
            default: {
                AppConfigUseCase appConfigUseCase = (AppConfigUseCase) this.owner;
                Multitenancy multitenancy = (Multitenancy) obj;
                try {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces an existing file;
                    // try-with-resources closes the stream even when writing fails.
                    try (FileOutputStream stream = appConfigUseCase.context.openFileOutput(this.value, 0)) {
                        String json = new Gson().toJson(multitenancy);
                        byte[] bytes = json.getBytes(Charsets.UTF_8);
                        stream.write(bytes);
                        stream.flush();
                    }
                } catch (Exception e) {
                    // Caching the configuration is best effort
                }
                // Returned whether or not the file write succeeded.
                return new AppConfigUseCase.MultitenancyHolder(multitenancy);
            }
        }
    }
}
