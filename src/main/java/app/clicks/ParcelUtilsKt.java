/*
 * Reads and writes nullable BigDecimal and Date values in an Android Parcel, and formats amounts
 * as currency. Each writer first puts a presence int. The matching reader must be called at the
 * same parcel position, so it reads that flag and then the payload in the same order.
 */
package app.clicks;

import android.os.Parcel;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelUtilsKt {

    public static final BigDecimal readBigDecimal(final Parcel parcel) {
        // Reads in the order writeBigDecimal wrote: flag, unscaled bytes, then scale. For example,
        // 12.34 travels as the bytes of 1234 with scale 2. Any non-zero flag counts as present.
        return parcel.readInt() != 0 ? new BigDecimal(new BigInteger(parcel.createByteArray()), parcel.readInt()) : null;
    }

    public static final Date readDate(final Parcel parcel) {
        // The long is the epoch-millisecond value written from Date.getTime().
        return parcel.readInt() != 0 ? new Date(parcel.readLong()) : null;
    }

    // Formats as US currency when bit 0 of the mask is set; otherwise the locale argument is used
    public static String formatCurrency$default(final BigDecimal decimal, final Locale locale, final int mask) {
        Locale currencyLocale;
        if ((mask & 1) != 0) {
            currencyLocale = Locale.US;
        } else {
            currencyLocale = locale;
        }
        // With the mask bit set, 1234.5 formats as $1,234.50.
        String formatted = NumberFormat.getCurrencyInstance(currencyLocale).format(decimal);
        Intrinsics.checkNotNull(formatted);
        return formatted;
    }

    // A leading 1 marks a present value, 0 marks null
    public static final void writeBigDecimal(final Parcel parcel, final BigDecimal decimal) {
        if (decimal != null) {
            parcel.writeInt(1);
            parcel.writeByteArray(decimal.unscaledValue().toByteArray());
            parcel.writeInt(decimal.scale());
        } else {
            parcel.writeInt(0);
        }
    }

    public static final void writeDate(final Parcel parcel, final Date date) {
        if (date != null) {
            parcel.writeInt(1);
            parcel.writeLong(date.getTime());
        } else {
            parcel.writeInt(0);
        }
    }
}
