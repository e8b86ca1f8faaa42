package tech.calviren.gotoll.presentation.ui.activities;

import kotlin.jvm.functions.Function0;

import app.ui.binding.ConstraintSwitchPanelBinding;
import app.collections.g_2;
import text.h_2;

import kotlin.Unit;

public final class ExitSurveyTextChangeAction
  extends g_2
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
  public Object a()
  {
    // typing a reason clears the preset choices
    if (!h_2.o(text.toString()))
    {
      ((ConstraintSwitchPanelBinding) activity.getActivityBinding()).switchA.setChecked(false);
      ((ConstraintSwitchPanelBinding) activity.getActivityBinding()).switchB.setChecked(false);
      ((ConstraintSwitchPanelBinding) activity.getActivityBinding()).switchC.setChecked(false);
      ((ConstraintSwitchPanelBinding) activity.getActivityBinding()).switchD.setChecked(false);
    }
    activity.getPresenter().onTextChanged(text.toString());
    return Unit.INSTANCE;
  }
}
