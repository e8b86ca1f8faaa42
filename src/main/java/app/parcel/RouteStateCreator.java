/*
 * Rebuilds a RouteState from a parcel by reading tagged fields until the position reaches the end
 * from SafeParcelReader.t. Id 1 gives the string, ids 2, 3 and 5 the three flags, and id 4 the
 * IBinder. Any other id goes to SafeParcelReader.s.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RouteStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        // Each field starts with a header whose low 16 bits hold the field id
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // For example, a header of 65539 (1 << 16 plus 3) gives id 3.
            char fieldId = (char) header;
            if (fieldId == 1) {
                str = SafeParcelReader.e(parcel, header);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.j(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = SafeParcelReader.j(parcel, header);
            } else if (fieldId == 4) {
                iBinder = SafeParcelReader.o(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.s(parcel, header);
            } else {
                thirdFlag = SafeParcelReader.j(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        // Constructor order differs from id order: the IBinder from id 4 comes after the flags
        // from ids 2 and 3, and the flag from id 5 is last. Fields that are absent stay null or
        // false.
        return new RouteState(str, firstFlag, secondFlag, iBinder, thirdFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RouteState[i];
    }
}
