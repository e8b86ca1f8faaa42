// Stand-in for an awareness internal class under the minified name the merged factory class uses;
// it is only held.
package com.google.android.gms.internal.contextmanager;

public final class g_2 {
}
