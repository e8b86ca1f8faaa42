/*
 * Asks whether the user already has a promotion, with the toolbar hidden, and opens follow-up
 * screens for the presenter's outcomes. showFailure opens AddPromotionActivity with request code
 * 1, and showSuccess opens PromotionsTermsConditionsActivity with request code 2. Only a RESULT_OK
 * reply to request 1 is acted on: it stores the returned code in the presenter's authentication
 * flow and advances that flow. injectComponent builds the presenter from that flow and a timer
 * provider value, and initViews attaches this activity to it.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clicks.BaseActivity;
import app.clicks.ExistingPromotionClickListener;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.screens.ExistingPromotionPresenter;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ConstraintTwoButtonLinearBinding;

import app.auth.AuthenticationFlow;

import java.util.Objects;

import network.ConnectivityMonitor;

import session.AuthPreferences;

import tech.calviren.gotoll.R;

import widgetutil.WidgetUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen asking the user about an existing promotion.
 */
public final class ExistingPromotionActivity extends BaseActivity<BaseActivityBinding, ConstraintTwoButtonLinearBinding> implements ExistingPromotionPresenter.ExistingPromotionView {

    /**
     * Equals RESULT_CANCELED. No code in this class sets a result.
     */
    public static final int DEFAULT_CODE = RESULT_CANCELED;

    /** Presenter of this screen. */
    public ExistingPromotionPresenter presenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideToolbarAndOverlays();

        // The integer tells ExistingPromotionClickListener which action to run: 0 for text, 1 for
        // secondaryButton and 2 for primaryButton.
        getActivityBinding().text.setOnClickListener(new ExistingPromotionClickListener(this, 0));
        getActivityBinding().secondaryButton.setOnClickListener(new ExistingPromotionClickListener(this, 1));
        getActivityBinding().primaryButton.setOnClickListener(new ExistingPromotionClickListener(this, 2));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to request code 2, and cancelled replies, go only to super. Example: request 1
        // with RESULT_OK and an extra code of "ABC" stores true and "ABC", then proceeds.
        if (resultCode == RESULT_OK && requestCode == 1) {
            final ExistingPromotionPresenter presenter = getPresenter();
            // A null Intent still marks a promotion code as present, but stores a null code.
            final String code = data == null ? null : data.getStringExtra("code");
            final AuthenticationFlow authFlow = presenter.authFlow;
            // The flag and the code are written before proceed, so whatever step runs next sees
            // them.
            authFlow.store.setHasPromotionCode(true);
            authFlow.store.setPromotionCode(code);
            // presenter.authFlow is the same object as authFlow above, so proceed acts on the
            // values just stored.
            presenter.authFlow.proceed();
        }
    }

    @Override
    public void showFailure() {
        final Context ctx = this;
        // this is never null, so this check always passes.
        Intrinsics.checkNotNullParameter(ctx, "context");
        final Intent intent = new Intent(ctx, AddPromotionActivity.class);
        intent.putExtra("EXTRA_PROMOTION_CODE", true);
        // Request code 1 matches the check in onActivityResult, so a successful reply from this
        // screen feeds the code into the flow.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showSuccess() {
        final Context ctx = this;
        Intrinsics.checkNotNullParameter(ctx, "context");
        final Intent intent = new Intent(ctx, PromotionsTermsConditionsActivity.class);
        // The casts pick the String overload of putExtra, since a bare null would match more than
        // one overload.
        intent.putExtra("EXTRA_PROMOTION_URL", (String) null);
        intent.putExtra("EXTRA_PROMOTION_CODE", (String) null);
        // Request code 2 gets no handling in onActivityResult beyond the call to super.
        startActivityForResult(intent, 2);
    }

    @Override
    public ExistingPromotionPresenter getPresenter() {
        final ExistingPromotionPresenter existingPromotionPresenter = presenter;
        if (existingPromotionPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return existingPromotionPresenter;
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();

        final LayoutInflater inflater = getLayoutInflater();
        final ViewGroup container = getBaseBinding().container;
        final View v = inflater.inflate(R.layout.activity_existing_promotion, container, false);
        container.addView(v);

        // Holds the id of the first view that could not be found.
        int missingId = R.id.btn_no;
        // Children are checked in order, and the first null skips straight to the throw at the
        // end.
        final Button noButton = (Button) WidgetUtils.findChildViewById(v, R.id.btn_no);
        if (noButton != null) {
            missingId = R.id.btn_yes;
            final Button yesButton = (Button) WidgetUtils.findChildViewById(v, R.id.btn_yes);
            if (yesButton != null) {
                missingId = R.id.buttons;
                final LinearLayout buttons = (LinearLayout) WidgetUtils.findChildViewById(v, R.id.buttons);
                if (buttons != null) {
                    missingId = R.id.icon;
                    final ImageView icon = (ImageView) WidgetUtils.findChildViewById(v, R.id.icon);
                    if (icon != null) {
                        missingId = R.id.txt_existing_toll_arrangement;
                        final TextView existingTollArrangementText = (TextView) WidgetUtils.findChildViewById(v, R.id.txt_existing_toll_arrangement);
                        if (existingTollArrangementText != null) {
                            missingId = R.id.txt_whats_that;
                            final TextView whatsThatText = (TextView) WidgetUtils.findChildViewById(v, R.id.txt_whats_that);
                            if (whatsThatText != null) {
                                // All six children were found. The cast throws ClassCastException
                                // if the layout root is not a ConstraintLayout.
                                final ConstraintTwoButtonLinearBinding twoButtonLinearBinding = new ConstraintTwoButtonLinearBinding((ConstraintLayout) v, noButton, yesButton, buttons, icon, existingTollArrangementText, whatsThatText);
                                setActivityBinding(twoButtonLinearBinding);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Example: if icon is missing, missingId was set to icon just before that lookup, so the
        // message names it.
        final String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Registers this activity with the presenter. getPresenter throws if injectComponent has
        // not stored one.
        getPresenter().attachView(this);
    }

    @Override
    public void injectComponent(final ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        final ActivityComponent.ScreenComponentImpl subc = (ActivityComponent.ScreenComponentImpl) screenComponent;
        permissionsComponent = subc.appComponent.permissionsComponentProvider.get();
        // The flow and the timer value are the presenter's two constructor arguments.
        // onActivityResult later reads this same flow through presenter.authFlow.
        final AuthenticationFlow authFlow = subc.appComponent.envProvider.get();
        final ResourceProvider timerHelper = subc.appComponent.timerProvider.get();
        final ExistingPromotionPresenter existingPromotionPresenter = new ExistingPromotionPresenter(authFlow, timerHelper);
        final AnalyticsTracker analyticsTracker = subc.appComponent.coreComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        existingPromotionPresenter.analyticsTracker = analyticsTracker;
        final AuthPreferences authPreferences = subc.appComponent.coreComponent.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        existingPromotionPresenter.authPreferences = authPreferences;
        existingPromotionPresenter.schedulers = subc.appComponent.schedulers();
        existingPromotionPresenter.navigator = subc.appComponent.navigatorProvider.get();
        existingPromotionPresenter.userRepository = subc.appComponent.userRepositoryProvider.get();
        existingPromotionPresenter.logger = subc.appComponent.loggerProvider.get();
        existingPromotionPresenter.messageBus = subc.appComponent.messageBusProvider.get();
        final ConnectivityMonitor connectivityMonitor = subc.appComponent.coreComponent.connectivityMonitor();
        Objects.requireNonNull(connectivityMonitor, "Cannot return null from a non-@Nullable component method");
        existingPromotionPresenter.connectivityMonitor = connectivityMonitor;
        final PermissionChecker permissionChecker = subc.appComponent.permissionsComponentProvider.get();
        // Assigned last, so if anything above throws, presenter stays null and getPresenter throws
        // on the next call.
        presenter = existingPromotionPresenter;
    }

}
