/*
 * Runs the screen for entering a promotion code and returns an accepted code to its caller. Typed
 * text is debounced. Once it has at least three non-blank characters it is checked through the
 * promotions repository, and the AddPromotionPresenter answers through showProgram, which marks
 * the code valid or invalid and toggles the submit button. showCreditError opens
 * PromotionsTermsConditionsActivity with request code 1, and that screen's result returns to the
 * presenter through onActivityResult. onStart also pre-fills the field from the code parameter of
 * a stored deep-link URL and then removes the stored URL, so each link fills the field once.
 * returnCode ends the screen with RESULT_OK and the code in the "code" extra.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.BaseActivity;
import app.clicks.TextInputObservables;
import app.clicks.ViewClickHandler;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import widgetutil.WidgetUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import kotlin.Unit;

import app.ui.binding.ActivityAddPromotionBinding;
import app.ui.binding.BaseActivityBinding;

import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.PromotionProgram;

import app.screens.AddPromotionPresenter;
import app.screens.PresenterActionRunnable;
import app.screens.PromotionCodeSubscriber;
import app.screens.SubscriptionUtils;
import app.screens.ViewUtils;

import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.session.SessionManager;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import androidx.core.content.ContextCompat;

import app.usecases.PromotionsUseCaseFactory;

import app.repositories.PromotionsRepository;
import app.repositories.AuthRepository;

import rx.android.schedulers.AndroidSchedulers;

import kotlin.text.StringsKt;

import app.dialog.AnalyticsTracker;

import tech.calviren.gotoll.data.api.models.RemoteConfig;

import androidx.appcompat.app.ActionBar;

public final class AddPromotionActivity extends BaseActivity<BaseActivityBinding , ActivityAddPromotionBinding>
        implements AddPromotionPresenter.AddPromotionView  {

    public static final int COMPANION = 0;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in injectComponent. onCreate and onStart write to it directly, so it must be set
     * before either runs.
     */
    public AddPromotionPresenter presenter;

    @Override
    public AddPromotionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void enableSubmit() {
        getActivityBinding().submit.setEnabled(true);
    }

    @Override
    public void showProgress() {
        // This callback only disables submit. It is also how a short or invalid code blocks
        // submission.
        getActivityBinding().submit.setEnabled(false);
    }

    @Override
    public void showProgram(boolean valid, @Nullable PromotionProgram program) {
        if (valid) {
            // The valid branch sets an end icon, clears any field error and turns submit on.
            final Drawable checkIcon = ContextCompat.getDrawable(this, 2131230889);
            getActivityBinding().inputPromotionCode.setEndIconDrawable(checkIcon);
            getActivityBinding().inputPromotionCode.setError(null);
            // A valid code without a program hides the message line instead of showing an empty
            // title.
            if (program == null) {
                getActivityBinding().message.setVisibility(View.GONE);
            } else {
                getActivityBinding().message.setVisibility(View.VISIBLE);
                getActivityBinding().message.setText(program.getTitle());
            }

            // Submit is enabled only on this branch. The invalid branch below disables it through
            // showProgress.
            enableSubmit();
        } else {
            // An invalid code hides the message, removes the end icon and shows the invalid-code
            // error under the field.
            getActivityBinding().message.setVisibility(View.GONE);
            getActivityBinding().inputPromotionCode.setEndIconDrawable(null);
            getActivityBinding().inputPromotionCode.setError(getString(R.string.error_invaliad_promotion_code));
            showProgress();
        }
    }

    @Override
    public void returnCode(@NotNull String code) {
        final Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void clear() {
        // getText() can return null, so the text is cleared only when an Editable exists.
        if (getActivityBinding().editPromotionCode.getText() != null) {
            getActivityBinding().editPromotionCode.getText().clear();
        }
    }

    @Override
    public void showCodeError(@NotNull String code) {
        // The field's content is replaced with the given code. onStart uses this to pre-fill a
        // deep-linked code.
        getActivityBinding().editPromotionCode.setText(code);
    }

    @Override
    public void showCreditError(@NotNull String code,@NotNull String url) {
        // The code and terms URL go to the terms screen, whose answer arrives in onActivityResult.
        final Intent promotionTermsConditonsIntent =
                new Intent(this,  PromotionsTermsConditionsActivity.class);
        promotionTermsConditonsIntent.putExtra("EXTRA_PROMOTION_URL", url);
        promotionTermsConditonsIntent.putExtra("EXTRA_PROMOTION_CODE", code);

        // The request code 1 must match the check in onActivityResult, or the answer is ignored.
        startActivityForResult(promotionTermsConditonsIntent, 1);
    }

    /**
     * After a declined rule dialog or a failed redemption the code can be submitted again.
     */
    @Override
    public void showErrorState() {
        enableSubmit();
    }

    /**
     * The redeemed code's success dialog was closed: the screen is done, and the screen below
     * shows the new credit.
     */
    @Override
    public void showSuccess(@NotNull String code) {
        finish();
    }

    @Override
    public void closeScreen() {
        final Drawable closeIcon = ContextCompat.getDrawable(this, 2131230947);
        getActivityBinding().inputPromotionCode.setEndIconDrawable(closeIcon);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled terms screen or any other request code never reaches the presenter.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // With no result data the presenter receives a null code and accepted = false.
            getPresenter().onAccepted(data == null ? null : data.getStringExtra("code"),
                    data != null && data.getBooleanExtra("accepted", false));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A missing extra yields false. The value becomes the presenter's addLocally flag.
        boolean hasPromotionCode = getIntent().getBooleanExtra("EXTRA_PROMOTION_CODE", false);
        getPresenter().addLocally = hasPromotionCode;
    }

    @Override
    public void onStart() {

        super.onStart();

        TextInputEditText editPromotionCode = getActivityBinding().editPromotionCode;

        // The debounced watcher's subscription joins the presenter's subscriptions, so it is
        // managed together with the code-check requests. Each onStart adds a new watcher.
        SubscriptionUtils.addSubscription(ViewUtils.debounced(
                TextInputObservables.textChanges(editPromotionCode, "activityBinding.editPromotionCode", editPromotionCode),
                code -> {
                    AddPromotionPresenter promotionPresenter = getPresenter();
                    String enteredCode = code.toString();
                    // The previous program is cleared before each new entry, so a result from an
                    // earlier code is not kept while a new one is checked or rejected.
                    promotionPresenter.promotionProgram = null;
                    // Only codes with at least three non-blank characters are checked remotely
                    if (enteredCode.length() != 0 && StringsKt.trim(enteredCode).toString().length() >= 3) {
                        PromotionsUseCaseFactory promotionsUseCase = promotionPresenter.promotionsUseCaseFactory;
                        PromotionsRepository repository = (PromotionsRepository) promotionsUseCase.repository;
                        // observeOn moves the subscriber's view updates onto the Android main
                        // thread. The presenter receives the response through
                        // PromotionCodeSubscriber.
                        Subscription subscription = repository.checkCode(enteredCode).observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new PresenterActionRunnable(promotionPresenter, 3))
                                .subscribe(new PromotionCodeSubscriber(promotionPresenter));
                        // Each check's subscription is kept with the presenter's others rather
                        // than left untracked.
                        SubscriptionUtils.addSubscription(subscription, promotionPresenter.subscriptions);
                    } else {
                        // An empty or short entry is marked invalid at once, with a disabled
                        // submit and the error text, and no request is made.
                        promotionPresenter.getView().showProgress();
                        promotionPresenter.getView().showProgram(false, null);
                    }
                    return Unit.INSTANCE;
                }
        ), getPresenter().subscriptions);

        // The submit button is bound here, not in onCreate, so it is bound again on each start.
        getActivityBinding().submit.setOnClickListener(new ViewClickHandler(this));

        AddPromotionPresenter deeplinkPresenter = getPresenter();
        // Only a URL that carries a code is consumed. A stored URL without a code parameter stays
        // in the settings.
        String deeplinkUrl = deeplinkPresenter.getSettings().getPreferences().getString("DEEPLINK_URL", null);
        if (deeplinkUrl != null) {
            // For a URL whose query is code=XYZ, this yields "XYZ". Without that parameter it
            // yields null and nothing changes.
            String deeplinkCode = Uri.parse(deeplinkUrl).getQueryParameter("code");
            if (deeplinkCode != null) {
                deeplinkPresenter.getView().showCodeError(deeplinkCode);
                // The stored URL is cleared after use, so later starts do not fill the field with
                // the same code again.
                deeplinkPresenter.getSettings().putString2("DEEPLINK_URL", null);
            }
        }
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        final LayoutInflater inflater = getLayoutInflater();
        final ViewGroup container = getBaseBinding().container;
        final View view = inflater.inflate(R.layout.activity_add_promotion, container, false);
        container.addView(view);
        // `i` tracks the id currently looked up, so the throw below names the first view that is
        // missing.
        int i = R.id.edit_promotion_code;
        TextInputEditText editPromotionCode = (TextInputEditText) WidgetUtils.findChildViewById(view, i);
        if (editPromotionCode != null) {
            i = R.id.input_promotion_code;
            TextInputLayout inputPromotionCode = (TextInputLayout) WidgetUtils.findChildViewById(view, i);
            if (inputPromotionCode != null) {
                i = R.id.message;
                TextView message = (TextView) WidgetUtils.findChildViewById(view, i);
                if (message != null) {
                    i = R.id.submit;
                    Button submit = (Button) WidgetUtils.findChildViewById(view, i);
                    if (submit != null) {
                        // The layout root must be a ScrollView for this cast.
                        setActivityBinding(new ActivityAddPromotionBinding(((ScrollView) view), editPromotionCode, inputPromotionCode, message, submit));
                        return;
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void initViews() {
        getPresenter().attachView(this);
    }

    @Override
    public void injectComponent(@NonNull ScreenComponent screenComponent) {
        // The cast throws ClassCastException if the component is any other ScreenComponent type.
        ActivityComponent.ScreenComponentImpl component = (ActivityComponent.ScreenComponentImpl) screenComponent;
        sessionManager = component.appComponent.sessionManagerProvider.get();
        PromotionsUseCaseFactory promotionsUseCase = component.promotionsUseCase();
        ResourceProvider resourceProvider = component.resourceProviderProvider.get();
        PermissionChecker permissionChecker = component.appComponent.permissionCheckerProvider.get();
        // The presenter takes its use case, loading controller and resources through the
        // constructor. The other dependencies are set as fields before it is stored.
        AddPromotionPresenter promotionPresenter = new AddPromotionPresenter(promotionsUseCase, component.loadingViewsControllerProvider.get(), resourceProvider);
        LoadingViewsController loadingViewsController = component.loadingViewsControllerProvider.get();
        // requireNonNull fails here, with this message, if the component hands back a null
        // controller.
        Objects.requireNonNull(loadingViewsController, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = component.appComponent.baseComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        promotionPresenter.analyticsTracker = analyticsTracker;
        promotionPresenter.errorMapper = component.appComponent.errorMapper();
        promotionPresenter.sessionStore = component.appComponent.sessionStoreProvider.get();
        promotionPresenter.networkMonitor = component.appComponent.networkMonitorProvider.get();
        promotionPresenter.navigator = component.appComponent.navigatorProvider.get();
        promotionPresenter.featureFlags = component.appComponent.featureFlagsProvider.get();
        AuthRepository remoteConfig = component.appComponent.baseComponent.remoteConfig();
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
        promotionPresenter.remoteConfig = remoteConfig;
        SessionManager session = component.appComponent.sessionManagerProvider.get();
        presenter = promotionPresenter;
    }
}
