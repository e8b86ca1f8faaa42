/*
 * Hosts the support contact screen. inflateBaseLayout places activity_get_in_touch in the base
 * container and binds its fragment_container. injectComponent builds a GetInTouchScreen presenter
 * from the screen component's providers, and initViews registers this activity as that presenter's
 * view. The presenter then calls openEmail or openPhone, and each puts a single fragment, a case
 * list or a contact fragment, into fragment_container and retitles the action bar to match.
 * getPresenter and initViews throw UninitializedPropertyAccessException until injectComponent has
 * set presenter.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.clicks.BaseActivity;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.PermissionChecker;
import app.dialog.ResourceProvider;
import app.screens.BasePresenter;
import app.screens.GetInTouchScreen;
import app.screens.AuthViewModel;
import app.support.fragments.CaseListFragment;
import app.support.fragments.ContactFragment;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.GetInTouchBinding;
import session.AuthPreferences;
import tracking.EventTracker;

import java.util.Collection;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;

public final class GetInTouchActivity extends BaseActivity<BaseActivityBinding, GetInTouchBinding> implements GetInTouchScreen.GetInTouchView {
   /**
    * Set only by injectComponent and null until then; getPresenter and initViews turn that null
    * into an exception rather than returning it.
    */
   public GetInTouchScreen presenter;

   @Override
   public void openEmail() {
      // A fragment in fragment_container counts, so once either openEmail or openPhone has added one, both
      // methods do nothing. Fragments the FragmentManager restores after recreation also count.
      Collection<Fragment> fragments = this.getSupportFragmentManager().getFragments();
      Intrinsics.checkNotNullExpressionValue(fragments, "it");
      // Nothing to do while a fragment is already attached
      if (this.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
         return;
      } else {
         // getSupportActionBar can return null, so the title is set only when a bar exists; the
         // fragment is added either way.
         ActionBar actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.title_support_cases));
         }

         FragmentManager fragmentManager = this.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         // This uses add rather than replace, with no tag, so the findFragmentById guard above is
         // the only thing that stops a second fragment from being stacked on the first.
         transaction.add(R.id.fragment_container, new CaseListFragment(), null);
         // commit schedules the transaction on the main thread instead of running it at once, and
         // it throws IllegalStateException if the activity's state has already been saved.
         transaction.commit();
      }
   }

   @Override
   public void openPhone() {
      // Same flow as openEmail; only the title string and the fragment class, ContactFragment,
      // differ.
      Collection<Fragment> fragments = this.getSupportFragmentManager().getFragments();
      Intrinsics.checkNotNullExpressionValue(fragments, "it");
      // Nothing to do while a fragment is already attached
      if (this.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
         return;
      } else {
         ActionBar actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.title_get_in_touch));
         }

         FragmentManager fragmentManager = this.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.add(R.id.fragment_container, new ContactFragment(), null);
         transaction.commit();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Up navigation is switched on here, and the title is left to whichever of openEmail or
      // openPhone runs first.
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   @Override
   public void inflateBaseLayout() {
      super.inflateBaseLayout();
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ViewGroup container = this.getBaseBinding().container;
      // Inflating against container with attachToRoot false gives the layout the container's
      // LayoutParams but returns the inflated root itself, which is attached by hand on the next
      // line so it can be bound below.
      View view = layoutInflater.inflate(R.layout.activity_get_in_touch, container, false);
      container.addView(view);
      // fragment_container is the only view looked up; if it is absent, the else branch throws
      // NullPointerException with the ID's full resource name.
      FrameLayout fragmentContainer = (FrameLayout)ViewBindings.findChildViewById(view, R.id.fragment_container);
      if (fragmentContainer != null) {
         // The layout root must be a LinearLayout or this cast throws ClassCastException; the same
         // root object fills two slots of the binding.
         LinearLayout root = (LinearLayout)view;
         GetInTouchBinding binding = new GetInTouchBinding(root, fragmentContainer, root);
         this.setActivityBinding(binding);
      } else {
         String resourceName = view.getResources().getResourceName(R.id.fragment_container);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public AuthViewModel getPresenter() {
      GetInTouchScreen currentPresenter = this.presenter;
      if (currentPresenter != null) {
         return currentPresenter;
      } else {
         // Intrinsics.throwUninitializedPropertyAccessException always throws, so the return null
         // after it is never reached and callers never receive null.
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         return null;
      }
   }

   @Override
   public void injectComponent(ScreenComponent screenComponent) {
      Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
      // Any ScreenComponent that is not an ActivityComponent.ScreenComponentImpl throws ClassCastException
      // here.
      ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl)screenComponent;
      // permissionsComponent is filled from cacheProvider, the same provider that is read again
      // near the end of this method.
      this.permissionsComponent = subComponent.parent.cacheProvider.get();
      ResourceProvider resourceProvider = subComponent.parent.timerProvider.get();
      // The resource provider arrives through the constructor and every other dependency by direct
      // field assignment below, so the object is complete before it is published in presenter.
      GetInTouchScreen getInTouchScreen = new GetInTouchScreen(resourceProvider);
      AnalyticsTracker analytics = subComponent.parent.parent.getAnalytics();
      // Each component getter's result goes through requireNonNull, so a null from the component
      // fails here with a NullPointerException instead of later inside the presenter.
      Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
      getInTouchScreen.analyticsComponent = analytics;
      EventTracker eventTracker = subComponent.parent.parent.getEventTracker();
      Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
      getInTouchScreen.analyticsTracker = eventTracker;
      getInTouchScreen.routeConfig = subComponent.parent.getRouteConfig();
      getInTouchScreen.storage = subComponent.parent.storageProvider.get();
      getInTouchScreen.session = subComponent.parent.sessionProvider.get();
      getInTouchScreen.network = subComponent.parent.networkProvider.get();
      getInTouchScreen.snapshot = subComponent.parent.snapshotProvider.get();
      AuthPreferences authPreferences = subComponent.parent.parent.getAuthPreferences();
      Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
      getInTouchScreen.authPreferences = authPreferences;
      // Obtained from the provider but not used further
      PermissionChecker permissionChecker = subComponent.parent.cacheProvider.get();
      // Assigned last, so an exception anywhere above leaves presenter null and later calls to
      // getPresenter or initViews still throw.
      this.presenter = getInTouchScreen;
   }

   @Override
   public void initViews() {
      BasePresenter basePresenter = this.presenter;
      if (basePresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         // The intrinsic call above already throws, so this throw null is never executed.
         throw null;
      }
      // Hands this activity to the presenter as the view it drives through openEmail and
      // openPhone.
      basePresenter.setView(this);
   }
}
