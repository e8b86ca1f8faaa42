/*
 * Adapts an OnboardingPresenter's loading indicator to an RxJava Action0, so one class can serve
 * as several stream callbacks. The kind number set at construction picks the effect each time
 * call() runs. Kind 0 turns loading on, and kind 1 or any other value hides it.
 */
package app.screens;

import rx.functions.Action0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one loading step for an OnboardingPresenter; kind, fixed at construction, selects
 * which step call() performs.
 */
public final class ActionRunnable implements Action0 {
    public final int kind;
    public final OnboardingPresenter presenter;

    public ActionRunnable(OnboardingPresenter onboardingPresenter, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
    }

    @Override // app.functions.Action0
    public final void call() {
        // The presenter is null-checked on every call. A null passed at construction therefore
        // fails here with a Kotlin null-parameter error, not when the object is built.
        switch (this.kind) {
            case 0: {
                OnboardingPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                presenter.loadingComponent.setLoading(true);
                return;
            }
            case 1: {
                OnboardingPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                presenter.loadingComponent.hideLoading();
                return;
            }
            default: {
                OnboardingPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                presenter.loadingComponent.hideLoading();
                return;
            }
        }
    }
}
