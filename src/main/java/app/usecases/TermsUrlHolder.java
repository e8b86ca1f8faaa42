/*
 * Holds a terms and conditions URL, rejecting null at construction.
 */
package app.usecases;

import kotlin.jvm.internal.Intrinsics;

public final class TermsUrlHolder {

    public final String tcUrl;

    public TermsUrlHolder(String tcUrl) {
        Intrinsics.checkNotNullParameter(tcUrl, "tcUrl");
        this.tcUrl = tcUrl;
    }

}
