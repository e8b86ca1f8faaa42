/*
 * Implements android.view.Menu as a flat, ordered list of BottomSheetMenuItem objects, so a
 * MenuInflater can fill it from a menu resource and callers can read the items back by index.
 * Every add overload ends in the four-argument CharSequence form, which keeps the list sorted by
 * order value. Lookups, removal and the group setters all walk that same list linearly. The
 * addSubMenu overloads log an error and return null. qwertyMode is shared state that decides which
 * shortcut character key lookups compare against.
 */
package bottomsheet;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

public class BottomSheetMenu implements Menu {

    /**
     * Kept sorted by ascending order value; getItem and size index straight into it.
     */
    public ArrayList<BottomSheetMenuItem> items;
    public boolean qwertyMode;
    public Context context;

    public BottomSheetMenu(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public MenuItem add(CharSequence charSequence) {
        // Group, id and order all default to 0.
        return add(0, 0, 0, charSequence);
    }

    @Override
    public MenuItem add(int i) {
        return add(0, 0, 0, i);
    }

    @Override
    public MenuItem add(int i, int i1, int i2, int i3) {
        // Resolves the string resource through the menu's context before delegating.
        return add(i, i1, i2, this.context.getResources().getString(i3));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence charSequence) {
        BottomSheetMenuItem menuItem = new BottomSheetMenuItem(this.context, groupId, itemId, 0, order, charSequence);
        boolean added = false;
        for (int i = 0; i < this.items.size(); i++) {
            // Inserts before the first item with a strictly greater order, so equal orders keep
            // insertion order; e.g. with orders [0, 2, 2], a new order-1 item lands at index 1 and
            // a new order-2 item is appended after both 2s.
            if (order < items.get(i).order) {
                items.add(i, menuItem);
                added = true;
                break;
            }
        }
        if (!added)
            items.add(menuItem);

        return menuItem;
    }

    @Override
    public int addIntentOptions(int i, int i1, int i2, ComponentName componentName, Intent[] intents, Intent intent, int i3, MenuItem[] menuItems) {
        // Adds one item for each activity the PackageManager resolves for the given specific
        // intents and general intent, and returns how many were added.
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> lri = packageManager.queryIntentActivityOptions(componentName, intents, intent, 0);
        // A null query result counts as no matches.
        int count = lri != null ? lri.size() : 0;

        // Unless the FLAG_APPEND_TO_GROUP bit (1) is set, existing items of the group are removed
        // first, so repeated calls replace the group's items instead of piling them up.
        if ((i3 & 1) == 0) {
            removeGroup(i);
        }
        for (int j = 0; j < count; j++) {
            ResolveInfo ri = lri.get(j);
            // A specificIndex below zero means the match came from the general intent; otherwise
            // it points into the specifics array. That intent is copied and then aimed at the
            // resolved activity's component.
            Intent rintent = new Intent(ri.specificIndex < 0 ? intent : intents[ri.specificIndex]);
            rintent.setComponent(new ComponentName(
                    ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name));
            MenuItem item = add(i, i1, i2, ri.loadLabel(packageManager));
            // The cast holds because add always returns a BottomSheetMenuItem.
            Drawable drawable = ri.loadIcon(packageManager);
            ((BottomSheetMenuItem) item).icon = drawable;
            ((BottomSheetMenuItem) item).intent = rintent;
            // The output array is filled only for matches of a specific intent, at that intent's
            // index.
            if (menuItems != null && ri.specificIndex >= 0) {
                menuItems[ri.specificIndex] = item;
            }
        }
        return count;
    }

    @Override
    public SubMenu addSubMenu(CharSequence charSequence) {
        Logger.e("BottomSheetMenu does allow submenus. Extend this class and override addSubMenu() methods to allow them if required.");
        return null;
    }

    @Override
    public SubMenu addSubMenu(int i) {
        Logger.e("BottomSheetMenu does allow submenus. Extend this class and override addSubMenu() methods to allow them if required.");
        return null;
    }

    @Override
    public SubMenu addSubMenu(int i, int i1, int i2, CharSequence charSequence) {
        Logger.e("BottomSheetMenu does allow submenus. Extend this class and override addSubMenu() methods to allow them if required.");
        return null;
    }

    @Override
    public SubMenu addSubMenu(int i, int i1, int i2, int i3) {
        Logger.e("BottomSheetMenu does allow submenus. Extend this class and override addSubMenu() methods to allow them if required.");
        return null;
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void close() {
    }

    @Override
    public MenuItem findItem(int i) {
        // Returns null when no item has that id.
        int index = indexOfId(i);
        return index >= 0 ? items.get(index) : null;
    }


    /**
     * Compares id with each item's shortcut character, the alphabetic one in qwerty mode and the
     * numeric one otherwise, and returns the first match or null.
     */
    public final BottomSheetMenuItem findItemById(int id) {
        boolean useQwerty = qwertyMode;
        int count = items.size();
        for (int j = 0; j < count; j++) {
            BottomSheetMenuItem item = items.get(j);
            int itemId = useQwerty ? item.alphabeticShortcut : item.numericShortcut;
            if (id == itemId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Linear scan that returns the position of the first item with that item id, or -1.
     */
    public final int indexOfId(int id) {
        int count = items.size();
        for (int j = 0; j < count; j++) {
            BottomSheetMenuItem item = items.get(j);
            if (item.itemId == id) {
                return j;
            }
        }

        return -1;
    }

    @Override
    public MenuItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public boolean hasVisibleItems() {
        int count = items.size();
        for (int j = 0; j < count; j++) {
            BottomSheetMenuItem item = items.get(j);
            // Stops at the first visible item; an empty menu returns false.
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isShortcutKey(int i, KeyEvent keyEvent) {
        // The key's unicode character with no meta state is the value matched against the
        // shortcuts.
        return findItemById(keyEvent.getUnicodeChar(0)) != null;
    }

    @Override
    public boolean performIdentifierAction(int i, int i1) {
        int index = indexOfId(i);
        // False when no item has the id; otherwise the item's own invoke result.
        return index >= 0 && items.get(index).invoke();
    }

    @Override
    public boolean performShortcut(int i, KeyEvent keyEvent, int i1) {
        BottomSheetMenuItem item = findItemById(keyEvent.getUnicodeChar(0));
        return item != null && item.invoke();
    }

    @Override
    public void removeGroup(int i) {
        int count = items.size();
        int j = 0;
        // j only advances when nothing was removed, because a removal shifts the next item into
        // slot j; count is lowered so the loop bound follows the shrinking list.
        while (j < count) {
            BottomSheetMenuItem item = items.get(j);
            if (item.groupId == i) {
                items.remove(j);
                count--;
            } else j++;
        }
    }

    @Override
    public void removeItem(int i) {
        int index = indexOfId(i);
        if (index >= 0) {
            items.remove(index);
        }
    }

    @Override
    public void setGroupCheckable(int i, boolean b, boolean b1) {
        int count = items.size();
        for (int j = 0; j < count; j++) {
            BottomSheetMenuItem item = items.get(j);
            if (item.groupId == i) {
                // flag 1 marks the item checkable, flag 4 exclusive
                item.flags = ((item.flags) & ~1) | (b ? 1 : 0);
                // Each bit is cleared and then set from its argument, so the other bits in flags
                // keep their values.
                item.flags = ((item.flags) & ~4) | (b1 ? 4 : 0);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean b) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            BottomSheetMenuItem item = items.get(i);
            if (item.groupId == group) {
                item.setEnabled(b);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean b) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            BottomSheetMenuItem item = items.get(i);
            if (item.groupId == group) {
                item.setVisible(b);
            }
        }
    }

    @Override
    public void setQwertyMode(boolean b) {
        // Takes effect from the next findItemById call.
        qwertyMode = b;
    }

    @Override
    public int size() {
        return items.size();
    }
}
