/*
 * Checks the address typed into the email-receipt dialog and passes it on only when it matches the
 * platform's email pattern. After sending, it also clears the holder's dialog reference along with
 * closing the dialog.
 */
package app.dialog;

import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.screens.ReceiptSender;
import app.ui.binding.DialogEmailReceiptBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import tech.calviren.gotoll.R;

/**
 * The email-receipt dialog's send button: an address that is not valid is marked on the field and
 * the dialog stays open; a valid one goes to the sender and the dialog closes.
 */
public final class SendReceiptClickListener implements View.OnClickListener {
    public final DialogEmailReceiptBinding binding;
    public final ReceiptSender sender;
    public final AlertDialog dialog;
    public final ActivityDialogHolder receiptComponent;

    public SendReceiptClickListener(DialogEmailReceiptBinding binding, ReceiptSender sender, AlertDialog dialog, ActivityDialogHolder receiptComponent) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(receiptComponent, "receiptComponent");
        this.binding = binding;
        this.sender = sender;
        this.dialog = dialog;
        this.receiptComponent = receiptComponent;
    }

    @Override
    public final void onClick(View view) {
        CharSequence text = this.binding.emailInput.getText();
        String email = StringsKt.trim((CharSequence) (text == null ? "" : text.toString())).toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // The error text comes from the holder's activity. Returning here leaves the dialog
            // open so the address can be corrected.
            this.binding.emailLayout.setError(this.receiptComponent.activity.getString(R.string.error_invalid_email));
            return;
        }
        // Clears an error left by an earlier failed attempt before the address is sent.
        this.binding.emailLayout.setError(null);
        this.sender.invoke(email);
        this.dialog.dismiss();
        // Clearing the holder's reference means it no longer points at the dismissed dialog.
        this.receiptComponent.dialog = null;
    }
}
