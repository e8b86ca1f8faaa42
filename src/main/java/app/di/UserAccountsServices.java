/*
 * Holds the user and accounts services so both can be passed as one value. The constructor rejects
 * a null for either through Kotlin's parameter checks before storing it.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.data.api.services.AccountsService;
import tech.calviren.gotoll.data.api.services.UserService;

public final class UserAccountsServices {
    public final UserService userService;
    public final AccountsService accountsService;

    public UserAccountsServices(UserService userService, AccountsService accountsService) {
        Intrinsics.checkNotNullParameter(userService, "userService");
        Intrinsics.checkNotNullParameter(accountsService, "accountsService");
        this.userService = userService;
        this.accountsService = accountsService;
    }
}
