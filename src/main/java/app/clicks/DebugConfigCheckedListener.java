/*
 * Shows or hides the debug configuration form panel when a toggle changes, then rebuilds the
 * screen's base layout. The listener reads the activity's binding at each change, so it must only
 * fire after that binding has been set; otherwise it throws an uninitialized-property exception.
 */
package app.clicks;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.binding.ScrollFormBinding;

import tech.calviren.gotoll.presentation.ui.activities.DebugConfigActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DebugConfigCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugConfigActivity activity;

    public DebugConfigCheckedListener(DebugConfigActivity debugConfigActivity) {
        this.activity = debugConfigActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DebugConfigActivity debugConfigActivity = this.activity;
        int defaultValue = DebugConfigActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(debugConfigActivity, "this$0");
        // VISIBLE when checked; the unchecked branch uses GONE instead.
        if (isChecked) {
            ScrollFormBinding scrollFormBinding = debugConfigActivity.binding;
            if (scrollFormBinding != null) {
                scrollFormBinding.formPanel.setVisibility(View.VISIBLE);
            } else {
                // The binding is still unset at this point, so this throws rather than touching a
                // view.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ScrollFormBinding scrollFormBinding = debugConfigActivity.binding;
            if (scrollFormBinding != null) {
                // GONE, so the hidden panel also gives up its space.
                scrollFormBinding.formPanel.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Runs after either visibility change, so the base layout is rebuilt with the panel's new
        // state.
        debugConfigActivity.inflateBaseLayout();
    }
}
