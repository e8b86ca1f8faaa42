/*
 * Looks up drawables and formatted strings for one activity. Strings come from the Resources
 * object captured at construction, and drawables come through ContextCompat.
 */
package app.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceProvider {

	public final Activity activity;
	public final Resources resources;

	public ResourceProvider(Activity currentActivity) {
		Intrinsics.checkNotNullParameter(currentActivity, "currentActivity");
		this.activity = currentActivity;
		// Read once here, so every later string lookup uses this same Resources object.
		this.resources = currentActivity.getResources();
	}

	public final Drawable getDrawable(int resIdDrawable) {
		// ContextCompat loads the drawable through the activity.
		return ContextCompat.getDrawable(this.activity, resIdDrawable);
	}

	public final String getString(int stringFormat, Object... value) {
		// Formats with the given arguments. For example, a string "%1$s trips" with argument 3
		// gives "3 trips". The varargs array is copied before it is passed on.
		String str = this.resources.getString(stringFormat, Arrays.copyOf(value, value.length));
		Intrinsics.checkNotNullExpressionValue(str, "mResources.getString(stringRes, *params)");
		return str;
	}

	/**
	 * getString under the name the receipt screens call it by.
	 */
	public final String getFormattedString(int stringFormat, Object... value) {
		return getString(stringFormat, value);
	}
}
