/*
 * Holds an FAQ URL string; the constructor rejects null before storing it.
 */
package app.usecases;

import kotlin.jvm.internal.Intrinsics;

public final class FaqUrlHolder {

    public final String faqUrl;

    public FaqUrlHolder(String faqUrl) {
        Intrinsics.checkNotNullParameter(faqUrl, "faqUrl");
        this.faqUrl = faqUrl;
    }
}
