package app.adapters;

import android.content.Context;
import android.widget.TextView;

import app.ui.binding.OnboardingPageBinding;

public final class TextBinder {

    public static void setTextResource(
            OnboardingPageBinding binding, int res,
            TextView textView) {

        // The string is resolved through the binding root's context, so it follows that context's
        // current resources and locale.
        Context context = binding.getRoot().getContext();

        textView.setText(context.getString(res));
    }
}
