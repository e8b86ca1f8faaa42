/*
 * Runs the exit survey screen: four toggles that act as single-choice answers, a free-text other
 * field, and close and submit buttons handled by ExitSurveyClickListener with codes 0 and 1. A
 * toggle change hides the keyboard and runs ClearAnswersAction with the toggle listeners detached,
 * which leaves only that toggle on and passes its answer to the presenter. Text in the other field
 * goes through a debounce and then runs ExitSurveyTextChangeAction in the same guarded way.
 * inflateBaseLayout fills the binding that getActivityBinding returns, and getPresenter throws
 * until injectComponent has stored the presenter, which initViews then attaches to this view.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.BaseActivity;
import app.clicks.ExitSurveyClickListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ConstraintSwitchPanelBinding;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.screens.ExitSurveyPresenter;
import app.screens.ViewUtils;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import session.AuthPreferences;
import com.jakewharton.rxbinding.widget.RxTextView;
import tracking.EventTracker;
import app.usecases.UserUseCaseFactory;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

import tech.calviren.gotoll.R;

public final class ExitSurveyActivity extends BaseActivity<BaseActivityBinding, ConstraintSwitchPanelBinding> implements CompoundButton.OnCheckedChangeListener {
    public static final int SELECTED_NONE = 0;
    /**
     * Assigned only in injectComponent, after all its dependencies are set; read through
     * getPresenter.
     */
    public ExitSurveyPresenter presenter;

    // Runs the action with the toggle listeners detached so programmatic changes do not re-enter onCheckedChanged
    public final void runWithoutCheckListeners(Function0<Unit> action) {
        ((ConstraintSwitchPanelBinding) getActivityBinding()).toggleQuestion1.setOnCheckedChangeListener(null);
        ((ConstraintSwitchPanelBinding) getActivityBinding()).toggleQuestion2.setOnCheckedChangeListener(null);
        ((ConstraintSwitchPanelBinding) getActivityBinding()).toggleQuestion3.setOnCheckedChangeListener(null);
        ((ConstraintSwitchPanelBinding) getActivityBinding()).toggleQuestion4.setOnCheckedChangeListener(null);
        // The action runs while no toggle has a listener, and attachCheckListeners then restores
        // this activity as listener so later user taps are handled again.
        action.invoke();
        attachCheckListeners();
    }
    /**
     * Registers this activity on all four toggles; used in onCreate and after every guarded
     * action.
     */
    public final void attachCheckListeners() {
        ((ConstraintSwitchPanelBinding) getActivityBinding()).toggleQuestion1.setOnCheckedChangeListener(this);
        ((ConstraintSwitchPanelBinding) getActivityBinding()).toggleQuestion2.setOnCheckedChangeListener(this);
        ((ConstraintSwitchPanelBinding) getActivityBinding()).toggleQuestion3.setOnCheckedChangeListener(this);
        ((ConstraintSwitchPanelBinding) getActivityBinding()).toggleQuestion4.setOnCheckedChangeListener(this);
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The keyboard is hidden first, so picking a toggle takes input away from the other field.
        ViewUtils.hideKeyboard(this);
        // Example: with toggle 1 on, a user turns on toggle 2; the action clears the other text,
        // unchecks all four, re-checks toggle 2 and sends its content description to the
        // presenter, all without this method being called again.
        runWithoutCheckListeners((Function0<Unit>) new ClearAnswersAction(isChecked, this, compoundButton));
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar actionBar = getSupportActionBar();
        // Up navigation is shown only when there is a support action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((ConstraintSwitchPanelBinding) getActivityBinding()).btnClose.setOnClickListener(new ExitSurveyClickListener(this, 0));
        ((ConstraintSwitchPanelBinding) getActivityBinding()).btnSubmit.setOnClickListener(new ExitSurveyClickListener(this, 1));
        // Listeners are attached here so the toggles react from the first display.
        attachCheckListeners();
        EditText editText = ((ConstraintSwitchPanelBinding) getActivityBinding()).txtOther;
        // Kotlin null check; it throws with the given name if the binding field is null.
        Intrinsics.checkNotNullExpressionValue(editText, "activityBinding.txtOther");
        // Handles text typed into the "other" answer field
        final class OtherTextChangedHandler extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            OtherTextChangedHandler() {
                super(1);
            }

            @Override
            public Unit invoke(CharSequence sequence) {
                // Throws if the emitted text is null.
                Intrinsics.checkNotNullParameter(sequence, "it");
                ExitSurveyActivity activity = ExitSurveyActivity.this;
                // Built for each emission from the current text and this activity.
                ExitSurveyTextChangeAction action = new ExitSurveyTextChangeAction(sequence, activity);
                int selectedNone = ExitSurveyActivity.SELECTED_NONE;
                // Guarded like toggle changes, so toggle changes made by the text action do not
                // reach onCheckedChanged; turning a toggle on there would clear the text being
                // typed.
                activity.runWithoutCheckListeners(action);
                return Unit.INSTANCE;
            }
        }
        // Each text change of the other field passes through ViewUtils.debounced before the
        // handler runs.
        ViewUtils.debounced(RxTextView.textChanges(editText), new OtherTextChangedHandler());
        hideToolbarAndOverlays();
        ImageButton btnClose = ((ConstraintSwitchPanelBinding) getActivityBinding()).btnClose;
        Intrinsics.checkNotNullExpressionValue(btnClose, "activityBinding.btnClose");
        // Edge-to-edge handling is given the close button and false, the same pair
        // ForgotPasswordActivity uses.
        ViewUtils.applyEdgeToEdge(this, btnClose, false);
        // The result is discarded; the call throws UninitializedPropertyAccessException if the
        // presenter was not injected by this point.
        getPresenter();
    }
    @Override
    public void inflateBaseLayout() {
        // The base layout supplies the container that the survey layout is added to.
        super.inflateBaseLayout();
        android.view.LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        // Inflated against the container for its layout parameters but not attached, then added
        // explicitly on the next line.
        View view = layoutInflater.inflate(R.layout.activity_exit_survey, container, false);
        container.addView(view);
        // i always holds the ID being looked up, so on failure it names the first missing view.
        int i = R.id.btn_close;
        ImageButton btnClose = ViewBindings.findChildViewById(view, i);
        if (btnClose != null) {
            i = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(view, i);
            if (btnSubmit != null) {
                i = R.id.question1;
                LinearLayout question1 = ViewBindings.findChildViewById(view, i);
                if (question1 != null) {
                    i = R.id.question2;
                    LinearLayout question2 = ViewBindings.findChildViewById(view, i);
                    if (question2 != null) {
                        i = R.id.question3;
                        LinearLayout question3 = ViewBindings.findChildViewById(view, i);
                        if (question3 != null) {
                            i = R.id.question4;
                            LinearLayout question4 = ViewBindings.findChildViewById(view, i);
                            if (question4 != null) {
                                i = R.id.question_other;
                                LinearLayout questionOther = ViewBindings.findChildViewById(view, i);
                                if (questionOther != null) {
                                    i = R.id.toggle_question1;
                                    SwitchCompat toggleQuestion1 = ViewBindings.findChildViewById(view, i);
                                    if (toggleQuestion1 != null) {
                                        i = R.id.toggle_question2;
                                        SwitchCompat toggleQuestion2 = ViewBindings.findChildViewById(view, i);
                                        if (toggleQuestion2 != null) {
                                            i = R.id.toggle_question3;
                                            SwitchCompat toggleQuestion3 = ViewBindings.findChildViewById(view, i);
                                            if (toggleQuestion3 != null) {
                                                i = R.id.toggle_question4;
                                                SwitchCompat toggleQuestion4 = ViewBindings.findChildViewById(view, i);
                                                if (toggleQuestion4 != null) {
                                                    i = R.id.txt_message;
                                                    TextView txtMessage = ViewBindings.findChildViewById(view, i);
                                                    if (txtMessage != null) {
                                                        i = R.id.txt_other;
                                                        EditText txtOther = ViewBindings.findChildViewById(view, i);
                                                        if (txtOther != null) {
                                                            i = R.id.txt_question;
                                                            TextView txtQuestion = ViewBindings.findChildViewById(view, i);
                                                            if (txtQuestion != null) {
                                                                i = R.id.txt_title;
                                                                TextView txtTitle = ViewBindings.findChildViewById(view, i);
                                                                if (txtTitle != null) {
                                                                    // Reached only when all fifteen child views exist;
                                                                    // the root is cast to ConstraintLayout, so the
                                                                    // layout root must be one.
                                                                    setActivityBinding(new ConstraintSwitchPanelBinding((ConstraintLayout) view, btnClose, btnSubmit, question1, question2, question3, question4, questionOther, toggleQuestion1, toggleQuestion2, toggleQuestion3, toggleQuestion4, txtMessage, txtOther, txtQuestion, txtTitle));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if toggle_question3 is absent, i still holds its ID and the message ends with
        // its full resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public ExitSurveyPresenter getPresenter() {
        ExitSurveyPresenter exitSurveyPresenter = this.presenter;
        if (exitSurveyPresenter != null) {
            return exitSurveyPresenter;
        }
        // Reached only before injectComponent runs; this call throws, so the next line never
        // executes.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        // Throws if the component is null.
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // The cast requires the ActivityComponent implementation; any other ScreenComponent fails
        // here with ClassCastException.
        ActivityComponent.ScreenComponentImpl screenComponentImpl = (ActivityComponent.ScreenComponentImpl) screenComponent;
        // Fills the inherited permission field.
        permissionsComponent = screenComponentImpl.activityComponent.permissionCheckerProvider.get();
        LoadingViewsController loadingViewsController = screenComponentImpl.activityComponent.loadingViewsControllerProvider.get();
        UserUseCaseFactory userUseCaseFactory = screenComponentImpl.userUseCaseFactory();
        ResourceProvider resourceProvider = screenComponentImpl.resourceProviderProvider.get();
        // Only three dependencies go through the constructor; the rest are assigned to presenter
        // fields below.
        ExitSurveyPresenter exitSurveyPresenter = new ExitSurveyPresenter(loadingViewsController, userUseCaseFactory, resourceProvider);
        AnalyticsTracker analyticsTracker = screenComponentImpl.activityComponent.appComponent.analyticsTracker();
        // Each required component result is checked, failing fast with this message if it is null.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        exitSurveyPresenter.analytics = analyticsTracker;
        EventTracker tracker = screenComponentImpl.activityComponent.appComponent.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        exitSurveyPresenter.tracker = tracker;
        exitSurveyPresenter.routeConfig = screenComponentImpl.activityComponent.routeConfigProvider();
        exitSurveyPresenter.storage = screenComponentImpl.activityComponent.storageProvider.get();
        exitSurveyPresenter.session = screenComponentImpl.activityComponent.sessionProvider.get();
        exitSurveyPresenter.network = screenComponentImpl.activityComponent.networkProvider.get();
        exitSurveyPresenter.snapshot = screenComponentImpl.activityComponent.snapshotProvider.get();
        AuthPreferences authPreferences = screenComponentImpl.activityComponent.appComponent.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        exitSurveyPresenter.authPreferences = authPreferences;
        PermissionChecker permissionChecker = screenComponentImpl.activityComponent.permissionCheckerProvider.get();
        // Stored last, so getPresenter only succeeds once every presenter field above is assigned.
        this.presenter = exitSurveyPresenter;
    }
    @Override
    public void initViews() {
        // Connects the presenter to this activity as its view.
        getPresenter().attachView(this);
    }
}
