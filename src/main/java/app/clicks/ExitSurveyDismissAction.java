/*
 * Wraps finishing the exit-survey activity as a no-argument Kotlin function that returns Unit, so
 * the dismiss path can run it like any other callback.
 */
package app.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.calviren.gotoll.presentation.ui.activities.ExitSurveyActivity;

public final class ExitSurveyDismissAction extends Lambda<Unit> implements Function0<Unit> {

    public final ExitSurveyActivity activity;

    public ExitSurveyDismissAction(final ExitSurveyActivity activity) {
        // The 0 is the function's arity, which matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
