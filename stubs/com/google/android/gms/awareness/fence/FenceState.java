// Stand-in for FenceState from com.google.android.gms:play-services-awareness, which no registry
// here serves: the state a fence's PendingIntent carries in its extras (toIntent is the
// stand-in's own member that writes them).
package com.google.android.gms.awareness.fence;

import android.content.Intent;

/**
 * Holds a fence's key and its current and previous states; unlike the library's FenceState, it has
 * no last fence update time.
 */
public class FenceState {
    public static final int UNKNOWN = 0;
    public static final int FALSE = 1;
    public static final int TRUE = 2;

    private static final String KEY = "com.google.android.gms.awareness.fence.FENCE_KEY";
    private static final String CURRENT = "com.google.android.gms.awareness.fence.CURRENT_STATE";
    private static final String PREVIOUS = "com.google.android.gms.awareness.fence.PREVIOUS_STATE";

    private final String fenceKey;
    private final int currentState;
    private final int previousState;

    private FenceState(String fenceKey, int currentState, int previousState) {
        this.fenceKey = fenceKey;
        this.currentState = currentState;
        this.previousState = previousState;
    }

    public static FenceState extract(Intent intent) {
        return new FenceState(intent.getStringExtra(KEY), intent.getIntExtra(CURRENT, UNKNOWN),
                intent.getIntExtra(PREVIOUS, UNKNOWN));
    }

    public static Intent toIntent(String fenceKey, int currentState, int previousState) {
        return new Intent().putExtra(KEY, fenceKey).putExtra(CURRENT, currentState)
                .putExtra(PREVIOUS, previousState);
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getPreviousState() {
        return previousState;
    }

    public String getFenceKey() {
        return fenceKey;
    }
}
