// Stand-in for DetectedActivityResponse from com.google.android.gms:play-services-awareness, which
// no registry here serves.
package com.google.android.gms.awareness.snapshot;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.location.ActivityRecognitionResult;

public class DetectedActivityResponse extends Response<DetectedActivityResult> {
    public DetectedActivityResponse() {
    }

    public ActivityRecognitionResult getActivityRecognitionResult() {
        return getResult().getActivityRecognitionResult();
    }
}
