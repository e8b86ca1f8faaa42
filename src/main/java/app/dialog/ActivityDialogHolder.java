package app.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity a dialog is built on; dialog stays null until assigned.
 */
public final class ActivityDialogHolder {
  public final Activity activity;

  // The same activity, under the name the trip details' receipt dialog reads.
  public final Activity context;

  public AlertDialog dialog;

  public ActivityDialogHolder(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
    this.context = activity;
  }
}
