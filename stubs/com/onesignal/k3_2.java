// Stand-in for the push SDK's API client under the minified name the merged holder class uses; it is
// only held.
package com.onesignal;

public class k3_2 {
}
