/*
 * Runs a three-second on-screen countdown. ShowSafetyCountdownAction fades fadeView in and starts
 * the countdown; each tick writes the remaining whole seconds into countdownText, and the finish
 * writes 00 and calls callbacks.onCountdownFinished. The default callbacks fade fadeView back out
 * through fadeOut, which HideSafetyCountdownAction also calls. The constructor sets neither
 * countdownText nor fadeView, so both must be assigned before the timer runs or a fade starts.
 */
package app.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;

import com.google.android.gms.awareness.SnapshotClient;
import app.tracking.ForegroundObserver;
import kotlin.jvm.internal.Intrinsics;

public final class SafetyCountdownController {
  public final NumberFormat timeFormat;
  public TextView countdownText;
  public final CountDownTimer countdown;
  public final Activity activity;
  public final AnalyticsTracker analytics;
  public View fadeView;
  public final SnapshotClient snapshotClient;
  public final ForegroundObserver foregroundObserver;
  public Callbacks callbacks;

   public SafetyCountdownController(Activity activity, AnalyticsTracker analytics, SnapshotClient snapshotClient, ForegroundObserver foregroundObserver) {
     // 3100 ms with 1000 ms ticks: the first tick's remaining time, just under 3100, divides down
     // to 3 and shows 03, followed by 02 and 01; with 3000 it would start at 02.
     CountDownTimer countdownTimer = new CountDownTimer(3100L, 1000L) {

       @Override
       public void onFinish() {
         SafetyCountdownController.this.countdownText.setText("00");
         SafetyCountdownController.this.callbacks.onCountdownFinished();
       }

       @Override
       public void onTick(long millisUntilFinished) {
         // Integer division truncates, so 1999 ms left shows 01.
         String time = SafetyCountdownController.this.timeFormat.format(millisUntilFinished / 1000L);
         SafetyCountdownController.this.countdownText.setText(time);
       }
     };
     Intrinsics.checkNotNullParameter(activity, "activity");
     this.activity = activity;
     this.analytics = analytics;
     this.snapshotClient = snapshotClient;
     this.foregroundObserver = foregroundObserver;
     this.callbacks = new Callbacks() {

       @Override
       public boolean canDismiss() {
         return true;
       }

       @Override
       public void onCountdownFinished() {
         SafetyCountdownController.fadeOut(SafetyCountdownController.this);
       }
     };
     NumberFormat integerFormat = NumberFormat.getIntegerInstance();
     // A minimum of two integer digits pads single seconds, so 3 formats as 03.
     integerFormat.setMinimumIntegerDigits(2);
     integerFormat.setMaximumFractionDigits(0);

     this.timeFormat = integerFormat;
     this.countdown = countdownTimer;
   }

  /**
   * Fades to transparent over 300 ms, and VisibilityRunnable kind 0 then sets GONE so the view no
   * longer takes space; fadeView must be non-null.
   */
  public static final void fadeOut(SafetyCountdownController controller) {
    View view = controller.fadeView;
    Intrinsics.checkNotNull(view);
    view.animate()
        .alpha(0.0F)
        .setDuration(300L)
        .withEndAction((Runnable)(new VisibilityRunnable(view, 0)))
        .start();
  }

  public interface Callbacks {
    void onCountdownFinished();

    boolean canDismiss();
  }
}
