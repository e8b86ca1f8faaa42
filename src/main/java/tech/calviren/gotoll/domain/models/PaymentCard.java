/*
 * Holds a payment card's details in final fields, apart from the defaultCard flag, which can
 * change after construction. Gson's SerializedName annotations tie each field to its JSON key, for
 * example expiryMonth to exp_month and csc to cvc. The full constructor takes a bitmask whose set
 * bits replace the matching arguments with null or false, and the no-argument constructor uses it
 * to build an all-empty card. equals, hashCode and toString all cover the ten fields in
 * declaration order.
 */
package tech.calviren.gotoll.domain.models;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCard {

    @SerializedName("number")
    public final String number;
    @SerializedName("fingerprint")
    public final String fingerprint;
    @SerializedName("name")
    public final String name;
    @SerializedName("exp_month")
    public final Integer expiryMonth;
    @SerializedName("exp_year")
    public final Integer expiryYear;
    @SerializedName("cvc")
    public final String csc;
    @SerializedName("address_zip")
    public final String zipCode;
    @SerializedName("nickname")
    public final String nickname;
    @SerializedName("email")
    public final String receiptEmail;
    /**
     * The only non-final field, so callers can flip it after construction; equals and hashCode
     * both read it, so changing it changes the card's hash.
     */
    @SerializedName("defaultCard")
    public boolean defaultCard;

    public PaymentCard() {
        // 1023 sets every bit from 1 through 512, so all ten arguments are discarded: each String
        // and Integer field is null and defaultCard is false.
        this(null, null, null, null, null, null, null, null, null, false, 1023);
    }

    /**
     * Each mask bit, in argument order, discards one argument: 1 number, 2 fingerprint, 4 name,
     * and so on up to 512 defaultCard. Example: mask 6 is 2+4, so fingerprint and name become null
     * while the other arguments are kept.
     */
    public PaymentCard(String number, String fingerprint, String name, Integer expiryMonth, Integer expiryYear, String csc, String zipCode, String nickname, String receiptEmail, boolean defaultCard, int mask) {
        number = (mask & 1) != 0 ? null : number;
        fingerprint = (mask & 2) != 0 ? null : fingerprint;
        name = (mask & 4) != 0 ? null : name;
        expiryMonth = (mask & 8) != 0 ? null : expiryMonth;
        expiryYear = (mask & 16) != 0 ? null : expiryYear;
        csc = (mask & 32) != 0 ? null : csc;
        zipCode = (mask & 64) != 0 ? null : zipCode;
        nickname = (mask & 128) != 0 ? null : nickname;
        receiptEmail = (mask & 256) != 0 ? null : receiptEmail;
        defaultCard = (mask & 512) != 0 ? false : defaultCard;
        this.number = number;
        this.fingerprint = fingerprint;
        this.name = name;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.csc = csc;
        this.zipCode = zipCode;
        this.nickname = nickname;
        this.receiptEmail = receiptEmail;
        this.defaultCard = defaultCard;
    }

    /**
     * Folds the fields in declaration order: each step adds the field's hash, or 0 for null, to
     * the running total and multiplies by 31, and defaultCard adds 1 or 0 last with no multiply.
     * Example: every field null and defaultCard true gives 1, since each earlier step stays 0.
     */
    @Override
    public int hashCode() {
        String number = this.number;
        int emailHash = 0;
        int hashCode = (number == null ? 0 : number.hashCode()) * 31;
        String fingerprint = this.fingerprint;
        int hashCode2 = (hashCode + (fingerprint == null ? 0 : fingerprint.hashCode())) * 31;
        String name = this.name;
        int hashCode3 = (hashCode2 + (name == null ? 0 : name.hashCode())) * 31;
        Integer expiryMonth = this.expiryMonth;
        int hashCode4 = (hashCode3 + (expiryMonth == null ? 0 : expiryMonth.hashCode())) * 31;
        Integer expiryYear = this.expiryYear;
        int hashCode5 = (hashCode4 + (expiryYear == null ? 0 : expiryYear.hashCode())) * 31;
        String csc = this.csc;
        int hashCode6 = (hashCode5 + (csc == null ? 0 : csc.hashCode())) * 31;
        String zipCode = this.zipCode;
        int hashCode7 = (hashCode6 + (zipCode == null ? 0 : zipCode.hashCode())) * 31;
        String nickname = this.nickname;
        int hashCode8 = (hashCode7 + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String receiptEmail = this.receiptEmail;
        // A null receiptEmail leaves emailHash at its preset 0, the same null rule the other
        // fields follow inline.
        if (receiptEmail != null) {
            emailHash = receiptEmail.hashCode();
        }
        int withEmail = (hashCode8 + emailHash) * 31;
        int defaultCardHash = this.defaultCard ? 1 : 0;
        return withEmail + defaultCardHash;
    }

    /**
     * Prints every field as PaymentCard(number=..., defaultCard=...); StringBuilder.append(Object)
     * writes null fields as the text null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PaymentCard(number=");
        builder.append((Object) this.number);
        builder.append(", fingerprint=");
        builder.append((Object) this.fingerprint);
        builder.append(", name=");
        builder.append((Object) this.name);
        builder.append(", expiryMonth=");
        builder.append(this.expiryMonth);
        builder.append(", expiryYear=");
        builder.append(this.expiryYear);
        builder.append(", csc=");
        builder.append((Object) this.csc);
        builder.append(", zipCode=");
        builder.append((Object) this.zipCode);
        builder.append(", nickname=");
        builder.append((Object) this.nickname);
        builder.append(", receiptEmail=");
        builder.append((Object) this.receiptEmail);
        builder.append(", defaultCard=");
        builder.append(this.defaultCard);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Compares the ten fields in declaration order with the null-safe Intrinsics.areEqual and
     * returns false at the first mismatch; cards that are equal here also get the same hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentCard)) {
            return false;
        }
        PaymentCard paymentCard = (PaymentCard) obj;
        if (!Intrinsics.areEqual(this.number, paymentCard.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fingerprint, paymentCard.fingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, paymentCard.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryMonth, paymentCard.expiryMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryYear, paymentCard.expiryYear)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.csc, paymentCard.csc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, paymentCard.zipCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, paymentCard.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiptEmail, paymentCard.receiptEmail)) {
            return false;
        }
        return this.defaultCard == paymentCard.defaultCard;
    }
}
