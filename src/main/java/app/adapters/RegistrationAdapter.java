/*
 * Shows one row for each registration status, with the state name, a shared registration date, and
 * a status icon and label coloured by the status code. The owner sets statuses, dateRegistered and
 * action. onCreateViewHolder inflates the row layout and checks for each required view, and
 * onBindViewHolder fills the row. Binding also wires the label, icon and info views to pass that
 * row's status to action.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.clicks.MultiClickListener;
import app.common.ViewExtensionsKt;
import app.ui.binding.StateRegistrationBinding;

import androidx.core.content.ContextCompat;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.VehicleData;

import widgetutil.WidgetUtils;

public final class RegistrationAdapter
        extends RecyclerView.Adapter {

    /**
     * Starts empty, so nothing is drawn until the owner assigns a list and notifies the adapter.
     */
    public List <VehicleData.RegistrationStatus> statuses = EmptyList.INSTANCE;

    /**
     * One value is used for every row; it starts empty so the bind-time null check passes.
     */
    public String dateRegistered;

    /**
     * The wildcard lets the field hold a callback that takes any supertype of a registration
     * status.
     */
    public Function1 <? super VehicleData.RegistrationStatus, Unit> action;

    public RegistrationAdapter() {

        this.dateRegistered = "";
        // Starting from NoOpAction.INSTANCE means the null check in onBindViewHolder passes before
        // the owner assigns a callback.
        this.action = NoOpAction.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        RegistrationViewHolder viewHolder = (RegistrationViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        VehicleData.RegistrationStatus status = statuses.get(i);
        // The shared date and callback are read into locals and null-checked with the item; any
        // null throws before the row is touched.
        String dateRegistered = this.dateRegistered;
        Function1 action = this.action;
        Intrinsics.checkNotNullParameter(status, "item");
        Intrinsics.checkNotNullParameter(dateRegistered, "dateRegistered");
        Intrinsics.checkNotNullParameter(action, "action");
        viewHolder.binding.state.setText(status.getState());
        viewHolder.binding.registered.setText(dateRegistered);
        // Codes 0 to 4 each set an icon, a label, a colour and the date label wording. Codes 2, 3
        // and 4 share one icon and the overdue colour and differ only in label text. Only code 3
        // switches the date label to the unregistered wording. Any other code hides the icon,
        // label and info view. Each numbered case makes these views visible again because a
        // recycled row may have been hidden by the default case.
        switch (status.getStatus()) {
            case 0: { // pending
                ((ImageView) viewHolder.binding.statusIcon).setImageResource(2131231010);
                // TextBinder resolves the string resource through the context of the row's root
                // view.
                TextBinder.setTextResource(viewHolder.binding,
                        R.string.label_status_pending, (TextView) viewHolder.binding.statusLabel);

                TextView textView = (TextView) viewHolder.binding.statusLabel;

                // This check throws if the binding's status label is null, before the colour is
                // applied.
                Intrinsics.checkNotNullExpressionValue(textView, "binding.statusLabel");
                // The colour is resolved from the row's own context.
                ViewExtensionsKt.applyTextColor(textView, ContextCompat.getColor(viewHolder.binding.getRoot().getContext(),
                        R.color.notice_pending));

                ((ImageView) viewHolder.binding.statusIcon).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.binding.statusLabel).setVisibility(View.VISIBLE);
                TextBinder.setTextResource(viewHolder.binding,
                        R.string.label_date_registered, viewHolder.binding.registeredLabel);

                // The info view is shown for every known status code and hidden only in the
                // default case.
                viewHolder.binding.info.setVisibility(View.VISIBLE);
                break;
            } case 1: { // verified
                ((ImageView) viewHolder.binding.statusIcon).setImageResource(2131231009);
                TextBinder.setTextResource(viewHolder.binding, R.string.label_status_verified, (TextView) viewHolder.binding.statusLabel);

                TextView textView2 = (TextView) viewHolder.binding.statusLabel;

                Intrinsics.checkNotNullExpressionValue(textView2, "binding.statusLabel");
                ViewExtensionsKt.applyTextColor(textView2, ContextCompat.getColor(viewHolder.binding.getRoot().getContext(),
                        R.color.notice_verified));

                ((ImageView) viewHolder.binding.statusIcon).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.binding.statusLabel).setVisibility(View.VISIBLE);
                TextBinder.setTextResource(viewHolder.binding, R.string.label_date_registered, viewHolder.binding.registeredLabel);

                viewHolder.binding.info.setVisibility(View.VISIBLE);
                break;
            } case 2: { // deactivating
                ((ImageView) viewHolder.binding.statusIcon).setImageResource(2131230999);
                TextBinder.setTextResource(viewHolder.binding, R.string.label_status_deactivating, (TextView) viewHolder.binding.statusLabel);

                TextView textView3 = (TextView) viewHolder.binding.statusLabel;

                Intrinsics.checkNotNullExpressionValue(textView3, "binding.statusLabel");
                ViewExtensionsKt.applyTextColor(textView3, ContextCompat.getColor(viewHolder.binding.getRoot().getContext(),
                        R.color.notice_overdue));

                ((ImageView) viewHolder.binding.statusIcon).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.binding.statusLabel).setVisibility(View.VISIBLE);
                TextBinder.setTextResource(viewHolder.binding, R.string.label_date_registered, viewHolder.binding.registeredLabel);

                viewHolder.binding.info.setVisibility(View.VISIBLE);
                break;
            } case 3: { // deactivated
                ((ImageView) viewHolder.binding.statusIcon).setImageResource(2131230999);
                TextBinder.setTextResource(viewHolder.binding, R.string.label_status_deactivated, (TextView) viewHolder.binding.statusLabel);

                TextView textView4 = (TextView) viewHolder.binding.statusLabel;

                Intrinsics.checkNotNullExpressionValue(textView4, "binding.statusLabel");
                ViewExtensionsKt.applyTextColor(textView4, ContextCompat.getColor(viewHolder.binding.getRoot().getContext(), R.color.notice_overdue));

                ((ImageView) viewHolder.binding.statusIcon).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.binding.statusLabel).setVisibility(View.VISIBLE);
                // The deactivated case alone changes the date label to the unregistered wording;
                // the other cases set the registered wording so a recycled row does not keep it.
                TextBinder.setTextResource(viewHolder.binding, R.string.label_date_unregistered, viewHolder.binding.registeredLabel);

                viewHolder.binding.info.setVisibility(View.VISIBLE);
                break;
            } case 4: { // not registered
                ((ImageView) viewHolder.binding.statusIcon).setImageResource(2131230999);
                TextBinder.setTextResource(viewHolder.binding, R.string.label_status_not_registered, (TextView) viewHolder.binding.statusLabel);

                TextView textView5 = (TextView) viewHolder.binding.statusLabel;

                Intrinsics.checkNotNullExpressionValue(textView5, "binding.statusLabel");
                ViewExtensionsKt.applyTextColor(textView5, ContextCompat.getColor(viewHolder.binding.getRoot().getContext(), R.color.notice_overdue));

                ((ImageView) viewHolder.binding.statusIcon).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.binding.statusLabel).setVisibility(View.VISIBLE);
                TextBinder.setTextResource(viewHolder.binding, R.string.label_date_registered, viewHolder.binding.registeredLabel);

                viewHolder.binding.info.setVisibility(View.VISIBLE);
                break;
            } default: {
                ((ImageView) viewHolder.binding.statusIcon).setVisibility(View.GONE);
                ((TextView) viewHolder.binding.statusLabel).setVisibility(View.GONE);
                // The date label is set here too, so a recycled row does not keep an earlier label.
                TextBinder.setTextResource(viewHolder.binding, R.string.label_date_registered, viewHolder.binding.registeredLabel);
                viewHolder.binding.info.setVisibility(View.GONE);
                break;
            }
        }

        ((TextView) viewHolder.binding.statusLabel).setOnClickListener(new ActionClickListener(action, status, 0));
        ((ImageView) viewHolder.binding.statusIcon).setOnClickListener(new MultiClickListener(action, status));
        // The label, icon and info view all get new listeners on each bind, each holding the same
        // callback and this row's status. The label and info use ActionClickListener with kinds 0
        // and 1, and the icon uses MultiClickListener.
        viewHolder.binding.info.setOnClickListener(new ActionClickListener(action, status,1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_state_registration, parent, false);
        // missingViewId starts with the first lookup's id, taken here from com.appsflyer.R. Each
        // else branch below replaces it with the id that failed. The lookups run in this order:
        // info, registered, registered_label, separator, state, state_label, status_icon,
        // status_label.
        int missingViewId = com.appsflyer.R.id.info;
        ImageView info = (ImageView) WidgetUtils.findChildViewById(view, com.appsflyer.R.id.info);
        if(info != null){

            int registeredId = R.id.registered;
            TextView registered = (TextView) WidgetUtils.findChildViewById(view, R.id.registered);
            if(registered != null){

                int registeredLabelId = R.id.registered_label;
                TextView registeredLabel = (TextView) WidgetUtils.findChildViewById(view, R.id.registered_label);
                if(registeredLabel != null){

                    int separatorId = R.id.separator;
                    View separator = WidgetUtils.findChildViewById(view, R.id.separator);
                    if(separator != null){

                        int stateId = R.id.state;
                        TextView state = (TextView) WidgetUtils.findChildViewById(view, R.id.state);
                        if(state != null){

                            int stateLabelId = R.id.state_label;
                            TextView stateLabel = (TextView) WidgetUtils.findChildViewById(view, R.id.state_label);
                            if(stateLabel != null){

                                int statusIconId = R.id.status_icon;
                                ImageView statusIcon = (ImageView) WidgetUtils.findChildViewById(view, R.id.status_icon);
                                if(statusIcon != null){

                                    int statusLabelId = R.id.status_label;
                                    TextView statusLabel = (TextView) WidgetUtils.findChildViewById(view, R.id.status_label);
                                    if(statusLabel != null){

                                        // The binding is made only when all eight children exist.
                                        // The root must be a ConstraintLayout, or the cast throws.
                                        StateRegistrationBinding binding = new StateRegistrationBinding(
                                                (ConstraintLayout) view, info, registered, registeredLabel,
                                                separator, state, stateLabel, statusIcon, statusLabel

                                        );

                                        return new RegistrationViewHolder(binding);
                                    }
                                    missingViewId = statusLabelId;
                                }else missingViewId = statusIconId;
                            }else missingViewId = stateLabelId;
                        }else missingViewId = stateId;
                    }else missingViewId = separatorId;
                }else missingViewId = registeredLabelId;
            }else missingViewId = registeredId;
        }

        // Example: if status_icon is missing, missingViewId holds statusIconId and the message
        // names that id's full resource name.
        String resourceName = view.getResources().getResourceName(missingViewId);

        NullPointerException exception =  new NullPointerException(
                "Missing required view with ID: ".concat(resourceName)
        );

        throw exception;
    }

    public static final class RegistrationViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * Holds the row's views so binding does not search the layout again.
         */
        public final StateRegistrationBinding binding;
        public static final int viewType = 0;

        public RegistrationViewHolder(StateRegistrationBinding binding) {
            // The binding's root becomes the item view that the RecyclerView recycles.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
