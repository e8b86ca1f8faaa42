// Stand-in for PendingDynamicLinkData from com.google.firebase:firebase-dynamic-links, which no
// registry here serves: the deep link that opened the app.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
