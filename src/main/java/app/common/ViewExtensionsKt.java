/*
 * Thin wrappers that set a view's background color, an image resource or a text color. withAlpha
 * swaps the top byte of an ARGB color int after checking the alpha range.
 */
package app.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewExtensionsKt {

    public static final void applyBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static final void applyImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static final void applyTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    // Replaces the alpha byte of the color; alpha must be within 0..255.
    public static final int withAlpha(int color, int alpha) {
        boolean inRange = false;
        if (alpha >= 0 && alpha <= 255) {
            inRange = true;
        }
        if (inRange) {
            // The low 24 color bits are kept and the new alpha fills the top byte.
            // withAlpha(0xFF336699, 128) gives 0x80336699.
            return (alpha << 24) | (color & 16777215);
        }
        // Alpha outside 0 to 255, such as -1 or 256, throws IllegalArgumentException with the
        // message "Failed requirement.".
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

}
