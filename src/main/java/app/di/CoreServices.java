package app.di;

import tech.calviren.gotoll.data.api.services.AccountsService;
import tech.calviren.gotoll.data.api.services.ConfigService;
import tech.calviren.gotoll.data.api.services.UserService;

import kotlin.jvm.internal.Intrinsics;

public final class CoreServices {
    public final AccountsService accountsService;
    public final ConfigService configService;
    public final UserService userService;
    /**
     * The same service as accountsService, under the name the auth repository reads.
     */
    public final AccountsService api;
    /**
     * The same service as configService, under the name the auth repository reads.
     */
    public final ConfigService configApi;

    /**
     * Parameter order (accounts, user, config) differs from field order. Every argument goes
     * through Intrinsics.f before any field is set.
     */
    public CoreServices(AccountsService accountsService, UserService userService, ConfigService configService) {
        Intrinsics.checkNotNullParameter(accountsService, "accountsService");
        Intrinsics.checkNotNullParameter(userService, "userService");
        Intrinsics.checkNotNullParameter(configService, "configService");
        this.accountsService = accountsService;
        this.userService = userService;
        this.configService = configService;
        this.api = accountsService;
        this.configApi = configService;
    }
}
