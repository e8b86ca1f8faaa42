package app.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.awareness.fence.FenceState;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * The activity fence that holds push notifications back while the user is in the given activity
 * (NotificationHelper watches driving). It receives the fence's broadcasts while registered and
 * publishes true on updates once the activity has ended, false while it goes on.
 */
public final class SmsConfig extends BroadcastReceiver {
    public final String fenceKey = "notification_activity_fence";
    public final String action = "tech.calviren.gotoll.NOTIFICATION_ACTIVITY_FENCE";
    // The DetectedActivity type the fence is TRUE during.
    public final int updateType;
    // True from a successful fence registration until its removal; the receiver is registered
    // for that time.
    public boolean enabled;
    public final SerializedSubject<Boolean, Boolean> subject = new SerializedSubject<>(PublishSubject.create());
    public final Observable<Boolean> updates = subject;

    public SmsConfig(int updateType) {
        this.updateType = updateType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FenceState state = FenceState.extract(intent);
        if (!fenceKey.equals(state.getFenceKey())) {
            return;
        }
        // UNKNOWN states tell nothing and are dropped.
        if (state.getCurrentState() == FenceState.FALSE) {
            subject.onNext(Boolean.TRUE);
        } else if (state.getCurrentState() == FenceState.TRUE) {
            subject.onNext(Boolean.FALSE);
        }
    }
}
