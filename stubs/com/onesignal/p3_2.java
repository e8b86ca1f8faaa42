// Stand-in for the push SDK's preference store under the minified name the merged holder class uses; it is
// only held.
package com.onesignal;

public class p3_2 {
}
