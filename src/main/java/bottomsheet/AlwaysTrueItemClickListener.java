/*
 * Click listener that ignores the dialog and item and always reports true.
 */
package bottomsheet;

import android.view.MenuItem;

public final class AlwaysTrueItemClickListener implements OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(BottomSheetMenuDialog dialog, MenuItem menuItem) {
        return true;
    }
}
