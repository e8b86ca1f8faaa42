package app.screens;

import android.content.DialogInterface;

import app.dialog.Navigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Closes the survey from a modal message
 */
public final class DismissModalMessageAction extends Lambda implements Function1 {

    public final ExitSurveyPresenter presenter;

    /**
     * Creates a new DismissModalMessageAction
     *
     * @param presenter The ExitSurveyPresenter
     */
    public DismissModalMessageAction(ExitSurveyPresenter presenter) {
        // Arity 1 matches invoke(Object), which receives the dialog.
        super(1);
        this.presenter = presenter;
    }

    /**
     * Close the Exit Survey screen
     */
    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null DialogInterface. Anything else throws before the survey
        // is closed.
        Intrinsics.checkNotNullParameter((DialogInterface) obj, "$this$showModalMessage");
        Navigator.closeSurvey$default(this.presenter.getNavigator(), false, null, 3);
        return Unit.INSTANCE;
    }
}
