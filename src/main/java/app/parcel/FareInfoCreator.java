/*
 * Rebuilds a com.google.android.gms.common.e_2 from a parcel by reading tagged fields up to the
 * end position from SafeParcelReader.t. Id 1 gives the string, 2 the IBinder, and 3 and 4 the two
 * flags. Any other id goes to SafeParcelReader.s.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FareInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        boolean firstFlag = false;
        String str = null;
        IBinder iBinder = null;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                str = SafeParcelReader.e(parcel, header);
            } else if (fieldId == 2) {
                iBinder = SafeParcelReader.o(parcel, header);
            } else if (fieldId == 3) {
                firstFlag = SafeParcelReader.j(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.s(parcel, header);
            } else {
                secondFlag = SafeParcelReader.j(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        // Fields missing from the parcel keep null or false, and a repeated id keeps its last
        // value.
        return new com.google.android.gms.common.e_2(str, iBinder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.common.e_2[i];
    }
}
