/*
 * Turns a list of menu items into RecyclerView rows for the bottom sheet. onCreateViewHolder
 * inflates a row layout and checks that its icon and title views exist. onBindViewHolder copies
 * one item's icon and title into the row and attaches a click handler built from the shared
 * listener and that item. The item list and the listener are fixed at construction and are read
 * again on every bind.
 */
package bottomsheet;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.BottomSheetMenuItemBinding;
import app.clicks.SwitchingClickListener;
import tech.calviren.gotoll.R;
import widgetutil.WidgetUtils;

public final class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.MenuItemViewHolder> {

    public final List<MenuItem> items;
    public final OnItemClickListener listener;

    /**
     * The unchecked cast lets a list of any MenuItem subtype be stored as List<MenuItem>; the
     * adapter itself only reads from it.
     */
    @SuppressWarnings("unchecked")
    public BottomSheetAdapter(List<? extends MenuItem> items, OnItemClickListener listener) {
        this.items = (List<MenuItem>) items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder menuItemViewHolder, int i) {
        MenuItem menuItem = this.items.get(i);
        OnItemClickListener onItemClickListener = this.listener;
        // The icon drawable is set as the view's background, not as its image content.
        menuItemViewHolder.icon.setBackground(menuItem.getIcon());
        menuItemViewHolder.title.setText(menuItem.getTitle());
        // A new click handler is built on every bind, so a recycled row reports the item now bound
        // to it rather than the one it showed before.
        menuItemViewHolder.itemView.setOnClickListener(new SwitchingClickListener(onItemClickListener, menuItem));
    }

    @Override
    @NonNull
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_bottom_sheet_menu_item, viewGroup, false);
        // missingId tracks which lookup is under way: it starts as the icon id and switches to the
        // title id once the icon is found, so the exception below names the first absent view;
        // e.g. a layout with an icon but no title reports R.id.title.
        int missingId = R.id.icon;
        ImageView icon = (ImageView) WidgetUtils.findChildViewById(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.title;
            TextView title = (TextView) WidgetUtils.findChildViewById(view, R.id.title);
            if (title != null) {
                BottomSheetMenuItemBinding b = new BottomSheetMenuItemBinding((ConstraintLayout) view, icon, title);
                return new MenuItemViewHolder(b);
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Receives the MenuItem of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(MenuItem menuItem);
    }

    public static final class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultValue = 0;
        public final ImageView icon;
        public final TextView title;

        public MenuItemViewHolder(@NonNull BottomSheetMenuItemBinding bottomSheetMenuItemBinding) {
            super(bottomSheetMenuItemBinding.getRoot());
            ImageView imageView = bottomSheetMenuItemBinding.icon;
            this.icon = imageView;
            TextView textView = bottomSheetMenuItemBinding.title;
            this.title = textView;
        }
    }
}
