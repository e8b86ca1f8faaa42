/*
 * Fades out, then hides, the owning controller's fadeView through
 * SafetyCountdownController.fadeOut; fadeView must be set first, or fadeOut's null check fails.
 */
package app.dialog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HideSafetyCountdownAction extends Lambda implements Function0 {
  public final SafetyCountdownController owner;

  public HideSafetyCountdownAction(SafetyCountdownController controller) {
    super(0);
    this.owner = controller;
  }

  @Override
  public Object invoke() {
    SafetyCountdownController.fadeOut(this.owner);
    return Unit.INSTANCE;
  }
}
