/*
 * Drives a mixed RecyclerView list in which each ListItem subclass reports its own view type: 1
 * for a vehicle card, 2 for a registration prompt and 3 for an add-vehicle button. getItemViewType
 * forwards that number, onCreateViewHolder inflates the matching layout and wraps it in a holder,
 * and onBindViewHolder casts both the holder and the item back to the pair for that number, so all
 * three must stay in step. Each vehicle card embeds its own RegistrationAdapter for the vehicle's
 * registration statuses. Edit, remove and registration-info taps are forwarded to the
 * VehicleActionListener passed in at construction.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.clicks.MultiClickListener;
import app.clicks.SwitchingClickListener;
import app.dialog.ClickActionListener;
import app.common.DateExtensionsKt;
import app.common.ViewExtensionsKt;
import app.ui.binding.FrameButtonBinding;
import app.ui.binding.PromptCardBinding;
import app.ui.binding.VehicleItemBinding;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.VehicleData;
import tech.calviren.gotoll.domain.models.Vehicle;

public final class VehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final VehicleAdapter.VehicleActionListener listener;
    /**
     * Every callback reads this list by position, and the adapter never calls notify on itself, so
     * whoever changes the list must call a notify method before the RecyclerView binds again.
     */
    public List<VehicleAdapter.ListItem> items;

    /**
     * Starts with an empty mutable ArrayList, so getItemCount is 0 until the list is filled.
     */
    public VehicleAdapter(Context context, VehicleAdapter.VehicleActionListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * RecyclerView passes this number to onCreateViewHolder, e.g. a VehicleItem at position 0
     * yields 1 and therefore gets a VehicleViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        Intrinsics.checkNotNullParameter(h, "h");
        // Switches on the item's own view type rather than on the holder, relying on RecyclerView
        // handing back a holder created for that same type; a mismatched item class fails the
        // cast.
        switch (this.items.get(position).getViewType()) {
            case 1: {
                VehicleAdapter.VehicleViewHolder vh = (VehicleAdapter.VehicleViewHolder) h;
                Vehicle vehicle = ((VehicleAdapter.VehicleItem) this.items.get(position)).vehicle;
                // The three wrappers turn the listener's methods into Function1 objects that the
                // click helpers and RegistrationAdapter can invoke; each rejects a null argument
                // before forwarding it.
                Function1<Vehicle, Unit> editAction = new Function1<Vehicle, Unit>() {
                    @Override
                    public Unit invoke(Vehicle item) {
                        Intrinsics.checkNotNullParameter(item, "vehicle");
                        VehicleAdapter.this.listener.onEdit(item);
                        return Unit.INSTANCE;
                    }
                };
                Function1<Vehicle, Unit> removeAction = new Function1<Vehicle, Unit>() {
                    @Override
                    public Unit invoke(Vehicle item) {
                        Intrinsics.checkNotNullParameter(item, "vehicle");
                        VehicleAdapter.this.listener.onRemove(item);
                        return Unit.INSTANCE;
                    }
                };
                Function1<VehicleData.RegistrationStatus, Unit> infoAction = new Function1<VehicleData.RegistrationStatus, Unit>() {
                    @Override
                    public Unit invoke(VehicleData.RegistrationStatus registrationStatus) {
                        Intrinsics.checkNotNullParameter(registrationStatus, "registrationStatus");
                        VehicleAdapter.this.listener.onInfo(registrationStatus);
                        return Unit.INSTANCE;
                    }
                };
                // These checks fail fast on a null vehicle or action before any view is changed.
                Intrinsics.checkNotNullParameter(vehicle, "vehicle");
                Intrinsics.checkNotNullParameter(editAction, "editAction");
                Intrinsics.checkNotNullParameter(removeAction, "removeAction");
                Intrinsics.checkNotNullParameter(infoAction, "infoAction");
                String nickname = vehicle.nickname;
                // A null nickname falls back to rego, e.g. with nickname null and rego ABC123 the
                // card is titled ABC123.
                vh.titleText.setText(nickname == null ? vehicle.rego : nickname);
                Resources resources = vh.itemView.getResources();
                Object[] formatArgs = new Object[2];
                formatArgs[0] = vehicle.rego;
                formatArgs[1] = vehicle.state;
                // getString formats label_details_rego with rego as the first argument and state
                // as the second.
                vh.licensePlateText.setText(resources.getString(R.string.label_details_rego, formatArgs));
                // Rotation is reset to 90 so a recycled card does not keep the previous vehicle's
                // arrow angle; updateStatus below sets 270 instead when the registration list is
                // visible.
                vh.expandButton.setRotation(90.0F);
                Date autoRemovedAt = vehicle.autoRemovedAt;
                // A null autoRemovedAt shows empty text; the removal row is visible only for
                // rentals, whatever the date holds.
                vh.removalDateText.setText(autoRemovedAt == null ? "" : DateExtensionsKt.formatDateTime(autoRemovedAt, true));
                if (vehicle.isRental) {
                    vh.removalDateLabel.setVisibility(View.VISIBLE);
                    vh.removalDateText.setVisibility(View.VISIBLE);
                } else {
                    vh.removalDateLabel.setVisibility(View.GONE);
                    vh.removalDateText.setVisibility(View.GONE);
                }

                // Expansion is read from the view rather than stored per vehicle: visibility 0 is
                // View.VISIBLE, so a visible registration list counts as expanded.
                vh.updateStatus(vehicle, vh.registrationList.getVisibility() == 0);
                vh.registrationList.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
                // The holder's own RegistrationAdapter is attached here and refilled below, so
                // each card lists only its own vehicle's registrations.
                vh.registrationList.setAdapter(vh.registrationAdapter);
                RegistrationAdapter registrationAdapter = vh.registrationAdapter;
                Intrinsics.checkNotNullParameter(vehicle, "vehicle");
                Intrinsics.checkNotNullParameter(infoAction, "infoAction");
                List<VehicleData.RegistrationStatus> statuses = vehicle.registrationStatus;
                // A null registrationStatus becomes an empty list, so the inner adapter is handed
                // a list here even when the vehicle has none.
                registrationAdapter.statuses = statuses == null
                        ? CollectionsKt.<VehicleData.RegistrationStatus>emptyList()
                        : statuses;
                Date dateRegistered = vehicle.dateRegistered;
                // A null dateRegistered is passed on as an empty string rather than null.
                registrationAdapter.dateRegistered = dateRegistered != null
                        ? DateExtensionsKt.formatDateTime(dateRegistered, true)
                        : "";
                registrationAdapter.action = infoAction;
                // Runs after statuses, dateRegistered and action have all been replaced, so the
                // inner list redraws from this vehicle's data in one pass.
                registrationAdapter.notifyDataSetChanged();
                // All three listeners are rebuilt on each bind with the current vehicle, so a tap
                // on a recycled card acts on the vehicle it now shows; the expand listener
                // receives the holder and vehicle rather than an action.
                vh.editButton.setOnClickListener(new MultiClickListener(editAction, vehicle));
                vh.removeButton.setOnClickListener(new SwitchingClickListener(removeAction, vehicle));
                vh.expandButton.setOnClickListener(new MultiClickListener(vh, vehicle));
                break;
            }
            case 2: {
                RegistrationPromptViewHolder vh1 = (RegistrationPromptViewHolder) h;
                // The prompt row binds nothing but its button, whose listener runs the item's
                // addDetailsAction.
                Function0<Unit> action = ((RegistrationPromptItem) this.items.get(position)).addDetailsAction;
                Intrinsics.checkNotNullParameter(action, "addDetailsAction");
                vh1.addDetailsButton.setOnClickListener(new ClickActionListener(action, 15));
                break;
            }
            case 3: {
                VehicleAdapter.AddVehicleViewHolder vh2 = (VehicleAdapter.AddVehicleViewHolder) h;
                Function0<Unit> addVehicleAction = ((VehicleAdapter.AddVehicleItem) this.items.get(position)).addVehicleAction;
                Intrinsics.checkNotNullParameter(addVehicleAction, "addVehicleAction");
                // The add-vehicle row likewise only wires its button to addVehicleAction.
                vh2.addVehicleButton.setOnClickListener(new ClickActionListener(addVehicleAction, 14));
                break;
            }
            default:
                // Reached only if a ListItem reports a type other than 1, 2 or 3.
                throw new IllegalStateException("Unexpected view type in VehicleAdapter");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each case must build the holder class that onBindViewHolder casts to for the same
        // number, or binding fails with ClassCastException.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_vehicle_item, parent, false);
                // Tracks which child view was missing for the error message
                int missingId = R.id.btn_edit;
                // Children are looked up one at a time in a fixed order, and missingId is updated
                // before each, so a layout that lacks a child reports the first absent one; e.g.
                // if btn_edit and btn_remove exist but expand_registration does not, the exception
                // names expand_registration.
                Button btnEdit = (Button) ViewBindings.findChildViewById(view, R.id.btn_edit);
                if (btnEdit != null) {
                    missingId = R.id.btn_remove;
                    Button btnRemove = (Button) ViewBindings.findChildViewById(view, R.id.btn_remove);
                    if (btnRemove != null) {
                        missingId = R.id.expand_registration;
                        ImageView expandRegistration = (ImageView) ViewBindings.findChildViewById(view, R.id.expand_registration);
                        if (expandRegistration != null) {
                            missingId = R.id.label_license_plate;
                            TextView labelLicensePlate = (TextView) ViewBindings.findChildViewById(view, R.id.label_license_plate);
                            if (labelLicensePlate != null) {
                                missingId = R.id.label_removal_date;
                                TextView labelRemovalDate = (TextView) ViewBindings.findChildViewById(view, R.id.label_removal_date);
                                if (labelRemovalDate != null) {
                                    missingId = R.id.separator;
                                    View separator = ViewBindings.findChildViewById(view, R.id.separator);
                                    if (separator != null) {
                                        missingId = R.id.state_registrations;
                                        RecyclerView stateRegistrations = (RecyclerView) ViewBindings.findChildViewById(view,
                                                R.id.state_registrations);
                                        if (stateRegistrations != null) {
                                            missingId = R.id.status_icon;
                                            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.status_icon);
                                            if (statusIcon != null) {
                                                missingId = R.id.status_label;
                                                TextView statusLabel = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.status_label);
                                                if (statusLabel != null) {
                                                    missingId = R.id.title_vehicle;
                                                    TextView titleVehicle = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.title_vehicle);
                                                    if (titleVehicle != null) {
                                                        missingId = R.id.txt_license_plate;
                                                        TextView txtLicensePlate = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.txt_license_plate);
                                                        if (txtLicensePlate != null) {
                                                            missingId = R.id.txt_removal_date;
                                                            TextView txtRemovalDate = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.txt_removal_date);
                                                            if (txtRemovalDate != null) {
                                                                // The binding is built only when all twelve children
                                                                // are found, with the inflated root cast to
                                                                // CardView.
                                                                VehicleItemBinding voc = new VehicleItemBinding((CardView) view, btnEdit,
                                                                        btnRemove, expandRegistration, labelLicensePlate,
                                                                        labelRemovalDate, separator, stateRegistrations, statusIcon,
                                                                        statusLabel, titleVehicle, txtLicensePlate, txtRemovalDate);
                                                                return new VehicleAdapter.VehicleViewHolder(voc);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Getting here means one lookup returned null; getResourceName turns missingId
                // into a readable resource name for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                PromptCardBinding poc = PromptCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new VehicleAdapter.RegistrationPromptViewHolder(poc);
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_add_vehicle_item, parent, false);
                // This layout needs only one child, so a single check is enough; if
                // btn_add_vehicle is absent the exception names it.
                AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_add_vehicle);
                if (button == null) {
                    String resourceName = view.getResources().getResourceName(R.id.btn_add_vehicle);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                FrameButtonBinding boc = new FrameButtonBinding((FrameLayout) view, button);
                return new VehicleAdapter.AddVehicleViewHolder(boc);
            }
            default:
                throw new IllegalStateException("Unexpected view type in VehicleAdapter");
        }
    }

    /**
     * Receives the taps that onBindViewHolder wraps into Function1 objects: edit and remove get
     * the card's vehicle, and info gets a registration status from the inner RegistrationAdapter,
     * which holds infoAction as its action.
     */
    public interface VehicleActionListener {

        void onEdit(Vehicle vehicle);

        void onRemove(Vehicle vehicle);

        void onInfo(VehicleData.RegistrationStatus registrationStatus);
    }

    public static final class AddVehicleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed as TextView, which the AppCompatButton taken from the binding extends; binding
         * only needs setOnClickListener on it.
         */
        public final TextView addVehicleButton;
        public static final int DEFAULT_VIEW_TYPE = 0;

        public AddVehicleViewHolder(FrameButtonBinding binding) {
            super((FrameLayout) binding.rootView);
            AppCompatButton button = (AppCompatButton) binding.btnReplaceVehicle;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnAddVehicle");
            this.addVehicleButton = button;
        }

    }

    public static final class RegistrationPromptViewHolder extends RecyclerView.ViewHolder {

        /**
         * Also held as a TextView; the binding's actionView is cast to AppCompatButton first, so
         * any other widget type there fails with ClassCastException when the holder is created.
         */
        public final TextView addDetailsButton;
        public static final int DEFAULT_VIEW_TYPE = 0;

        public RegistrationPromptViewHolder(PromptCardBinding binding) {
            super((CardView) binding.rootView);
            AppCompatButton button = (AppCompatButton) binding.actionView;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnAddDetails");
            this.addDetailsButton = button;
        }

    }

    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView licensePlateText;
        public final TextView removalDateText;
        public final TextView removalDateLabel;
        public final Button editButton;
        public final Button removeButton;
        public final TextView statusLabel;
        public final ImageView statusIcon;
        public final ImageView expandButton;
        public final RecyclerView registrationList;
        /**
         * One inner adapter per holder, created with it and reused across binds; onBindViewHolder
         * replaces its data each time.
         */
        public final RegistrationAdapter registrationAdapter;
        public static final int DEFAULT_VIEW_TYPE = 0;

        // Shows the status badge while collapsed and hides edit/remove for deactivated or deactivating vehicles
        public final void updateStatus(Vehicle vehicle, boolean isExpanded) {
            // The arrow is set to 270 when expanded and 90 when collapsed; in this file only this
            // line ever sets 270.
            this.expandButton.setRotation(isExpanded ? 270.0F : 90.0F);
            List<VehicleData.RegistrationStatus> statuses = vehicle.registrationStatus;
            // isDeactivated needs a non-null list in which every status is 3; a null list gives
            // false, but an empty non-null list gives true because the loop never resets it.
            boolean isDeactivated = false;
            if (statuses != null) {
                isDeactivated = true;
                for (VehicleData.RegistrationStatus status : statuses) {
                    if (status.getStatus() != 3) {
                        isDeactivated = false;
                        break;
                    }
                }
            }

            statuses = vehicle.registrationStatus;
            // isDeactivating becomes true as soon as any status is 2, and stays false for a null
            // or empty list.
            boolean isDeactivating = false;
            if (statuses != null) {
                for (VehicleData.RegistrationStatus status : statuses) {
                    if (status.getStatus() == 2) {
                        isDeactivating = true;
                        break;
                    }
                }
            }

            statuses = vehicle.registrationStatus;
            // isPending becomes true if any status is 0, with the same handling of null and empty
            // lists.
            boolean isPending = false;
            if (statuses != null) {
                for (VehicleData.RegistrationStatus status : statuses) {
                    if (status.getStatus() == 0) {
                        isPending = true;
                        break;
                    }
                }
            }

            // The badge shows only while collapsed, checked in the order deactivated,
            // deactivating, pending; e.g. collapsed statuses [2, 0] fail the all-3 test, match 2
            // and show label_status_deactivating in notice_overdue, so the pending badge never
            // appears for them.
            if (!isExpanded && isDeactivated) {
                this.statusIcon.setImageResource(2131230999);
                this.statusLabel.setText(this.itemView.getResources().getString(R.string.label_status_deactivated));
                ViewExtensionsKt.applyTextColor(this.statusLabel, ContextCompat.getColor(this.itemView.getContext(), R.color.notice_overdue));
                this.statusLabel.setVisibility(View.VISIBLE);
                this.statusIcon.setVisibility(View.VISIBLE);
            } else if (!isExpanded && isDeactivating) {
                // Uses the same image resource and colour as the first branch and differs only in
                // its label text.
                this.statusIcon.setImageResource(2131230999);
                this.statusLabel.setText(this.itemView.getResources().getString(R.string.label_status_deactivating));
                ViewExtensionsKt.applyTextColor(this.statusLabel, ContextCompat.getColor(this.itemView.getContext(), R.color.notice_overdue));
                this.statusLabel.setVisibility(View.VISIBLE);
                this.statusIcon.setVisibility(View.VISIBLE);
            } else if (!isExpanded && isPending) {
                // The pending branch uses its own image resource and the notice_pending colour.
                this.statusIcon.setImageResource(2131231010);
                this.statusLabel.setText(this.itemView.getResources().getString(R.string.label_status_pending));
                ViewExtensionsKt.applyTextColor(this.statusLabel, ContextCompat.getColor(this.itemView.getContext(), R.color.notice_pending));
                this.statusLabel.setVisibility(View.VISIBLE);
                this.statusIcon.setVisibility(View.VISIBLE);
            } else {
                // Expanded cards, and collapsed cards that match none of the three flags, hide
                // both badge views.
                this.statusLabel.setVisibility(View.GONE);
                this.statusIcon.setVisibility(View.GONE);
            }

            // Edit and remove depend only on the flags, not on expansion, so a vehicle with any
            // status 2 hides them even when its card is expanded.
            if (!isDeactivated && !isDeactivating) {
                this.editButton.setVisibility(View.VISIBLE);
                this.removeButton.setVisibility(View.VISIBLE);
            } else {
                this.editButton.setVisibility(View.GONE);
                this.removeButton.setVisibility(View.GONE);
            }

        }

        /**
         * Caches every view the bind path touches, so binds need no lookups; the binding's
         * separator and labelLicensePlate views are not kept.
         */
        public VehicleViewHolder(VehicleItemBinding binding) {
            super(binding.rootView);
            TextView textView = binding.titleVehicle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.titleVehicle");
            this.titleText = textView;
            textView = binding.txtLicensePlate;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtLicensePlate");
            this.licensePlateText = textView;
            textView = binding.txtRemovalDate;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtRemovalDate");
            this.removalDateText = textView;
            textView = binding.labelRemovalDate;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.labelRemovalDate");
            this.removalDateLabel = textView;
            Button button = binding.btnEdit;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnEdit");
            this.editButton = button;
            button = binding.btnRemove;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnRemove");
            this.removeButton = button;
            textView = binding.statusLabel;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.statusLabel");
            this.statusLabel = textView;
            ImageView imageView = binding.statusIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.statusIcon");
            this.statusIcon = imageView;
            imageView = binding.expandRegistration;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.expandRegistration");
            this.expandButton = imageView;
            RecyclerView recyclerView = binding.stateRegistrations;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.stateRegistrations");
            this.registrationList = recyclerView;
            // The inner adapter is created here, with no layout manager; onBindViewHolder attaches
            // both to registrationList.
            this.registrationAdapter = new RegistrationAdapter();
        }
    }

    /**
     * Base of every row model; getViewType ties a subclass to one holder type, so a new kind of
     * row needs a new number handled in both onCreateViewHolder and onBindViewHolder.
     */
    public abstract static class ListItem {

        public abstract int getViewType();

    }

    public static final class AddVehicleItem extends VehicleAdapter.ListItem {

        /**
         * equals and hashCode rest only on this action, so two items holding equal function
         * objects compare equal; hashCode dereferences it, so it must be non-null.
         */
        public final Function0<Unit> addVehicleAction;

        @Override
        public int getViewType() {
            return 3;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VehicleAdapter.AddVehicleItem)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.addVehicleAction, ((VehicleAdapter.AddVehicleItem) other).addVehicleAction);
            }
        }

        @Override
        public int hashCode() {
            return this.addVehicleAction.hashCode();
        }

        @Override
        public String toString() {
            return "AddVehicleItem(addVehicleAction=" + this.addVehicleAction + ')';
        }

        public AddVehicleItem(Function0<Unit> addVehicleAction) {
            this.addVehicleAction = addVehicleAction;
        }

    }

    public static final class RegistrationPromptItem extends VehicleAdapter.ListItem {

        /**
         * Keyed on addDetailsAction with the same equality rule as AddVehicleItem, and it must
         * likewise be non-null for hashCode to work.
         */
        public final Function0<Unit> addDetailsAction;

        @Override
        public int getViewType() {
            return 2;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VehicleAdapter.RegistrationPromptItem)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.addDetailsAction, ((VehicleAdapter.RegistrationPromptItem) other).addDetailsAction);
            }
        }

        @Override
        public int hashCode() {
            return this.addDetailsAction.hashCode();
        }

        @Override
        public String toString() {
            return "RegistrationPromptItem(addDetailsAction=" + this.addDetailsAction + ')';
        }

        public RegistrationPromptItem(Function0<Unit> addDetailsAction) {
            this.addDetailsAction = addDetailsAction;
        }

    }

    public static final class VehicleItem extends VehicleAdapter.ListItem {

        /**
         * equals delegates to Vehicle.equals through Intrinsics.areEqual, so two items are equal
         * exactly when their vehicles are.
         */
        public final Vehicle vehicle;

        @Override
        public int getViewType() {
            return 1;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VehicleAdapter.VehicleItem)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.vehicle, ((VehicleAdapter.VehicleItem) other).vehicle);
            }
        }

        @Override
        public int hashCode() {
            return this.vehicle.hashCode();
        }

        @Override
        public String toString() {
            return "VehicleItem(vehicle=" + this.vehicle + ')';
        }

        public VehicleItem(Vehicle vehicle) {
            // Rejects a null vehicle, which both hashCode and onBindViewHolder rely on.
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            this.vehicle = vehicle;
        }

    }
}
