/*
 * A LinearLayout that inflates the note item layout into itself and binds its divider, date and
 * message views into the PromptCardBinding held in binding.
 */
package app.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.PromptCardBinding;

import tech.calviren.gotoll.R;
import androidx.viewbinding.ViewBindings;

public final class NoteItemView extends LinearLayout {

    public PromptCardBinding binding;

    public NoteItemView(Context context) {
        super(context);
        // Inflated with attachToRoot false and then added, so the layout root becomes this view's
        // child; that root must be a LinearLayout for the cast when the binding is built.
        View inflated = LayoutInflater.from(getContext()).inflate(R.layout.layout_note_item, this, false);
        this.addView(inflated);
        View root = inflated;
        // missingId tracks the view being looked up, so the exception below names the first
        // required child that was not found; binding is only set once all three are present.
        int missingId = R.id.divider;
        View dividerView = ViewBindings.findChildViewById(root, R.id.divider);
        if (dividerView != null) {
            missingId = R.id.txt_note_date;
            TextView noteDate = (TextView) ViewBindings.findChildViewById(root, R.id.txt_note_date);
            if (noteDate != null) {
                missingId = R.id.txt_note_message;
                TextView noteMessage = (TextView) ViewBindings.findChildViewById(root, R.id.txt_note_message);
                if (noteMessage != null) {
                    this.binding = new PromptCardBinding((LinearLayout) root, dividerView, noteDate, noteMessage);
                    return;
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
