/*
 * Builds and runs the home screen. It creates a HomePresenter2 from the screen component, inflates
 * the home layout, binds each required child view by id, and then serves as the presenter's view.
 * Clicks and pull-to-refresh set up in onViewCreated call presenter methods, and the presenter
 * answers through the show and hide methods here, which switch cards, banners and lists.
 * registerPresenterView hands this fragment to the presenter. Every view method reads binding,
 * which is set only from a successful onCreateView until onDestroyView.
 */
package app.support.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import app.common.ViewExtensionsKt.applyImageResource
import app.common.ViewExtensionsKt.applyTextColor
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.config.HomeHint
import app.config.ObscuredPaymentCard
import app.config.Trip
import app.decorations.SpaceItemDecoration
import app.dialog.DialogSnackbarHelper
import app.screens.HomePresenter2
import app.ui.binding.PaymentMethodItemBinding as CaseItemBinding
import app.ui.binding.CardActionBinding
import app.ui.binding.ConstraintImageBinding
import app.ui.binding.FragmentHomeBinding
import app.ui.binding.PendingTripBinding
import java.util.Objects
import tech.calviren.gotoll.R
import tech.calviren.gotoll.domain.models.Vehicle
import tech.calviren.gotoll.presentation.ui.activities.RegisterPaymentActivity
import tech.calviren.gotoll.presentation.ui.adapter.HomeHintsAdapter
import app.adapters.VehicleHomeAdapter

class HomeFragment : BaseFragment(), HomePresenter2.HomeView2 {

  companion object {
    const val NO_OFFSET = 0
  }

  private lateinit var presenter: HomePresenter2
  /**
   * Holds the bound home views. It is null before onCreateView succeeds and after onDestroyView,
   * so any view method reached outside that window throws at its binding!!.
   */
  private var binding: FragmentHomeBinding? = null
  /**
   * Binds a payment method item that onCreateView inflates on its own without attaching it. It is
   * cleared together with binding in onDestroyView.
   */
  private var paymentMethodBinding: CaseItemBinding? = null
  /**
   * This is the same layout that onCreateView inflates directly, so getLayoutId and the inflated
   * view agree.
   */
  private val layoutId = R.layout.fragment_home

  override fun getLayoutId(): Int = layoutId
  override fun getPresenter(): HomePresenter2 = presenter

  /**
   * The cast requires the screen component to be ActivityComponent.ScreenComponentImpl. This must run
   * before onCreateView, which reads the lateinit presenter.
   */
  override fun injectComponent(screenComponent: ScreenComponent) {
    val component = screenComponent as ActivityComponent.ScreenComponentImpl
    val appComponent = component.appComponent
    val screenComponentImpl = component.screenComponentImpl
    // Seven dependencies go through the constructor. The four use cases come from
    // screenComponentImpl, and the navigator, resource provider and auth preferences come from the
    // app component.
    val homePresenter = HomePresenter2(
      screenComponentImpl.userUseCaseFactory(),
      screenComponentImpl.tripUseCase(),
      screenComponentImpl.paymentCardUseCase(),
      screenComponentImpl.promotionsUseCaseFactory(),
      appComponent.navigatorProvider.get(),
      appComponent.resourceProviderProvider.get(),
      Objects.requireNonNull(
        appComponent.coreComponent.authPreferences(),
        "Cannot return null from a non-@Nullable component method"
      )
    )
    // The remaining dependencies are set as properties after construction. requireNonNull throws a
    // NullPointerException with the given message here, at injection time, if the component
    // returns null.
    homePresenter.authUseCaseFactory = Objects.requireNonNull(
      appComponent.injectedDependency(),
      "Cannot return null from a non-@Nullable component method"
    )
    homePresenter.dialogHelper = appComponent.dialogHelper()
    homePresenter.analytics = appComponent.analyticsProvider.get()
    // The presenter is assigned last, so the lateinit field is set only after every property above
    // has been filled in.
    presenter = homePresenter
  }

  override fun registerPresenterView() {
    // Links the presenter back to this fragment. Its later show and hide calls land on the methods
    // below, and each of them needs binding to be set.
    getPresenter().view = this
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view is inflated with attachToRoot false and returned as the fragment's view. Its root
    // must be a SwipeRefreshLayout, because it is cast to refresh further down.
    val view = inflater.inflate(R.layout.fragment_home, container, false)
    // Resource id of the first required view that is missing from the layout
    var missingId = R.id.banner_blocked
    // Each lookup records its id in missingId before searching and leaves run on a miss. The throw
    // after the block then names the first absent view. Reaching the return inside run means every
    // lookup succeeded.
    run {
      val bannerBlocked = ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
      missingId = R.id.btn_pending_trips_manage
      val btnPendingTripsManage = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
      missingId = R.id.btn_retry
      val btnRetry = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
      missingId = R.id.btn_vehicles_manage
      val btnVehiclesManage = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
      missingId = R.id.container_content
      val containerContent = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run
      missingId = R.id.container_error
      val containerError = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
      missingId = R.id.container_payment_card
      val containerPaymentCard = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
      missingId = R.id.container_pending_error
      val pendingErrorView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
      // Nested layouts keep their own id tracker and throw directly. The message then names the
      // missing child inside that layout rather than an id in the root.
      var pendingErrorId = R.id.img_logo
      val containerPendingError = run pendingError@{
        val imgLogo = ViewBindings.findChildViewById<ImageView>(pendingErrorView, pendingErrorId)
          ?: return@pendingError null
        pendingErrorId = R.id.txt_empty_message
        val txtEmptyMessage = ViewBindings.findChildViewById<TextView>(pendingErrorView, pendingErrorId)
          ?: return@pendingError null
        pendingErrorId = R.id.txt_empty_title
        val txtEmptyTitle = ViewBindings.findChildViewById<TextView>(pendingErrorView, pendingErrorId)
          ?: return@pendingError null
        ConstraintImageBinding(pendingErrorView as ConstraintLayout, imgLogo, txtEmptyMessage, txtEmptyTitle, 0)
      } ?: throw NullPointerException(
        "Missing required view with ID: " + pendingErrorView.resources.getResourceName(pendingErrorId)
      )
      missingId = R.id.container_pending_trips
      val containerPendingTrips = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
      missingId = R.id.container_pending_view
      val containerPendingView = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
      missingId = R.id.container_registration_prompt
      val registrationPromptView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
      var registrationPromptId = R.id.btn_add_details
      // The registration prompt follows the same pattern, and its root must be a CardView for the
      // cast in the binding below.
      val containerRegistrationPrompt = run registrationPrompt@{
        val btnAddDetails = ViewBindings.findChildViewById<Button>(registrationPromptView, registrationPromptId)
          ?: return@registrationPrompt null
        registrationPromptId = R.id.label_registration_prompt_msg
        val labelRegistrationPromptMsg =
          ViewBindings.findChildViewById<TextView>(registrationPromptView, registrationPromptId)
            ?: return@registrationPrompt null
        registrationPromptId = R.id.label_registration_prompt_title
        val labelRegistrationPromptTitle =
          ViewBindings.findChildViewById<TextView>(registrationPromptView, registrationPromptId)
            ?: return@registrationPrompt null
        CardActionBinding(
          registrationPromptView as CardView,
          btnAddDetails,
          labelRegistrationPromptMsg,
          labelRegistrationPromptTitle,
          1
        )
      } ?: throw NullPointerException(
        "Missing required view with ID: " + registrationPromptView.resources.getResourceName(registrationPromptId)
      )
      missingId = R.id.container_vehicles
      val containerVehicles = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
      missingId = R.id.header_cards
      val headerCards = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
      missingId = R.id.header_pending_trips
      val headerPendingTrips = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
      missingId = R.id.header_vehicle
      val headerVehicle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
      missingId = R.id.ic_error
      val icError = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
      missingId = R.id.img_blocked_man
      val imgBlockedMan = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
      missingId = R.id.img_pending_trips
      val imgPendingTrips = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
      missingId = R.id.latest_pending_trip
      val pendingTripView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
      // The latest pending trip row needs all eleven of its children, checked in this order. The
      // first one missing is named in the exception.
      var pendingTripId = R.id.container_payment_error
      val latestPendingTrip = run pendingTrip@{
        val containerPaymentError = ViewBindings.findChildViewById<LinearLayout>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.ic_card
        val icCard = ViewBindings.findChildViewById<ImageView>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.ic_exit
        val icExit = ViewBindings.findChildViewById<ImageView>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.img_due_status
        val imgDueStatus = ViewBindings.findChildViewById<ImageView>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.img_payment_error
        val imgPaymentError = ViewBindings.findChildViewById<ImageView>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.separator_card
        val separatorCard = ViewBindings.findChildViewById<View>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.txt_card
        val txtCard = ViewBindings.findChildViewById<TextView>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.txt_due_status
        val txtDueStatus = ViewBindings.findChildViewById<TextView>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.txt_exit
        val txtExit = ViewBindings.findChildViewById<TextView>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.txt_payment_error
        val txtPaymentError = ViewBindings.findChildViewById<TextView>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        pendingTripId = R.id.txt_rego
        val txtRego = ViewBindings.findChildViewById<TextView>(pendingTripView, pendingTripId)
          ?: return@pendingTrip null
        PendingTripBinding(
          pendingTripView as ConstraintLayout,
          containerPaymentError, icCard, icExit, imgDueStatus, imgPaymentError,
          separatorCard, txtCard, txtDueStatus, txtExit, txtPaymentError,
          txtRego
        )
      } ?: throw NullPointerException(
        "Missing required view with ID: " + pendingTripView.resources.getResourceName(pendingTripId)
      )
      missingId = R.id.payment_card_layout
      val paymentCardLayoutView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
      // The payment card layout is checked for presence here, but its children are bound through
      // CaseItemBinding.bind and not looked up in this block.
      val paymentCardLayout = CaseItemBinding.bind(paymentCardLayoutView)
      missingId = R.id.pending_trips_title
      val pendingTripsTitle = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
      missingId = R.id.recycler_view_hints
      val recyclerViewHints = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
      missingId = R.id.recycler_view_vehicles
      val recyclerViewVehicles = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
      // The root is cast with no lookup, so a root of another type fails with a ClassCastException
      // rather than the missing-view message. The same view is passed to the binding twice, as its
      // root and as refresh.
      val refresh = view as SwipeRefreshLayout
      missingId = R.id.txt_banner_blocked_action
      val txtBannerBlockedAction = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
      missingId = R.id.txt_banner_blocked_message
      val txtBannerBlockedMessage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
      missingId = R.id.txt_generic_error
      val txtGenericError = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
      // binding is assigned only after every lookup succeeds, so any failure above leaves it null.
      binding = FragmentHomeBinding(
        refresh, bannerBlocked, btnPendingTripsManage,
        btnRetry, btnVehiclesManage, containerContent, containerError,
        containerPaymentCard, containerPendingError, containerPendingTrips, containerPendingView,
        containerRegistrationPrompt, containerVehicles, headerCards, headerPendingTrips, headerVehicle,
        icError, imgBlockedMan, imgPendingTrips, latestPendingTrip, paymentCardLayout,
        pendingTripsTitle, recyclerViewHints, recyclerViewVehicles, refresh,
        txtBannerBlockedAction, txtBannerBlockedMessage, txtGenericError
      )
      // containerPaymentCard serves only as the parent for layout parameters here, and the
      // inflated item is not attached to it.
      paymentMethodBinding = CaseItemBinding.bind(
        inflater.inflate(
          R.layout.layout_payment_method_item,
          containerPaymentCard, false
        )
      )
      // Fails early when the presenter has not been injected
      getPresenter()
      // This return leaves onCreateView from inside run, so the throw below runs only when a
      // return@run fired.
      return binding!!.root
    }
    // getResourceName turns the last recorded missingId into a resource name for the message.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Both bindings are dropped so that the fragment keeps no views after its view is destroyed.
    paymentMethodBinding = null
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The adapters created here are cast back to VehicleHomeAdapter and HomeHintsAdapter in
    // showVehicles and showHints, so their types must stay in step.
    binding!!.apply {
      refresh.setColorSchemeResources(R.color.accent)
      // Pulling down starts the indicator and asks the presenter to reload. The indicator stops
      // only when hideRefreshing runs.
      refresh.setOnRefreshListener { presenter.refresh() }
      // The latest trip row opens its details; the manage button and the header lead to the
      // pending trips.
      latestPendingTrip.root.setOnClickListener {
        presenter.onLatestTripClicked()
      }
      btnPendingTripsManage.setOnClickListener {
        presenter.onPendingTripsClicked()
      }
      // The retry button and the whole error container both trigger the same reload.
      btnRetry.setOnClickListener {
        presenter.refresh()
      }
      containerError.setOnClickListener {
        presenter.refresh()
      }
      // The action button inside the visible payment card asks the presenter to change the card.
      paymentCardLayout.actionButton.setOnClickListener {
        presenter.changePaymentCard()
      }
      headerPendingTrips.setOnClickListener {
        presenter.onPendingTripsClicked()
      }
      containerPendingError.apply {
        // The empty-state texts are set once here. showEmptyTrips and hidePendingTripsEmpty only
        // switch the visibility of this layout.
        annotMediumBlack.setText(R.string.label_pending_trips_empty)
        annotLightRed.setText(R.string.message_pending_trips_empty)
      }
      // showVehicles casts this adapter back to VehicleHomeAdapter, so changing its type here
      // breaks that cast.
      recyclerViewVehicles.adapter = VehicleHomeAdapter(requireContext())
      recyclerViewVehicles.layoutManager = LinearLayoutManager(context)
      // Nested scrolling is turned off so that the list scrolls with the outer NestedScrollView
      // and not on its own.
      recyclerViewVehicles.isNestedScrollingEnabled = false
      // showHints casts this adapter back to HomeHintsAdapter. The HintClickListener passed here
      // receives hint clicks.
      recyclerViewHints.adapter = HomeHintsAdapter(
        requireContext(),
        HintClickListener()
      )
      recyclerViewHints.layoutManager = LinearLayoutManager(context)
      // Adds space_medium spacing between hint items.
      recyclerViewHints.addItemDecoration(
        SpaceItemDecoration(
          requireContext(),
          R.dimen.space_medium
        )
      )
      recyclerViewHints.isNestedScrollingEnabled = false
    }
  }

  /**
   * Shows the registration prompt and routes btnReadQR to the given action. hideStatusAction later
   * clears that listener without hiding the card.
   */
  override fun setRegistrationAction(action: () -> Unit) {
    binding!!.containerRegistrationPrompt.apply {
      root.visibility = View.VISIBLE
      btnReadQR.setOnClickListener { action() }
    }
  }

  override fun hideStatusBanner() {
    // Hides the same prompt card that setRegistrationAction, showRegistrationBanner and
    // showStatusBanner make visible.
    binding!!.containerRegistrationPrompt.root.visibility = View.GONE
  }

  override fun openRegisterPayment() {
    val intent = Intent(requireContext(), RegisterPaymentActivity::class.java)
    // Request code 750 must match the check in onActivityResult, or the result is ignored.
    startActivityForResult(intent, 750)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result for this request code is handled. Cancelled results and other codes go
    // only to super.
    if (requestCode == 750 && resultCode == Activity.RESULT_OK) {
      presenter.apply {
        // refreshTimestampBack runs before the registered-vehicle dialog is shown through the
        // presenter's dialogHelper.
        refreshTimestampBack()
        DialogSnackbarHelper.`showGoodToGoDialog$default`(dialogHelper,
          R.string.dialog_registered_vehicle_title,
          R.string.dialog_registered_vehicle_message, null, 4
        )
      }
    }
  }

  override fun showPaymentMethod(card: ObscuredPaymentCard) {
    binding!!.apply {
      // headerCards is shown and hidden together with the card container, here and in
      // hidePaymentMethod.
      containerPaymentCard.visibility = View.VISIBLE
      headerCards.visibility = View.VISIBLE
      paymentCardLayout.apply {
        // Every field shown comes from the given ObscuredPaymentCard.
        brandName.text = card.brandName
        maskedNumber.text = card.maskedNumber
        icon.contentDescription =
          getString(R.string.description_card_type_format, card.brand.displayName)
        // A brand with no icon resource leaves whatever image the icon view last had.
        card.brand.getIconRes()?.let { icon.setImageResource(it) }
        // Both branches format the same expiryDateText. An expired card gets the card_expired
        // wording, and any other card gets card_expiration.
        expiry.text = if (card.isExpired) {
          getString(R.string.card_expired, card.expiryDateText)
        } else {
          getString(R.string.card_expiration, card.expiryDateText)
        }
        // The colour is set only when a context is available. It is red if the card is expired or
        // expiring soon, and gray_dark otherwise. So a card that expires soon but is still valid
        // shows the expiration wording in red.
        context?.let {
          expiry.setTextColor(
            if (card.isExpired || card.isExpiringSoon)
              ContextCompat.getColor(it, R.color.red)
            else
              ContextCompat.getColor(it, R.color.gray_dark)
          )
        }
      }
    }
  }

  override fun showVehicles(vehicleList: List<Vehicle>) {
    binding!!.apply {
      containerVehicles.visibility = View.VISIBLE
      headerVehicle.visibility = View.VISIBLE
      // The whole list is replaced and redrawn with notifyDataSetChanged, not updated item by
      // item.
      val vehicleAdapter = recyclerViewVehicles.adapter as VehicleHomeAdapter
      vehicleAdapter.vehicles = vehicleList
      vehicleAdapter.notifyDataSetChanged()
    }
  }

  override fun showPendingTripCount(pendingCount: Int) {
    // For example, a count of 3 shows the manage_all label followed by " (3)". A count of zero or
    // below shows the plain label.
    if (pendingCount > 0) {
      binding!!.btnPendingTripsManage.text =
        "${getString(R.string.btn_manage_all)} ($pendingCount)"
    } else {
      binding!!.btnPendingTripsManage.text = getString(R.string.btn_manage_all)
    }
  }

  /**
   * Hides the vehicles card and its header together, matching what showVehicles makes visible.
   */
  override fun hideVehicles() {
    binding!!.apply {
      containerVehicles.visibility = View.GONE
      headerVehicle.visibility = View.GONE
    }
  }

  override fun hidePaymentMethod() {
    binding!!.apply {
      containerPaymentCard.visibility = View.GONE
      headerCards.visibility = View.GONE
    }
  }

  override fun setAddVehicleListener(action: () -> Unit) {
    binding!!.apply {
      // The listener is replaced on each call, so only the latest action runs. hideManageAll hides
      // the button but keeps the listener.
      btnVehiclesManage.setOnClickListener { action() }
      btnVehiclesManage.visibility = View.VISIBLE
    }
  }

  override fun hideManageAll() {
    binding!!.btnVehiclesManage.visibility = View.GONE
  }

  /**
   * The presenter reaches these two methods through dismiss and showSessionExpired below.
   */
  fun showRefreshing() {
    binding!!.refresh.isRefreshing = true
  }

  fun hideRefreshing() {
    binding!!.refresh.isRefreshing = false
  }

  override fun showEmptyTrips() {
    // Shows the empty pending-trips message set in onViewCreated.
    binding!!.containerPendingError.root.visibility = View.VISIBLE
  }

  override fun hidePendingTripsEmpty() {
    binding!!.containerPendingError.root.visibility = View.GONE
  }

  override fun hidePendingTrips() {
    // Hides the pending trips card. hideCurrentTrip separately hides the latest trip row and its
    // title.
    binding!!.containerPendingTrips.visibility = View.GONE
  }

  override fun showPendingTrips() {
    binding!!.containerPendingTrips.visibility = View.VISIBLE
  }

  override fun hideCurrentTrip() {
    binding!!.apply {
      containerPendingView.visibility = View.GONE
      pendingTripsTitle.visibility = View.GONE
    }
  }

  override fun showCurrentTrip(trip: Trip) {
    binding!!.apply {
      containerPendingView.visibility = View.VISIBLE
      pendingTripsTitle.visibility = View.VISIBLE
      latestPendingTrip.apply {
        // The exit label prefers the tollway of the first toll. It falls back to the exit's
        // displayName when there are no tolls, or when that toll has no location or tollway.
        txtExit.text = trip.tolls.firstOrNull()?.location?.tollWay ?: trip.exit.displayName
        // The exit icon depends only on isDelayedDetection and picks one of two drawable ids.
        applyImageResource(icExit,
          if (trip.isDelayedDetection) 2131230842 else 2131230884
        )
        // With no vehicle, txtRego keeps its earlier text and visibility. With a vehicle, a null
        // or blank nickname falls back to rego, so nickname "" shows the rego.
        trip.vehicle?.let {
          val nickname = it.nickname
          txtRego.visibility = View.VISIBLE
          txtRego.text = if (nickname.isNullOrBlank()) it.rego else nickname
        }
        // The card icon and name appear only for payable trips and are hidden otherwise.
        if (trip.payable) {
          icCard.visibility = View.VISIBLE
          txtCard.visibility = View.VISIBLE
          txtCard.text = trip.card.displayName
        } else {
          icCard.visibility = View.GONE
          txtCard.visibility = View.GONE
        }
        if (trip.isReconciled) {
          imgDueStatus.visibility = View.VISIBLE
          txtDueStatus.visibility = View.VISIBLE
        } else {
          imgDueStatus.visibility = View.GONE
          txtDueStatus.visibility = View.GONE
        }
        // The payment error block follows paymentError alone, independent of the status below.
        val showError = if (trip.paymentError) View.VISIBLE else View.GONE
        containerPaymentError.visibility = showError
        // This runs after the isReconciled branch and overrides it. For Unpaid, txtDueStatus and
        // imgDueStatus are hidden even when the trip is reconciled. For Paid, visibility stays as
        // isReconciled set it, and only the colour, text and tint change.
        when (trip.status) {
          is Trip.Status.Unpaid -> {
            txtDueStatus.visibility = View.GONE
            imgDueStatus.visibility = View.GONE
          }
          is Trip.Status.Paid -> {
            // The text and the icon tint share one lipstick colour. The tint is applied to the
            // icon's current drawable.
            val color = ContextCompat.getColor(requireContext(), R.color.lipstick)
            applyTextColor(txtDueStatus, color)
            txtDueStatus.setText(R.string.label_trip_overdue)
            imgDueStatus.drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
          }
          else -> {}
        }
      }
    }
  }

  override fun showHints(hints: List<HomeHint>) {
    val adapter = binding!!.recyclerViewHints.adapter as HomeHintsAdapter
    // Dismissed hints never reach the adapter. For example, three hints with one dismissed show
    // two rows.
    adapter.hints = hints.filter { !it.dismissed }
    adapter.notifyDataSetChanged()
  }

  override fun hideEmptyState() {
    binding!!.apply {
      // Hides containerContent, the scrolling area that holds the home cards.
      containerContent.visibility = View.GONE
    }
  }

  /**
   * The presenter calls dismiss when a request starts and showSessionExpired when it ends, so the
   * refresh indicator runs while the home data loads.
   */
  override fun dismiss() {
    showRefreshing()
  }

  override fun showSessionExpired() {
    hideRefreshing()
  }

  override fun showRegistrationBanner() {
    // showRegistrationBanner and showStatusBanner both make the same registration prompt card
    // visible.
    binding!!.containerRegistrationPrompt.root.visibility = View.VISIBLE
  }

  override fun showStatusBanner() {
    binding!!.containerRegistrationPrompt.root.visibility = View.VISIBLE
  }

  override fun hideStatusAction() {
    // Clears btnReadQR's listener. The prompt keeps its current visibility.
    binding!!.containerRegistrationPrompt.btnReadQR.setOnClickListener(null)
  }

  /**
   * The blocked banner; its action text runs the given action.
   */
  override fun showReactivateBanner(action: () -> Unit) {
    binding!!.apply {
      bannerBlocked.visibility = View.VISIBLE
      // The listener goes on the banner's action text, not on the whole banner.
      txtBannerBlockedAction.setOnClickListener { action() }
    }
  }

  override fun hideDeactivatedBanner() {
    // Hides the blocked banner. The action listener set in showReactivateBanner stays attached.
    binding!!.bannerBlocked.visibility = View.GONE
  }

  override fun showNoVehicles() {
    // Shows the vehicles card with an empty list rather than hiding it. hideVehicles is the call
    // that hides the card.
    showVehicles(emptyList())
  }

  /**
   * An instance is passed to HomeHintsAdapter as its hint click listener in onViewCreated.
   */
  class HintClickListener : HomeHintsAdapter.OnHintClickListener {
  }
}
