/*
 * Sets a text view's text from a string resource, resolving it through the context of a
 * registration row's root view.
 */
package app.adapters;

import android.content.Context;
import android.widget.TextView;

import app.ui.binding.StateRegistrationBinding;

public final class TextBinder {

    public static void setTextResource(
            StateRegistrationBinding binding, int res,
            TextView textView) {

        Context context = binding.getRoot().getContext();

        textView.setText(context.getString(res));
    }
}
