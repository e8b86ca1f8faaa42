/*
 * Checks an activity-recognition snapshot against one expected activity. onSuccess reads the first
 * entry of the probable-activities list and runs onVerified when its type equals activityType and
 * its confidence reaches minConfidence; otherwise it runs onUnverified. For each successful
 * response, at most one of the two callbacks runs.
 */
package app.common;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public final class ActivityVerificationCallback implements OnSuccessListener {

    public final int activityType;

    public final int minConfidence;

    public final Function0 onVerified;

    public final Function0 onUnverified;

    public ActivityVerificationCallback(int activityType, int minConfidence, Function0 onVerified, Function0 onUnverified) {
        this.activityType = activityType;
        this.minConfidence = minConfidence;
        this.onVerified = onVerified;
        this.onUnverified = onUnverified;
    }

    @Override // OnSuccessListener
    public final void onSuccess(Object obj) {
        final DetectedActivityResponse response = (DetectedActivityResponse) obj;
        final int type = this.activityType;
        final int confidence = this.minConfidence;
        final Function0 verified = this.onVerified;
        final Function0 unverified = this.onUnverified;
        ActivityRecognitionResult result = response.getActivityRecognitionResult();
        // A response without a recognition result throws NullPointerException here, so neither
        // callback runs.
        Objects.requireNonNull(result, "null reference");
        DetectedActivity activity = result.getProbableActivities().get(0);
        // The minimum is inclusive. With minConfidence 75, a matching type at confidence 75 or 80
        // is verified. A confidence of 74, or any other type, goes to onUnverified.
        if (activity.getType() != type || activity.getConfidence() < confidence) {
            unverified.invoke();
        } else {
            verified.invoke();
        }
    }
}
