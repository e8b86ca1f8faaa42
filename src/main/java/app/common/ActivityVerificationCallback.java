package app.common;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.location.ActivityRecognitionResult;

import java.util.Objects;

public final class ActivityVerificationCallback implements x5.d_2 {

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

    @Override // x5.d_2
    public final void c(Object obj) {
        final m4.a_2 response = (m4.a_2) obj;
        final int type = this.activityType;
        final int confidence = this.minConfidence;
        final Function0 verified = this.onVerified;
        final Function0 unverified = this.onUnverified;
        ActivityRecognitionResult result = ((m4.b_2) response.a).N();
        // A null result throws NullPointerException with message "null reference", and neither
        // callback runs.
        Objects.requireNonNull(result, "null reference");
        // Only the first entry is checked. An empty list throws here.
        n5.a_2 activity = result.m.get(0);
        // It counts as verified only when the type matches and confidence is at least
        // minConfidence. Exactly one callback runs.
        if (activity.c0() != type || activity.n < confidence) {
            unverified.a();
        } else {
            verified.a();
        }
    }
}
