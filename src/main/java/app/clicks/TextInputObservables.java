/*
 * Returns RxTextView's observable of text changes for the second input, after checking that the
 * first input is non-null.
 */
package app.clicks;

import com.google.android.material.textfield.TextInputEditText;

import rx.Observable;

import com.jakewharton.rxbinding.widget.RxTextView;
import kotlin.jvm.internal.Intrinsics;

public final class TextInputObservables {
   public static Observable textChanges(TextInputEditText checkedInput, String expression, TextInputEditText input) {
      Intrinsics.checkNotNullExpressionValue(checkedInput, expression);
      return RxTextView.textChanges(input);
   }
}
