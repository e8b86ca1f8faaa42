/*
 * Wraps a single non-null UserService so it can be passed around as one holder.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.data.api.services.UserService;

public final class UserServiceHolder {
    public final UserService userService;

    public UserServiceHolder(UserService userService) {
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.userService = userService;
    }
}
