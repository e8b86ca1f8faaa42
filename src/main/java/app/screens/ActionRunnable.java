package app.screens;

import rx.functions.Action0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one loading step for an OnboardingPresenter; $r8$classId, fixed at construction, selects
 * which step call() performs.
 */
public final class ActionRunnable implements Action0 {
    public final int $r8$classId;
    public final OnboardingPresenter f$0;

    public ActionRunnable(OnboardingPresenter onboardingPresenter, int i) {
        this.$r8$classId = i;
        this.f$0 = onboardingPresenter;
    }

    @Override // app.functions.Action0
    public final void call() {
        // Id 0 turns loading on, id 1 hides it, and any other id also hides it, so an unknown id
        // never leaves the spinner showing.
        switch (this.$r8$classId) {
            case 0: {
                OnboardingPresenter this$0 = this.f$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.loadingComponent.setLoading(true);
                return;
            }
            case 1: {
                OnboardingPresenter this$0 = this.f$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.loadingComponent.hideLoading();
                return;
            }
            default: {
                OnboardingPresenter this$0 = this.f$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.loadingComponent.hideLoading();
                return;
            }
        }
    }
}
