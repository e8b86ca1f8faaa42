// Stand-in for a Play services client class under the minified name the merged factory class
// uses: only i(), the availability check it calls.
package com.google.android.gms.common.api.internal;

public abstract class l_2 {
    public abstract boolean i();
}
