/*
 * An AppCompatEditText that opts out of autofill and, when an input method connects, hands it the
 * hint of the nearest enclosing TextInputLayout.
 */
package app.onboarding;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatEditText;

public class HintEditText extends AppCompatEditText {

    public HintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns View.AUTOFILL_TYPE_NONE (0), so the autofill framework on API 26 and above treats
     * this field as not fillable.
     */
    @Override
    @TargetApi(26)
    public int getAutofillType() {
        return 0;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // The hint is filled only when a connection exists and no hint was set; the walk stops at
        // the first parent that is not a View, leaving hintText null if no TextInputLayout is
        // found.
        if (inputConnection != null && (outAttrs.hintText == null)) {
            // Use the hint of the enclosing TextInputLayout, if any
            for (ViewParent iterator = this.getParent();
                 iterator instanceof View;
                 iterator = iterator.getParent()) {
                if (iterator instanceof TextInputLayout) {
                    outAttrs.hintText = ((TextInputLayout) iterator).getHint();
                    break;
                }
            }
        }

        return inputConnection;
    }
}
