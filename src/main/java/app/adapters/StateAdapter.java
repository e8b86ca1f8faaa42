/*
 * Shows registered states as expandable cards, each holding an optional rules text and a nested
 * list of that state's roadways. The owner sets states. Both bind overloads go through
 * StateViewHolder.bind, which refills the holder's own RoadwayAdapter and passes footer clicks to
 * a ViewClickHandler built with the holder. The expanded flag lives on the holder and is kept
 * across binds. A bind that asks to animate expands a collapsed card.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.clicks.ViewClickHandler;
import app.ui.binding.ConstraintSwitchBinding;

import kotlin.collections.CollectionsKt;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.Multitenancy;

import kotlin.text.StringsKt;

import widgetutil.WidgetUtils;

public final class StateAdapter extends RecyclerView.Adapter {

    public List < Multitenancy.Registered.RegisteredState > states = EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return states.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StateViewHolder stateViewHolder = (StateViewHolder) holder;
        Intrinsics.checkNotNullParameter(stateViewHolder, "holder");
        Multitenancy.Registered.RegisteredState state = states.get(i);
        int id = StateViewHolder.viewType;
        // A full bind passes animate false, so the card keeps its current expanded state.
        stateViewHolder.bind(state, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i,
                                 List payloads) {
        StateViewHolder stateViewHolder = (StateViewHolder) holder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Any non-empty payload list counts as an animate request. For example,
        // notifyItemChanged(pos, payload) delivers a one-element list, so animate is true; an
        // empty list gives false.
        stateViewHolder.bind(states.get(i), CollectionsKt.any(payloads));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_state_roadways, parent, false);
        // fkid tracks the failed lookup's id. Each else branch below replaces it, so the exception
        // names the first missing view. The lookups run in this order: arrow, footer,
        // guide_heading, roadways, state, view_content, view_header.
        int fkid = R.id.arrow;
        ImageView arrow = (ImageView) WidgetUtils.findChildViewById(view, R.id.arrow);
        if(arrow != null){

            int fId =R.id.footer;
            TextView textview = (TextView) WidgetUtils.findChildViewById(view, R.id.footer);

            if(textview != null){

                int nId = R.id.guide_heading;
                Guideline guidelin = (Guideline) WidgetUtils.findChildViewById(view, R.id.guide_heading);
                if(guidelin != null){

                    int idCode = R.id.roadways;
                    RecyclerView recyclerView = (RecyclerView) WidgetUtils.findChildViewById(view, R.id.roadways);
                    if(recyclerView != null){

                        int sId = R.id.state;
                        TextView textview1 = (TextView) WidgetUtils.findChildViewById(view, R.id.state);
                        if(textview1 != null){

                            int idf = R.id.view_content;
                            ConstraintLayout startid = (ConstraintLayout) WidgetUtils.findChildViewById(view, R.id.view_content);
                            if(startid != null){

                                int idMax = R.id.view_header;
                                ConstraintLayout itemview = (ConstraintLayout) WidgetUtils.findChildViewById(view, R.id.view_header);
                                if(itemview != null){

                                    // The binding is made only when all seven children are found.
                                    // The root must be a ConstraintLayout, or the cast throws.
                                    ConstraintSwitchBinding binding = new ConstraintSwitchBinding(
                                            (ConstraintLayout) view,
                                            arrow,
                                            textview,
                                            guidelin,
                                            recyclerView,
                                            textview1,
                                            startid,
                                            itemview
                                    );

                                    return new StateViewHolder(binding);
                                }
                                fkid = idMax;
                            }else fkid = idf;
                        }else fkid = sId;
                    }else fkid = idCode;
                }else fkid = nId;
            }else fkid = fId;
        }

        String missingId = view.getResources().getResourceName(fkid);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static final class StateViewHolder
            extends RecyclerView.ViewHolder {

        public final ConstraintSwitchBinding binding;
        /**
         * Each holder keeps one nested adapter and reuses it for whichever state it is bound to.
         */
        public final RoadwayAdapter roadwayAdapter;
        /**
         * Starts true and is not reset by bind, so a recycled holder carries its last expanded
         * state to the next state it shows.
         */
        public boolean expanded;

        public static final int viewType = 0;

        public StateViewHolder(ConstraintSwitchBinding binding) {
            super((ConstraintLayout) binding.container);
            this.binding = binding;
            RoadwayAdapter adapt = new RoadwayAdapter();
            this.roadwayAdapter = adapt;
            this.expanded = true;
        }

        public final void bind(Multitenancy.Registered.RegisteredState item,
                               boolean animate) {

            Intrinsics.checkNotNullParameter(item, "item");
            // The nested list gets a new LinearLayoutManager and the same adapter on every bind.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(((ConstraintLayout) binding.container).getContext()));
            binding.recyclerView.setAdapter(roadwayAdapter);
            List<Multitenancy.Registered.RegisteredState.RegisteredRoadway> roadways = item.getRoadways();
            Intrinsics.checkNotNullParameter(roadways, "roadways");
            // After the list is replaced, notifyDataSetChanged redraws every roadway row, since
            // nothing is known about what changed.
            roadwayAdapter.roadways = roadways;
            roadwayAdapter.notifyDataSetChanged();
            ((TextView) binding.button).setText(item.getName());
            // Rules that are empty or only whitespace hide the title text. For example, "  " gives
            // GONE and "No trucks" is shown.
            if (StringsKt.isBlank(item.getRules())) {

                binding.titleText.setVisibility(View.GONE);
            } else {

                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(item.getRules());
            }
            ((ConstraintLayout) binding.footer).setOnClickListener(new
                    ViewClickHandler(this));

            // A collapsed item is expanded when the bind asks for it.
            if (!expanded && animate) {

                toggleExpanded();
            }
        }

        /**
         * Flips the expanded state, rotating the arrow and showing or hiding the roadway list.
         */
        public final void toggleExpanded() {

            // The compound assignment flips the flag and tests the new value. Example: from false
            // it becomes true, so the arrow turns to 270 degrees and the panel shows.
            if (expanded ^= true) {

                binding.imageView.setRotation(270.0f);
                ((ConstraintLayout) binding.panel).setVisibility(View.VISIBLE);

                return;
            }

            // Reached when the flag is now false: the arrow turns to 90 degrees and the panel is
            // removed from layout.
            binding.imageView.setRotation(90.0f);
            ((ConstraintLayout) binding.panel).setVisibility(View.GONE);
        }
    }
}
