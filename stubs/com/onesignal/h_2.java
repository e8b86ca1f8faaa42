// Stand-in for the push SDK's language provider, under the minified name the merged factory class
// implements: only its one method.
package com.onesignal;

public interface h_2 {
    String h();
}
