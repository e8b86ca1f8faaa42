// Stand-in for DetectedActivityFence from com.google.android.gms:play-services-awareness, which no
// registry here serves. during: TRUE while the activity is one of the types. starting/stopping:
// TRUE on the update that enters/leaves one of the types, FALSE again on the next update.
package com.google.android.gms.awareness.fence;

public final class DetectedActivityFence extends AwarenessFence {
    private static final int DURING = 1;
    private static final int STARTING = 2;
    private static final int STOPPING = 3;

    private final int trigger;
    private final int[] activityTypes;

    private DetectedActivityFence(int trigger, int[] activityTypes) {
        this.trigger = trigger;
        this.activityTypes = activityTypes.clone();
    }

    public static AwarenessFence during(int... activityTypes) {
        return new DetectedActivityFence(DURING, activityTypes);
    }

    public static AwarenessFence starting(int... activityTypes) {
        return new DetectedActivityFence(STARTING, activityTypes);
    }

    public static AwarenessFence stopping(int... activityTypes) {
        return new DetectedActivityFence(STOPPING, activityTypes);
    }

    @Override
    public int evaluate(int previousActivity, int currentActivity) {
        boolean was = matches(previousActivity);
        boolean is = matches(currentActivity);
        boolean state = trigger == DURING ? is : trigger == STARTING ? is && !was : was && !is;
        return state ? FenceState.TRUE : FenceState.FALSE;
    }

    private boolean matches(int activity) {
        for (int type : activityTypes) {
            if (type == activity) {
                return true;
            }
        }
        return false;
    }
}
