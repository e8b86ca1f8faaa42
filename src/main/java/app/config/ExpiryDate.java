/*
 * Immutable month and year pair, both kept as text, with value equality and Parcelable support.
 * Writing and reading use one fixed order, so a date can travel through a Parcel on its own or
 * nested inside ObscuredPaymentCard's parcel data.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

public final class ExpiryDate implements Parcelable {
    public final static Creator<ExpiryDate> CREATOR = new Creator<ExpiryDate>() {
        @Override
        public ExpiryDate createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads month, then year, the same order writeToParcel writes them; swapping either
            // side would swap the two fields after a round trip.
            return new ExpiryDate(parcel.readString(), parcel.readString());
        }

        @Override
        public ExpiryDate[] newArray(int size) {
            return new ExpiryDate[size];
        }
    };
    public final String month;
    public final String year;

    /**
     * Both parts must be non-null, but their text is not checked or normalised, so "7" and "07"
     * are different, unequal dates.
     */
    public ExpiryDate(String month, String year) {
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(year, "year");
        this.month = month;
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ExpiryDate)) {
            return false;
        } else {
            ExpiryDate other = (ExpiryDate) o;
            if (!Intrinsics.areEqual(month, other.month)) {
                return false;
            }
            if (!Intrinsics.areEqual(year, other.year)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Both fields are non-null by construction, so their hash codes are used directly, month
        // first, matching the order equals checks.
        return month.hashCode() * 31 + year.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("ExpiryDate(month=").append(month).append(", year="), year, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order must stay in step with createFromParcel, and with any reader that expects a
        // nested ExpiryDate.
        out.writeString(month);
        out.writeString(year);
    }
}
