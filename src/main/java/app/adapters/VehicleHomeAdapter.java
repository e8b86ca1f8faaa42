/*
 * Shows a list of vehicles, with each row giving a name, the registration, an optional rental
 * removal date and a car icon chosen from the vehicle's registration statuses. onCreateViewHolder
 * inflates a single row layout, looks up its four children and fails fast if one is missing.
 * onBindViewHolder fills those children from the Vehicle at the position. The two static helpers
 * test the status list for an all-match or an any-match. The public vehicles list is the only data
 * source and has no setter, so whoever changes it must also notify the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.VehicleHomeItemBinding;
import app.common.DateExtensionsKt;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.VehicleData;
import tech.calviren.gotoll.domain.models.Vehicle;

import widgetutil.WidgetUtils;

public final class VehicleHomeAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every holder, which uses it to format the rental removal text.
     */
    public final Context context;

    /**
     * Starts empty; edited or replaced from outside, and this class sends no change notification
     * of its own.
     */
    public List<Vehicle> vehicles;

    public VehicleHomeAdapter(Context context) {
        this.context = context;

        vehicles = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        // There is only one view type, so every holder is a VehicleViewHolder.
        VehicleViewHolder holder = (VehicleViewHolder) h;

        Vehicle vehicle = vehicles.get(position);

        // A null nickname falls back to the registration, so that value can then appear on both
        // lines.
        holder.nicknameText.setText(vehicle.nickname == null ? vehicle.rego : vehicle.nickname);
        holder.regoText.setText(vehicle.rego);

        // A null autoRemovedAt gives empty text; for non-rentals the text is set anyway but hidden
        // by the next line.
        holder.rentalEndDateText.setText(vehicle.autoRemovedAt == null ? "" : holder.context.getString(R.string.rental_removal_date, DateExtensionsKt.formatDateTime(vehicle.autoRemovedAt, true)));
        holder.rentalEndDateText.setVisibility(vehicle.isRental ? View.VISIBLE : View.GONE);

        // Car icon chosen from the registration statuses of the vehicle
        int imageResource;

        // Checks run top to bottom and the first match wins. Statuses 2 and 0 match the second
        // branch; 0 and 1 match the third; all 1 match the fourth. An empty list matches the first
        // branch, since hasOnlyStatus is true for it, and a null list falls to the last.
        if (vehicle.registrationStatus != null && hasOnlyStatus(vehicle.registrationStatus, 3)) {
            imageResource = 2131230999;
        } else if (vehicle.registrationStatus != null && hasAnyStatus(vehicle.registrationStatus, 2)) {
            imageResource = 2131230999;
        } else if (vehicle.registrationStatus != null && hasAnyStatus(vehicle.registrationStatus, 0)) {
            imageResource = 2131231010;
        } else if (vehicle.registrationStatus != null && hasOnlyStatus(vehicle.registrationStatus, 1)) {
            imageResource = 2131231009;
        } else {
            imageResource = 2131230906;
        }

        holder.carImage.setImageResource(imageResource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vehicle_home_item, parent, false);
        // Names the child being looked up, so the exception reports the first missing one, in the
        // order image, nickname, registration, rental date.
        int missingId = R.id.img_car;
        ImageView carImage = (ImageView) WidgetUtils.findChildViewById(view, R.id.img_car);
        if (carImage != null) {
            missingId = R.id.txt_nickname;
            TextView nicknameText = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_nickname);
            if (nicknameText != null) {
                missingId = R.id.txt_rego;
                TextView regoText = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_rego);
                if (regoText != null) {
                    missingId = R.id.txt_rental_end_date;
                    TextView rentalEndDateText = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_rental_end_date);
                    if (rentalEndDateText != null) {
                        VehicleHomeItemBinding binding = new VehicleHomeItemBinding((ConstraintLayout) view, carImage, nicknameText, regoText, rentalEndDateText);
                        // Hands the adapter's context to the holder for later string lookups in
                        // binding.
                        return new VehicleViewHolder(binding, context);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // True when every status matches (also for an empty list)
    private static boolean hasOnlyStatus(List<VehicleData.RegistrationStatus> statuses, int status) {
        for (VehicleData.RegistrationStatus registrationStatus : statuses) {
            if (registrationStatus.getStatus() != status) {
                return false;
            }
        }
        return true;
    }

    /**
     * True on the first entry with the given status; false for an empty list.
     */
    private static boolean hasAnyStatus(List<VehicleData.RegistrationStatus> statuses, int status) {
        for (VehicleData.RegistrationStatus registrationStatus : statuses) {
            if (registrationStatus.getStatus() == status) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps direct references to the row's children so binding does no view lookups.
     */
    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {

        public final Context context;

        public final TextView nicknameText;
        public final TextView regoText;
        public final TextView rentalEndDateText;
        public final ImageView carImage;

        public VehicleViewHolder(VehicleHomeItemBinding b, Context context) {
            super((ConstraintLayout) b.root);

            this.context = context;

            this.nicknameText = b.nicknameText;
            this.regoText = b.regoText;
            this.rentalEndDateText = (TextView) b.rentalEndDateText;
            this.carImage = b.carImage;
        }
    }
}
