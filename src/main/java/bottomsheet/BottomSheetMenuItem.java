/*
 * Implements the platform MenuItem interface as a plain data holder for a bottom-sheet menu.
 * Setters store the title, icon, intent, shortcuts and listener and return the item for chaining,
 * while the checkable, checked, visible and enabled states live as bits of one flags int. invoke
 * runs the item when it is chosen, trying the click listener before the intent. Action views,
 * action providers, submenus and show-as-action settings are accepted and ignored, so their
 * getters give null or false.
 */
package bottomsheet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * One item of a BottomSheetMenu, as MenuInflater fills it from a menu resource. Action views,
 * action providers and submenus are not supported.
 */
public class BottomSheetMenuItem implements MenuItem {

    // Bits of flags. Bits 1 and 4 are also set directly by BottomSheetMenu.setGroupCheckable.
    public static final int CHECKABLE = 1;
    /**
     * Each state is a distinct power of two, so one int holds all of them. HIDDEN is stored
     * inverted: a set bit makes the item invisible.
     */
    public static final int CHECKED = 2;
    public static final int EXCLUSIVE = 4;
    public static final int HIDDEN = 8;
    public static final int ENABLED = 16;

    public final Context context;
    public final int groupId;
    public final int itemId;
    public final int categoryOrder;
    public final int order;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Drawable icon;
    public Intent intent;
    public char numericShortcut;
    public char alphabeticShortcut;
    /**
     * Starts at ENABLED alone (16), so a new item is enabled and visible, not checkable and not
     * checked.
     */
    public int flags = ENABLED;
    public MenuItem.OnMenuItemClickListener clickListener;

    public BottomSheetMenuItem(Context context, int groupId, int itemId, int categoryOrder, int order, CharSequence title) {
        this.context = context;
        this.groupId = groupId;
        this.itemId = itemId;
        this.categoryOrder = categoryOrder;
        this.order = order;
        this.title = title;
    }

    /**
     * Runs the item: its click listener first, then its intent. Returns false when neither handled
     * it.
     */
    public boolean invoke() {
        // A listener that returns false does not stop the item; control falls through to the
        // intent.
        if (this.clickListener != null && this.clickListener.onMenuItemClick(this)) {
            return true;
        }
        if (this.intent != null) {
            // Only ActivityNotFoundException is turned into false; any other exception from
            // startActivity reaches the caller.
            try {
                this.context.startActivity(this.intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getGroupId() {
        return this.groupId;
    }

    @Override
    public int getOrder() {
        return this.order;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // The string is read at once and stored, so a later locale change does not update the
        // title, and an unknown id throws Resources.NotFoundException.
        this.title = this.context.getResources().getString(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title, so the result is null only when both are null.
        return this.titleCondensed != null ? this.titleCondensed : this.title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // 0 clears the icon, as the platform's menu items do (MenuInflater passes 0 for items without one).
        this.icon = iconRes == 0 ? null : ContextCompat.getDrawable(this.context, iconRes);
        return this;
    }

    @Override
    public Drawable getIcon() {
        return this.icon;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return this.intent;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.numericShortcut = numericChar;
        // Only the letter is lowercased, so 'Q' is kept as 'q'; the numeric character is stored as
        // given.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return this.numericShortcut;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return this.alphabeticShortcut;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Clears the bit, then sets it again if asked. From the default 16, setCheckable(true)
        // gives 17 and setCheckable(false) gives 16 again, with the other bits untouched.
        this.flags = (this.flags & ~CHECKABLE) | (checkable ? CHECKABLE : 0);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return (this.flags & CHECKABLE) != 0;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // The CHECKED bit is set whether or not the item is checkable. The EXCLUSIVE bit is not
        // consulted, so other items in the group keep their state.
        this.flags = (this.flags & ~CHECKED) | (checked ? CHECKED : 0);
        return this;
    }

    @Override
    public boolean isChecked() {
        return (this.flags & CHECKED) != 0;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Inverted: visible clears HIDDEN. From 16, setVisible(false) gives 24, and isVisible then
        // reads false.
        this.flags = (this.flags & ~HIDDEN) | (visible ? 0 : HIDDEN);
        return this;
    }

    @Override
    public boolean isVisible() {
        return (this.flags & HIDDEN) == 0;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        this.flags = (this.flags & ~ENABLED) | (enabled ? ENABLED : 0);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return (this.flags & ENABLED) != 0;
    }

    @Override
    public boolean hasSubMenu() {
        // No submenu is ever attached, which matches getSubMenu returning null.
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * Show-as-action values are discarded; nothing stores them.
     */
    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    /**
     * Action views are not kept, so getActionView stays null whatever is passed here or to the
     * resource overload.
     */
    @Override
    public MenuItem setActionView(View view) {
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        return this;
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    /**
     * With no action view there is nothing to expand or collapse, so these methods report false.
     */
    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        return this;
    }
}
