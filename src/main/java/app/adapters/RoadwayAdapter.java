/*
 * Lists the roadways of one registered state as text rows, each showing a roadway's name. Each
 * StateViewHolder owns one instance, assigns its roadways and calls notifyDataSetChanged whenever
 * the state row is bound. Creating a row requires a roadway_name text view in the layout, or it
 * throws.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FrameButtonBinding;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.Multitenancy;

import widgetutil.WidgetUtils;

public final class RoadwayAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, giving a count of 0 until a holder assigns the state's roadways.
     */
    public List<Multitenancy.Registered.RegisteredState.RegisteredRoadway> roadways = EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return roadways.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RoadwayViewHolder viewHolder = (RoadwayViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Multitenancy.Registered.RegisteredState.RegisteredRoadway roadway = roadways.get(i);
        // A null roadway entry throws here before its name is read.
        Intrinsics.checkNotNullParameter(roadway, "item");
        ((TextView) viewHolder.binding.label).setText(roadway.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_roadway, parent, false);
        // fkid keeps the looked-up id so the exception can name it if the view is absent.
        int fkid = R.id.roadway_name;
        TextView roadwayName = (TextView) WidgetUtils.findChildViewById(view, R.id.roadway_name);
        if (roadwayName != null) {
            // The layout root must be a ConstraintLayout, or the cast throws.
            FrameButtonBinding binding = new FrameButtonBinding((ConstraintLayout) view, roadwayName);
            return new RoadwayViewHolder(binding);
        }
        String missingId = view.getResources().getResourceName(fkid);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static final class RoadwayViewHolder
            extends RecyclerView.ViewHolder {

        public final FrameButtonBinding binding;

        public RoadwayViewHolder(FrameButtonBinding binding) {
            // The container becomes the recycled item view.
            super((ConstraintLayout) binding.container);
            this.binding = binding;
        }
    }
}
