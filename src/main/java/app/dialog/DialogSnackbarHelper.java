/*
 * Shows alert dialogs, custom-layout dialogs and snackbars for one activity, and keeps what it
 * shows so that dismissAll can close it. Each dialog path builds an AlertDialog with
 * R.style.DialogTheme and stores it in dialog, replacing any earlier reference, before showing it.
 * The static $default methods fill skipped parameters from a bit mask, then call the instance
 * methods or build the dialog directly. Snackbars are attached to a parent found by walking up
 * from the activity's content view, and each is added to snackbars before it is shown. All work
 * touches views, so calls belong on the UI thread.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.common.AlertDialogsKt;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.calviren.gotoll.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class DialogSnackbarHelper {
    /**
     * Holds the most recent dialog from any show method. Each call overwrites it, so dismissAll
     * can only reach the last one. It stays null when AlertDialogsKt.showAlertDialog returns null.
     */
    public AlertDialog dialog;
    public final Activity activity;
    /**
     * Holds every snackbar shown through showSnackbar, in the order shown. Nothing in this class
     * removes entries.
     */
    public final List<Snackbar> snackbars;

    public DialogSnackbarHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.snackbars = new ArrayList<>();
    }

    /**
     * Dismisses the stored dialog, if any, and then each recorded snackbar. The list is not
     * emptied here.
     */
    public final void dismissAll() {
        Dialog current = this.dialog;
        if(current != null) {
            current.dismiss();
        }
        Iterator<Snackbar> iterator = this.snackbars.iterator();
        while(iterator.hasNext()) {
            iterator.next().dismiss();
        }
    }

    /**
     * Resolves the optional title resource, hands the building to AlertDialogsKt.showAlertDialog
     * and stores the result. It then attaches the optional listeners and shows the dialog. A null
     * dismissAction or cancelAction just means no listener of that kind is set. A null result from
     * the builder call skips every later step.
     */
    public final void showAlertDialog(Integer titleRes, String message, int positiveTextRes, Function1<? super DialogInterface, Unit> positiveButtonAction, Integer negativeTextRes, Function1<? super DialogInterface, Unit> negativeButtonAction, Function1<? super DialogInterface, Unit> dismissAction, Function1<? super DialogInterface, Unit> cancelAction, boolean cancelable) {
        String title;
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveButtonAction, "positiveButtonAction");
        Intrinsics.checkNotNullParameter(negativeButtonAction, "negativeButtonAction");
        if(titleRes != null) {
            title = this.activity.getResources().getString(titleRes.intValue());
        }
        else {
            title = null;
        }
        // The null before the zeros is the content slot that showSimpleDialog$default fills. Here
        // only the title and message text are given.
        AlertDialog created = AlertDialogsKt.showAlertDialog(new AlertDialog.Builder(this.activity, R.style.DialogTheme), title, message, null, 0, 0, 0, 0, positiveTextRes, positiveButtonAction, negativeTextRes, negativeButtonAction, cancelable, 0x7C);
        this.dialog = created;
        if(dismissAction != null && created != null) {
            created.setOnDismissListener(new DismissCallbackListener(dismissAction, 0));
        }
        if(cancelAction != null) {
            // The cancel listener is set through the field, which at this point holds created.
            Dialog current = this.dialog;
            if(current != null) {
                current.setOnCancelListener(new CancelListener(cancelAction, 0));
            }
        }
        Dialog toShow = this.dialog;
        if(toShow != null) {
            toShow.show();
        }
    }

    /**
     * A null message falls back to the generic error string with no title. Mask 0x1BD sets 0x1,
     * 0x4, 0x8, 0x10, 0x20 and 0x100, among others. That gives a null title, an OK button that
     * dismisses, no negative button and a cancelable dialog. Bit 0x40 is clear, so dismissAction
     * is kept.
     */
    public final void showError(String message, Function1<? super DialogInterface, Unit> dismissAction) {
        if(message == null) {
            DialogSnackbarHelper.showResourceAlert$default(this, null, R.string.error_generic, 0, null, null, null, dismissAction, null, false, 0x1BD);
        }
        else {
            this.showErrorDialog(message, dismissAction);
        }
    }

    /**
     * Forwards both arguments as given and does not consult mask. A null message therefore still
     * takes the generic-error path in showError.
     */
    public static void showError$default(DialogSnackbarHelper helper, String message, Function1 dismissAction, int mask) {
        helper.showError(message, dismissAction);
    }

    /**
     * Mask 0x1BC is 0x1BD without bit 0x1, so the dialog_title_error title is kept. The buttons,
     * dismissAction and cancelable behave as in showError.
     */
    public final void showErrorDialog(String message, Function1<? super DialogInterface, Unit> dismissAction) {
        Intrinsics.checkNotNullParameter(message, "message");
        DialogSnackbarHelper.showMessageAlert$default(this, R.string.dialog_title_error, message, 0, null, null, null, dismissAction, null, false, 0x1BC);
    }

    /**
     * showGoodToGoDialog under the name the receipt screens call it by.
     */
    public final void showMessage(String title, String message, Function0<Unit> onDismiss) {
        showGoodToGoDialog(title, message, onDismiss);
    }

    /**
     * Creates the dialog first so that its own inflater and customPanel serve for the layout. It
     * then fills in the title and message text, installs the view and an optional dismiss
     * listener, stores the dialog and shows it. The OK button uses DismissDialogListener.INSTANCE
     * rather than a caller action.
     */
    public final void showGoodToGoDialog(String title, String message, Function0<Unit> onDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.DialogTheme);
        builder.setPositiveButton(R.string.btn_ok, DismissDialogListener.INSTANCE);
        AlertDialog created = builder.create();
        View view = created.getLayoutInflater().inflate(R.layout.dialog_good_to_go, ((ViewGroup)created.findViewById(R.id.customPanel)));
        Intrinsics.checkNotNullExpressionValue(view, "view");
        View titleView = view.findViewById(R.id.txt_good_to_go_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(id)");
        ((TextView)titleView).setText(title);
        View messageView = view.findViewById(R.id.txt_good_to_go_message);
        Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(id)");
        ((TextView)messageView).setText(message);
        // use the inflated layout as the dialog's custom view without spacing
        created.setView(view);
        // Without onDismiss no listener is set, so dismissal only closes the dialog.
        if(onDismiss != null) {
            created.setOnDismissListener(new DismissActionListener(onDismiss, 0));
        }
        this.dialog = created;
        created.show();
    }

    /**
     * Bits 0x1, 0x2 and 0x4 replace titleRes, messageRes and onDismiss with the good-to-go title,
     * the good-to-go message format string and null. For example, mask 0x3 with a caller onDismiss
     * shows both default strings and still runs onDismiss. getString is called without format
     * arguments, so the format string is not formatted here.
     */
    public static void showGoodToGoDialog$default(DialogSnackbarHelper helper, int titleRes, int messageRes, Function0 onDismiss, int mask) {
        if((mask & 1) != 0) {
            titleRes = R.string.dialog_good_to_go_title;
        }
        if((mask & 2) != 0) {
            messageRes = R.string.dialog_good_to_go_msg_format;
        }
        if((mask & 4) != 0) {
            onDismiss = null;
        }
        String title = helper.activity.getString(titleRes);
        Intrinsics.checkNotNullExpressionValue(title, "activity.getString(title)");
        String message = helper.activity.getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(message, "activity.getString(message)");
        helper.showGoodToGoDialog(title, message, onDismiss);
    }

    /**
     * Each set bit replaces one argument with its default: 0x1 a null title, 0x4
     * android.R.string.ok, 0x8 DismissDialogC, 0x10 no negative text, 0x20 DismissDialogD, 0x40 no
     * dismissAction and 0x100 cancelable. Bit 0x2 has no default, so message comes from the
     * caller, and cancelAction is forwarded as passed. With mask 0x1BC the caller's title, message
     * and dismissAction survive and the rest defaults.
     */
    public static void showMessageAlert$default(DialogSnackbarHelper helper, Integer titleRes, String message, int positiveTextRes, Function1 positiveButtonAction, Integer negativeTextRes, Function1 negativeButtonAction, Function1 dismissAction, Function1 cancelAction, boolean cancelable, int mask) {
        if((mask & 1) != 0) {
            titleRes = null;
        }
        if((mask & 4) != 0) {
            positiveTextRes = android.R.string.ok;
        }
        if((mask & 8) != 0) {
            positiveButtonAction = DismissDialogC.INSTANCE;
        }
        if((mask & 0x10) != 0) {
            negativeTextRes = null;
        }
        // a negative action passed without bit 0x20 is kept
        if((mask & 0x20) != 0) {
            negativeButtonAction = DismissDialogD.INSTANCE;
        }
        if((mask & 0x40) != 0) {
            dismissAction = null;
        }
        if((mask & 0x100) != 0) {
            cancelable = true;
        }
        helper.showAlertDialog(titleRes, message, positiveTextRes, positiveButtonAction, negativeTextRes, negativeButtonAction, dismissAction, cancelAction, cancelable);
    }

    /**
     * Builds a custom-layout dialog with a title, a message and an optional tappable link line,
     * without going through showAlertDialog. Bits 0x4, 0x8, 0x20, 0x40 and 0x80 default link,
     * linkAction, positiveButtonAction, cancelable and cancelAction. Title, message and
     * positiveText are used as passed. For example, mask 0x24 hides the link line and gives the
     * positive button DismissDialogFunction.INSTANCE.
     */
    public static void showMessageAndLink$default(DialogSnackbarHelper helper, String title, String message, String link, Function0 linkAction, String positiveText, Function1 positiveButtonAction, boolean cancelable, Function0 cancelAction, Function0 otherAction, int mask) {
        if((mask & 4) != 0) {
            link = null;
        }
        if((mask & 8) != 0) {
            linkAction = null;
        }
        if((mask & 0x20) != 0) {
            positiveButtonAction = DismissDialogFunction.INSTANCE;
        }
        if((mask & 0x40) != 0) {
            cancelable = true;
        }
        if((mask & 0x80) != 0) {
            cancelAction = null;
        }
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveButtonAction, "positiveButtonAction");
        AlertDialog.Builder builder = new AlertDialog.Builder(helper.activity, R.style.DialogTheme);
        DialogButtonListener buttonListener = new DialogButtonListener(positiveButtonAction, 0);
        builder.setPositiveButton(positiveText, buttonListener);
        AlertDialog created = builder.create();
        View view = created.getLayoutInflater().inflate(R.layout.dialog_message_and_link, ((ViewGroup)created.findViewById(R.id.customPanel)));
        Intrinsics.checkNotNullExpressionValue(view, "view");
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(id)");
        ((TextView)titleView).setText(title);
        View messageView = view.findViewById(R.id.message);
        Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(id)");
        ((TextView)messageView).setText(message);
        // A null link hides the view with GONE, so it takes no space. Otherwise the view is made
        // visible and given the text.
        if(link == null) {
            View linkView = view.findViewById(R.id.link);
            Intrinsics.checkNotNullExpressionValue(linkView, "findViewById(id)");
            ((TextView)linkView).setVisibility(View.GONE);
        }
        else {
            View linkView = view.findViewById(R.id.link);
            Intrinsics.checkNotNullExpressionValue(linkView, "findViewById(id)");
            ((TextView)linkView).setVisibility(View.VISIBLE);
            View linkTextView = view.findViewById(R.id.link);
            Intrinsics.checkNotNullExpressionValue(linkTextView, "findViewById(id)");
            ((TextView)linkTextView).setText(link);
        }
        created.setView(view);
        created.setCancelable(cancelable);
        // The cancel listener runs only when the dialog is cancelled, which needs cancelable to be
        // true. Closing it through the button is a dismiss, not a cancel.
        if(cancelAction != null) {
            created.setOnCancelListener(new CancelListener(cancelAction));
        }
        // The click listener depends only on linkAction. With a linkAction but a null link, the
        // listener sits on a hidden view.
        if(linkAction != null) {
            View linkView = view.findViewById(R.id.link);
            Intrinsics.checkNotNullExpressionValue(linkView, "findViewById(id)");
            ((TextView)linkView).setOnClickListener(new ClickActionListener(linkAction, 1));
        }
        helper.dialog = created;
        created.show();
    }

    /**
     * Uses the same mask as showErrorDialog, 0x1BC. It shows the error title and the no-network
     * message with a dismissing OK button, no negative button, cancelable, and the caller's
     * dismissAction.
     */
    public final void showNoNetworkError(Function1<? super DialogInterface, Unit> dismissAction) {
        DialogSnackbarHelper.showResourceAlert$default(this, R.string.dialog_title_error, R.string.error_no_network, 0, null, null, null, dismissAction, null, false, 0x1BC);
    }

    /**
     * As in showMessageAlert$default, a negativeButtonAction passed without bit 0x20 is kept
     * here. The message resource is resolved through the activity before the dialog is built.
     */
    public static void showResourceAlert$default(DialogSnackbarHelper helper, Integer titleRes, int messageRes, int positiveTextRes, Function1 positiveButtonAction, Integer negativeTextRes, Function1 negativeButtonAction, Function1 dismissAction, Function1 cancelAction, boolean cancelable, int mask) {
        // The bits map as in showMessageAlert$default, but the default button actions are
        // DismissDialogA and DismissDialogB.
        if((mask & 1) != 0) {
            titleRes = null;
        }
        if((mask & 4) != 0) {
            positiveTextRes = android.R.string.ok;
        }
        if((mask & 8) != 0) {
            positiveButtonAction = DismissDialogA.INSTANCE;
        }
        if((mask & 16) != 0) {
            negativeTextRes = null;
        }
        if((mask & 0x20) != 0) {
            negativeButtonAction = DismissDialogB.INSTANCE;
        }
        if((mask & 0x40) != 0) {
            dismissAction = null;
        }
        if((mask & 0x100) != 0) {
            cancelable = true;
        }
        // These checks run after the defaults are applied, so a null action throws only when its
        // default bit is clear.
        Intrinsics.checkNotNullParameter(positiveButtonAction, "positiveButtonAction");
        Intrinsics.checkNotNullParameter(negativeButtonAction, "negativeButtonAction");
        String message = helper.activity.getResources().getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(message, "activity.resources.getString(message)");
        helper.showAlertDialog(titleRes, message, positiveTextRes, positiveButtonAction, negativeTextRes, negativeButtonAction, dismissAction, cancelAction, cancelable);
    }

    /**
     * Shows a dialog whose body comes from content rather than a title or message. Bits 0x1, 0x2,
     * 0x4, 0x10 and 0x80 default content, the positive text, the two button actions and
     * cancelable. dismissAction and cancelAction are used as passed. The call passes null in the
     * negative-text position.
     */
    public static void showSimpleDialog$default(DialogSnackbarHelper helper, Object content, int positiveTextRes, Function1 positiveButtonAction, Integer negativeTextRes, Function1 negativeButtonAction, Function1 dismissAction, Function1 cancelAction, boolean cancelable, int mask) {
        if((mask & 1) != 0) {
            content = null;
        }
        if((mask & 2) != 0) {
            positiveTextRes = android.R.string.ok;
        }
        // button actions passed without their default bit are kept
        Function1 positive = (mask & 4) != 0 ? DismissDialogFunctionTwo.INSTANCE : positiveButtonAction;
        Function1 negative = (mask & 16) != 0 ? DismissDialogFunctionThree.INSTANCE : negativeButtonAction;
        if((mask & 0x80) != 0) {
            cancelable = true;
        }
        Intrinsics.checkNotNullParameter(positive, "positiveButtonAction");
        Intrinsics.checkNotNullParameter(negative, "negativeButtonAction");
        AlertDialog created = AlertDialogsKt.showAlertDialog(new AlertDialog.Builder(helper.activity, R.style.DialogTheme), null, null, content, 0, 0, 0, 0, positiveTextRes, positive, null, negative, cancelable, 0x7B);
        helper.dialog = created;
        // A null result leaves dialog null, and no listener is set and nothing is shown.
        if(created != null) {
            if(dismissAction != null) {
                created.setOnDismissListener(new DismissCallbackListener(dismissAction, 0));
            }
            if(cancelAction != null) {
                created.setOnCancelListener(new CancelListener(cancelAction, 0));
            }
            created.show();
        }
    }

    /**
     * Finds a parent view and builds a snackbar with the primary-color background and white text.
     * It registers an action and onDismissed when given, records the snackbar for dismissAll and
     * shows it. duration goes straight to Snackbar.make, so Snackbar's constants apply; for
     * example, 0 is LENGTH_LONG.
     */
    public final void showSnackbar(String message, int duration, Function0<Unit> action, Integer actionTextRes, Function0<Unit> onDismissed) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Starts from R.id.layout_content when the activity has it, else from the standard content
        // frame.
        View view = this.activity.findViewById(R.id.layout_content);
        View current = view instanceof View ? view : null;
        if(current == null) {
            current = this.activity.findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(current, "findViewById(id)");
        }
        // walk up to a CoordinatorLayout, else to the content frame or the topmost FrameLayout
        ViewGroup parentGroup = null;
        do {
            if(current instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup)current;
                break;
            }
            // A FrameLayout that is not the content frame is remembered, but the walk goes on, so
            // a higher one replaces it. For example, from layout_content inside a plain
            // FrameLayout inside android.R.id.content, the content frame is chosen.
            if(current instanceof FrameLayout) {
                if(current.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup)current;
                    break;
                }
                parentGroup = (ViewGroup)current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? ((View)parent) : null;
        }
        while(current != null);
        // Reached only when the walk hits the root without meeting a CoordinatorLayout or any
        // FrameLayout.
        if(parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        Snackbar snackbar = Snackbar.make(parentGroup, message, duration);
        View snackbarView = snackbar.getView();
        Intrinsics.checkNotNullExpressionValue(snackbarView, "snackbar.view");
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.primary));
        View textView = snackbar.getView().findViewById(R.id.snackbar_text);
        Intrinsics.checkNotNullExpressionValue(textView, "snackbar.view.findViewById(R.id.snackbar_text)");
        ((TextView)textView).setTextColor(-1);
        // An action without text, or text without an action, adds no button.
        if(action != null && actionTextRes != null) {
            int actionText = (int)actionTextRes;
            View.OnClickListener clickListener = new ClickActionListener(action, 0);
            // The action text is resolved through the parent's context, while the colors use the
            // activity.
            CharSequence text = context.getText(actionText);
            snackbar.setAction(text, clickListener);
            snackbar.setActionTextColor(-1);
        }
        if(onDismissed != null) {
            SnackbarDismissCallback dismissCallback = new SnackbarDismissCallback(onDismissed);
            snackbar.addCallback(dismissCallback);
        }
        this.snackbars.add(snackbar);
        // hand the snackbar to the snackbar manager to be shown
        snackbar.show();
    }

    /**
     * Shows the string resource messageRes in a long snackbar with no action.
     */
    public final void showSnackbarFromResource(int messageRes) {
        showSnackbarFromResource$default(this, messageRes, 0, null, null, null, 30);
    }

    /**
     * Bits 0x2 to 0x10 set duration to 0 and clear action, actionTextRes and onDismissed. Bit 0x1
     * has no default because messageRes is required. Mask 30, which is 0x1E, sets all four.
     */
    public static void showSnackbarFromResource$default(DialogSnackbarHelper helper, int messageRes, int duration, Function0 action, Integer actionTextRes, Function0 onDismissed, int mask) {
        if((mask & 2) != 0) {
            duration = 0;
        }
        if((mask & 4) != 0) {
            action = null;
        }
        if((mask & 8) != 0) {
            actionTextRes = null;
        }
        if((mask & 16) != 0) {
            onDismissed = null;
        }
        String message = helper.activity.getResources().getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(message, "activity.resources.getString(message)");
        helper.showSnackbar(message, duration, action, actionTextRes, onDismissed);
    }

    /**
     * A message alert with the defaults of showMessageAlert$default: an OK button that dismisses
     * it, no negative button, cancelable.
     */
    public final void showMessageAlert(Integer titleRes, String message) {
        // 508 is 0x1FC: every default bit from 0x4 to 0x100 is set. Bit 0x1 is clear, so titleRes
        // is kept, and the null dismissAction and cancelAction stay null.
        showMessageAlert$default(this, titleRes, message, 0, null, null, null, null, null, false, 508);
    }
}
