/*
 * Maps each UserData.Status ordinal to a case number, with ACTIVE as 1, BLOCKED as 2 and
 * DEACTIVATED as 3, for use in switch statements. Any other status keeps 0.
 */
package trip;

import tech.calviren.gotoll.data.api.models.UserData;

public final class UserStatusOrdinals {

    public static final int[] $SwitchMap$tech$calviren$gotoll$data$api$models$UserData$Status;

    static {
        int[] iArr = new int[UserData.Status.values().length];
        iArr[UserData.Status.ACTIVE.ordinal()] = 1;
        iArr[UserData.Status.BLOCKED.ordinal()] = 2;
        iArr[UserData.Status.DEACTIVATED.ordinal()] = 3;
        $SwitchMap$tech$calviren$gotoll$data$api$models$UserData$Status = iArr;
    }
}
