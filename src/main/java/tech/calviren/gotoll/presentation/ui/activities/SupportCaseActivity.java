package tech.calviren.gotoll.presentation.ui.activities;

import kotlin.jvm.internal.Lambda;

import adapters.MessageComparator;
import app.adapters.MessageListAdapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.BaseActivity;
import app.clicks.SwitchingClickListener;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ConstraintEditBinding;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.common.DateExtensionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.screens.BasePresenter;
import app.screens.SubscriptionUtils;
import app.screens.SupportCaseMessagesPresenter;
import app.screens.ViewUtils;
import app.screens.VoidObserver;

import app.repositories.AppRepository;

import rx.Observable;
import rx.Subscription;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;

import session.AuthPreferences;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;
import tech.calviren.gotoll.data.api.models.CustomerSupportMessage;

import tracking.EventTracker;

import app.usecases.UserUseCaseFactory;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.app.ActionBar;
import com.jakewharton.rxbinding.widget.RxTextView;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows the message thread of a single support case passed in the "KEY_CASE" extra. Without that
 * extra, nothing is loaded, no title is set and the send button gets no click listener.
 */
public final class SupportCaseActivity extends BaseActivity<BaseActivityBinding, ConstraintEditBinding> implements SupportCaseMessagesPresenter.SupportCaseMessagesView {
    public static final int DEFAULT_STATE = 0;

    public SupportCaseMessagesPresenter presenter;

    public CustomerSupportCase supportCase;

    public final MessageListAdapter adapter = new MessageListAdapter(this);

    @Override
    public SupportCaseMessagesPresenter getPresenter() {
        SupportCaseMessagesPresenter supportCaseMessagesPresenter = this.presenter;
        if (supportCaseMessagesPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return supportCaseMessagesPresenter;
    }

    @Override
    public void withMessages(List<CustomerSupportMessage> list) {
        ArrayList<CustomerSupportMessage> messages = new ArrayList<>();
        CustomerSupportCase customerSupportCase = this.supportCase;
        if (customerSupportCase != null) {
            // The case itself is shown as the first message of the conversation
            String caseID = customerSupportCase.getCaseID();
            // Title "Toll", description "Charged twice" and category "Billing" give "Subject:
            // Toll\nDescription: Charged twice\n\nI need help with...: Billing".
            String text = new StringBuilder("Subject: ").append(customerSupportCase.getTitle()).append("\nDescription: ").append(customerSupportCase.getDescription())
                    .append("\n\nI need help with...: ").append(customerSupportCase.getCategory()).toString();
            Date createdAt = customerSupportCase.getCreatedAt();
            // Only the case ID, the text and the case's creation time are real here. Where this
            // row lands is decided by the sort below, not by being added first.
            messages.add(new CustomerSupportMessage("", caseID, "", text, 0, 1, createdAt));
        }
        messages.addAll(list);
        // Everything below, including marking messages read, runs only when this check on the
        // combined list passes. Otherwise the adapter keeps its previous rows.
        if (CollectionsKt.any(messages)) {
            MessageListAdapter messageListAdapter = this.adapter;
            Objects.requireNonNull(messageListAdapter);
            // Sorting has to happen before grouping. The LinkedHashMap keeps labels in first-seen
            // order, so the groups and the rows within them follow the sorted order.
            Iterable sorted = CollectionsKt.sortedWith(messages, new MessageComparator<>());
            // Group the messages by the day they were sent
            LinkedHashMap<String, List<CustomerSupportMessage>> groups = new LinkedHashMap<>();
            for (Object item : sorted) {
                CustomerSupportMessage message = (CustomerSupportMessage) item;
                Date createdAt = message.getCreatedAt();
                // These labels only decide grouping and are never shown. The visible text is the
                // header built further down.
                String dayLabel;
                if (DateExtensionsKt.isToday(createdAt)) {
                    dayLabel = "Today";
                } else if (DateExtensionsKt.isYesterday(createdAt)) {
                    dayLabel = "Yesterday";
                } else if (DateExtensionsKt.isWithinWeek(createdAt)) {
                    dayLabel = DateExtensionsKt.dayName(createdAt);
                } else {
                    dayLabel = DateExtensionsKt.dateFormatWithoutYear.format(createdAt);
                    Intrinsics.checkNotNullExpressionValue(dayLabel, "dateFormatWithoutYear.format(this)");
                }
                List<CustomerSupportMessage> group = groups.get(dayLabel);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(dayLabel, group);
                }
                group.add(message);
            }
            // Only the first message of each day carries a header
            ArrayList items = new ArrayList<>();
            for (Map.Entry<String, List<CustomerSupportMessage>> entry : groups.entrySet()) {
                List<CustomerSupportMessage> group = entry.getValue();
                ArrayList groupItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
                int index = 0;
                for (CustomerSupportMessage message : group) {
                    int next = index + 1;
                    String header = null;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Rows after the first in a group keep a null header. The checks run from most
                    // to least recent, so a message that is both recent and from today reads "Just
                    // now", not "Today - <time>".
                    if (index == 0) {
                        Date createdAt = message.getCreatedAt();
                        if (DateExtensionsKt.isWithinMinutes(createdAt, 10)) {
                            header = "Just now";
                        } else if (DateExtensionsKt.isToday(createdAt)) {
                            header = Intrinsics.stringPlus("Today - ", DateExtensionsKt.formatTime(createdAt));
                        } else if (DateExtensionsKt.isYesterday(createdAt)) {
                            header = Intrinsics.stringPlus("Yesterday - ", DateExtensionsKt.formatTime(createdAt));
                        } else if (DateExtensionsKt.isWithinWeek(createdAt)) {
                            header = DateExtensionsKt.dayName(createdAt) + " - " + DateExtensionsKt.formatTime(createdAt);
                        } else {
                            String date = DateExtensionsKt.dateFormatWithoutYear.format(createdAt);
                            Intrinsics.checkNotNullExpressionValue(date, "dateFormatWithoutYear.format(this)");
                            header = date + " - " + DateExtensionsKt.formatTime(createdAt);
                        }
                    }
                    groupItems.add(new MessageListAdapter.MessageItem(message, header));
                    index = next;
                }
                CollectionsKt.addAll(items, groupItems);
            }
            messageListAdapter.messages = items;
            messageListAdapter.notifyDataSetChanged();
            // The last row's index is the count minus one, so 5 rows give 4. The guard keeps an
            // empty list from producing -1.
            int itemCount = this.adapter.getItemCount();
            if (itemCount > 0) {
                RecyclerView recyclerView = ((ConstraintEditBinding) getActivityBinding()).list;
                itemCount--;
                recyclerView.scrollToPosition(itemCount);
            }
            // Mark the unread messages as read
            SupportCaseMessagesPresenter supportCaseMessagesPresenter = getPresenter();
            UserUseCaseFactory userUseCaseFactory = supportCaseMessagesPresenter.useCaseFactory;
            Objects.requireNonNull(userUseCaseFactory);
            AppRepository repository = (AppRepository) userUseCaseFactory.repository;
            Intrinsics.checkNotNullParameter(repository, "repo");
            ArrayList<CustomerSupportMessage> unreadMessages = new ArrayList<>();
            // This iterates the given list, not the combined one, so the row built from the case
            // itself is never sent as a status update. Any unread value above zero counts as
            // unread.
            for (CustomerSupportMessage message : list) {
                if (message.getUnread() > 0) {
                    unreadMessages.add(message);
                }
            }
            ArrayList<Observable> updates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unreadMessages, 10));
            for (CustomerSupportMessage message : unreadMessages) {
                updates.add(repository.updateCustomerSupportMessage(message.getMessageID(), false));
            }
            MessagesReadZipper mapper = MessagesReadZipper.INSTANCE;
            ArrayList<Observable> observables = new ArrayList<>();
            for (Observable observable : updates) {
                observables.add(observable);
            }
            Object[] array = observables.toArray(new Observable[observables.size()]);
            // The per-message updates are combined into one subscription. With no unread messages
            // the array is empty.
            Subscription subscription = Observable.zip((Observable[]) array, mapper).observeOn(AndroidSchedulers.mainThread()).subscribe(new VoidObserver());
            Intrinsics.checkNotNullExpressionValue(subscription, "userUseCaseFactory.updat\u2026         }\n            })");
            // The subscription is kept in the presenter's subscriptions rather than held by the
            // activity.
            SubscriptionUtils.addSubscription(subscription, supportCaseMessagesPresenter.subscriptions);
            return;
        }
    }

    @Override
    public void invisible() {
        ((ConstraintEditBinding) getActivityBinding()).sendMessage.setEnabled(false);
        ImageView imageView = ((ConstraintEditBinding) getActivityBinding()).sendMessage;
        Intrinsics.checkNotNullExpressionValue(imageView, "activityBinding.sendMessage");
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawable.setAlpha(80);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // Missing extras and a missing "KEY_CASE" value both leave supportCase null.
        this.supportCase = extras == null ? null : (CustomerSupportCase) extras.getParcelable("KEY_CASE");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            CustomerSupportCase customerSupportCase = this.supportCase;
            if (customerSupportCase != null) {
                actionBar.setTitle(customerSupportCase.getTitle());
                // Only a status of exactly "open" allows typing. Any other status disables the
                // input and shows the closed-case hint. An open case starts with send disabled
                // until the text watcher set up in onStart sees typed text.
                if (Intrinsics.areEqual(customerSupportCase.getStatus(), "open")) {
                    ((ConstraintEditBinding) getActivityBinding()).input.setEnabled(true);
                    invisible();
                } else {
                    ((ConstraintEditBinding) getActivityBinding()).input.setEnabled(false);
                    ((ConstraintEditBinding) getActivityBinding()).input.setHint(getString(R.string.dialog_title_support_case_closed));
                    withVisibility(80);
                }
            }
        }
        ((ConstraintEditBinding) getActivityBinding()).list.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ((ConstraintEditBinding) getActivityBinding()).list.setAdapter(this.adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        EditText editText = ((ConstraintEditBinding) getActivityBinding()).input;
        Intrinsics.checkNotNullExpressionValue(editText, "activityBinding.newMessage");
        // Enables the send button only while the typed message is not blank
        final class MessageTextChanged extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                CharSequence charSequence = (CharSequence) o;
                Intrinsics.checkNotNullParameter(charSequence, "it");
                BasePresenter basePresenter = SupportCaseActivity.this.getPresenter();
                String message = charSequence.toString();
                Intrinsics.checkNotNullParameter(message, "message");
                if (StringsKt.isBlank(message)) {
                    ((SupportCaseMessagesPresenter.SupportCaseMessagesView) basePresenter.getView()).invisible();
                } else {
                    // The 0 is a placeholder. Mask 1 makes Kotlin's default-argument helper use
                    // enableSendButton's declared default alpha.
                    SupportCaseMessagesPresenter.SupportCaseMessagesView.ViewDefaults.withVisibility$default((SupportCaseMessagesPresenter.SupportCaseMessagesView) basePresenter.getView(), 0, 1, null);
                }
                return Unit.INSTANCE;
            }

            public MessageTextChanged() {
                super(1);
            }
        }
        SubscriptionUtils.addSubscription(ViewUtils.debounced(RxTextView.textChanges(editText), new MessageTextChanged()), getPresenter().subscriptions);
        CustomerSupportCase customerSupportCase = this.supportCase;
        if (customerSupportCase != null) {
            // The messages load by case ID, and the send listener also receives the case, so both
            // depend on the extra read in onCreate.
            getPresenter().getMessages(customerSupportCase.getCaseID());
            ((ConstraintEditBinding) getActivityBinding()).sendMessage.setOnClickListener(new SwitchingClickListener(customerSupportCase, this));
        }
    }

    @Override
    public void clearMessageInput() {
        ((ConstraintEditBinding) getActivityBinding()).input.getText().clear();
    }

    @Override
    public void withVisibility(int i) {
        ((ConstraintEditBinding) getActivityBinding()).sendMessage.setEnabled(true);
        ImageView imageView = ((ConstraintEditBinding) getActivityBinding()).sendMessage;
        Intrinsics.checkNotNullExpressionValue(imageView, "activityBinding.sendMessage");
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawable.setAlpha(i);
        }
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        View viewInflate = layoutInflater.inflate(R.layout.activity_support_case, container, false);
        container.addView(viewInflate);
        int i = R.id.closed_message;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.closed_message);
        if (textView != null) {
            i = R.id.conversation;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.conversation);
            if (recyclerView != null) {
                i = R.id.divider;
                View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, R.id.divider);
                if (viewFindChildViewById != null) {
                    i = R.id.message_area;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.message_area);
                    if (linearLayout != null) {
                        i = R.id.new_message;
                        EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.new_message);
                        if (editText != null) {
                            i = R.id.send_message;
                            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(viewInflate, R.id.send_message);
                            if (imageButton != null) {
                                setActivityBinding(new ConstraintEditBinding((ConstraintLayout) viewInflate, textView, recyclerView, viewFindChildViewById, linearLayout, editText, imageButton));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        this.permissionsComponent = subComponent.parent.permissionCheckerProvider.get();
        UserUseCaseFactory userUseCaseFactory = subComponent.userUseCaseFactory();
        ResourceProvider resourceProvider = subComponent.resourcesProvider.get();
        LoadingViewsController loadingViewsController = subComponent.parent.loadingViewsControllerProvider.get();
        SupportCaseMessagesPresenter supportCaseMessagesPresenter = new SupportCaseMessagesPresenter(userUseCaseFactory, loadingViewsController, resourceProvider);
        AnalyticsTracker analyticsTracker = subComponent.parent.parent.getAnalytics();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        supportCaseMessagesPresenter.analytics = analyticsTracker;
        EventTracker userPropertiesTracker = subComponent.parent.parent.getUserProperties();
        Objects.requireNonNull(userPropertiesTracker, "Cannot return null from a non-@Nullable component method");
        supportCaseMessagesPresenter.userProperties = userPropertiesTracker;
        supportCaseMessagesPresenter.routeConfig = subComponent.parent.getRouteConfig();
        supportCaseMessagesPresenter.storage = subComponent.parent.storageProvider.get();
        supportCaseMessagesPresenter.session = subComponent.parent.sessionProvider.get();
        supportCaseMessagesPresenter.network = subComponent.parent.networkProvider.get();
        supportCaseMessagesPresenter.snapshot = subComponent.parent.snapshotProvider.get();
        AuthPreferences authPreferences = subComponent.parent.parent.getAuthPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        supportCaseMessagesPresenter.authPreferences = authPreferences;
        PermissionChecker permissionChecker = subComponent.parent.permissionCheckerProvider.get();
        this.presenter = supportCaseMessagesPresenter;
    }

    @Override
    public void initViews() {
        getPresenter().attachView(this);
    }
}
