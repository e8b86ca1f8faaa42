/*
 * Shows a Material bottom sheet that lists menu items and sends taps to a caller-supplied
 * listener. BottomSheetBuilder collects the title, the items (usually by inflating a menu resource
 * through BottomSheetMenu) and the click listener. The dialog keeps the builder and reads it in
 * onCreate, where it sets the title, attaches a BottomSheetAdapter that calls back into the
 * dialog, and adopts the builder's listener.
 */
package bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import tech.calviren.gotoll.R;

public final class BottomSheetMenuDialog extends BottomSheetDialog implements BottomSheetAdapter.OnItemClickListener {

    public OnMenuItemClickListener clickListener;
    public final BottomSheetBuilder builder;

    public BottomSheetMenuDialog(@NonNull Context context, BottomSheetBuilder builder) {
        super(context);
        this.builder = builder;
        // Placeholder listener used until onCreate takes the builder's; it stays in place if the
        // builder is null.
        this.clickListener = new AlwaysTrueItemClickListener();
        setContentView(R.layout.dialog_bottom_sheet_recycler);
    }

    @Override
    public void onItemClick(MenuItem menuItem) {
        // The listener's boolean result is not used here.
        clickListener.onMenuItemClick(this, menuItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each view lookup is null-checked, so a layout without a title or a list still opens.
        TextView titleView = (TextView) findViewById(R.id.txt_title);
        BottomSheetBuilder bottomSheetBuilder = this.builder;
        if (bottomSheetBuilder != null) {
            if (titleView != null) {
                titleView.setText(bottomSheetBuilder.title);
            }
            List<? extends MenuItem> items = this.builder.items;
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            // With no items, the list gets neither an adapter nor a layout manager.
            if (items != null) {
                if (recyclerView != null) {
                    recyclerView.setAdapter(new BottomSheetAdapter(items, this));
                }
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                }
            }
            this.clickListener = this.builder.clickListener;
        }
    }

    /**
     * Mutable holder for the dialog's settings; the dialog reads its public fields directly.
     */
    public static final class BottomSheetBuilder {
        public OnMenuItemClickListener clickListener;
        public List<? extends MenuItem> items;
        public String title;
        public final Context context;


        public BottomSheetBuilder(Context context) {
            this.context = context;
            // DefaultItemClickListener is the listener used when the caller sets none.
            this.clickListener = new DefaultItemClickListener();
        }

        public final BottomSheetBuilder inflateMenu(int menu) {
            BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(this.context);
            // Inflating into a throwaway BottomSheetMenu yields the items already sorted by their
            // order values.
            new MenuInflater(this.context).inflate(menu, bottomSheetMenu);
            int size = bottomSheetMenu.size();
            // Items are copied into a new list that replaces any earlier items on this builder.
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                MenuItem menuItem = bottomSheetMenu.getItem(i);
                arrayList.add(menuItem);
            }
            this.items = arrayList;
            return this;
        }
    }
}
