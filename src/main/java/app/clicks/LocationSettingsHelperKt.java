package app.clicks;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.awareness.SnapshotClient;
import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import app.onboarding.AwarenessRefreshListener;
import app.listeners.ResultSuccessListener;
import kotlin.Unit;

/**
 * Runs a detected-activity request through the snapshot client and reports the result to onSuccess or onFailure.
 */
public final class LocationSettingsHelperKt {
    /**
     * Asks the snapshot client for the detected activity. Both listeners run on
     * the main-thread executor. onFailure is handed to the success listener as well as to the failure
     * listener.
     */
    public static final void checkLocationSettings(SnapshotClient receiver, final Function0<Unit> onSuccess, final Function0<Unit> onFailure) {
        Task<DetectedActivityResponse> task = receiver.getDetectedActivity();
        ResultSuccessListener successListener = new ResultSuccessListener(0, 70, onSuccess, onFailure);
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener); // adds a success listener
        task.addOnFailureListener(executor, new AwarenessRefreshListener(onFailure, 1)); // adds a failure listener
    }
}
