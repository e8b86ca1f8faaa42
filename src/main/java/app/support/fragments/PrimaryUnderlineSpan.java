/*
 * Underlines text and recolours it each time Android asks the span to update its paint.
 */
package app.support.fragments;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import tech.calviren.gotoll.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Underline span that draws its text in the primary light colour.
 */
public final class PrimaryUnderlineSpan extends UnderlineSpan {
	public final Context context;

	@Override
	public void updateDrawState(TextPaint tp) {
		Intrinsics.checkNotNullParameter(tp, "textPaint");
		// super runs first to turn on the underline; the colour is set afterwards and resolved
		// from context on every call.
		super.updateDrawState(tp);
		tp.setColor(ContextCompat.getColor(this.context, R.color.primary_light));
	}

	public PrimaryUnderlineSpan(Context context) {
		this.context = context;
	}
}
