/*
 * Rebuilds a com.google.android.gms.common.d_2 from a parcel. Id 1 gives a flag, id 2 a string and
 * id 3 an int read with SafeParcelReader.p, while other ids go to SafeParcelReader.s. The loop
 * ends at the position returned by SafeParcelReader.t.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TripInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        boolean flag = false;
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                flag = SafeParcelReader.j(parcel, header);
            } else if (fieldId == 2) {
                str = SafeParcelReader.e(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.s(parcel, header);
            } else {
                i = SafeParcelReader.p(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        // Fields that are not present stay false, null and 0. Fields may arrive in any order, and
        // a repeated id keeps the last value read.
        return new com.google.android.gms.common.d_2(flag, str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.common.d_2[i];
    }
}
