/*
 * Holds one user's account fields and carries them between components through a Parcel.
 * writeToParcel and createFromParcel must handle the six values in the same order, with the status
 * reduced to its name and rebuilt by Status.fromName. Status has three singleton subclasses, and
 * fromName returns one of them.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The signed-in user's account details as the user service returns them. It is handed between
 * screens as the "EXTRA_USER_DATA" extra, so it is Parcelable.
 */
public final class User implements Parcelable {
    /**
     * createFromParcel hands readString results straight to the constructor, so a null mobile,
     * first or last name, or email throws in the null checks. A null zipCode passes, and the
     * status is never null because fromName falls back to Active.
     */
    public final static Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Same order as writeToParcel; the status travels as its name.
            return new User(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), Status.fromName(parcel.readString()));
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    public final String mobile;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String zipCode;
    public final Status status;

    /**
     * zipCode alone is not checked, so it may be null; Parcel's writeString and readString carry a
     * null value through unchanged.
     */
    public User(String mobile, String firstName, String lastName, String email, String zipCode, Status status) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(status, "status");
        this.mobile = mobile;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.zipCode = zipCode;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(mobile);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(email);
        out.writeString(zipCode);
        // Only the name is written, so a round trip matches by name: "Blocked" comes back as
        // Blocked.INSTANCE, while a Status with any name other than Blocked or Deactivated comes
        // back as Active.
        out.writeString(status.name);
    }

    /**
     * Account status: Active accounts may do everything, Blocked ones keep read access to their
     * vehicles and trips, Deactivated ones are closed.
     */
    public static abstract class Status {
        public final String name;

        public Status(String name) {
            this.name = name;
        }

        /**
         * Calls equals on the constants' names, so a null argument does not throw. Null,
         * "Suspended" or a lower-case "blocked" all yield Active.INSTANCE.
         */
        public static Status fromName(String name) {
            if (Blocked.INSTANCE.name.equals(name)) {
                return Blocked.INSTANCE;
            }
            if (Deactivated.INSTANCE.name.equals(name)) {
                return Deactivated.INSTANCE;
            }
            return Active.INSTANCE;
        }

        @Override
        public String toString() {
            return name;
        }

        public static final class Active extends Status {
            public static final Active INSTANCE = new Active();

            public Active() {
                super("Active");
            }
        }

        public static final class Blocked extends Status {
            public static final Blocked INSTANCE = new Blocked();

            public Blocked() {
                super("Blocked");
            }
        }

        public static final class Deactivated extends Status {
            public static final Deactivated INSTANCE = new Deactivated();

            public Deactivated() {
                super("Deactivated");
            }
        }
    }
}
