/*
 * Runs a stored callback with a stored registration status when a view is clicked. The adapter
 * creates one for each bound row, setting the callback, the item and a kind number at
 * construction. Both fields are null-checked on each click, so a null field fails at click time
 * rather than at construction.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.data.api.models.VehicleData;

public final class ActionClickListener
        implements View.OnClickListener {

    public final Function1 action;
    public final VehicleData.RegistrationStatus item;
    public final int kind;

    public ActionClickListener(Function1 action, VehicleData.RegistrationStatus item,
                               int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other value run the same steps, so the kind number does not change what
        // the callback receives.
        switch (kind) {
            case 0: {
                Function1 action1 = action;
                VehicleData.RegistrationStatus item1 = item;

                Intrinsics.checkNotNullParameter(action1, "$action");
                Intrinsics.checkNotNullParameter(item1, "$item");
                action1.invoke(item1);
                break;
            } default: {
                Function1 action2 = action;
                VehicleData.RegistrationStatus item2 = item;

                Intrinsics.checkNotNullParameter(action2, "$action");
                Intrinsics.checkNotNullParameter(item2, "$item");
                action2.invoke(item2);
                break;
            }
        }

    }
}
