// Stand-in for the push SDK's logger under the minified name the merged holder class uses; it is
// only held.
package com.onesignal;

public class s1_2 {
}
