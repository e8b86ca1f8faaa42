/*
 * Zero-argument callback for a change in the exit-survey text. Non-blank text unchecks the four
 * preset switches on the activity's binding, and the text is then passed to the presenter.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import kotlin.jvm.functions.Function0;

import app.ui.binding.ConstraintSwitchPanelBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlin.Unit;

public final class ExitSurveyTextChangeAction
  extends Lambda
  implements Function0
{
  public final CharSequence text;
  public final ExitSurveyActivity activity;
  
  public ExitSurveyTextChangeAction(CharSequence paramCharSequence, ExitSurveyActivity paramExitSurveyActivity)
  {
    super(0);
    text = paramCharSequence;
    activity = paramExitSurveyActivity;
  }
  
  @Override
  public Object invoke()
  {
    // typing a reason clears the preset choices
    if (!StringsKt.isBlank(text.toString()))
    {
      ((ConstraintSwitchPanelBinding) activity.getActivityBinding()).switchA.setChecked(false);
      ((ConstraintSwitchPanelBinding) activity.getActivityBinding()).switchB.setChecked(false);
      ((ConstraintSwitchPanelBinding) activity.getActivityBinding()).switchC.setChecked(false);
      ((ConstraintSwitchPanelBinding) activity.getActivityBinding()).switchD.setChecked(false);
    }
    // This runs for blank text too, so the presenter also sees the field being cleared. In that
    // case the switches keep whatever state they had.
    activity.getPresenter().onTextChanged(text.toString());
    return Unit.INSTANCE;
  }
}
