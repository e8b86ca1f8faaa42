/*
 * Callback for a tapped bottom sheet item, given the dialog and the item.
 */
package bottomsheet;

import android.view.MenuItem;

public interface OnMenuItemClickListener {
    boolean onMenuItemClick(BottomSheetMenuDialog dialog, MenuItem menuItem);
}
