/*
 * Kotlin no-argument callback that ends onboarding for the OnboardingActivity it holds. It reads
 * the activity's isBeingReviewed flag and either closes the activity or hands control to the
 * presenter's launch flow, returning Unit in both cases.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.screens.OnboardingPresenter;

public final class OnboardingExitAction extends Lambda implements Function0 {
    public final OnboardingActivity activity;

    @Override
    public Object invoke() {
        OnboardingActivity onboardingActivity = this.activity;
        boolean isBeingReviewed = onboardingActivity.isBeingReviewed;
        OnboardingPresenter presenter = onboardingActivity.getPresenter();
        // With the flag set only finish() runs. Otherwise openPendingTrips(true) is asked for
        // first, and then proceed() advances the launch flow.
        if (isBeingReviewed) {
            onboardingActivity.finish();
        } else {
            presenter.launchFlow.navigator.openPendingTrips(true);
            presenter.launchFlow.proceed();
        }
        return Unit.INSTANCE;
    }

    public OnboardingExitAction(OnboardingActivity onboardingActivity) {
        super(0);
        this.activity = onboardingActivity;
    }
}
