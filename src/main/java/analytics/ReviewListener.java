package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several roles, chosen by mode. In onComplete(), mode 0 handles the result of the review
 * request and any other mode only logs that the flow launched. onFailure() behaves the same in every mode.
 */
public final class ReviewListener implements OnFailureListener, OnCompleteListener {

    public final int mode;
    public final AppRateManager rateManager;

    /**
     * On failure the user is not prompted now; a reminder is scheduled instead.
     */
    @Override
    public void onFailure(Exception exception) {
        final AppRateManager rateManager = this.rateManager;
        Intrinsics.checkNotNullParameter(rateManager, "this$0");
        rateManager.logDebug("Review flow failed to launch");
        rateManager.scheduleReminder();
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0: {
                final AppRateManager rateManager = this.rateManager;
                Intrinsics.checkNotNullParameter(rateManager, "this$0");
                Intrinsics.checkNotNullParameter(task, "request");
                // When task.isSuccessful() is false, the result is not read and the manual dialog is shown
                // instead.
                if (task.isSuccessful()) {
                    Object obj = task.getResult();
                    Intrinsics.checkNotNullExpressionValue(obj, "request.result");
                    final ReviewInfo reviewInfo = (ReviewInfo) obj;

                    // Unwrap the context until an activity is found
                    Context context = rateManager.appContext;
                    Intrinsics.checkNotNullParameter(context, "<this>");
                    Activity it;
                    do {
                        it = null;
                        if (context instanceof Activity) {
                            it = (Activity) context;
                            break;
                        }
                        ContextWrapper wrapper;
                        if (context instanceof ContextWrapper) {
                            wrapper = (ContextWrapper) context;
                        } else {
                            wrapper = null;
                        }
                        if (wrapper == null) {
                            break;
                        }
                        context = wrapper.getBaseContext();
                    } while (context != null);

                    // If no Activity is found anywhere in the wrapper chain, for example when
                    // appContext is an Application, the flow ends silently with no dialog and no
                    // reminder.
                    if (it == null) {
                        return;
                    }
                    final Task reviewFlow
                            = ((ReviewManager) rateManager.reviewManager.getValue()).launchReviewFlow(it, reviewInfo);
                    Intrinsics.checkNotNullExpressionValue(
                            reviewFlow,
                            "reviewManager.launchReviewFlow(it, reviewInfo)"
                    );
                    // The mode 1 and mode 2 listeners fall to the default branch of onComplete(), which
                    // only logs. onFailure() on either of them schedules a reminder.
                    reviewFlow.addOnCompleteListener(
                            new ReviewListener(rateManager, 1)
                    );
                    reviewFlow.addOnFailureListener(
                            TaskExecutors.MAIN_THREAD,
                            new ReviewListener(rateManager, 2)
                    );
                    return;
                }
                rateManager.logDebug("Request for review flow was not successful. Falling back to manual request.");
                rateManager.showReviewDialog();
                return;
            }
            default: {
                final AppRateManager rateManager = this.rateManager;
                Intrinsics.checkNotNullParameter(rateManager, "this$0");
                Intrinsics.checkNotNullParameter(task, "$noName_0");
                rateManager.logDebug("Review flow launched");
                return;
            }
        }
    }

    public ReviewListener(AppRateManager rateManager, int mode) {
        this.mode = mode;
        this.rateManager = rateManager;
    }
}
