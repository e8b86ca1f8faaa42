/*
 * Lets the user edit one vehicle, with the screen's presenter deciding when saving is possible and
 * how the screen closes. injectComponent builds the presenter from the screen component, and
 * onCreate needs it to have run by the time super.onCreate returns. onCreate hands the received
 * vehicle to the presenter and shows it in the details fragment. The presenter then arms or
 * disarms the save button through runWithConfirmation and dismiss, and ends the screen through
 * showVehicleUpdated or finishWithoutChanges. Both button methods go through the binding that
 * inflateBaseLayout stores.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.clicks.BaseActivity;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import app.screens.EditVehiclePresenter;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ScrollButtonBinding;
import app.usecases.UserUseCaseFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import session.AuthPreferences;
import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.presentation.ui.fragments.EnterVehicleDetailsFragment;
import tracking.EventTracker;

/**
 * Edits one vehicle, handed over under KEY_VEHICLE_DATA. Returns RESULT_OK once the vehicle is
 * updated and RESULT_CANCELED when it is left unchanged.
 */
public final class EditVehicleActivity
  extends BaseActivity<BaseActivityBinding, ScrollButtonBinding>
  implements EditVehiclePresenter.EditVehicleView
{
  public EditVehiclePresenter presenter;
  
  @Override
  public EditVehiclePresenter getPresenter()
  {
    EditVehiclePresenter localEditVehiclePresenter = presenter;
    // presenter stays null until injectComponent runs, so an earlier read throws the
    // uninitialized-property exception; the throw null after it is never reached.
    if (localEditVehiclePresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    return localEditVehiclePresenter;
  }
  
  public final EnterVehicleDetailsFragment getDetailsFragment()
  {
    // The fragment is declared in the edit layout; the result is null if no fragment holds that
    // id.
    return (EnterVehicleDetailsFragment) getSupportFragmentManager().findFragmentById(tech.calviren.gotoll.R.id.fragment_enter_vehicle_details);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    ActionBar localActionBar = getSupportActionBar();
    if (localActionBar != null) {
      localActionBar.setDisplayHomeAsUpEnabled(true);
      localActionBar.setHomeAsUpIndicator(tech.calviren.gotoll.R.drawable.ic_close);
    }
    // The vehicle extra is required, and checkNotNull throws when the caller passed none.
    Vehicle localVehicle = (Vehicle) getIntent().getParcelableExtra("KEY_VEHICLE_DATA");
    Intrinsics.checkNotNull(localVehicle);
    getPresenter().originalVehicle = localVehicle;
    // Registering the presenter with the details fragment lets the fragment's events reach it.
    getDetailsFragment().addListener(getPresenter());
    // The save button starts disabled and without a handler until the presenter arms it.
    dismiss();
    showVehicleDetails(localVehicle);
  }
  
  /**
   * With no handler and the button disabled, a tap does nothing until runWithConfirmation is
   * called again.
   */
  @Override
  public void dismiss()
  {
    ((ScrollButtonBinding) getActivityBinding()).button.setOnClickListener(null);
    ((ScrollButtonBinding) getActivityBinding()).button.setEnabled(false);
  }
  
  /**
   * Each call replaces the previous action, so only the latest one runs on a tap.
   */
  @Override
  public void runWithConfirmation(final Function0<Unit> paramFunction0)
  {
    ((ScrollButtonBinding) getActivityBinding()).button.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        paramFunction0.invoke();
      }
    });
    ((ScrollButtonBinding) getActivityBinding()).button.setEnabled(true);
  }
  
  @Override
  public void showVehicleDetails(Vehicle paramVehicle)
  {
    Intrinsics.checkNotNullParameter(paramVehicle, "vehicle");
    EnterVehicleDetailsFragment localFragment = getDetailsFragment();
    // The fragment's own presenter gets the vehicle before the fragment displays it.
    localFragment.getPresenter().bindVehicle(paramVehicle);
    localFragment.showVehicle(paramVehicle);
  }
  
  @Override
  public void showVehicleUpdated()
  {
    // RESULT_OK tells the caller the vehicle changed; finishWithoutChanges reports RESULT_CANCELED
    // instead.
    setResult(RESULT_OK);
    finish();
  }
  
  @Override
  public void finishWithoutChanges()
  {
    setResult(RESULT_CANCELED);
    finish();
  }
  
  @Override
  public void inflateBaseLayout()
  {
    super.inflateBaseLayout();
    LayoutInflater localLayoutInflater = getLayoutInflater();
    ViewGroup localViewGroup = ((BaseActivityBinding) getBaseBinding()).container;
    // The form is inflated against the base container for its layout params but not attached, then
    // added by hand.
    View localView = localLayoutInflater.inflate(tech.calviren.gotoll.R.layout.activity_edit_vehicle, localViewGroup, false);
    localViewGroup.addView(localView);
    Button localButton = (Button) ViewBindings.findChildViewById(localView, tech.calviren.gotoll.R.id.btn_vehicle_save);
    // A layout without the save button fails at once, naming the missing id.
    if (localButton == null) {
      String str = localView.getResources().getResourceName(tech.calviren.gotoll.R.id.btn_vehicle_save);
      throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
    // dismiss and runWithConfirmation reach the button through this binding, so they work only
    // after this has run.
    setActivityBinding(new ScrollButtonBinding((ScrollView) localView, localButton));
  }
  
  @Override
  public void injectComponent(ScreenComponent paramScreenComponent)
  {
    Intrinsics.checkNotNullParameter(paramScreenComponent, "screenComponent");
    // The cast throws unless the component is the ScreenComponentImpl; every dependency below
    // comes from it or its parent.
    ActivityComponent.ScreenComponentImpl localSubComponent = (ActivityComponent.ScreenComponentImpl) paramScreenComponent;
    permissionsComponent = localSubComponent.parent.cacheProvider.get();
    ResourceProvider localResourceProvider = localSubComponent.parent.timerProvider.get();
    LoadingViewsController localLoadingViewsController = localSubComponent.bundleProvider.get();
    UserUseCaseFactory localUserUseCaseFactory = localSubComponent.getSettings();
    // Three dependencies go through the constructor and the rest are set as fields, with presenter
    // assigned only once all of them are in place.
    EditVehiclePresenter localEditVehiclePresenter = new EditVehiclePresenter(localResourceProvider, localLoadingViewsController, localUserUseCaseFactory);
    AnalyticsTracker localAnalyticsTracker = localSubComponent.parent.coreComponent.getAnalyticsTracker();
    // A null tracker from the component fails here instead of later inside the presenter.
    Objects.requireNonNull(localAnalyticsTracker, "Cannot return null from a non-@Nullable component method");
    localEditVehiclePresenter.analytics = localAnalyticsTracker;
    EventTracker localEventTracker = localSubComponent.parent.coreComponent.getEventTracker();
    Objects.requireNonNull(localEventTracker, "Cannot return null from a non-@Nullable component method");
    localEditVehiclePresenter.tracker = localEventTracker;
    localEditVehiclePresenter.routeConfig = localSubComponent.parent.getRouteConfig();
    localEditVehiclePresenter.storage = localSubComponent.parent.storageProvider.get();
    localEditVehiclePresenter.session = localSubComponent.parent.sessionProvider.get();
    localEditVehiclePresenter.network = localSubComponent.parent.networkProvider.get();
    localEditVehiclePresenter.snapshots = localSubComponent.parent.snapshotProvider.get();
    AuthPreferences localAuthPreferences = localSubComponent.parent.coreComponent.getAuthPreferences();
    Objects.requireNonNull(localAuthPreferences, "Cannot return null from a non-@Nullable component method");
    localEditVehiclePresenter.authPreferences = localAuthPreferences;
    presenter = localEditVehiclePresenter;
  }
  
  @Override
  public void initViews()
  {
    // Attaching gives the presenter this screen as its view.
    getPresenter().attachView(this);
  }
}
