/*
 * Blocks the text-selection action mode on the card fields it is installed on. Every callback only
 * null-checks its arguments with Kotlin's Intrinsics and does nothing else. A single instance is
 * shared by each field that uses it.
 */
package tech.calviren.gotoll.presentation.ui.fragments;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback implements ActionMode.Callback {
    @Override // android.view.ActionMode.Callback
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        return false;
    }

    /**
     * Returning false here makes Android cancel the action mode, so selecting text in a field with
     * this callback shows no cut, copy or paste toolbar. The other three callbacks are then not
     * reached for that selection.
     */
    @Override // android.view.ActionMode.Callback
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public void onDestroyActionMode(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
    }

    @Override // android.view.ActionMode.Callback
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return false;
    }
}
