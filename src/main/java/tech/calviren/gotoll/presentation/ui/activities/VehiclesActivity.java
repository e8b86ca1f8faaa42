/*
 * Lists the user's vehicles in a pull-to-refresh list and serves as VehiclesPresenter's view. The
 * presenter drives the screen through the view methods. showVehicles replaces the adapter's items;
 * other calls insert or remove a registration prompt at the top or an add-vehicle entry at the
 * end, or switch the list between empty, error and content states. Row taps return through the
 * adapter's listener, which checks the presenter's vehicleListState to pick an alert, a
 * confirmation or the edit screen. Child screens open with request codes 2350, 2351 and 2352,
 * which onActivityResult uses to show feedback and reload the list.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import kotlin.jvm.functions.Function0;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DescendingVehicleComparator;
import app.adapters.VehicleAdapter;
import app.adapters.VehicleNameComparator;
import app.ui.binding.ActivityVehiclesBinding;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.SwipeRefreshBinding;
import androidx.viewbinding.ViewBindings;
import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.config.User;
import app.decorations.SpaceItemDecoration;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.ResourceProvider;
import kotlin.jvm.internal.Lambda;
import app.screens.AuthViewModel;
import app.screens.ModalCancelAction;
import app.screens.ModalRetryAction;
import app.screens.ModalRetryAction2;
import app.screens.VehiclesPresenter;
import session.AuthPreferences;
import tech.calviren.gotoll.data.api.models.VehicleData;
import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.presentation.ui.views.RefreshListView;
import tracking.EventTracker;
import app.usecases.UserUseCaseFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.internal.Intrinsics;

public final class VehiclesActivity
  extends BaseActivity<BaseActivityBinding, ActivityVehiclesBinding>
  implements VehiclesPresenter.VehiclesView
{
  public static final int DEFAULT_VALUE = 0;
  /**
   * Set in injectComponent, and every use goes through getPresenter.
   */
  public VehiclesPresenter presenter;
  /**
   * Built with the activity object, before injection. That is why each callback fetches the
   * presenter when it is called rather than holding one.
   */
  public final VehicleAdapter vehicleAdapter = new VehicleAdapter(this, new VehicleAdapter.VehicleActionListener()
  {
    @Override
    public void onEdit(Vehicle paramVehicle)
    {
      VehiclesPresenter localVehiclesPresenter = VehiclesActivity.this.getPresenter();
      // A Blocked or Deactivated state only shows an alert. Any other state, null included, opens
      // the edit screen through the presenter's view, which is this activity once initViews has
      // attached it.
      User.Status localState = localVehiclesPresenter.vehicleListState;
      if (localState instanceof User.Status.Blocked) {
        DialogSnackbarHelper.showResourceAlert$default(localVehiclesPresenter.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_title_edit_vehicle_blocked, tech.calviren.gotoll.R.string.dialog_msg_edit_vehicle_blocked, 0, null, null, null, null, null, false, 508);
      } else if (localState instanceof User.Status.Deactivated) {
        DialogSnackbarHelper.showResourceAlert$default(localVehiclesPresenter.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_title_vehicle_deactivated, tech.calviren.gotoll.R.string.dialog_msg_vehicle_deactivated, 0, null, null, null, null, null, false, 508);
      } else {
        localVehiclesPresenter.getView().navigateToVehicle(paramVehicle);
      }
    }
    
    @Override
    public void onRemove(Vehicle paramVehicle)
    {
      VehiclesPresenter localVehiclesPresenter = VehiclesActivity.this.getPresenter();
      User.Status localState = localVehiclesPresenter.vehicleListState;
      // Blocked gets the blocked-removal confirmation with ModalRetryAction, and Deactivated gets
      // only an alert. Any other state gets a confirmation whose wording and action depend on how
      // many vehicles the presenter holds.
      boolean blocked = localState instanceof User.Status.Blocked;
      Integer cancelText = tech.calviren.gotoll.R.string.btn_cancel;
      Integer removeTitle = tech.calviren.gotoll.R.string.dialog_title_remove_vehicle_confirmation;
      if (blocked) {
        DialogSnackbarHelper.showMessageAlert$default(localVehiclesPresenter.getDialogHelper(), removeTitle, localVehiclesPresenter.resourcesComponent.getString(tech.calviren.gotoll.R.string.dialog_msg_remove_vehicle_blocked_confirmation_format, paramVehicle.rego, paramVehicle.state), tech.calviren.gotoll.R.string.btn_remove_vehicle, new ModalRetryAction(localVehiclesPresenter, paramVehicle), cancelText, null, null, null, false, 480);
      } else if (localState instanceof User.Status.Deactivated) {
        DialogSnackbarHelper.showResourceAlert$default(localVehiclesPresenter.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_title_vehicle_deactivated, tech.calviren.gotoll.R.string.dialog_msg_vehicle_deactivated, 0, null, null, null, null, null, false, 508);
      } else {
        // The presenter's list must be non-null here, or checkNotNull throws. With exactly one
        // vehicle, the last-vehicle wording and ModalRetryAction2 are used; otherwise
        // ModalCancelAction is used. Every message is formatted with the vehicle's rego and state.
        List<Vehicle> localList = localVehiclesPresenter.vehicles;
        Intrinsics.checkNotNull(localList);
        if (localList.size() == 1) {
          DialogSnackbarHelper.showMessageAlert$default(localVehiclesPresenter.getDialogHelper(), removeTitle, localVehiclesPresenter.resourcesComponent.getString(tech.calviren.gotoll.R.string.dialog_msg_remove_last_vehicle_confirmation_format, paramVehicle.rego, paramVehicle.state), tech.calviren.gotoll.R.string.btn_remove_vehicle, new ModalRetryAction2(localVehiclesPresenter, paramVehicle), cancelText, null, null, null, false, 480);
        } else {
          DialogSnackbarHelper.showMessageAlert$default(localVehiclesPresenter.getDialogHelper(), removeTitle, localVehiclesPresenter.resourcesComponent.getString(tech.calviren.gotoll.R.string.dialog_msg_remove_vehicle_confirmation_format, paramVehicle.rego, paramVehicle.state), tech.calviren.gotoll.R.string.btn_remove_vehicle, new ModalCancelAction(localVehiclesPresenter, paramVehicle), cancelText, null, null, null, false, 480);
        }
      }
    }
    
    @Override
    public void onInfo(VehicleData.RegistrationStatus paramRegistrationStatus)
    {
      AuthViewModel localAuthViewModel = VehiclesActivity.this.getPresenter();
      // Statuses 0 to 4 each pick their own title and message with a got-it button. Any other
      // value shows nothing.
      int status = paramRegistrationStatus.getStatus();
      if (status == 0) {
        DialogSnackbarHelper.showResourceAlert$default(localAuthViewModel.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_title_status_pending, tech.calviren.gotoll.R.string.dialog_msg_status_pending, tech.calviren.gotoll.R.string.btn_got_it, null, null, null, null, null, false, 504);
      } else if (status == 1) {
        DialogSnackbarHelper.showResourceAlert$default(localAuthViewModel.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_title_status_verified, tech.calviren.gotoll.R.string.dialog_msg_status_verified, tech.calviren.gotoll.R.string.btn_got_it, null, null, null, null, null, false, 504);
      } else if (status == 2) {
        DialogSnackbarHelper.showResourceAlert$default(localAuthViewModel.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_title_status_deactivating, tech.calviren.gotoll.R.string.dialog_msg_status_deactivating, tech.calviren.gotoll.R.string.btn_got_it, null, null, null, null, null, false, 504);
      } else if (status == 3) {
        DialogSnackbarHelper.showResourceAlert$default(localAuthViewModel.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_title_status_deactivated, tech.calviren.gotoll.R.string.dialog_msg_status_deactivated, tech.calviren.gotoll.R.string.btn_got_it, null, null, null, null, null, false, 504);
      } else if (status == 4) {
        DialogSnackbarHelper.showResourceAlert$default(localAuthViewModel.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_title_status_not_registered, tech.calviren.gotoll.R.string.dialog_msg_status_not_registered, tech.calviren.gotoll.R.string.btn_got_it, null, null, null, null, null, false, 504);
      }
    }
  });
  
  @Override
  public VehiclesPresenter getPresenter()
  {
    // Throws UninitializedPropertyAccessException while injectComponent has not yet stored a
    // presenter.
    VehiclesPresenter localVehiclesPresenter = presenter;
    if (localVehiclesPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    return localVehiclesPresenter;
  }
  
  @Override
  public void showVehicles(List<Vehicle> paramList)
  {
    Intrinsics.checkNotNullParameter(paramList, "vehicles");
    // Only the choice between empty and content states depends on the size. The adapter is
    // refilled either way, so an empty list also clears the old rows.
    if (paramList.isEmpty()) {
      ((ActivityVehiclesBinding) getActivityBinding()).listVehicles.showEmptyState();
    } else {
      ((ActivityVehiclesBinding) getActivityBinding()).listVehicles.showContent();
    }
    VehicleAdapter localVehicleAdapter = vehicleAdapter;
    Objects.requireNonNull(localVehicleAdapter);
    Intrinsics.checkNotNullParameter(paramList, "data");
    // Vehicles are sorted by name first, then by DescendingVehicleComparator. sortedWith is
    // stable, so vehicles the second comparator ranks equal stay in name order.
    Iterable localIterable = CollectionsKt.sortedWith(CollectionsKt.sortedWith(paramList, new VehicleNameComparator<>()), new DescendingVehicleComparator<>());
    ArrayList localArrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localIterable, 10));
    for (Vehicle localVehicle : (Iterable<Vehicle>) localIterable) {
      localArrayList.add(new VehicleAdapter.VehicleItem(localVehicle));
    }
    // Replaces the whole item list with vehicle rows only, so any registration prompt or
    // add-vehicle entry is dropped until it is added again. The list is made mutable so those
    // later inserts work.
    localVehicleAdapter.items = CollectionsKt.toMutableList(localArrayList);
    localVehicleAdapter.notifyDataSetChanged();
  }
  
  /**
   * Blocked empty state: the banner is shown and the empty content has no button.
   * showEmptyWithAddButton does the reverse, hiding the banner and restoring the add action.
   */
  @Override
  public void showEmptyState()
  {
    ((ActivityVehiclesBinding) getActivityBinding()).bannerBlocked.setVisibility(View.VISIBLE);
    RefreshListView localRefreshListView = ((ActivityVehiclesBinding) getActivityBinding()).listVehicles;
    Intrinsics.checkNotNullExpressionValue(localRefreshListView, "activityBinding.listVehicles");
    String str1 = getString(tech.calviren.gotoll.R.string.label_no_vehicles);
    Intrinsics.checkNotNullExpressionValue(str1, "getString(R.string.label_no_vehicles)");
    String str2 = getString(tech.calviren.gotoll.R.string.message_no_vehicles_blocked);
    Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.message_no_vehicles_blocked)");
    // no action button: the last two arguments fall back to their defaults
    RefreshListView.setEmptyContentWithDefaults(localRefreshListView, 2131230867, str1, str2, null, null, 24);
  }
  
  /**
   * Puts the list into its error state with the given message resource and retry action.
   */
  @Override
  public void showMessageWithAction(int paramInt, Function0<Unit> paramAction)
  {
    ((ActivityVehiclesBinding) getActivityBinding()).listVehicles.showError(paramInt, paramAction);
  }
  
  /**
   * Switches the list to content and puts a RegistrationPromptItem at position 0 unless one is
   * already present, so repeated calls leave at most one prompt.
   */
  @Override
  public void addHeaderIfAbsent(Function0<Unit> paramAction)
  {
    ((ActivityVehiclesBinding) getActivityBinding()).listVehicles.showContent();
    VehicleAdapter localVehicleAdapter = vehicleAdapter;
    Objects.requireNonNull(localVehicleAdapter);
    List<VehicleAdapter.ListItem> localList = localVehicleAdapter.items;
    boolean absent = true;
    // An empty list skips the scan and keeps absent true. Otherwise the first matching item stops
    // the scan.
    if (!(localList instanceof Collection) || !localList.isEmpty()) {
      Iterator<VehicleAdapter.ListItem> localIterator = localList.iterator();
      while (localIterator.hasNext()) {
        if (localIterator.next() instanceof VehicleAdapter.RegistrationPromptItem) {
          absent = false;
          break;
        }
      }
    }
    if (absent) {
      localVehicleAdapter.items.add(0, new VehicleAdapter.RegistrationPromptItem(paramAction));
      // Reports a one-item insert at 0 rather than a full refresh, which shifts the existing rows
      // down by one.
      localVehicleAdapter.notifyItemRangeInserted(0, 1);
    }
  }
  
  /**
   * Counterpart of addHeaderIfAbsent for the AddVehicleItem, placed after the last item. Unlike
   * the header method, it leaves the list's content or empty state unchanged.
   */
  @Override
  public void addFooterIfAbsent(Function0<Unit> paramAction)
  {
    VehicleAdapter localVehicleAdapter = vehicleAdapter;
    Objects.requireNonNull(localVehicleAdapter);
    List<VehicleAdapter.ListItem> localList = localVehicleAdapter.items;
    boolean absent = true;
    if (!(localList instanceof Collection) || !localList.isEmpty()) {
      Iterator<VehicleAdapter.ListItem> localIterator = localList.iterator();
      while (localIterator.hasNext()) {
        if (localIterator.next() instanceof VehicleAdapter.AddVehicleItem) {
          absent = false;
          break;
        }
      }
    }
    if (absent) {
      List<VehicleAdapter.ListItem> localItems = localVehicleAdapter.items;
      // getLastIndex plus one equals the current size, so the item goes at the end. With 3 items
      // it lands at index 3, and the recomputed last index, now 3, is the position reported to the
      // adapter.
      localItems.add(CollectionsKt.getLastIndex(localItems) + 1, new VehicleAdapter.AddVehicleItem(paramAction));
      int k = CollectionsKt.getLastIndex(localVehicleAdapter.items);
      localVehicleAdapter.notifyItemRangeInserted(k, 1);
    }
  }
  
  @Override
  public void navigateToVehicle(Vehicle paramVehicle)
  {
    // The vehicle travels under KEY_VEHICLE_DATA with request code 2352, which onActivityResult
    // matches to report how the edit ended.
    Intent localIntent = new Intent(this, EditVehicleActivity.class);
    localIntent.putExtra("KEY_VEHICLE_DATA", paramVehicle);
    startActivityForResult(localIntent, 2352);
  }
  
  @Override
  public void showEmptyWithAddButton()
  {
    ((ActivityVehiclesBinding) getActivityBinding()).bannerBlocked.setVisibility(View.GONE);
    RefreshListView localRefreshListView = ((ActivityVehiclesBinding) getActivityBinding()).listVehicles;
    String str1 = getString(tech.calviren.gotoll.R.string.label_no_vehicles);
    Intrinsics.checkNotNullExpressionValue(str1, "getString(R.string.label_no_vehicles)");
    String str2 = getString(tech.calviren.gotoll.R.string.message_no_vehicles);
    Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.message_no_vehicles)");
    // Local callback, so the empty state's add button reaches the presenter through getPresenter
    // at tap time.
    final class EmptyAddVehicleAction extends Lambda implements Function0
    {
      @Override
      public Object invoke()
      {
        VehiclesActivity.this.getPresenter().onAddVehicleClicked();
        return Unit.INSTANCE;
      }
      
      public EmptyAddVehicleAction()
      {
        super(0);
      }
    }
    localRefreshListView.setEmptyContent(2131230867, str1, str2, getString(tech.calviren.gotoll.R.string.btn_add_vehicle), new EmptyAddVehicleAction());
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. The 2350 and 2351 branches act only on
    // -1.
    switch (paramInt1) {
      case 2350:
        if (paramInt2 == -1) {
          VehiclesPresenter localVehiclesPresenter = getPresenter();
          DialogSnackbarHelper.showGoodToGoDialog$default(localVehiclesPresenter.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_registered_vehicle_title, tech.calviren.gotoll.R.string.dialog_registered_vehicle_message, null, 4);
          localVehiclesPresenter.fetchVehicleList2();
        }
        break;
      case 2351:
        if (paramInt2 == -1) {
          VehiclesPresenter localVehiclesPresenter = getPresenter();
          // An added vehicle also records HAS_PREVIOUSLY_REGISTERED as true before the same dialog
          // and reload used after payment registration.
          localVehiclesPresenter.getAuthPreferences().putBoolean2("HAS_PREVIOUSLY_REGISTERED", true);
          DialogSnackbarHelper.showGoodToGoDialog$default(localVehiclesPresenter.getDialogHelper(), tech.calviren.gotoll.R.string.dialog_registered_vehicle_title, tech.calviren.gotoll.R.string.dialog_registered_vehicle_message, null, 4);
          localVehiclesPresenter.fetchVehicleList2();
        }
        break;
      case 2352:
      {
        // Edit result: OK shows the updated snackbar and reloads, canceled shows a cancelled
        // snackbar without reloading, and any other code does nothing.
        if (paramInt2 != -1) {
          if (paramInt2 != 0) {
            break;
          }
          DialogSnackbarHelper.showSnackbarFromResource$default(getPresenter().getDialogHelper(), tech.calviren.gotoll.R.string.snack_vehicle_update_cancelled, 0, null, null, null, 30);
          break;
        }
        VehiclesPresenter localVehiclesPresenter = getPresenter();
        DialogSnackbarHelper.showSnackbarFromResource$default(localVehiclesPresenter.getDialogHelper(), tech.calviren.gotoll.R.string.snack_vehicle_updated, 0, null, null, null, 30);
        localVehiclesPresenter.fetchVehicleList2();
        break;
      }
      default:
        break;
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    ActionBar localActionBar = getSupportActionBar();
    if (localActionBar != null) {
      localActionBar.setDisplayHomeAsUpEnabled(true);
    }
    ((ActivityVehiclesBinding) getActivityBinding()).listVehicles.setAdapter(vehicleAdapter);
    RefreshListView localRefreshListView = ((ActivityVehiclesBinding) getActivityBinding()).listVehicles;
    String str1 = getString(tech.calviren.gotoll.R.string.label_no_vehicles);
    Intrinsics.checkNotNullExpressionValue(str1, "getString(R.string.label_no_vehicles)");
    String str2 = getString(tech.calviren.gotoll.R.string.message_no_vehicles);
    Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.message_no_vehicles)");
    final class AddVehicleAction extends Lambda implements Function0
    {
      @Override
      public Object invoke()
      {
        VehiclesActivity.this.getPresenter().onAddVehicleClicked();
        return Unit.INSTANCE;
      }
      
      public AddVehicleAction()
      {
        super(0);
      }
    }
    // The default empty state carries the add-vehicle button. showEmptyState and
    // showEmptyWithAddButton later replace it with the blocked or normal variant.
    localRefreshListView.setEmptyContent(2131230867, str1, str2, getString(tech.calviren.gotoll.R.string.btn_add_vehicle), new AddVehicleAction());
    RefreshListView localRefreshListView2 = ((ActivityVehiclesBinding) getActivityBinding()).listVehicles;
    SpaceItemDecoration localDecoration = new SpaceItemDecoration(this, tech.calviren.gotoll.R.dimen.space_small);
    Objects.requireNonNull(localRefreshListView2);
    Intrinsics.checkNotNullParameter(localDecoration, "decoration");
    // The decoration goes on the RecyclerView inside the list's own binding. If that binding is
    // not set yet, this throws UninitializedPropertyAccessException naming "binding".
    SwipeRefreshBinding localListBinding = localRefreshListView2.binding;
    if (localListBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((RecyclerView) localListBinding.recyclerView).addItemDecoration(localDecoration);
    // Pull-to-refresh reloads through the same presenter call as the first load and the result
    // handlers.
    final class RefreshAction extends Lambda implements Function0
    {
      @Override
      public Object invoke()
      {
        VehiclesActivity.this.getPresenter().fetchVehicleList2();
        return Unit.INSTANCE;
      }
      
      public RefreshAction()
      {
        super(0);
      }
    }
    ((ActivityVehiclesBinding) getActivityBinding()).listVehicles.setRefreshListener(new RefreshAction());
    ((ActivityVehiclesBinding) getActivityBinding()).bannerBlocked.setOnClickListener(new ViewClickHandler(this));
    // The first load comes after the adapter, empty content, refresh and banner listeners are in
    // place, so they are ready for whatever the presenter shows.
    getPresenter().fetchVehicleList2();
  }
  
  @Override
  public void removeFooterItem()
  {
    VehicleAdapter localVehicleAdapter = vehicleAdapter;
    // Finds the first AddVehicleItem. If there is none, the result is null and nothing changes.
    Iterator<VehicleAdapter.ListItem> localIterator = localVehicleAdapter.items.iterator();
    Object localObject;
    do {
      if (!localIterator.hasNext()) {
        localObject = null;
        break;
      }
      localObject = localIterator.next();
    } while (!(localObject instanceof VehicleAdapter.AddVehicleItem));
    VehicleAdapter.ListItem localListItem = (VehicleAdapter.ListItem) localObject;
    if (localListItem != null) {
      // The index is read before removal, because afterwards indexOf would return -1 and the
      // adapter could not be told which row went away.
      int i = localVehicleAdapter.items.indexOf(localListItem);
      localVehicleAdapter.items.remove(localListItem);
      localVehicleAdapter.notifyItemRemoved(i);
    }
  }
  
  @Override
  public void inflateBaseLayout()
  {
    super.inflateBaseLayout();
    LayoutInflater localLayoutInflater = getLayoutInflater();
    ViewGroup localViewGroup = ((BaseActivityBinding) getBaseBinding()).container;
    View localView1 = localLayoutInflater.inflate(tech.calviren.gotoll.R.layout.activity_vehicles, localViewGroup, false);
    // As in the other screens, i tracks the id being looked up so a missing view is named in the
    // exception. When all five views are found, the root is cast to LinearLayout for the binding.
    localViewGroup.addView(localView1);
    // id of the view being looked up, reported if it is missing
    int i = tech.calviren.gotoll.R.id.banner_blocked;
    RelativeLayout localRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.banner_blocked);
    if (localRelativeLayout != null) {
      i = tech.calviren.gotoll.R.id.img_blocked_man;
      ImageView localImageView = (ImageView) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.img_blocked_man);
      if (localImageView != null) {
        i = tech.calviren.gotoll.R.id.list_vehicles;
        RefreshListView localRefreshListView = (RefreshListView) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.list_vehicles);
        if (localRefreshListView != null) {
          i = tech.calviren.gotoll.R.id.txt_banner_blocked_action;
          TextView localTextView1 = (TextView) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.txt_banner_blocked_action);
          if (localTextView1 != null) {
            i = tech.calviren.gotoll.R.id.txt_banner_blocked_message;
            TextView localTextView2 = (TextView) ViewBindings.findChildViewById(localView1, tech.calviren.gotoll.R.id.txt_banner_blocked_message);
            if (localTextView2 != null) {
              setActivityBinding(new ActivityVehiclesBinding((LinearLayout) localView1, localRelativeLayout, localImageView, localRefreshListView, localTextView1, localTextView2));
              return;
            }
          }
        }
      }
    }
    String str = localView1.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  @Override
  public void hideRefreshing()
  {
    ((ActivityVehiclesBinding) getActivityBinding()).listVehicles.hideLoading();
  }
  
  @Override
  public void removeHeaderItem()
  {
    // Same search and removal as removeFooterItem, but for the RegistrationPromptItem.
    VehicleAdapter localVehicleAdapter = vehicleAdapter;
    Iterator<VehicleAdapter.ListItem> localIterator = localVehicleAdapter.items.iterator();
    Object localObject;
    do {
      if (!localIterator.hasNext()) {
        localObject = null;
        break;
      }
      localObject = localIterator.next();
    } while (!(localObject instanceof VehicleAdapter.RegistrationPromptItem));
    VehicleAdapter.ListItem localListItem = (VehicleAdapter.ListItem) localObject;
    if (localListItem != null) {
      int i = localVehicleAdapter.items.indexOf(localListItem);
      localVehicleAdapter.items.remove(localListItem);
      localVehicleAdapter.notifyItemRemoved(i);
    }
  }
  
  @Override
  public void openRegisterPayment()
  {
    // Request code 2350 makes onActivityResult show the registered dialog and reload when the
    // result is OK.
    startActivityForResult(new Intent(this, RegisterPaymentActivity.class), 2350);
  }
  
  @Override
  public void openAddVehicle()
  {
    // Checks this activity as a non-null context. Code 2351 sends the result to the add-vehicle
    // branch.
    Intrinsics.checkNotNullParameter(this, "context");
    startActivityForResult(new Intent(this, AddVehicleActivity.class), 2351);
  }
  
  @Override
  public void injectComponent(ScreenComponent paramScreenComponent)
  {
    // Throws on a null component or on one that is not ScreenComponentImpl. Unlike the other
    // fields, UserUseCaseFactory, LoadingViewsController and ResourceProvider go into the
    // presenter's constructor; the rest are assigned afterwards, with null checks on the
    // core-component getters.
    Intrinsics.checkNotNullParameter(paramScreenComponent, "screenComponent");
    ActivityComponent.ScreenComponentImpl localSubComponent = (ActivityComponent.ScreenComponentImpl) paramScreenComponent;
    permissionsComponent = localSubComponent.parent.cacheProvider.get();
    UserUseCaseFactory localUserUseCaseFactory = localSubComponent.getSettings();
    LoadingViewsController localLoadingViewsController = localSubComponent.bundleProvider.get();
    ResourceProvider localResourceProvider = localSubComponent.parent.timerProvider.get();
    VehiclesPresenter localVehiclesPresenter = new VehiclesPresenter(localUserUseCaseFactory, localLoadingViewsController, localResourceProvider);
    AnalyticsTracker localAnalyticsTracker = localSubComponent.parent.coreComponent.getAnalyticsTracker();
    Objects.requireNonNull(localAnalyticsTracker, "Cannot return null from a non-@Nullable component method");
    localVehiclesPresenter.analytics = localAnalyticsTracker;
    EventTracker localEventTracker = localSubComponent.parent.coreComponent.getEventTracker();
    Objects.requireNonNull(localEventTracker, "Cannot return null from a non-@Nullable component method");
    localVehiclesPresenter.tracker = localEventTracker;
    localVehiclesPresenter.routeConfig = localSubComponent.parent.getRouteConfig();
    localVehiclesPresenter.storage = localSubComponent.parent.storageProvider.get();
    localVehiclesPresenter.session = localSubComponent.parent.sessionProvider.get();
    localVehiclesPresenter.network = localSubComponent.parent.networkProvider.get();
    localVehiclesPresenter.snapshots = localSubComponent.parent.snapshotProvider.get();
    AuthPreferences localAuthPreferences = localSubComponent.parent.coreComponent.getAuthPreferences();
    Objects.requireNonNull(localAuthPreferences, "Cannot return null from a non-@Nullable component method");
    localVehiclesPresenter.authPreferences = localAuthPreferences;
    localSubComponent.parent.cacheProvider.get();
    presenter = localVehiclesPresenter;
  }
  
  @Override
  public void initViews()
  {
    // Makes this activity the presenter's view; the adapter's onEdit depends on this to reach
    // navigateToVehicle.
    getPresenter().attachView(this);
  }
  
  /**
   * This and the overrides after it forward presenter calls to the methods above; this one adds
   * the registration prompt at the top.
   */
  @Override
  public void showAddVehicleDialog(Function0<Unit> paramAction)
  {
    addHeaderIfAbsent(paramAction);
  }
  
  /**
   * Shows the error state with the given message resource and retry action.
   */
  @Override
  public void showErrorWithRetry(int paramInt, Function0<Unit> paramAction)
  {
    showMessageWithAction(paramInt, paramAction);
  }
  
  /**
   * Opens the add-vehicle screen with request code 2351.
   */
  @Override
  public void showBlockedMessage()
  {
    openAddVehicle();
  }
  
  /**
   * Adds the add-vehicle entry at the end of the list.
   */
  @Override
  public void showVehicleDetails(Function0<Unit> paramAction)
  {
    addFooterIfAbsent(paramAction);
  }
  
  /**
   * Removes the registration prompt.
   */
  @Override
  public void showProgress()
  {
    removeHeaderItem();
  }
  
  /**
   * Hides the list's loading indicator.
   */
  @Override
  public void hideProgress()
  {
    hideRefreshing();
  }
  
  /**
   * Opens payment registration with request code 2350.
   */
  @Override
  public void showRegisterPrompt()
  {
    openRegisterPayment();
  }
  
  /**
   * Shows the blocked banner with the empty state that has no button.
   */
  @Override
  public void showEmptyVehicles()
  {
    showEmptyState();
  }
  
  /**
   * Shows the normal empty state with the add button and hides the banner.
   */
  @Override
  public void showLoadingState()
  {
    showEmptyWithAddButton();
  }
  
  /**
   * Removes the add-vehicle entry.
   */
  @Override
  public void hideLoadingState()
  {
    removeFooterItem();
  }
}
