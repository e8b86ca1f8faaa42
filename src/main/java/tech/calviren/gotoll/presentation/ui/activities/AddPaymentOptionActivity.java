/*
 * Runs the screen for adding a payment card, with an add button, a help image and a switch inside
 * a card container, and returns the saved card to the screen that opened it. injectComponent
 * builds an AddPaymentOptionPresenter from the screen component. onCreate then wires the click
 * listeners, the switch's checked stream and the auto-debit flag into that presenter. onStart
 * registers the presenter with the embedded card-details fragment's presenter. The presenter
 * drives the screen through the view callbacks, which toggle the add button and the container's
 * visibility. showSaveResult ends the activity with RESULT_OK.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.AddPaymentOptionClickListener;
import app.clicks.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import java.util.Objects;

import app.ui.binding.ActivityAddPaymentMethodBinding;
import app.ui.binding.BaseActivityBinding;

import app.config.ObscuredPaymentCard;

import app.usecases.PaymentCardUseCase;

import androidx.appcompat.app.ActionBar;

import com.jakewharton.rxbinding.widget.RxCompoundButton;

import rx.Observable;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.fragments.EnterCardDetailsFragment;

import app.screens.AddPaymentOptionPresenter;

import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.session.SessionManager;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.dialog.AnalyticsTracker;

import tech.calviren.gotoll.data.api.models.RemoteConfig;
import app.repositories.AuthRepository;

import widgetutil.WidgetUtils;

public final class AddPaymentOptionActivity extends BaseActivity<BaseActivityBinding , ActivityAddPaymentMethodBinding> implements AddPaymentOptionPresenter.AddPaymentOptionView {

    public static final int COMPANION = 0;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in injectComponent. onCreate, initViews and every view callback reach the presenter
     * through getPresenter, so it must be set before any of them runs.
     */
    public AddPaymentOptionPresenter presenter;
    /**
     * Built in onCreate from the switch. RxBinding's checkedChanges emits the switch's current
     * state on subscribe and then each change, so the presenter sees the initial choice too. It
     * stays null until onCreate has run.
     */
    public Observable<Boolean> setAsDefaultStream;

    @Override
    public AddPaymentOptionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void enablePayment() {
        getActivityBinding().btnCardAdd.setEnabled(true);
    }

    @Override
    public void showCardSaved() {
        // The set-as-default container is hidden here and shown again by showLoading.
        getActivityBinding().layoutSetAsDefaultCardContainer.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public Observable<Boolean> observeCardSaved() {
        return setAsDefaultStream;
    }

    @Override
    public void showSaveResult(@NonNull ObscuredPaymentCard card, boolean setAsDefault) {
        // The caller reads the new card's id and whether the switch asked for it to become the
        // default under these two keys.
        final Bundle result = new Bundle();
        result.putString("KEY_RESULT_PAYMENT_ID", card.id);
        result.putBoolean("KEY_RESULT_SET_AS_DEFAULT", setAsDefault);

        final Intent intent = new Intent();
        intent.putExtras(result);
        // The result must be set before finish() for the launching activity to receive it with the
        // extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading() {
        getActivityBinding().layoutSetAsDefaultCardContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding and presenter used below must already exist, so inflateBaseLayout and
        // injectComponent have to run within super.onCreate.
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Both views share one listener class, told apart by the integer passed with the activity.
        getActivityBinding().btnCardAdd.setOnClickListener(new AddPaymentOptionClickListener(this, 0));
        getActivityBinding().imgHelpDefaultCard.setOnClickListener(new AddPaymentOptionClickListener(this, 1));

        setAsDefaultStream = RxCompoundButton.checkedChanges(getActivityBinding().switchSetAsDefaultCard);

        // A missing extra counts as false, so callers only pass it when acknowledgement is needed.
        boolean autoDebitAcknowledgementRequired = getIntent().getBooleanExtra("EXTRA_AUTO_DEBIT_ACKNOWLEDGEMENT_REQUIRED", false);

        getPresenter().autoDebitAcknowledgementRequired = autoDebitAcknowledgementRequired;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is looked up each start. When the layout holds no fragment with this id the
        // lookup returns null and no listener is added.
        final EnterCardDetailsFragment enterCardDetailsFragment = (EnterCardDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_enter_card_details);
        if (enterCardDetailsFragment != null) {
            // The activity's presenter joins the fragment presenter's listener list, which links
            // card entry in the fragment to the presenter here.
            enterCardDetailsFragment.getPresenter().listeners.add(getPresenter());
        }
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        final LayoutInflater inflater = getLayoutInflater();
        final ViewGroup container = getBaseBinding().container;
        // The layout is inflated without attaching and then added by hand, so `view` is the
        // layout's own root and not the container.
        final View view = inflater.inflate(R.layout.activity_add_payment_method, container, false);
        container.addView(view);
        // `i` always holds the id being looked up. When a lookup returns null, control falls to
        // the throw below, which then names exactly that id.
        int i = R.id.btn_card_add;
        Button btnCardAdd = (Button) WidgetUtils.findChildViewById(view, i);
        if (btnCardAdd != null) {
            i = R.id.img_help_default_card;
            ImageView imgHelpDefaultCard = (ImageView) WidgetUtils.findChildViewById(view, i);
            if (imgHelpDefaultCard != null) {
                // The layout root must be a ScrollView, or this cast throws ClassCastException.
                ScrollView root = ((ScrollView) view);
                i = R.id.layout_set_as_default_card_container;
                CardView layoutSetAsDefaultCardContainer = (CardView) WidgetUtils.findChildViewById(view, i);
                if (layoutSetAsDefaultCardContainer != null) {
                    i = R.id.switch_set_as_default_card;
                    SwitchCompat switchSetAsDefaultCard = (SwitchCompat) WidgetUtils.findChildViewById(view, i);
                    if (switchSetAsDefaultCard != null) {
                        i = R.id.txt_set_as_default_card;
                        TextView txtSetAsDefaultCard = (TextView) WidgetUtils.findChildViewById(view, i);
                        if (txtSetAsDefaultCard != null) {
                            // The root view fills both the binding's root and its scroll-view
                            // slot.
                            setActivityBinding(new ActivityAddPaymentMethodBinding(root, btnCardAdd, imgHelpDefaultCard, root, layoutSetAsDefaultCardContainer, switchSetAsDefaultCard, txtSetAsDefaultCard));
                            return;
                        }
                    }
                }
            }
        }
        // For example, if only the switch is missing, `i` is switch_set_as_default_card and the
        // message carries that resource name.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void initViews() {
        getPresenter().attachView(this);
    }

    @Override
    public void hideLoading() {
        // The add button is disabled here and re-enabled by enablePayment.
        getActivityBinding().btnCardAdd.setEnabled(false);
    }

    @Override
    public void injectComponent(@NonNull ScreenComponent screenComponent) {
        // The cast throws ClassCastException if the component is any other ScreenComponent type.
        ActivityComponent.ScreenComponentImpl component = (ActivityComponent.ScreenComponentImpl) screenComponent;
        sessionManager = component.appComponent.sessionManagerProvider.get();
        PaymentCardUseCase paymentCardUseCase = component.paymentCardUseCase();
        ResourceProvider resourceProvider = component.resourceProviderProvider.get();
        PermissionChecker permissionChecker = component.appComponent.permissionCheckerProvider.get();
        LoadingViewsController loadingViewsController = component.loadingViewsControllerProvider.get();
        // requireNonNull fails fast with this message rather than letting a null controller reach
        // the presenter.
        Objects.requireNonNull(loadingViewsController, "Cannot return null from a non-@Nullable component method");
        // The presenter takes its use case, loading controller and resources through the
        // constructor. The remaining dependencies are set as fields below, before it is stored.
        AddPaymentOptionPresenter paymentPresenter = new AddPaymentOptionPresenter(paymentCardUseCase, loadingViewsController, resourceProvider);
        AnalyticsTracker analyticsTracker = component.appComponent.baseComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        paymentPresenter.analyticsTracker = analyticsTracker;
        paymentPresenter.errorMapper = component.appComponent.errorMapper();
        paymentPresenter.sessionStore = component.appComponent.sessionStoreProvider.get();
        paymentPresenter.networkMonitor = component.appComponent.networkMonitorProvider.get();
        paymentPresenter.navigator = component.appComponent.navigatorProvider.get();
        paymentPresenter.featureFlags = component.appComponent.featureFlagsProvider.get();
        AuthRepository remoteConfig = component.appComponent.baseComponent.remoteConfig();
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
        paymentPresenter.remoteConfig = remoteConfig;
        SessionManager session = component.appComponent.sessionManagerProvider.get();
        presenter = paymentPresenter;
    }
}
