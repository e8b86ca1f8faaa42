/*
 * Saved payment card as shown to the user, with an id, fingerprint, nickname, number, optional
 * expiry, brand, billing email and zip, default flag and an optional lifecycle code with its
 * message. The display helpers place "****" before number, fall back to "Unknown" when it is
 * empty, and label the card by its nickname or brand. The lifecycle code alone drives isExpired
 * and isExpiringSoon, while getExpiryDateText reformats the stored expiry. Parcelable support
 * writes and reads the fields in one fixed order, nesting ExpiryDate behind a presence flag.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.DateExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import tech.calviren.gotoll.util.CardType;

import kotlin.text.StringsKt;
import android.text.TextUtils;
import kotlin.text.StringsKt;

public final class ObscuredPaymentCard implements Parcelable {
    /**
     * CREATOR rebuilds a card from a Parcel filled by writeToParcel; it is the only reader of that
     * layout here.
     */
    public final static Creator<ObscuredPaymentCard> CREATOR = new Creator<ObscuredPaymentCard>() {
        @Override
        public ObscuredPaymentCard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads mirror writeToParcel exactly: four strings, an int where 0 means no expiry and
            // anything else is followed by a nested ExpiryDate, the brand's name, email, zip, an
            // int where nonzero means defaultCard, then both lifecycle strings. CardType.valueOf
            // throws IllegalArgumentException if the stored name is not a current constant, and a
            // change to the order on only one side shifts every later field.
            return new ObscuredPaymentCard(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : ExpiryDate.CREATOR.createFromParcel(parcel),
                    CardType.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public ObscuredPaymentCard[] newArray(int size) {
            return new ObscuredPaymentCard[size];
        }
    };
    public final String id;
    public final String fingerprint;
    public final String nickname;
    public final String number;
    public final ExpiryDate expiryDate;
    public final CardType brand;
    public final String email;
    public final String zip;
    public final boolean defaultCard;
    public final String lifecycleCode;
    public final String lifecycleCodeMessage;

    /**
     * id, fingerprint, nickname, number, brand, email and zip must be non-null; expiryDate,
     * lifecycleCode and lifecycleCodeMessage may be null.
     */
    public ObscuredPaymentCard(
            String id,
            String fingerprint,
            String nickname,
            String number,
            ExpiryDate expiryDate,
            CardType brand,
            String email,
            String zip,
            boolean defaultCard,
            String lifecycleCode,
            String lifecycleCodeMessage
    ) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(zip, "zip");
        this.id = id;
        this.fingerprint = fingerprint;
        this.nickname = nickname;
        this.number = number;
        this.expiryDate = expiryDate;
        this.brand = brand;
        this.email = email;
        this.zip = zip;
        this.defaultCard = defaultCard;
        this.lifecycleCode = lifecycleCode;
        this.lifecycleCodeMessage = lifecycleCodeMessage;
    }

    /**
     * id and email pass through unchanged. Each other field gets its default ("", null,
     * UNRECOGNIZED or false) when its bit is set, and the given value otherwise.
     */
    public ObscuredPaymentCard(String id, String fingerprint, String nickname, String number, ExpiryDate expiryDate, CardType brand, String email, String zip, boolean defaultCard, String lifecycleCode, String lifecycleCodeMessage, int mask) {
        this(id, (mask & 2) != 0 ? "" : fingerprint, (mask & 4) != 0 ? "" : nickname, (mask & 8) != 0 ? "" : number, (mask & 0x10) != 0 ? null : expiryDate, (mask & 0x20) != 0 ? CardType.UNRECOGNIZED : brand, email, (mask & 0x80) != 0 ? "" : zip, (mask & 0x100) != 0 ? false : defaultCard, (mask & 0x200) != 0 ? null : lifecycleCode, (mask & 0x400) != 0 ? null : lifecycleCodeMessage);
    }

    /**
     * Builds "nickname **** number"; for nickname "Work" and number "4242" the result is "Work
     * **** 4242".
     */
    public final String getDisplayName() {
        // An empty number gives "Unknown" rather than a bare "****".
        if (TextUtils.isEmpty(number)) {
            return "Unknown";
        }
        String obscuredNumber = String.format("%s %s %s", new Object[]{nickname, "****", number});
        Intrinsics.checkNotNullExpressionValue(obscuredNumber, "java.lang.String.format(format, *args)");
        // Trimming removes the leading space left by an empty nickname: nickname "" and number
        // "4242" format to " **** 4242" and come back as "**** 4242".
        return StringsKt.trim(obscuredNumber).toString();
    }

    /**
     * Like getDisplayName but without the nickname: number "4242" gives "**** 4242", and an empty
     * number gives "Unknown".
     */
    public final String getMaskedNumber() {
        if (TextUtils.isEmpty(number)) {
            return "Unknown";
        }
        String obscuredNumber = String.format("%s %s", new Object[]{"****", number});
        Intrinsics.checkNotNullExpressionValue(obscuredNumber, "java.lang.String.format(format, *args)");
        return StringsKt.trim(obscuredNumber).toString();
    }

    /**
     * Turns the stored month and year into text via an intermediate Date: with no expiry it
     * returns "", otherwise it parses "month/1/year" and formats the result with the shared
     * monthYearFormat. If parsing fails, the ParseException is passed on unchanged to the caller
     * through sneakyThrow, though this method declares no checked exception.
     */
    public final String getExpiryDateText() {
        try {
            ExpiryDate expiry = this.expiryDate;
            String formattedDate;
            if (expiry == null) {
                return "";
            }
            // A new formatter is made on each call; Locale.US keeps the parse independent of the
            // device's locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            sdf.setTimeZone(TimeZone.getDefault());
            // Day 1 is inserted so the fields fit MM/dd/yyyy; month "7" and year "2026" give
            // "7/1/2026", which parses as 1 July 2026 at midnight in the default time zone.
            String expiryDate = String.format("%s/1/%s", new Object[]{expiry.month, expiry.year});
            Intrinsics.checkNotNullExpressionValue(expiryDate, "java.lang.String.format(format, *args)");
            Date date = sdf.parse(expiryDate);
            if (date != null) {
                Intrinsics.checkNotNullParameter(date, "<this>");
                String value = DateExtensionsKt.monthYearFormat.format(date);
                Intrinsics.checkNotNullExpressionValue(value, "monthYearFormat.format(this)");
                formattedDate = value;
            } else {
                formattedDate = "";
            }
            return formattedDate;
        } catch (Throwable thrown) {
            // Any failure in the block above, checked or not, leaves this method unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only when lifecycleCode is exactly "EXPIRED"; a null code, any other code, or one of
     * the expiring-soon codes gives false.
     */
    public final boolean isExpired() {
        // An expiring-soon code is checked first and returns false before the "EXPIRED" comparison
        // is reached.
        if (isExpiringSoon()) {
            return false;
        }
        String code = this.lifecycleCode;
        Boolean expired;
        if (code == null) {
            expired = null;
        } else {
            boolean areEqual = Intrinsics.areEqual(code, "EXPIRED");
            expired = areEqual;
        }
        if (expired != null) {
            return expired.booleanValue();
        }
        return false;
    }

    /**
     * True only for "EXPIRED_WITHIN_30_DAYS" or "EXPIRED_WITHIN_15_DAYS"; the match is exact and
     * case-sensitive, so null or any other code gives false.
     */
    public final boolean isExpiringSoon() {
        String code = this.lifecycleCode;
        Boolean expiringSoon;
        if (code == null) {
            expiringSoon = null;
        } else {
            expiringSoon = Intrinsics.areEqual(code, "EXPIRED_WITHIN_30_DAYS") ? true : Intrinsics.areEqual(code, "EXPIRED_WITHIN_15_DAYS");
        }
        if (expiringSoon != null) {
            return expiringSoon.booleanValue();
        }
        return false;
    }

    /**
     * A non-empty nickname is returned as is; only when it is empty does the brand decide the
     * label.
     */
    public final String getBrandName() {
        if (TextUtils.isEmpty(nickname)) {
            // The switch uses the brand's ordinal position, not the constant itself: positions 0
            // to 3 give the four fixed names and any other position gives "". Reordering
            // CardType's constants therefore changes these labels.
            switch (this.brand.ordinal()) {
                case 0:
                    return "MasterCard";
                case 1:
                    return "Visa";
                case 2:
                    return "Discover";
                case 3:
                    return "American Express";
                default:
                    return "";
            }
        } else {
            return nickname;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All eleven fields must match; brand is an enum and is compared by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ObscuredPaymentCard)) {
            return false;
        } else {
            ObscuredPaymentCard other = (ObscuredPaymentCard) o;
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(fingerprint, other.fingerprint)) {
                return false;
            }
            if (!Intrinsics.areEqual(nickname, other.nickname)) {
                return false;
            }
            if (!Intrinsics.areEqual(number, other.number)) {
                return false;
            }
            if (!Intrinsics.areEqual(expiryDate, other.expiryDate)) {
                return false;
            }
            if (brand != other.brand) {
                return false;
            }
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(zip, other.zip)) {
                return false;
            }
            if (defaultCard != other.defaultCard) {
                return false;
            }
            if (!Intrinsics.areEqual(lifecycleCode, other.lifecycleCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(lifecycleCodeMessage, other.lifecycleCodeMessage)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Folds the same eleven fields in declaration order, with null counting as 0, so equal cards
     * always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode() * 31;
        result = HashCombiner.combine(fingerprint, result, 31);
        result = HashCombiner.combine(nickname, result, 31);
        result = HashCombiner.combine(number, result, 31);
        result = (result + (expiryDate == null ? 0 : expiryDate.hashCode())) * 31;
        result = (brand.hashCode() + result) * 31;
        result = HashCombiner.combine(email, result, 31);
        result = HashCombiner.combine(zip, result, 31);
        result = (result + (defaultCard ? 1 : 0)) * 31;
        result = (result + (lifecycleCode == null ? 0 : lifecycleCode.hashCode())) * 31;
        return result + (lifecycleCodeMessage == null ? 0 : lifecycleCodeMessage.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("ObscuredPaymentCard(id=").append(id).append(", fingerprint=").append(fingerprint)
                .append(", nickname=").append(nickname).append(", number=").append(number).append(", expiryDate=").append(expiryDate)
                .append(", brand=").append(brand).append(", email=").append(email).append(", zip=").append(zip)
                .append(", defaultCard=").append(defaultCard).append(", lifecycleCode=").append(lifecycleCode)
                .append(", lifecycleCodeMessage=").append(lifecycleCodeMessage).append(')').toString();
    }

    /**
     * The order here defines the parcel layout that CREATOR reads back; change both together or
     * not at all.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(id);
        out.writeString(fingerprint);
        out.writeString(nickname);
        out.writeString(number);
        // A 0 or 1 flag comes first so the reader knows whether a nested ExpiryDate follows.
        if (expiryDate == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            expiryDate.writeToParcel(out, flags);
        }
        // The brand is stored by name, so reading back survives a reordering of CardType's
        // constants but not a rename.
        out.writeString(brand.name());
        out.writeString(email);
        out.writeString(zip);
        // The boolean is written as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(defaultCard ? 1 : 0);
        out.writeString(lifecycleCode);
        out.writeString(lifecycleCodeMessage);
    }

    /**
     * Plain accessor for the public brand field.
     */
    public final CardType getBrand() {
        return brand;
    }

    /**
     * Plain accessor for the public defaultCard field.
     */
    public final boolean getDefaultCard() {
        return defaultCard;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and so never checked, which lets the original throwable
        // propagate as is; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)", since the method never returns.
        throw (T) thrown;
    }
}
