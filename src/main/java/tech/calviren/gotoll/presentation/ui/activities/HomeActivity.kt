/*
 * Hosts two fragments, tagged "TAG_HOME" and "TAG_PAST_TRIPS", in one container and switches
 * between them by hiding both and showing the one whose tag matches a HomePage, with the bottom
 * navigation bar kept in step. injectComponent builds the HomePresenter and the navigation
 * presenter from the component, and inflateBaseLayout puts the home layout into the base content
 * and builds the binding. onCreate adds the fragments on first creation and reads the intent
 * extras into presenter state. It may also show a message alert and subscribes to the user status.
 * The presenter is lateinit, so injectComponent must run before onCreate reaches the code after
 * super.onCreate.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.GravityCompat
import app.ui.binding.ActivityHomeBinding
import app.dispatch.DispatchAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.support.fragments.HomeFragment
import app.support.fragments.PastTripsFragment
import app.screens.HomePresenter
import app.screens.HomePresenter.HomePage
import app.screens.IdentifyUserSubscriber
import app.screens.PreferenceScreenPresenter
import app.screens.SubscriptionUtils
import rx.android.schedulers.AndroidSchedulers
import tech.calviren.gotoll.R
import app.clicks.BaseNavDrawerActivity
import widgetutil.WidgetUtils

class HomeActivity : BaseNavDrawerActivity<ActivityHomeBinding>(), HomePresenter.HomeView {
   /**
    * Assigned only in injectComponent; reading it earlier throws
    * UninitializedPropertyAccessException.
    */
   private lateinit var presenter: HomePresenter

   override fun getPresenter(): HomePresenter {
      return presenter
   }

   override fun showPage(page: HomePage, updateNavBar: Boolean) {
      // If no fragment carries the page's tag, nothing changes, not even the navigation bar.
      val showingFragment = supportFragmentManager.findFragmentByTag(page.tag) ?: return

      // Both known tags are hidden, including the one about to be shown; show runs later in the
      // same transaction, so that fragment ends up visible.
      val hidingFragments = listOf(
         supportFragmentManager.findFragmentByTag("TAG_HOME"),
         supportFragmentManager.findFragmentByTag("TAG_PAST_TRIPS")
      )

      supportFragmentManager.beginTransaction()
         .apply {
            for (fragment in hidingFragments) {
               fragment?.let { hide(it) }
            }
         }
         .show(showingFragment)
         .commit()

      if (updateNavBar) {
         // Any tag other than "TAG_PAST_TRIPS" selects the home item. Passing updateNavBar as
         // false skips this, so the bar selection is left as is.
         activityBinding.bottomNavigationBar.selectedItemId =
            if (page.tag == "TAG_PAST_TRIPS") R.id.nav_bar_past_trips else R.id.nav_bar_home
      }
   }

   override fun showTitle(title: String) {
      super<BaseNavDrawerActivity>.setActionBarTitle(title)
   }

   override fun onBackPressed() {
      // Back has three outcomes: with the drawer open it calls refresh(); on any page other than
      // PAGE_HOME it selects the home item, which goes through the listener installed in onCreate;
      // only on the home page does the activity handle back normally.
      if (baseBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
         refresh()
      } else if (presenter.currentPage != HomePage.PAGE_HOME) {
         activityBinding.bottomNavigationBar.selectedItemId = R.id.nav_bar_home
      } else {
         super.onBackPressed()
      }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Clear the foreground drawable of the content overlay.
      val view = contentOverlay.value as View?
      view?.apply { foreground = null }

      // Item selections from the bottom bar go through DispatchAdapter bound to this activity.
      activityBinding.bottomNavigationBar.setOnNavigationItemSelectedListener(DispatchAdapter(this))

      val homeFragmentManager = supportFragmentManager
      homeFragmentManager.beginTransaction()
         .apply {
            // After recreation the fragment manager restores both fragments with their tags, so
            // adding them again would duplicate them.
            if (savedInstanceState == null) {
               add(R.id.home_fragment_container, HomeFragment(), "TAG_HOME")
               add(R.id.home_fragment_container, PastTripsFragment(), "TAG_PAST_TRIPS")
            }
         }
         .apply {
            // Fragments that the lookup doesn't find come back as null and are skipped.
            val hidingFragments = listOf(
               homeFragmentManager.findFragmentByTag("TAG_HOME"),
               homeFragmentManager.findFragmentByTag("TAG_PAST_TRIPS")
            )

            for (fragment in hidingFragments) {
               fragment?.let { hide(it) }
            }
         }
         .commit()

      // -1 and null mean "not given"; they match the defaults of createIntent.
      var updateIndex: HomePage = HomePage.PAGE_HOME
      var snackbarTitleRes: Int = -1
      var snackbarMessage: String? = null
      var analyticsCode: Int = -1

      // Extras are read only on a fresh start, so a recreated activity doesn't track the
      // notification or show the alert again.
      val extras = if (savedInstanceState == null) intent?.extras else null
      if (extras != null) {
         // Any intent with extras must carry EXTRA_PAGE_INDEX, as createIntent always does;
         // otherwise the cast of a missing value to HomePage throws.
         updateIndex = extras.getSerializable("EXTRA_PAGE_INDEX") as HomePage
         extras.getBoolean("EXTRA_TERMS_AND_CONDITIONS_VERSION_UPDATED", false)
         extras.getBoolean("EXTRA_AUTHENTICATION_COMPLETED", false)
         analyticsCode = extras.getInt("EXTRA_NOTIFICATION_CODE", -1)
         snackbarTitleRes = extras.getInt("EXTRA_DIALOG_TITLE", -1)
         snackbarMessage = extras.getString("EXTRA_DIALOG_MESSAGE")

      }
      presenter.apply {
         // Only non-negative codes are tracked; the default of -1 tracks nothing.
         if (analyticsCode >= 0) {
            this.analyticsComponent.trackNotificationClicked(analyticsCode)
         }
         currentPage = updateIndex
         snackbarMessage?.let {
            // Example: a message with the title left at -1 shows under R.string.dialog_title_info;
            // any other title resource is used as given.
            val icon = if (snackbarTitleRes == -1) R.string.dialog_title_info else snackbarTitleRes
            dialogHelper.showMessageAlert(icon, it)
         }

         // The user status result is handled on the main thread, and the subscription is kept in
         // the presenter's subscriptions.
         val subscription = userUseCaseFactory.getUserStatusUseCase()
            .getUserStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IdentifyUserSubscriber(this))
         SubscriptionUtils.addSubscription(subscription, subscriptions)
      }
   }

   override fun inflateBaseLayout() {
      // The base layout must be inflated first, so baseBinding.layoutContent exists.
      super.inflateBaseLayout()

      val inflater = layoutInflater
      val container = baseBinding.layoutContent
      val contentView = inflater.inflate(R.layout.activity_home, container, false)

      container.addView(contentView)

      var id = R.id.bottom_navigation_bar
      // id always holds the last ID looked up, so the exception below names the first missing
      // view. If the bar is found but the container isn't, the message names
      // home_fragment_container.
      val bottomNavToolbar = WidgetUtils.findChildViewById<BottomNavigationView>(contentView, id)
      if (bottomNavToolbar != null) {
         id = R.id.home_fragment_container
         val homeFragmentContainer = WidgetUtils.findChildViewById<FrameLayout>(contentView, id)
         if (homeFragmentContainer != null) {
            setActivityBinding(
               ActivityHomeBinding(
                  contentView as LinearLayout,
                  bottomNavToolbar,
                  homeFragmentContainer
               )
            )
            return
         }
      }
      throw NullPointerException(
         "Missing required view with ID: ${contentView.resources.getResourceName(id)}"
      )
   }

   override fun injectComponent(component: ScreenComponent) {
      // Only ActivityComponent.ScreenComponentImpl is accepted. Any other ScreenComponent throws
      // ClassCastException.
      val homeComponent = component as ActivityComponent.ScreenComponentImpl
      permissionsComponent = homeComponent.parent.permissionCheckerProvider.get()
      // The navigation presenter is built here and handed to the base class through navPresenter.
      val navPresenter = PreferenceScreenPresenter(
        homeComponent.parent.screenStorageProvider.get(),
        homeComponent.parent.dependencies.authPreferences()
      )

      navPresenter.analytics = homeComponent.parent.dependencies.analyticsComponent()
      this@HomeActivity.navPresenter = navPresenter

      // The constructor takes settings and resources; every other dependency is assigned as a
      // property before the presenter is published.
      val p = HomePresenter(
        homeComponent.getSettings(),
        homeComponent.parent.resourceProviderProvider.get()
      )

      p.analyticsComponent = homeComponent.parent.dependencies.analyticsComponent()
      p.analyticsTracker = homeComponent.parent.dependencies.analyticsTracker()
      p.routeConfig = homeComponent.parent.routeConfig()
      p.storage = homeComponent.parent.screenStorageProvider.get()
      p.session = homeComponent.parent.sessionStorageProvider.get()
      p.network = homeComponent.parent.networkCheckerProvider.get()
      p.snapshot = homeComponent.parent.loggerProvider.get()
      p.authPreferences = homeComponent.parent.dependencies.authPreferences()
      homeComponent.parent.permissionCheckerProvider.get()

      presenter = p
   }

   override fun initViews() {
      presenter.setView(this@HomeActivity)
   }

   companion object {
      /**
       * Every extra is always put, with defaults that onCreate reads as "not given": page
       * PAGE_HOME, code -1 with no tracking, and a null message with no alert.
       */
      fun createIntent(
        context: Context,
        pageIndex: HomePage = HomePage.PAGE_HOME,
        acceptedTermsAndConditionsVersionUpdate: Boolean = false,
        completedAuthentication: Boolean = false,
        code: Int = -1,
        messageTitle: Int = -1,
        messageText: String? = null
      ): Intent {
         return Intent(context, HomeActivity::class.java).apply {
            putExtra("EXTRA_PAGE_INDEX", pageIndex)
            putExtra("EXTRA_TERMS_AND_CONDITIONS_VERSION_UPDATED", acceptedTermsAndConditionsVersionUpdate)
            putExtra("EXTRA_AUTHENTICATION_COMPLETED", completedAuthentication)
            putExtra("EXTRA_NOTIFICATION_CODE", code)
            putExtra("EXTRA_DIALOG_TITLE", messageTitle)
            putExtra("EXTRA_DIALOG_MESSAGE", messageText)
         }
      }
   }
}
