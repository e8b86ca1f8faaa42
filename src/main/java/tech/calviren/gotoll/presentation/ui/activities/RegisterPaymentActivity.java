/*
 * Payment step of registration: loads the stored cards on creation, links the embedded
 * card-details fragment to this screen's presenter, and then hands off to vehicle registration.
 * showSavedCard and showAddCardForm enable or disable the add-card button, and navigateToNext
 * shows the details layout. setProcessing starts RegisterVehicleActivity with a flag saying
 * whether the payment step was skipped, then finishes this screen. Navigating up instead ends the
 * screen with a cancelled result.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ScrollLinearBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;

import tracking.EventTracker;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.screens.ActionDispatcher;
import app.screens.PaymentPresenter2;
import app.screens.PaymentSkipSubscriber;
import app.screens.SubscriptionUtils;

import app.repositories.PaymentRepository;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;

import session.AuthPreferences;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.fragments.EnterCardDetailsFragment;

import app.usecases.PaymentCardUseCase;

import widgetutil.WidgetUtils;

public final class RegisterPaymentActivity extends BaseActivity<BaseActivityBinding, ScrollLinearBinding> implements PaymentPresenter2.PaymentView {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public PaymentPresenter2 presenter;

    @Override
    public PaymentPresenter2 getPresenter() {
        // Returns the injected presenter, or throws an UninitializedPropertyAccessException naming
        // "presenter" if injectComponent has not run.
        PaymentPresenter2 paymentPresenter2 = this.presenter;
        if (paymentPresenter2 != null) {
            return paymentPresenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Enables the add-card button; showAddCardForm disables it again.
     */
    @Override
    public void showSavedCard() {
        ((ScrollLinearBinding) getActivityBinding()).button.setEnabled(true);
    }

    @Override
    public void navigateToNext() {
        ((ScrollLinearBinding) getActivityBinding()).list.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProcessing(boolean z) {
        // The argument is this activity, so the check cannot fail.
        Intrinsics.checkNotNullParameter(this, "context");
        Intent intent = new Intent(this, RegisterVehicleActivity.class);
        // A new Intent starts with flags 0, so this sum sets exactly the one flag bit 33554432.
        intent.setFlags(intent.getFlags() + 33554432);
        // z is passed unchanged as KEY_SKIPPED_PAYMENT_OPTION_STEP for the vehicle screen.
        intent.putExtra("KEY_SKIPPED_PAYMENT_OPTION_STEP", z);
        startActivity(intent);
        finish();
        // Disabling both animations makes the switch to the vehicle screen immediate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PaymentPresenter2 paymentPresenter = getPresenter();
        // The repository comes from the presenter's use case; a null repository throws here before
        // the request is built.
        PaymentRepository paymentRepository = paymentPresenter.useCase.paymentRepository;
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        // Results are delivered on the main thread. ActionDispatcher instances 0, 1 and 2 run on
        // subscribe, on terminate and after terminate, and PaymentSkipSubscriber receives the
        // cards.
        Subscription subscription = paymentRepository.getCards().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ActionDispatcher(paymentPresenter, 0))
                .doOnTerminate(new ActionDispatcher(paymentPresenter, 1))
                .doAfterTerminate(new ActionDispatcher(paymentPresenter, 2))
                .subscribe(new PaymentSkipSubscriber(paymentPresenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun retrieveSave\u2026site(subscriptions)\n    }");
        // The handle is kept in the presenter's subscriptions collection rather than discarded.
        SubscriptionUtils.addSubscription(subscription, paymentPresenter.subscriptions);
    }

    @Override
    public boolean onNavigateUp() {
        // 0 is Activity.RESULT_CANCELED. Returning true marks the up navigation as handled.
        setResult(0);
        finish();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Up navigation is enabled first and its indicator then replaced with ic_close, so the up
        // button shows a close icon. Both steps are skipped when there is no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar closeActionBar = getSupportActionBar();
        if (closeActionBar != null) {
            closeActionBar.setHomeAsUpIndicator(R.drawable.ic_close);
        }
        ((ScrollLinearBinding) getActivityBinding()).button.setOnClickListener(new ViewClickHandler(this));
        // A tap on the add-card button goes to ViewClickHandler. The fragment is looked up by its
        // id; when it is absent, nothing is registered.
        EnterCardDetailsFragment fragment = (EnterCardDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_enter_card_details);
        if (fragment != null) {
            PaymentPresenter2 paymentPresenter = getPresenter();
            // Adds this screen's presenter to the fragment presenter's listeners, and does so once
            // per start.
            fragment.getPresenter().listeners.add(paymentPresenter);
        }
    }

    // Binds every view of the inflated layout; a missing one fails with its resource name.
    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        View view = layoutInflater.inflate(R.layout.activity_register_payment, (ViewGroup) container, false);
        container.addView(view);
        // i always names the view being looked up, so a failed lookup reports that id.
        int i = R.id.btn_card_add;
        Button button = (Button) WidgetUtils.findChildViewById(view, R.id.btn_card_add);
        if (button != null) {
            i = R.id.layout_content_payment_details;
            LinearLayout layout = (LinearLayout) WidgetUtils.findChildViewById(view, R.id.layout_content_payment_details);
            if (layout != null) {
                // The root is cast to ScrollView and passed twice, as the binding's root and as
                // its scroll view field.
                ScrollView scrollView = (ScrollView) view;
                ScrollLinearBinding binding = new ScrollLinearBinding(scrollView, button, layout, scrollView);
                setActivityBinding(binding);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void showAddCardForm() {
        ((ScrollLinearBinding) getActivityBinding()).button.setEnabled(false);
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        this.permissionsComponent = subComponent.appComponent.permissionCheckerProvider.get();
        // The presenter is built from the payment card use case, the loading-views controller and
        // the resource provider.
        PaymentCardUseCase paymentCardUseCase = subComponent.getPaymentCardUseCase();
        LoadingViewsController bundleProvider = subComponent.loadingViewsControllerProvider.get();
        ResourceProvider resourceProvider = subComponent.appComponent.resourceProviderProvider.get();
        PaymentPresenter2 presenter2 = new PaymentPresenter2(paymentCardUseCase, bundleProvider, resourceProvider);
        AnalyticsTracker analytics = subComponent.appComponent.auth.getAnalyticsTracker();
        // Each requireNonNull stops injection with a NullPointerException rather than storing a
        // null collaborator.
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        presenter2.analytics = analytics;
        EventTracker tracker = subComponent.appComponent.auth.getEventTracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        presenter2.tracker = tracker;
        presenter2.routeConfig = subComponent.appComponent.getRouteConfig();
        presenter2.storage = subComponent.appComponent.storageProvider.get();
        presenter2.session = subComponent.appComponent.sessionProvider.get();
        presenter2.network = subComponent.appComponent.networkProvider.get();
        presenter2.snapshot = subComponent.appComponent.snapshotProvider.get();
        AuthPreferences authPreferences = subComponent.appComponent.auth.getAuthPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        presenter2.authPreferences = authPreferences;
        PermissionChecker permissionChecker = subComponent.appComponent.permissionCheckerProvider.get();
        // Assigned last, so getPresenter throws until every field above is set.
        this.presenter = presenter2;
    }

    @Override
    public void initViews() {
        // Attaches this activity as the presenter's view; this throws if injection has not run.
        getPresenter().attachView(this);
    }

}
