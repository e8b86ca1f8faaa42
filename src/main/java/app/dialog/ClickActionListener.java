package app.dialog;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {

  public final int kind;

  public final Function0 action;

  public ClickActionListener(Function0 action, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    // Kinds 0 to 20 call the action unconditionally; any other kind does nothing when it is null.
    if (kind >= 0 && kind <= 20) {
      this.action.invoke();
    } else if (this.action != null) {
      // the remaining kinds come from refreshable lists, whose action is optional
      this.action.invoke();
    }
  }
}
