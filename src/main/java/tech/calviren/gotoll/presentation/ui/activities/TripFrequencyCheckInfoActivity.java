/*
 * Shows an information screen with two tappable frames and five text views inside the base
 * activity's container. inflateBaseLayout builds the screen's binding by looking up each required
 * child. injectComponent builds the presenter and fills it from the screen component, and
 * initViews attaches this activity to that presenter. onCreate reads the binding after
 * super.onCreate returns, so it relies on the binding being set by then. getPresenter throws until
 * injectComponent has stored a presenter.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.BaseActivityBinding;
import app.ui.binding.LinearFrameBinding;
import androidx.viewbinding.ViewBindings;
import app.clicks.BaseActivity;
import app.clicks.TripFrequencyLearnMoreListener;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.screens.TripFrequencyCheckInfoPresenter;
import session.AuthPreferences;
import tracking.EventTracker;

import java.util.Objects;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.internal.Intrinsics;

public final class TripFrequencyCheckInfoActivity
  extends BaseActivity<BaseActivityBinding, LinearFrameBinding>
{
  public static final int DEFAULT_VALUE = 0;
  /**
   * Set only by injectComponent and read through getPresenter, which rejects a null value.
   */
  public TripFrequencyCheckInfoPresenter presenter;
  
  @Override
  public TripFrequencyCheckInfoPresenter getPresenter()
  {
    // The field is copied once so the check and the return see the same value. A null presenter
    // raises UninitializedPropertyAccessException naming "presenter" instead of returning.
    TripFrequencyCheckInfoPresenter localPresenter = presenter;
    if (localPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    return localPresenter;
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Each action-bar call is skipped when there is no action bar. Otherwise the up button is
    // shown and its icon is replaced by the close drawable.
    ActionBar localActionBar = getSupportActionBar();
    if (localActionBar != null) {
      localActionBar.setDisplayHomeAsUpEnabled(true);
    }
    ActionBar localActionBar1 = getSupportActionBar();
    if (localActionBar1 != null) {
      localActionBar1.setHomeAsUpIndicator(tech.calviren.gotoll.R.drawable.ic_close);
    }
    ((LinearFrameBinding) getActivityBinding()).frameA.setOnClickListener(new TripFrequencyLearnMoreListener(this, 0));
    ((LinearFrameBinding) getActivityBinding()).frameB.setOnClickListener(new TripFrequencyLearnMoreListener(this, 1));
  }
  
  @Override
  public void inflateBaseLayout()
  {
    super.inflateBaseLayout();
    // The view is inflated with attachToRoot false and then added by hand. The container still
    // supplies its layout params, and the returned view is the layout's own root, which is later
    // cast to LinearLayout.
    LayoutInflater localLayoutInflater = getLayoutInflater();
    ViewGroup localViewGroup = ((BaseActivityBinding) getBaseBinding()).container;
    View localView1 = localLayoutInflater.inflate(tech.calviren.gotoll.R.layout.activity_trip_frequency_check_info, localViewGroup, false);
    localViewGroup.addView(localView1);
    // id of the view being looked up, reported if it is missing
    int i = tech.calviren.gotoll.R.id.btn_learn_more_tag_account;
    // Each lookup runs only if the previous one found its view, and the first null ends the chain
    // with i still holding the missing id. For example, if txt_important_note is absent, the three
    // views before it are found and the exception names txt_important_note.
    FrameLayout localFrameLayout1 = (FrameLayout) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.btn_learn_more_tag_account);
    if (localFrameLayout1 != null) {
      i = tech.calviren.gotoll.R.id.btn_learn_more_tagless_account;
      FrameLayout localFrameLayout2 = (FrameLayout) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.btn_learn_more_tagless_account);
      if (localFrameLayout2 != null) {
        i = tech.calviren.gotoll.R.id.txt_content_tag_account;
        TextView localTextView1 = (TextView) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.txt_content_tag_account);
        if (localTextView1 != null) {
          i = tech.calviren.gotoll.R.id.txt_content_tagless_account;
          TextView localTextView2 = (TextView) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.txt_content_tagless_account);
          if (localTextView2 != null) {
            i = tech.calviren.gotoll.R.id.txt_important_note;
            TextView localTextView3 = (TextView) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.txt_important_note);
            if (localTextView3 != null) {
              i = tech.calviren.gotoll.R.id.txt_title_tag_account;
              TextView localTextView4 = (TextView) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.txt_title_tag_account);
              if (localTextView4 != null) {
                i = tech.calviren.gotoll.R.id.txt_title_tagless_account;
                TextView localTextView5 = (TextView) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.txt_title_tagless_account);
                if (localTextView5 != null) {
                  // All seven children were found, so the binding is stored and the method returns
                  // before the failure path.
                  setActivityBinding(new LinearFrameBinding((LinearLayout) localView1, localFrameLayout1, localFrameLayout2, localTextView1, localTextView2, localTextView3, localTextView4, localTextView5));
                  return;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. The remembered id is turned into its resource name
    // for the exception message.
    String str = localView1.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  @Override
  public void injectComponent(ScreenComponent paramScreenComponent)
  {
    // Throws on a null component. The cast below also fails for any ScreenComponent that is not
    // ActivityComponent.ScreenComponentImpl.
    Intrinsics.checkNotNullParameter(paramScreenComponent, "screenComponent");
    ActivityComponent.ScreenComponentImpl localSubComponent = (ActivityComponent.ScreenComponentImpl) paramScreenComponent;
    permissionsComponent = localSubComponent.parent.cacheProvider.get();
    // The presenter is built with no arguments and then filled field by field. The three
    // core-component getters are checked for null, so a missing tracker or preferences object
    // fails here rather than on first use.
    TripFrequencyCheckInfoPresenter localTripFrequencyCheckInfoPresenter = new TripFrequencyCheckInfoPresenter();
    AnalyticsTracker localAnalyticsTracker = localSubComponent.parent.coreComponent.getAnalyticsTracker();
    Objects.requireNonNull(localAnalyticsTracker, "Cannot return null from a non-@Nullable component method");
    localTripFrequencyCheckInfoPresenter.analytics = localAnalyticsTracker;
    EventTracker localEventTracker = localSubComponent.parent.coreComponent.getEventTracker();
    Objects.requireNonNull(localEventTracker, "Cannot return null from a non-@Nullable component method");
    localTripFrequencyCheckInfoPresenter.tracker = localEventTracker;
    localTripFrequencyCheckInfoPresenter.routeConfig = localSubComponent.parent.getRouteConfig();
    localTripFrequencyCheckInfoPresenter.storage = localSubComponent.parent.storageProvider.get();
    localTripFrequencyCheckInfoPresenter.session = localSubComponent.parent.sessionProvider.get();
    localTripFrequencyCheckInfoPresenter.network = localSubComponent.parent.networkProvider.get();
    localTripFrequencyCheckInfoPresenter.snapshots = localSubComponent.parent.snapshotProvider.get();
    AuthPreferences localAuthPreferences = localSubComponent.parent.coreComponent.getAuthPreferences();
    Objects.requireNonNull(localAuthPreferences, "Cannot return null from a non-@Nullable component method");
    localTripFrequencyCheckInfoPresenter.authPreferences = localAuthPreferences;
    localSubComponent.parent.cacheProvider.get();
    // The presenter is stored only after every dependency has been assigned.
    presenter = localTripFrequencyCheckInfoPresenter;
  }
  
  @Override
  public void initViews()
  {
    // Makes this activity the presenter's view. This needs injectComponent to have run, or
    // getPresenter throws.
    getPresenter().attachView(this);
  }
}
