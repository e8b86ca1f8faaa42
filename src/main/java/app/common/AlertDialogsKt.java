/*
 * Configures an AlertDialog.Builder and returns the created dialog without showing it. A bit mask
 * mirrors Kotlin default parameters and decides which arguments fall back to defaults. Title,
 * message, custom view, buttons and cancelability are then applied to the builder. Button clicks
 * are routed through DialogButtonListener to the chosen Function1 actions. showAlertDialog simply
 * forwards to the $default variant.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogButtonListener;

import kotlin.jvm.functions.Function1;

public final class AlertDialogsKt {

    // Each set bit of mask replaces the matching parameter with its default value.
    public static AlertDialog showAlertDialog$default(AlertDialog.Builder builder, String title, String message, Object view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, Integer positiveButtonText, Function1 positiveButtonAction, Integer negativeButtonText, Function1 negativeButtonAction, boolean cancelable, int mask) {
        // Bit map: 1 title, 2 message, 4 view, 8/16/32/64 the left, top, right and bottom
        // paddings, 128 positive text, 256 positive action, 512 negative text, 1024 negative
        // action, 2048 cancelable. For example, mask 2304 (2048 + 256) makes the dialog cancelable
        // and the positive button inert.
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 2) != 0) {
            message = null;
        }
        if ((mask & 4) != 0) {
            view = null;
        }
        int left = (mask & 8) != 0 ? 0 : paddingLeft;
        int top = (mask & 16) != 0 ? 0 : paddingTop;
        int right = (mask & 32) != 0 ? 0 : paddingRight;
        int bottom = (mask & 64) != 0 ? 0 : paddingBottom;
        if ((mask & 128) != 0) {
            positiveButtonText = null;
        }
        Function1 positiveAction = (mask & 256) != 0 ? DoNothingDialogAction.INSTANCE : positiveButtonAction;
        if ((mask & 512) != 0) {
            negativeButtonText = null;
        }
        Function1 negativeAction = (mask & 1024) != 0 ? DismissDialogAction.INSTANCE : negativeButtonAction;
        boolean isCancelable = (mask & 2048) != 0 ? true : cancelable;
        // When title, message and view are all null, the builder is left untouched and null is
        // returned, so callers must handle a null dialog.
        if (title != null || message != null || view != null) {
            if (title != null) {
                builder.setTitle(title);
            }
            if (message != null) {
                builder.setMessage(message);
            }
            // An Integer is a layout resource, a View is used as it is.
            if (view instanceof Integer) {
                // The four paddings are applied only to a View; they are ignored for a layout
                // resource id.
                int layoutResId = ((Number) view).intValue();
                builder.setView(layoutResId);
            } else if (view instanceof View) {
                ((View) view).setPadding(left, top, right, bottom);
                builder.setView((View) view);
            }
            // Button texts are string resource ids. A button is added only when its text is
            // non-null, so an action passed without text is never attached.
            if (positiveButtonText != null) {
                builder.setPositiveButton(positiveButtonText.intValue(), new DialogButtonListener(positiveAction, 1));
            }
            if (negativeButtonText != null) {
                builder.setNegativeButton(negativeButtonText.intValue(), new DialogButtonListener(negativeAction, 2));
            }
            // Cancelability is set only on the path that creates a dialog.
            builder.setCancelable(isCancelable);
            return builder.create();
        }
        return null;
    }

    // showAlertDialog$default under the name its callers use.
    public static AlertDialog showAlertDialog(AlertDialog.Builder builder, String title, String message, Object view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, Integer positiveButtonText, Function1 positiveButtonAction, Integer negativeButtonText, Function1 negativeButtonAction, boolean cancelable, int mask) {
        return showAlertDialog$default(builder, title, message, view, paddingLeft, paddingTop, paddingRight, paddingBottom, positiveButtonText, positiveButtonAction, negativeButtonText, negativeButtonAction, cancelable, mask);
    }
}
