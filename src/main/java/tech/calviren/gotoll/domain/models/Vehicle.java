/*
 * Holds a vehicle's state, rego, dates, status values and registration list, and lets Android
 * carry it between components as a Parcel. writeToParcel writes seven values in a fixed order, and
 * CREATOR reads them back in exactly that order, so the two must change together. activeStatus,
 * blockedStatus and registrationStatus come back null from a parcel, and since equals covers all
 * ten fields, a parcelled copy equals its source only when those three were already null.
 */
package tech.calviren.gotoll.domain.models;

import app.clicks.ParcelUtilsKt;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import tech.calviren.gotoll.data.api.models.VehicleData;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ParcelCreator"})
public final class Vehicle implements Parcelable {
    // Android's Parcelable contract looks up this static field to rebuild instances; the static
    // block below assigns it.
    public static final Parcelable.Creator<Vehicle> CREATOR;
    public final Date dateRegistered;
    public final String vehicleId;
    public final Integer activeStatus;
    public final State state;
    public final Integer blockedStatus;
    public final boolean isRental;
    public final List<VehicleData.RegistrationStatus> registrationStatus;
    public final Date autoRemovedAt;
    public final String nickname;
    public final String rego;

    static {
        final class VehicleCreator implements Parcelable.Creator<Vehicle> {
            @Override
            public Vehicle createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // State travels as its enum ordinal; the -1 written for a null state maps to null
                // and then fails the non-null check, and an ordinal past the last constant throws
                // when indexing values().
                int ordinal = parcel.readInt();
                State state = ordinal >= 0 ? State.values()[ordinal] : null;
                Intrinsics.checkNotNull(state);
                // rego must be present; a null string read here fails the check, matching the
                // constructor's non-null rule.
                String rego = parcel.readString();
                Intrinsics.checkNotNull(rego);
                Date dateRegistered = ParcelUtilsKt.readDate(parcel);
                String nickname = parcel.readString();
                String id = parcel.readString();
                // This SDK 29 test must match the one in writeToParcel: API 29 and above use a
                // native boolean, while older levels read back the text from String.valueOf, where
                // parseBoolean turns "true" into true and anything else into false.
                boolean isRental = Build.VERSION.SDK_INT >= 29 ? parcel.readBoolean()
                        : Boolean.parseBoolean(parcel.readString());
                // autoRemovedAt is the seventh and last value. In the return below, mask 608 is
                // 512+64+32, which sets none of the bits 16, 128 and 256 the masked constructor
                // tests, so id, isRental and autoRemovedAt are all kept.
                Date autoRemovedAt = ParcelUtilsKt.readDate(parcel);
                // Status fields and the registration list are not parcelled.
                return new Vehicle(state, rego, dateRegistered, nickname, id, null, null, isRental, autoRemovedAt, null, 608);
            }

            /**
             * Returns a typed array of the requested size with every slot null.
             */
            @Override
            public Vehicle[] newArray(int size) {
                return new Vehicle[size];
            }
        }
        CREATOR = new VehicleCreator();
    }

    // Only state and rego are required; every other field may be null, and the list is stored as
    // passed in.
    public Vehicle(State state, String rego, Date dateRegistered, String nickname, String id, Integer activeStatus, Integer blockedStatus, boolean isRental, Date autoRemovedAt,
                   List<VehicleData.RegistrationStatus> registrationStatus) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(rego, "rego");
        this.state = state;
        this.rego = rego;
        this.dateRegistered = dateRegistered;
        this.nickname = nickname;
        this.vehicleId = id;
        this.activeStatus = activeStatus;
        this.blockedStatus = blockedStatus;
        this.isRental = isRental;
        this.autoRemovedAt = autoRemovedAt;
        this.registrationStatus = registrationStatus;
    }

    // Mask bit 16 clears id, 128 forces isRental to false and 256 clears autoRemovedAt;
    // activeStatus, blockedStatus and registrationStatus are replaced by null whatever the mask.
    // Example: mask 144 (128+16) keeps autoRemovedAt but drops id and sets isRental false.
    public Vehicle(State state, String rego, Date dateRegistered, String nickname, String id, Integer activeStatus, Integer blockedStatus, boolean isRental, Date autoRemovedAt, List<VehicleData.RegistrationStatus> registrationStatus,
                   int mask) {
        this(state, rego, dateRegistered, nickname, (mask & 16) != 0 ? null : id, null, null, (mask & 128) != 0 ? false : isRental,
                (mask & 256) != 0 ? null : autoRemovedAt, null);
    }

    // Order matters: parcels carry ordinals, so writer and reader must share this exact order, and
    // adding a constant before Unknown shifts its ordinal.
    public enum State {
        AK,
        AL,
        AR,
        AZ,
        CA,
        CO,
        CT,
        DC,
        DE,
        FL,
        GA,
        HI,
        IA,
        ID,
        IL,
        IN,
        KS,
        KY,
        LA,
        MA,
        MD,
        ME,
        MI,
        MN,
        MO,
        MS,
        MT,
        NC,
        ND,
        NE,
        NH,
        NJ,
        NM,
        NV,
        NY,
        OH,
        OK,
        OR,
        PA,
        RI,
        SC,
        SD,
        TN,
        TX,
        UT,
        VA,
        VT,
        WA,
        WI,
        WV,
        WY,
        Unknown
    }

    // Returns 0, declaring that no file descriptors are among the parcelled values.
    @Override
    public int describeContents() {
        return 0;
    }

    // Compares all ten fields, state by reference since it is an enum and the rest null-safely,
    // stopping at the first difference.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vehicle)) {
            return false;
        }
        Vehicle vehicle = (Vehicle) obj;
        if (this.state != vehicle.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rego, vehicle.rego)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateRegistered, vehicle.dateRegistered)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, vehicle.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicleId, vehicle.vehicleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeStatus, vehicle.activeStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockedStatus, vehicle.blockedStatus)) {
            return false;
        }
        if (this.isRental != vehicle.isRental) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoRemovedAt, vehicle.autoRemovedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registrationStatus, vehicle.registrationStatus)) {
            return false;
        }
        return true;
    }

    // Seeds from state.hashCode() times 31, passes that with rego and 31 to HashCombiner.combine,
    // then for each later field adds its hash, or 0 for null, and multiplies by 31;
    // registrationStatus is added last without a multiply.
    @Override
    public int hashCode() {
        int regoHash = HashCombiner.combine(this.rego, this.state.hashCode() * 31, 31);
        Date dateRegistered = this.dateRegistered;
        int blockedHash = 0;
        int hashCode = (regoHash + (dateRegistered == null ? 0 : dateRegistered.hashCode())) * 31;
        String nickname = this.nickname;
        int hashCode2 = (hashCode + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String vehicleId = this.vehicleId;
        int hashCode3 = (hashCode2 + (vehicleId == null ? 0 : vehicleId.hashCode())) * 31;
        Integer activeStatus = this.activeStatus;
        int hashCode4 = (hashCode3 + (activeStatus == null ? 0 : activeStatus.hashCode())) * 31;
        Integer blockedStatus = this.blockedStatus;
        if (blockedStatus != null) {
            blockedHash = blockedStatus.hashCode();
        }
        int withBlocked = (hashCode4 + blockedHash) * 31;
        int rentalHash = this.isRental ? 1 : 0;
        int withRental = (withBlocked + rentalHash) * 31;
        Date autoRemovedAt = this.autoRemovedAt;
        int hashCode5 = (withRental + (autoRemovedAt == null ? 0 : autoRemovedAt.hashCode())) * 31;
        List<VehicleData.RegistrationStatus> registrationStatus = this.registrationStatus;
        return hashCode5 + (registrationStatus != null ? registrationStatus.hashCode() : 0);
    }

    // Lists all ten fields in constructor order; the id entry prints vehicleId.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Vehicle(state=");
        builder.append(this.state);
        builder.append(", rego=");
        builder.append(this.rego);
        builder.append(", dateRegistered=");
        builder.append(this.dateRegistered);
        builder.append(", nickname=");
        builder.append((Object) this.nickname);
        builder.append(", id=");
        builder.append((Object) this.vehicleId);
        builder.append(", activeStatus=");
        builder.append(this.activeStatus);
        builder.append(", blockedStatus=");
        builder.append(this.blockedStatus);
        builder.append(", isRental=");
        builder.append(this.isRental);
        builder.append(", autoRemovedAt=");
        builder.append(this.autoRemovedAt);
        builder.append(", registrationStatus=");
        builder.append(this.registrationStatus);
        builder.append(')');
        return builder.toString();
    }

    // The flags argument is not read; the write order below is the contract createFromParcel
    // depends on.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        State state = this.state;
        Intrinsics.checkNotNullParameter(parcel, "<this>");
        // The -1 for a null state is the sentinel that the creator maps back to null and then
        // rejects.
        parcel.writeInt(state == null ? -1 : state.ordinal());
        parcel.writeString(this.rego);
        ParcelUtilsKt.writeDate(parcel, this.dateRegistered);
        parcel.writeString(this.nickname);
        parcel.writeString(this.vehicleId);
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(this.isRental);
        } else {
            parcel.writeString(String.valueOf(this.isRental));
        }
        ParcelUtilsKt.writeDate(parcel, this.autoRemovedAt);
    }
}
