// Stand-in for a Play services internal client under the minified name the merged factory class
// uses; it is only held.
package com.google.android.gms.common.internal;

public final class i_2 {
}
