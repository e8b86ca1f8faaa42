// Stand-in for DetectedActivityResult from com.google.android.gms:play-services-awareness, which
// no registry here serves.
package com.google.android.gms.awareness.snapshot;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.location.ActivityRecognitionResult;

public interface DetectedActivityResult extends Result {
    ActivityRecognitionResult getActivityRecognitionResult();
}
