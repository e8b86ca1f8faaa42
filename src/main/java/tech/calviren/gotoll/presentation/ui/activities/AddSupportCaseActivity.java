/*
 * Runs a form for opening a customer support case, with a category spinner, subject and
 * description fields, a close button and a send button. injectComponent builds the
 * AddSupportCasePresenter. onCreate then hides the base toolbar, fits the close button to
 * edge-to-edge insets and binds both buttons. Debounced changes to either text field go, together
 * with the other field and the selected category, to the presenter's validateInput. Its view
 * callbacks here set the field errors and enable or disable the send button. onCreate also fetches
 * the remote configuration, maps it to case categories and fills the spinner through
 * CaseCategoriesSubscriber and showCategories. A created case closes the screen.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.clicks.AddSupportCaseClickListener;
import app.clicks.BaseActivity;
import app.clicks.TextInputObservables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import org.jetbrains.annotations.NotNull;

import widgetutil.WidgetUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import app.ui.binding.ActivityAddSupportCaseBinding;
import app.ui.binding.BaseActivityBinding;

import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;

import app.di.AppConfigMapper;

import app.screens.AddSupportCasePresenter;
import app.screens.CaseCategoriesSubscriber;
import app.screens.SubscriptionUtils;
import app.screens.TripAction;
import app.screens.ViewUtils;

import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.session.SessionManager;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.usecases.UserUseCaseFactory;

import kotlin.collections.CollectionsKt;

import rx.android.schedulers.AndroidSchedulers;

import app.repositories.AuthRepository;

import app.dialog.AnalyticsTracker;

import tech.calviren.gotoll.data.api.models.RemoteConfig;

public final class AddSupportCaseActivity extends BaseActivity<BaseActivityBinding , ActivityAddSupportCaseBinding> implements AddSupportCasePresenter.AddSupportCaseView {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in injectComponent. onCreate reaches it for validation and for the category
     * request, so it must be set before onCreate's body runs.
     */
    public AddSupportCasePresenter presenter;

    @Override
    public AddSupportCasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void enableSubmit() {
        getActivityBinding().submitButton.setEnabled(true);
    }

    @Override
    public void showDescriptionError(@Nullable Integer message) {
        // A non-null value is a string resource id, resolved here. Null clears the error under the
        // description field.
        if (message != null) {
            getActivityBinding().inputDescription.setError(getString(message));
        } else {
            getActivityBinding().inputDescription.setError(null);
        }
    }

    @Override
    public void disableSubmit() {
        getActivityBinding().submitButton.setEnabled(false);
    }

    @Override
    public void showTitleError(@Nullable Integer message) {
        // The same rule applies to the subject field: a resource id sets the error and null clears
        // it.
        if (message != null) {
            getActivityBinding().inputSubject.setError(getString(message));
        } else {
            getActivityBinding().inputSubject.setError(null);
        }
    }

    @Override
    public void showCategories(@NotNull List<String> categories) {
        // An empty list becomes one empty entry, so the spinner still holds an item and its
        // selection reads "" instead of null.
        if (categories.size() == 0) {
            categories = CollectionsKt.listOf("");
        }
        // Each call replaces the spinner's adapter, so a later category list replaces the earlier
        // one rather than adding to it.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, categories);
        getActivityBinding().spinner.setAdapter(spinnerArrayAdapter);
    }

    @Override
    public void onSupportCaseCreated(@NotNull CustomerSupportCase supportCase) {
        // A created case finishes the screen without setting a result.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base toolbar is hidden, so the close button bound below is the screen's own way out.
        hideToolbarAndOverlays();
        ViewUtils.applyEdgeToEdge(this, getActivityBinding().close, false);

        // Both buttons share one listener class, told apart by the integer passed with the
        // activity: 0 for close, 1 for send.
        getActivityBinding().close.setOnClickListener(new AddSupportCaseClickListener(this, 0));

        TextInputEditText editSubject = getActivityBinding().editSubject;

        // Changes to the subject are debounced before validation, so quick typing causes one check
        // rather than one per key.
        ViewUtils.debounced(
                TextInputObservables.textChanges(editSubject, "activityBinding.editSubject", editSubject),
                sUserInput -> {
                    String subject = sUserInput.toString();
                    // Before categories load the spinner may have no selection. That case reaches
                    // the presenter as an empty category.
                    Object selectedItem = getActivityBinding().spinner.getSelectedItem();
                    String category = selectedItem != null ? selectedItem.toString() : null;
                    if (category == null) {
                        category = "";
                    }
                    String description = String.valueOf(getActivityBinding().editDescription.getText());
                    // Each check gets all three values, so a subject change is judged together
                    // with the current description and category.
                    getPresenter().validateInput(subject, description, category);

                    return Unit.INSTANCE;
                }
        );

        TextInputEditText editDescription = getActivityBinding().editDescription;

        // Description changes take the same path with the roles swapped: the subject is read from
        // its field and the new text comes from the stream.
        ViewUtils.debounced(
                TextInputObservables.textChanges(editDescription, "activityBinding.editDescription", editDescription),
                description -> {
                    String subject = String.valueOf(getActivityBinding().editSubject.getText());
                    Object selectedItem = getActivityBinding().spinner.getSelectedItem();
                    String category = selectedItem != null ? selectedItem.toString() : null;
                    if (category == null) {
                        category = "";
                    }
                    getPresenter().validateInput(subject, description.toString(), category);
                    return Unit.INSTANCE;
                }
        );

        getActivityBinding().submitButton.setOnClickListener(new AddSupportCaseClickListener(this, 1));

        AddSupportCasePresenter supportPresenter = getPresenter();
        // Categories come from the remote configuration fetched through the use case's auth
        // repository, not from a dedicated support endpoint.
        AuthRepository authRepository = supportPresenter.getUseCase().authRepository;
        // The configuration is mapped to a category list, and observeOn delivers it on the Android
        // main thread, where the subscriber passes it on to showCategories.
        Subscription subscription = authRepository.fetchRemoteConfig().map(AppConfigMapper.CASE_CATEGORIES_MAPPER).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new TripAction(supportPresenter, 3)).doOnTerminate(new TripAction(supportPresenter, 4))
                .doOnUnsubscribe(new TripAction(supportPresenter, 5)).subscribe(new CaseCategoriesSubscriber(supportPresenter));
        // The request joins the presenter's subscriptions, so it is managed along with the
        // presenter's other work.
        SubscriptionUtils.addSubscription(subscription, supportPresenter.subscriptions);
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();

        final LayoutInflater inflater = getLayoutInflater();
        final ViewGroup container = getBaseBinding().container;
        final View view = inflater.inflate(R.layout.activity_add_support_case, container, false);
        container.addView(view);
        // `i` holds the id being looked up. Whichever lookup first returns null leaves its id here
        // for the exception message.
        int i = R.id.category;
        AppCompatSpinner spinner = (AppCompatSpinner) WidgetUtils.findChildViewById(view, i);
        if (spinner != null) {
            i = R.id.close;
            ImageButton close = (ImageButton) WidgetUtils.findChildViewById(view, i);
            if (close != null) {
                i = R.id.edit_description;
                TextInputEditText editDescription = (TextInputEditText) WidgetUtils.findChildViewById(view, i);
                if (editDescription != null) {
                    i = R.id.edit_subject;
                    TextInputEditText editSubject = (TextInputEditText) WidgetUtils.findChildViewById(view, i);
                    if (editSubject != null) {
                        i = R.id.input_description;
                        TextInputLayout inputDescription = (TextInputLayout) WidgetUtils.findChildViewById(view, i);
                        if (inputDescription != null) {
                            i = R.id.input_subject;
                            TextInputLayout inputSubject = (TextInputLayout) WidgetUtils.findChildViewById(view, i);
                            if (inputSubject != null) {
                                i = R.id.send;
                                Button submitButton = (Button) WidgetUtils.findChildViewById(view, i);
                                if (submitButton != null) {
                                    // The layout root must be a ScrollView for this cast. The send
                                    // button is bound under the name submitButton.
                                    setActivityBinding(new ActivityAddSupportCaseBinding(((ScrollView) view), spinner, close, editDescription, editSubject, inputDescription, inputSubject, submitButton));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with only the subject field missing, the message ends with the resource
        // name of edit_subject.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void injectComponent(@NonNull ScreenComponent screenComponent) {
        // The cast throws ClassCastException if the component is any other ScreenComponent type.
        ActivityComponent.ScreenComponentImpl component = (ActivityComponent.ScreenComponentImpl) screenComponent;
        sessionManager = component.appComponent.sessionManagerProvider.get();
        UserUseCaseFactory userUseCase = component.userUseCase();
        ResourceProvider resourceProvider = component.resourceProviderProvider.get();
        PermissionChecker permissionChecker = component.appComponent.permissionCheckerProvider.get();
        // The presenter takes its use case, loading controller and resources through the
        // constructor. A second controller from the same provider is then checked and assigned to
        // its loadingViewsController field.
        AddSupportCasePresenter supportPresenter = new AddSupportCasePresenter(userUseCase, component.loadingViewsControllerProvider.get(), resourceProvider);
        LoadingViewsController loadingViewsController = component.loadingViewsControllerProvider.get();
        Objects.requireNonNull(loadingViewsController, "Cannot return null from a non-@Nullable component method");
        supportPresenter.loadingViewsController = loadingViewsController;
        AnalyticsTracker analyticsTracker = component.appComponent.baseComponent.analyticsTracker();
        // requireNonNull fails here, with this message, if the component hands back a null
        // tracker.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        supportPresenter.analyticsTracker = analyticsTracker;
        supportPresenter.errorMapper = component.appComponent.errorMapper();
        supportPresenter.sessionStore = component.appComponent.sessionStoreProvider.get();
        supportPresenter.networkMonitor = component.appComponent.networkMonitorProvider.get();
        supportPresenter.navigator = component.appComponent.navigatorProvider.get();
        supportPresenter.featureFlags = component.appComponent.featureFlagsProvider.get();
        AuthRepository remoteConfig = component.appComponent.baseComponent.remoteConfig();
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
        supportPresenter.remoteConfig = remoteConfig;
        SessionManager session = component.appComponent.sessionManagerProvider.get();
        presenter = supportPresenter;
    }

    @Override
    public void initViews() {
        // Attaching the activity is what lets the presenter call the view methods above.
        getPresenter().attachView(this);
    }
}
