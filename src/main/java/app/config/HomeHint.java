/*
 * Home-screen hint holding a tag, message text, an optional icon, two optional action labels, two
 * callbacks that receive the hint, and a dismissed flag. The constructor takes a bit mask that
 * swaps some arguments for defaults. message and dismissed are the only mutable fields, and both
 * take part in equals and hashCode, so changing either changes the hint's identity as a value.
 */
package app.config;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeHint {
    public final int tag;
    public String message;
    public final Drawable drawableIcon;
    public final String firstActionMessage;
    public final String secondActionMessage;
    public final Function1<HomeHint, Unit> dismissAction;
    public final Function1<HomeHint, Unit> secondaryAction;
    public boolean dismissed;

    /**
     * Bits in mask select defaults: 8 forces firstActionMessage to null, 0x20 replaces
     * dismissAction with the shared DefaultDismissAction, and 0x80 forces dismissed to false. For
     * example mask 0xA0 keeps the given first label, uses the default dismiss callback and starts
     * the hint undismissed.
     */
    public HomeHint(
            int tag,
            String message,
            Drawable drawableIcon,
            String firstActionMessage,
            String secondActionMessage,
            Function1 dismissAction,
            Function1 secondaryAction,
            boolean dismissed,
            int mask
    ) {
        if ((mask & 8) != 0) {
            firstActionMessage = null;
        }
        if ((mask & 0x20) != 0) {
            dismissAction = DefaultDismissAction.instance;
        }
        DefaultSecondaryAction defaultSecondaryAction;
        if ((mask & 0x40) != 0) {
            defaultSecondaryAction = DefaultSecondaryAction.instance;
        } else {
            defaultSecondaryAction = null;
        }
        // After defaulting, dismissAction must be non-null, or the constructor throws.
        Intrinsics.checkNotNullParameter(dismissAction, "dismissAction");
        Intrinsics.checkNotNullParameter(defaultSecondaryAction, "secondaryAction");
        // With bit 0x80 set, the dismissed argument is ignored; without it, the argument is used
        // as given.
        boolean isDismissed = (mask & 0x80) != 0 ? false : dismissed;
        this.tag = tag;
        this.message = message;
        this.drawableIcon = drawableIcon;
        this.firstActionMessage = firstActionMessage;
        this.secondActionMessage = secondActionMessage;
        this.dismissAction = dismissAction;
        this.secondaryAction = defaultSecondaryAction;
        this.dismissed = isDismissed;
    }

    @Override
    public int hashCode() {
        // The hash starts from tag * 31 and folds in the remaining fields in declaration order,
        // with null counting as 0. Because message and dismissed can change, a hint kept in a
        // hash-based set or map hashes differently after either is changed.
        int result = HashCombiner.combine(message, tag * 31, 31);
        result = (result + (drawableIcon == null ? 0 : drawableIcon.hashCode())) * 31;
        result = (result + (firstActionMessage == null ? 0 : firstActionMessage.hashCode())) * 31;
        result = (result + (secondActionMessage == null ? 0 : secondActionMessage.hashCode())) * 31;
        result = (dismissAction.hashCode() + result) * 31;
        result = (secondaryAction.hashCode() + result) * 31;
        return result + (dismissed ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeHint)) {
            return false;
        }
        HomeHint homeHint = (HomeHint) other;
        if (tag != homeHint.tag) {
            return false;
        }
        if (!Intrinsics.areEqual(message, homeHint.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(drawableIcon, homeHint.drawableIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstActionMessage, homeHint.firstActionMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(secondActionMessage, homeHint.secondActionMessage)) {
            return false;
        }
        // Callbacks are compared with their own equals, so two hints built with the same shared
        // default instance match on that field.
        if (!Intrinsics.areEqual(dismissAction, homeHint.dismissAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(secondaryAction, homeHint.secondaryAction)) {
            return false;
        }
        if (dismissed != homeHint.dismissed) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return new StringBuilder("HomeHint(tag=").append(tag).append(", message=").append(message)
                .append(", drawableIcon=").append(drawableIcon).append(", firstActionMessage=").append(firstActionMessage)
                .append(", secondActionMessage=").append(secondActionMessage).append(", dismissAction=").append(dismissAction)
                .append(", secondaryAction=").append(secondaryAction).append(", dismissed=").append(dismissed).append(')').toString();
    }
}
