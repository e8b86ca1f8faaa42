/*
 * Resets every answer control on the exit survey, then restores the toggle that fired and tells
 * the presenter which answer is chosen. It runs inside runWithoutCheckListeners, so its own
 * setChecked calls do not fire onCheckedChanged again.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.widget.CompoundButton;

import app.ui.binding.ConstraintSwitchPanelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Clears all answer toggles, then re-applies the toggled one and reports the selected answer
public final class ClearAnswersAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean isChecked;
    public final ExitSurveyActivity activity;
    public final CompoundButton button;
    public ClearAnswersAction(boolean isChecked, ExitSurveyActivity exitSurveyActivity, CompoundButton compoundButton) {
        super(0);
        this.isChecked = isChecked;
        this.activity = exitSurveyActivity;
        this.button = compoundButton;
    }
    @Override
    public Unit invoke() {
        // Typed text in the other field is wiped only when a toggle is turned on; turning one off
        // keeps it.
        if (this.isChecked) {
            ((ConstraintSwitchPanelBinding) this.activity.getActivityBinding()).txtOther.getText().clear();
        }
        ((ConstraintSwitchPanelBinding) this.activity.getActivityBinding()).txtOther.clearFocus();
        ((ConstraintSwitchPanelBinding) this.activity.getActivityBinding()).toggleQuestion1.setChecked(false);
        ((ConstraintSwitchPanelBinding) this.activity.getActivityBinding()).toggleQuestion2.setChecked(false);
        ((ConstraintSwitchPanelBinding) this.activity.getActivityBinding()).toggleQuestion3.setChecked(false);
        ((ConstraintSwitchPanelBinding) this.activity.getActivityBinding()).toggleQuestion4.setChecked(false);
        CompoundButton compoundButton = this.button;
        // With no source button, only the reset happens and the presenter is not told anything.
        if (compoundButton != null) {
            boolean checked = this.isChecked;
            ExitSurveyActivity exitSurveyActivity = this.activity;
            // Re-checks the source toggle after all four were cleared, so at most one toggle stays
            // on.
            compoundButton.setChecked(checked);
            if (checked) {
                // The toggle's content description is the answer text; a toggle turned off reports
                // an empty answer instead.
                exitSurveyActivity.getPresenter().selectAnswer(compoundButton.getContentDescription().toString());
            } else {
                exitSurveyActivity.getPresenter().selectAnswer("");
            }
        }
        return Unit.INSTANCE;
    }
}
