package tech.calviren.gotoll.presentation.ui.fragments;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import y6.e_2;

/**
 * Selection action-mode callback that never shows a menu.
 */
public final class ActionCallback implements ActionMode.Callback {
    @Override // android.view.ActionMode.Callback
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        e_2.f(actionMode, "mode");
        e_2.f(menuItem, "item");
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        e_2.f(actionMode, "mode");
        e_2.f(menu, "menu");
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public void onDestroyActionMode(ActionMode actionMode) {
        e_2.f(actionMode, "mode");
    }

    @Override // android.view.ActionMode.Callback
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        e_2.f(actionMode, "mode");
        e_2.f(menu, "menu");
        return false;
    }
}
