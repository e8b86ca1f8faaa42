/*
 * Default bottom sheet click listener that accepts every click by returning true.
 */
package bottomsheet;

import android.view.MenuItem;

public final class DefaultItemClickListener implements OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(BottomSheetMenuDialog dialog, MenuItem menuItem) {
        return true;
    }
}
