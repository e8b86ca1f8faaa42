package tech.calviren.gotoll.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Licence plate field whose filtering runs even when the text is empty.
 */
public final class LicensePlateTextInputEditText extends AppCompatAutoCompleteTextView {

    public LicensePlateTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Suggestions are shown without a minimum number of typed characters.
    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
