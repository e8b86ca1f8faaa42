package app.clicks;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.common.api.GoogleApiClient;

import app.context.u1_2;

import java.util.concurrent.Executor;

import app.callbacks.FailureCallback;
import app.listeners.ResultSuccessListener;
import kotlin.Unit;

/**
 * Runs a request through the client's GoogleApiClient and reports the result to onSuccess or onFailure.
 */
public final class LocationSettingsHelperKt {
    /**
     * receiver.h must hold the GoogleApiClient used for the request. Both listeners run on
     * executor x5.f_2.a. onFailure is handed to the success listener as well as to the failure
     * listener.
     */
    public static final void checkLocationSettings(k4.d_2 receiver, final Function0<Unit> onSuccess, final Function0<Unit> onFailure) {
        v.d_2 api = k4.a_2.b;
        GoogleApiClient googleApiClient = receiver.h;
        com.google.android.gms.common.api.internal.b_2 pendingResult = googleApiClient.d(new com.google.android.gms.internal.contextmanager.b_2(googleApiClient,
                10002));
        u1_2 basePendingResult = new h5.b_2(pendingResult);
        m4.a_2 response = new m4.a_2();
        t4.w_2 resultConverter = new t4.w_2(response);
        l3.f_2 resultBridge = t4.h_2.a;
        x5.e_2 taskCompletionSource = new x5.e_2<>();
        t4.v_2 statusListener = new t4.v_2(basePendingResult, taskCompletionSource, resultConverter, resultBridge);
        basePendingResult.a.b(statusListener); // completes the task when the pending result arrives
        com.google.android.gms.tasks.k_2 task = taskCompletionSource.a;
        ResultSuccessListener successListener = new ResultSuccessListener(0, 70, onSuccess, onFailure);
        Executor executor = x5.f_2.a;
        task.g(executor, successListener); // adds a success listener
        task.e(executor, new FailureCallback(onFailure, 1)); // adds a failure listener
    }
}
