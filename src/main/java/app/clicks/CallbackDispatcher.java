package app.clicks;

import android.content.Context;

import app.common.ActivityVerificationCallback;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two callbacks depending on whether the user is driving now.
 */
public final class CallbackDispatcher {
    // Least confidence, in percent, for the detected activity to count as driving.
    public static final int MIN_CONFIDENCE = 70;

    private CallbackDispatcher() {
    }

    /**
     * Runs whileDriving when the detected activity is in a vehicle with at least MIN_CONFIDENCE,
     * otherwise now. Without a detected activity (no permission or no result) now runs.
     */
    public static void dispatch(Context context, Function0<Unit> now, Function0<Unit> whileDriving) {
        Task<DetectedActivityResponse> task = Awareness.getSnapshotClient(context).getDetectedActivity();
        task.addOnSuccessListener(new ActivityVerificationCallback(DetectedActivity.IN_VEHICLE, MIN_CONFIDENCE, whileDriving, now));
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                now.invoke();
            }
        });
    }
}
