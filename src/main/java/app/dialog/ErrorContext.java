/*
 * Pairs an activity with a DialogSnackbarHelper for error handlers such as the Play Services
 * listeners. Only the activity is null-checked.
 */
package app.dialog;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorContext {
	public final Activity activity;
	public final DialogSnackbarHelper dialogs;

	public ErrorContext(Activity activity, DialogSnackbarHelper dialogSnackbarHelper) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		this.activity = activity;
		this.dialogs = dialogSnackbarHelper;
	}
}
