// Stand-in for AwarenessFence from com.google.android.gms:play-services-awareness, which no
// registry here serves. evaluate is the stand-in's own member: the fence's state (FenceState.TRUE
// or FALSE) when the detected activity goes from previousActivity to currentActivity.
package com.google.android.gms.awareness.fence;

public abstract class AwarenessFence {
    AwarenessFence() {
    }

    public abstract int evaluate(int previousActivity, int currentActivity);
}
