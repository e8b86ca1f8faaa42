/*
 * Presenter for the vehicle safety message shown during launch. The constructor builds the
 * confirm, decline and accept-and-continue callbacks. These set whether the screen may be
 * dismissed and report consent to the view, and they are exposed through the getters. onStart
 * registers the screen as the callbacks of the injected VehicleSafetyComponent and throws if
 * injection has not set it. Accept-and-continue also finishes through the component, and
 * onCountdownFinished completes and then proceeds the launch flow.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.VehicleSafetyComponent;
import app.launch.ConfigStore;

public final class SafetyMessageScreen extends BasePresenter<SafetyMessageScreen.View> implements VehicleSafetyComponent.Callbacks {
    /**
     * Starts false. Confirm and accept-and-continue set it true, and decline sets it false again.
     * canDismiss returns it as it stands.
     */
    public boolean dismissible;
    public final ConfigStore launchFlow;
    public final String title = "";
    public final String screenName = "SafetyMessageScreen";
    /**
     * The callback fields are not final, so the getters return whatever was assigned last, which
     * is the constructor's lambdas unless something replaces them.
     */
    public Function0<Unit> onConfirm;
    public Function0<Unit> onDecline;
    public Function0<Unit> onAcceptAndContinue;
    public Function0<Unit> onDismiss;

    public interface View2 extends BasePresenter.PresenterView {
        void onConsentDeclined();

        void startCountdown();

        void onConsentGiven(boolean accepted);
    }

    public SafetyMessageScreen(ConfigStore launchFlow) {
        Intrinsics.checkNotNullParameter(launchFlow, "launchFlow");
        this.launchFlow = launchFlow;
        // Confirm allows dismissal and reports consent as not accepted. Through the View default,
        // this reaches setSafetyConsent(false).
        final class DisableConsent extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SafetyMessageScreen screen = SafetyMessageScreen.this;
                screen.dismissible = true;
                screen.getView().onConsentGiven(false);
                return Unit.INSTANCE;
            }

            public DisableConsent() {
                super(0);
            }
        }
        this.onConfirm = new DisableConsent();
        // Decline blocks dismissal. Through the View default onConsentDeclined, it shows the
        // decline dialog.
        final class DeclineConsent extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SafetyMessageScreen screen = SafetyMessageScreen.this;
                screen.dismissible = false;
                screen.getView().onConsentDeclined();
                return Unit.INSTANCE;
            }

            public DeclineConsent() {
                super(0);
            }
        }
        this.onDecline = new DeclineConsent();
        // Accept allows dismissal and reports consent as true, which reaches
        // setSafetyConsent(true). It then finishes with DismissAction, so the order is view
        // update, then the action, then the component's proceed.
        final class AcceptConsent extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SafetyMessageScreen screen = SafetyMessageScreen.this;
                screen.dismissible = true;
                screen.getView().onConsentGiven(true);
                screen.finish(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            }

            public AcceptConsent() {
                super(0);
            }
        }
        this.onAcceptAndContinue = new AcceptConsent();
        // Dismissing needs no extra work, so the shared do-nothing function is used.
        this.onDismiss = EmptyAction.INSTANCE;
    }

    @Override
    public Function0<Unit> getOnAcceptAndContinue() {
        return this.onAcceptAndContinue;
    }

    @Override
    public Function0<Unit> getOnConfirm() {
        return this.onConfirm;
    }

    @Override
    public Function0<Unit> getOnDecline() {
        return this.onDecline;
    }

    @Override
    public Function0<Unit> getOnDismiss() {
        return this.onDismiss;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * Called when the safety countdown ends. The launch flow is marked complete before it is told
     * to proceed.
     */
    @Override
    public void onCountdownFinished() {
        this.launchFlow.complete();
        this.launchFlow.proceed();
    }

    @Override
    public void onStart() {
        // The component is registered as reaching this screen before super.onStart, because the
        // base start ends by calling onStart2, which starts the component, and by then the
        // component must already have these callbacks.
        VehicleSafetyComponent vehicleSafetyComponent = this.vehicleSafetyComponent;
        if (vehicleSafetyComponent != null) {
            vehicleSafetyComponent.callbacks = this;
            super.onStart();
            return;
        }
        // Reached only when injection left vehicleSafetyComponent null. The helper throws, so the
        // base start never runs.
        Intrinsics.throwUninitializedPropertyAccessException("vehicleSafetyComponent");
        throw null;
    }

    @Override
    public boolean canDismiss() {
        return this.dismissible;
    }

    /**
     * The safety component of the screen; the activity's injection sets it.
     */
    public VehicleSafetyComponent vehicleSafetyComponent;

    /**
     * What the launch screen shows. The consent calls of View2 map onto it.
     */
    public interface View extends View2 {
        void showDeclineDialog();

        void showSafetyInfo();

        /**
         * canContinue receives the accepted flag from onConsentGiven: false after confirm and true
         * after accept-and-continue.
         */
        void setSafetyConsent(boolean canContinue);

        @Override
        default void onConsentDeclined() {
            showDeclineDialog();
        }

        @Override
        default void onConsentGiven(boolean accepted) {
            setSafetyConsent(accepted);
        }

        // The countdown runs in the safety component; the screen shows nothing more for it.
        @Override
        default void startCountdown() {
        }
    }

    /**
     * Finishes the safety message: the action runs, then the countdown that leads on to the launch
     * flow.
     */
    public final void finish(Function0<Unit> action) {
        action.invoke();
        this.vehicleSafetyComponent.proceed();
    }

    // Runs at the end of onStart, after the maintenance and update check has been started.
    @Override
    public void onStart2() {
        this.vehicleSafetyComponent.start();
    }

    @Override
    public void onStop() {
        // The component is cancelled first, then the base stop runs.
        this.vehicleSafetyComponent.cancel();
        super.onStop();
    }
}
