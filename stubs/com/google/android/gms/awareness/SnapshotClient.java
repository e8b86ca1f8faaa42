// Stand-in for SnapshotClient from com.google.android.gms:play-services-awareness, which no
// registry here serves. The detected activity is the state set through
// Awareness.setDetectedActivity.
package com.google.android.gms.awareness;

import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;
import com.google.android.gms.awareness.snapshot.DetectedActivityResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SnapshotClient {
    SnapshotClient() {
    }

    public Task<DetectedActivityResponse> getDetectedActivity() {
        final ActivityRecognitionResult result = Awareness.currentActivity();
        DetectedActivityResponse response = new DetectedActivityResponse();
        response.setResult(new DetectedActivityResult() {
            @Override
            public ActivityRecognitionResult getActivityRecognitionResult() {
                return result;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        });
        // The returned task is already complete, with a success status, unlike the library's,
        // which completes only once Play services answers.
        return Tasks.forResult(response);
    }
}
