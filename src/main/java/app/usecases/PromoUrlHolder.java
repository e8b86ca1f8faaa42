/*
 * Holds a promotion terms URL; the constructor throws if tcPromoUrl is null.
 */
package app.usecases;

import kotlin.jvm.internal.Intrinsics;

public final class PromoUrlHolder {

    public final String promoUrl;

    public PromoUrlHolder(String tcPromoUrl) {
        Intrinsics.checkNotNullParameter(tcPromoUrl, "tcPromoUrl");
        this.promoUrl = tcPromoUrl;
    }

}
