/*
 * Shows the user's promotion credits in two lists, each inside its own card, and opens a terms
 * screen when a credit's code is tapped. injectComponent builds the presenter and
 * inflateBaseLayout builds the view binding. onCreate wires each RecyclerView to its adapter, and
 * initViews attaches this activity to the presenter as its view. On every start both cards are
 * hidden, two credit requests are sent to the repository, and each stream goes to its own
 * presenter observer. showActivePromotions and showPastPromotions load a list into an adapter and
 * show its card only when the list has items.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import app.adapters.PromotionCreditAdapter;
import app.clicks.BaseActivity;
import app.clicks.PromotionsClickListener;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ConstraintCardListBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;

import tracking.EventTracker;

import app.usecases.PromotionsUseCaseFactory;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.screens.PromotionCreditsPresenterObserver;
import app.screens.PromotionCreditsViewObserver;
import app.screens.PromotionsPresenter;
import app.screens.PromotionsCallback;
import app.screens.SubscriptionUtils;

import app.repositories.PromotionsRepository;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;

import session.AuthPreferences;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.PromotionCredit;

import widgetutil.WidgetUtils;

/**
 * The first binding type is the base layout, whose container receives this screen's layout;
 * ConstraintCardListBinding holds this screen's own views.
 */
public final class PromotionsActivity extends BaseActivity<BaseActivityBinding, ConstraintCardListBinding> implements PromotionsPresenter.PromotionsView {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Backs the RecyclerView named list in onCreate. A tapped row's promotion code goes to
     * openTermsConditions, and pastAdapter uses the same handling.
     */
    public final PromotionCreditAdapter activeAdapter = new PromotionCreditAdapter(this, new Function1<String, Unit>() {
        @Override
        public Unit invoke(String s) {
            // A null code throws here, before any Intent is built.
            Intrinsics.checkNotNullParameter(s, "code");
            openTermsConditions(s);
            // Function1 must return a value, and Unit.INSTANCE stands for no result.
            return Unit.INSTANCE;
        }
    });

    /**
     * Backs secondList in onCreate.
     */
    public final PromotionCreditAdapter pastAdapter = new PromotionCreditAdapter(this, new Function1<String, Unit>() {
        @Override
        public Unit invoke(String s) {
            Intrinsics.checkNotNullParameter(s, "code");
            openTermsConditions(s);
            return Unit.INSTANCE;
        }
    });

    /**
     * Written only by injectComponent and read through getPresenter.
     */
    public PromotionsPresenter presenter;
    @Override
    public PromotionsPresenter getPresenter() {
        // Returns the injected presenter. Before injectComponent has run, the call below throws an
        // UninitializedPropertyAccessException naming "presenter".
        PromotionsPresenter promotionsPresenter = this.presenter;
        if (promotionsPresenter != null) {
            return promotionsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        // Never reached, because the call above always throws; it only gives Java a way out of a
        // method that must return a value.
        throw null;
    }

    /**
     * Opens the terms screen for one promotion code under request code 2. That screen answers with
     * a result Intent carrying "code" and "accepted".
     */
    public void openTermsConditions(String str) {
        Intent intent = new Intent(this, PromotionsTermsConditionsActivity.class);
        // The URL extra is explicitly null, so the terms screen reads null for it and only the
        // code identifies the promotion.
        intent.putExtra("EXTRA_PROMOTION_URL", (String) null);
        intent.putExtra("EXTRA_PROMOTION_CODE", str);
        startActivityForResult(intent, 2);
    }

    @Override
    public void showLoading() {
        // Visibility 0 equals View.VISIBLE. A visible footer is hidden and iconRight turned to 90
        // degrees; otherwise the footer is shown and the icon turned to 270. Two calls in a row
        // restore the starting state.
        if (((ConstraintCardListBinding) getActivityBinding()).footer.getVisibility() == 0) {
            ((ConstraintCardListBinding) getActivityBinding()).footer.setVisibility(View.GONE);
            ((ConstraintCardListBinding) getActivityBinding()).iconRight.setRotation(90.0f);
            // Returning here keeps the show branch below from undoing the hide.
            return;
        }
        ((ConstraintCardListBinding) getActivityBinding()).footer.setVisibility(View.VISIBLE);
        ((ConstraintCardListBinding) getActivityBinding()).iconRight.setRotation(270.0f);
    }

    @Override
    public void showActivePromotions(List<PromotionCredit> list) {
        // A null list fails here before the adapter is changed.
        Intrinsics.checkNotNullParameter(list, "credits");
        // The adapter receives the rows before the card's visibility is decided.
        activeAdapter.setCredits(list);
        // Only an empty list hides footerCard. For example, 3 credits give 3 rows and a visible
        // card, while 0 credits hide it.
        if (list.size() == 0) {
            ((ConstraintCardListBinding) getActivityBinding()).footerCard.setVisibility(View.GONE);
        } else {
            ((ConstraintCardListBinding) getActivityBinding()).footerCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyState() {
        // Same toggle as showLoading, applied to panel and iconLeft.
        if (((ConstraintCardListBinding) getActivityBinding()).panel.getVisibility() == 0) {
            ((ConstraintCardListBinding) getActivityBinding()).panel.setVisibility(View.GONE);
            ((ConstraintCardListBinding) getActivityBinding()).iconLeft.setRotation(90.0f);
            return;
        }
        ((ConstraintCardListBinding) getActivityBinding()).panel.setVisibility(View.VISIBLE);
        ((ConstraintCardListBinding) getActivityBinding()).iconLeft.setRotation(270.0f);
    }

    @Override
    public void showPastPromotions(List<PromotionCredit> list) {
        Intrinsics.checkNotNullParameter(list, "credits");
        // Same pattern as showActivePromotions, but for pastAdapter and topCard.
        pastAdapter.setCredits(list);
        if (list.size() == 0) {
            ((ConstraintCardListBinding) getActivityBinding()).topCard.setVisibility(View.GONE);
        } else {
            ((ConstraintCardListBinding) getActivityBinding()).topCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Every line below reads the activity binding or the presenter, so inflateBaseLayout and
        // injectComponent must have set them by now; otherwise the getters fail.
        super.onCreate(bundle);
        // The action bar can be absent, so the up arrow is enabled only when one exists. Both
        // lists then get a vertical LinearLayoutManager (orientation 1, not reversed) and their
        // adapters.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((ConstraintCardListBinding) getActivityBinding()).list.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ((ConstraintCardListBinding) getActivityBinding()).list.setAdapter(activeAdapter);
        ((ConstraintCardListBinding) getActivityBinding()).secondList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ((ConstraintCardListBinding) getActivityBinding()).secondList.setAdapter(pastAdapter);
    }

    /**
     * Runs on every start, so the credits are fetched again and the click listeners are set again
     * each time. setOnClickListener replaces any earlier listener, so handlers do not pile up.
     * Each PromotionsClickListener gets this activity and a distinct index: 0 for bottomCard, 1
     * for iconLeft, 2 for iconRight.
     */
    @Override
    public void onStart() {
        // Once this returns, topCard and footerCard are hidden, so each section stays hidden until
        // a non-empty list arrives for it.
        super.onStart();
        ((ConstraintCardListBinding) getActivityBinding()).topCard.setVisibility(View.GONE);
        ((ConstraintCardListBinding) getActivityBinding()).footerCard.setVisibility(View.GONE);
        PromotionsPresenter promotionsPresenter = getPresenter();
        // The factory's repository is cast to PromotionsRepository; any other type fails here with
        // ClassCastException.
        PromotionsRepository repository = (PromotionsRepository) promotionsPresenter.promotionsUseCaseFactory.repository;
        Intrinsics.checkNotNullParameter(repository, "repo");
        // First request, getCredits(1, 0). observeOn delivers results on the main thread, where
        // views may be changed. PromotionsCallback instances 0, 1 and 2 run on subscribe, on
        // terminate and after terminate, and PromotionCreditsPresenterObserver receives the items.
        Subscription subscription = repository.getCredits(1, 0).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new PromotionsCallback(promotionsPresenter, 0))
                .doOnTerminate(new PromotionsCallback(promotionsPresenter, 1))
                .doAfterTerminate(new PromotionsCallback(promotionsPresenter, 2))
                .subscribe(new PromotionCreditsPresenterObserver(promotionsPresenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "fun getCurrentBalance() \u2026site(subscriptions)\n    }");
        // The subscription handle is added to the presenter's subscriptions collection rather than
        // discarded.
        SubscriptionUtils.addSubscription(subscription, promotionsPresenter.subscriptions);
        PromotionsRepository repository1 = (PromotionsRepository) promotionsPresenter.promotionsUseCaseFactory.repository;
        Intrinsics.checkNotNullParameter(repository1, "repo");
        // Second request, getCredits(0, 1), built like the first but with callback indices 3 to 5
        // and PromotionCreditsViewObserver. The two requests are not ordered against each other,
        // so either may finish first.
        Subscription subscription1 = repository1.getCredits(0, 1).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new PromotionsCallback(promotionsPresenter, 3))
                .doOnTerminate(new PromotionsCallback(promotionsPresenter, 4))
                .doAfterTerminate(new PromotionsCallback(promotionsPresenter, 5))
                .subscribe(new PromotionCreditsViewObserver(promotionsPresenter));
        Intrinsics.checkNotNullExpressionValue(subscription1, "fun getCurrentBalance() \u2026site(subscriptions)\n    }");
        SubscriptionUtils.addSubscription(subscription1, promotionsPresenter.subscriptions);
        ((ConstraintCardListBinding) getActivityBinding()).bottomCard.setOnClickListener(new PromotionsClickListener(this, 0));
        ((ConstraintCardListBinding) getActivityBinding()).iconLeft.setOnClickListener(new PromotionsClickListener(this, 1));
        ((ConstraintCardListBinding) getActivityBinding()).iconRight.setOnClickListener(new PromotionsClickListener(this, 2));
    }

    // Binds every view of the inflated layout; a missing one fails with its resource name.
    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((BaseActivityBinding) getBaseBinding()).container;
        // attachToRoot is false, so the returned view is the layout's own root, which is then
        // added to the container explicitly.
        View view = layoutInflater.inflate(R.layout.activity_promotions, (ViewGroup) container, false);
        container.addView(view);
        // i always holds the id of the view being looked up, so a null result leaves i at the
        // failing id. For example, if past_title is missing, every earlier lookup succeeded and i
        // was last set to R.id.past_title.
        int i = R.id.active_heading_balance;
        TextView activeHeadingBalance = (TextView) WidgetUtils.findChildViewById(view, R.id.active_heading_balance);
        if (activeHeadingBalance != null) {
            i = R.id.active_heading_expiration;
            TextView activeHeadingExpiration = (TextView) WidgetUtils.findChildViewById(view, R.id.active_heading_expiration);
            if (activeHeadingExpiration != null) {
                i = R.id.active_promotions;
                RecyclerView activePromotions = (RecyclerView) WidgetUtils.findChildViewById(view, R.id.active_promotions);
                if (activePromotions != null) {
                    i = R.id.active_promotions_card;
                    CardView activePromotionsCard = (CardView) WidgetUtils.findChildViewById(view, R.id.active_promotions_card);
                    if (activePromotionsCard != null) {
                        i = R.id.active_promotions_card_body;
                        ConstraintLayout activePromotionsCardBody = (ConstraintLayout) WidgetUtils.findChildViewById(view, R.id.active_promotions_card_body);
                        if (activePromotionsCardBody != null) {
                            i = R.id.active_promotions_header;
                            ConstraintLayout activePromotionsHeader = (ConstraintLayout) WidgetUtils.findChildViewById(view, R.id.active_promotions_header);
                            if (activePromotionsHeader != null) {
                                i = R.id.active_title;
                                TextView activeTitle = (TextView) WidgetUtils.findChildViewById(view, R.id.active_title);
                                if (activeTitle != null) {
                                    i = R.id.card_add_promo_card;
                                    CardView cardAddPromoCard = (CardView) WidgetUtils.findChildViewById(view, R.id.card_add_promo_card);
                                    if (cardAddPromoCard != null) {
                                        i = R.id.expand_active_promotions;
                                        ImageView expandActivePromotions = (ImageView) WidgetUtils.findChildViewById(view, R.id.expand_active_promotions);
                                        if (expandActivePromotions != null) {
                                            i = R.id.expand_past_promotions;
                                            ImageView expandPastPromotions = (ImageView) WidgetUtils.findChildViewById(view, R.id.expand_past_promotions);
                                            if (expandPastPromotions != null) {
                                                i = R.id.icon_add_promo_code;
                                                ImageView iconAddPromoCode = (ImageView) WidgetUtils.findChildViewById(view, R.id.icon_add_promo_code);
                                                if (iconAddPromoCode != null) {
                                                    i = R.id.past_heading_balance;
                                                    TextView pastHeadingBalance = (TextView) WidgetUtils.findChildViewById(view, R.id.past_heading_balance);
                                                    if (pastHeadingBalance != null) {
                                                        i = R.id.past_heading_expiration;
                                                        TextView pastHeadingExpiration = (TextView) WidgetUtils.findChildViewById(view, R.id.past_heading_expiration);
                                                        if (pastHeadingExpiration != null) {
                                                            i = R.id.past_promotions;
                                                            RecyclerView pastPromotions = (RecyclerView) WidgetUtils.findChildViewById(view, R.id.past_promotions);
                                                            if (pastPromotions != null) {
                                                                i = R.id.past_promotions_card;
                                                                CardView pastPromotionsCard = (CardView) WidgetUtils.findChildViewById(view, R.id.past_promotions_card);
                                                                if (pastPromotionsCard != null) {
                                                                    i = R.id.past_promotions_card_body;
                                                                    ConstraintLayout pastPromotionsCardBody = (ConstraintLayout) WidgetUtils.findChildViewById(view, R.id.past_promotions_card_body);
                                                                    if (pastPromotionsCardBody != null) {
                                                                        i = R.id.past_promotions_header;
                                                                        ConstraintLayout pastPromotionsHeader = (ConstraintLayout) WidgetUtils.findChildViewById(view, R.id.past_promotions_header);
                                                                        if (pastPromotionsHeader != null) {
                                                                            i = R.id.past_title;
                                                                            TextView pastTitle = (TextView) WidgetUtils.findChildViewById(view, R.id.past_title);
                                                                            if (pastTitle != null) {
                                                                                // Reached only when all 18 lookups succeed. The root
                                                                                // is cast to ConstraintLayout, so the layout's root
                                                                                // element must be one.
                                                                                ConstraintCardListBinding binding = new ConstraintCardListBinding((ConstraintLayout) view, activeHeadingBalance, activeHeadingExpiration, activePromotions, activePromotionsCard, activePromotionsCardBody, activePromotionsHeader, activeTitle, cardAddPromoCard, expandActivePromotions, expandPastPromotions, iconAddPromoCode, pastHeadingBalance, pastHeadingExpiration, pastPromotions, pastPromotionsCard, pastPromotionsCardBody, pastPromotionsHeader, pastTitle);
                                                                                setActivityBinding(binding);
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
                }
            }
        }
        // getResourceName turns the integer id left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // The cast accepts only ActivityComponent.ScreenComponentImpl; any other ScreenComponent
        // fails here.
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        this.permissionsComponent = subComponent.appComponent.permissionCheckerProvider.get();
        PromotionsUseCaseFactory timer = subComponent.getTimer();
        LoadingViewsController bundleProvider = subComponent.loadingViewsControllerProvider.get();
        ResourceProvider resourceProvider = subComponent.appComponent.resourceProviderProvider.get();
        // The constructor takes the promotions use case factory, the loading-views controller and
        // the resource provider. The other collaborators are assigned as fields right after.
        PromotionsPresenter presenter = new PromotionsPresenter(timer, bundleProvider, resourceProvider);
        AnalyticsTracker analytics = subComponent.appComponent.auth.getAnalyticsTracker();
        // Each requireNonNull stops injection with a NullPointerException, so the analytics
        // tracker, event tracker and auth preferences assigned here are never null.
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        presenter.analytics = analytics;
        EventTracker tracker = subComponent.appComponent.auth.getEventTracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        presenter.tracker = tracker;
        presenter.routeConfig = subComponent.appComponent.getRouteConfig();
        presenter.storage = subComponent.appComponent.storageProvider.get();
        presenter.session = subComponent.appComponent.sessionProvider.get();
        presenter.network = subComponent.appComponent.networkProvider.get();
        presenter.snapshot = subComponent.appComponent.snapshotProvider.get();
        AuthPreferences authPreferences = subComponent.appComponent.auth.getAuthPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        presenter.authPreferences = authPreferences;
        PermissionChecker permissionChecker = subComponent.appComponent.permissionCheckerProvider.get();
        // Assigned last, so getPresenter keeps throwing until every field above has been set.
        this.presenter = presenter;
    }

    @Override
    public void initViews() {
        // Registers this activity as the presenter's view; this throws if injectComponent has not
        // run.
        getPresenter().attachView(this);
    }
}
