/*
 * Receives the app config's multitenancy result for OnboardingPresenter. On success it stores the
 * holder's multitenancy on the presenter and passes the same value to the callback. On error it
 * clears the stored value and passes null. The callback therefore has to accept a null argument.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.data.api.models.Multitenancy;

import app.subscribers.CallbackSubscriber;
import app.usecases.AppConfigUseCase;

public final class MultitenancySubscriber extends CallbackSubscriber {
    public final OnboardingPresenter presenter;
    public final Function1<Multitenancy, Unit> callback;

    public MultitenancySubscriber(OnboardingPresenter onboardingPresenter, Function1<? super Multitenancy, Unit> function1) {
        this.presenter = onboardingPresenter;
        this.callback = (Function1<Multitenancy, Unit>) function1;
    }

    @Override
    public void onError(Throwable throwable) {
        // The stored value is cleared before the callback runs, so the callback finds
        // presenter.tenancy already matching its null argument.
        this.presenter.tenancy = null;
        this.callback.invoke(null);
    }

    @Override
    public void onNext(Object obj) {
        AppConfigUseCase.MultitenancyHolder result = (AppConfigUseCase.MultitenancyHolder) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        // The presenter field is written first and that same value is handed on, so
        // presenter.tenancy and the callback's argument always agree.
        Multitenancy multitenancy = this.presenter.tenancy = result.multitenancy;
        this.callback.invoke(multitenancy);
    }
}
