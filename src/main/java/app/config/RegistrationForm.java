/*
 * Immutable set of five sign-up fields, each allowed to be null, with value equality, hashing and
 * a readable toString over all five.
 */
package app.config;


import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

public final class RegistrationForm {
    public final String mobile;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String zipCode;

    /**
     * No field is checked, so a form whose every value is null is valid and equals any other
     * all-null form.
     */
    public RegistrationForm(String mobile, String firstName, String lastName, String email, String zipCode) {
        this.mobile = mobile;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.zipCode = zipCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RegistrationForm)) {
            return false;
        } else {
            RegistrationForm other = (RegistrationForm) o;
            // Fields are compared in declaration order, and two nulls count as equal.
            if (!Intrinsics.areEqual(mobile, other.mobile)) {
                return false;
            }
            if (!Intrinsics.areEqual(firstName, other.firstName)) {
                return false;
            }
            if (!Intrinsics.areEqual(lastName, other.lastName)) {
                return false;
            }
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(zipCode, other.zipCode)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null fields count as 0; mobile seeds the hash and zipCode is added last without a final
        // multiply, in the same field order equals uses.
        int result = (mobile == null ? 0 : mobile.hashCode()) * 31;
        result = HashCombiner.combine(firstName, result, 31);
        result = HashCombiner.combine(lastName, result, 31);
        result = HashCombiner.combine(email, result, 31);
        return result + (zipCode == null ? 0 : zipCode.hashCode());
    }

    @Override
    public String toString() {
        // Every field is printed as entered, including mobile and email, so this text carries the
        // user's personal details wherever it is logged.
        return new StringBuilder("RegistrationForm(mobile=").append(mobile).append(", firstName=").append(firstName)
                .append(", lastName=").append(lastName).append(", email=").append(email).append(", zipCode=").append(zipCode)
                .append(')').toString();
    }
}
