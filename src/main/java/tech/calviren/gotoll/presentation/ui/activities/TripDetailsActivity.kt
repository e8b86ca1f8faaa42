package tech.calviren.gotoll.presentation.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.clicks.ActionClickListener
import app.clicks.BaseActivity
import app.clicks.TripDetailsClickListener
import app.common.DateExtensionsKt
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.config.Trip
import app.config.User
import app.dialog.ActivityDialogHolder
import app.screens.TripDetailsPresenter
import app.ui.binding.BaseActivityBinding
import app.ui.binding.TripDetailsBinding
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import tech.calviren.gotoll.R

/**
 * One trip: its route, time, vehicle, status and cost, the actions its status allows (pay, reject,
 * email the receipt) and its route on the map. Opened from the trip lists with the trip, or from a
 * notification with the trip's id; either way the trip is fetched again on every start.
 */
class TripDetailsActivity : BaseActivity<BaseActivityBinding, TripDetailsBinding>(),
    TripDetailsPresenter.TripDetailsView {

    lateinit var detailsPresenter: TripDetailsPresenter

    /** The id of the trip shown. */
    lateinit var tripId: String

    /** Set by a notification's "not my trip" action: the reject dialog opens once the trip is shown. */
    var rejectionPending = false

    override fun getPresenter(): TripDetailsPresenter = detailsPresenter

    override fun injectComponent(screenComponent: ScreenComponent) {
        // Any ScreenComponent other than ActivityComponent.ScreenComponentImpl makes this cast throw.
        val subComponent = screenComponent as ActivityComponent.ScreenComponentImpl
        val component = subComponent.appComponent
        permissionsComponent = component.permissionCheckerProvider.get()
        val presenter = TripDetailsPresenter(
            subComponent.tripUseCase(),
            component.coreComponent.notificationHelper(),
            subComponent.loadingViewsControllerProvider.get(),
            ActivityDialogHolder(this),
            component.rejectTripDialogProvider.get(),
            component.resourceProviderProvider.get()
        )
        presenter.analyticsComponent = component.dependencies.analyticsTracker()
        presenter.tracker = component.dependencies.tracker()
        presenter.routeConfig = component.routeConfig()
        presenter.storage = component.navigatorProvider.get()
        presenter.session = component.sessionProvider.get()
        presenter.network = component.networkProvider.get()
        presenter.snapshot = component.snapshotProvider.get()
        presenter.authPreferences = component.dependencies.authPreferences()
        detailsPresenter = presenter
    }

    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val container = baseBinding.container
        val view = layoutInflater.inflate(R.layout.activity_trip_details, container, false)
        container.addView(view)
        setActivityBinding(TripDetailsBinding.bind(view))
    }

    override fun initViews() {
        detailsPresenter.attachView(this)
        val binding = activityBinding
        binding.btnPay.setOnClickListener(TripDetailsClickListener(this, 0))
        binding.btnReject.setOnClickListener(TripDetailsClickListener(this, 1))
        binding.btnPriceDetails.setOnClickListener(TripDetailsClickListener(this, 3))
        binding.btnEmailReceipt.setOnClickListener(TripDetailsClickListener(this, 4))
        binding.btnViewMap.setOnClickListener(TripDetailsClickListener(this, 5))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val extras = intent?.extras
        val trip = extras?.getParcelable<Trip>(EXTRA_TRIP)
        // Throws IllegalStateException when neither the trip nor its id was given.
        tripId = trip?.tripId ?: extras?.getString(EXTRA_TRIP_ID)
            ?: error("Attempted to open the trip details without a trip!")
        rejectionPending = extras?.getBoolean(EXTRA_ALLOW_REJECTION, false) ?: false
        // A trip handed over is shown at once; the fetch on start brings its current state.
        if (trip != null) {
            showTripHeader(trip)
        }
        val note = extras?.getString(EXTRA_NOTE)
        if (note != null) {
            val title = extras.getInt(EXTRA_TITLE, 0)
            detailsPresenter.messagingComponent().showMessageAlert(if (title == 0) null else title, note)
        }
        if (extras?.getBoolean(EXTRA_OPEN_PAYMENT_SCREEN, false) == true) {
            showTripId(tripId)
        }
    }

    override fun onStart() {
        super.onStart()
        detailsPresenter.fetchTrip(tripId)
    }

    override fun showTripHeader(trip: Trip) {
        val binding = activityBinding
        binding.txtTripRoute.text = getString(R.string.label_entry_to_exit, trip.exit.displayName, trip.entry.displayName)
        val time = trip.exit.time
        binding.txtTripDate.text = if (time == null) "" else DateExtensionsKt.formatDate(time) + ", " + DateExtensionsKt.formatTime(time)
        val vehicle = trip.vehicle
        binding.txtTripVehicle.text = when {
            vehicle == null -> ""
            vehicle.nickname.isNullOrBlank() -> vehicle.rego
            else -> vehicle.nickname
        }
        binding.txtTripAmount.text = formatAmount(trip.cost.totalAmount)
        binding.hintText.text = getString(
            R.string.label_price_details,
            formatAmount(trip.cost.tollFee),
            formatAmount(trip.cost.serviceFee),
            formatAmount(trip.cost.discount)
        )
        // The status shown next decides which actions come back.
        binding.btnPay.visibility = View.GONE
        binding.btnReject.visibility = View.GONE
        binding.btnEmailReceipt.visibility = View.GONE
        binding.txtTripStatus.text = ""
        binding.txtTripStatus.setOnClickListener(null)
    }

    /** An unpaid trip: payable once verified, and rejectable if the toll road allows it. */
    override fun showTrip(trip: Trip, user: User?) {
        if (trip.payable) {
            showStatus(R.string.label_status_verified, R.string.title_status_verified, R.string.info_status_verified)
        } else {
            showStatus(R.string.label_status_pending, R.string.title_status_pending, R.string.info_status_pending)
        }
        showPendingActions(trip)
    }

    /** A trip past its due date that is still unpaid. */
    override fun showActiveTrip(trip: Trip, user: User?) {
        showStatus(R.string.label_status_overdue, R.string.title_status_overdue, R.string.info_status_overdue)
        showPendingActions(trip)
    }

    /** A paid trip: its receipt can be emailed. */
    override fun showCancelled(trip: Trip) {
        showStatus(R.string.label_trip_title_paid, null, null)
        activityBinding.btnEmailReceipt.visibility = View.VISIBLE
    }

    override fun showRejected(trip: Trip) {
        showStatus(R.string.label_trip_title_rejected, null, null)
    }

    /** A refunded trip: its receipt can be emailed. */
    override fun showPendingTrip(trip: Trip) {
        showStatus(R.string.label_trip_title_refunded, null, null)
        activityBinding.btnEmailReceipt.visibility = View.VISIBLE
    }

    /** Opens the payment of this trip. */
    override fun showTripId(tripId: String) {
        startActivity(PaymentActivity.createIntent(this, listOf(tripId)))
    }

    /** Opens the trip's route on the full map. */
    override fun showReceipt(trip: Trip) {
        startActivity(Intent(this, TripMapActivity::class.java).putExtra("EXTRA_TRIP_DATA", trip))
    }

    override fun showRetry() {
        detailsPresenter.fetchTrip(tripId)
    }

    /** Closes the price details. */
    override fun showLoading() {
        activityBinding.hintText.visibility = View.GONE
    }

    /** Opens the price details. */
    override fun hideLoading() {
        activityBinding.hintText.visibility = View.VISIBLE
    }

    fun showStatus(@StringRes label: Int, @StringRes infoTitle: Int?, @StringRes info: Int?) {
        val status = activityBinding.txtTripStatus
        status.setText(label)
        // With an explanation, tapping the status shows it.
        status.setOnClickListener(if (info == null) null else ActionClickListener(this, infoTitle, info))
    }

    fun showPendingActions(trip: Trip) {
        val binding = activityBinding
        binding.btnPay.visibility = if (trip.payable) View.VISIBLE else View.GONE
        binding.btnReject.visibility = if (trip.isRejectable) View.VISIBLE else View.GONE
        // A notification's "not my trip" opens the reject dialog once, when the trip can be rejected.
        if (rejectionPending && trip.isRejectable) {
            rejectionPending = false
            TripDetailsClickListener(this, 1).onClick(binding.btnReject)
        }
    }

    fun formatAmount(amount: BigDecimal): String = NumberFormat.getCurrencyInstance(Locale.US).format(amount)

    /** Builds the intent that opens a trip's details from a trip list. */
    interface IntentFactory {
        fun createIntent(activity: Activity, trip: Trip): Intent
    }

    companion object : IntentFactory {
        const val EXTRA_TRIP = "EXTRA_TRIP"
        const val EXTRA_TRIP_ID = "EXTRA_TRIP_ID"
        const val EXTRA_CODE = "EXTRA_CODE"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_NOTE = "EXTRA_NOTE"
        const val EXTRA_OPEN_PAYMENT_SCREEN = "EXTRA_OPEN_PAYMENT_SCREEN"
        const val EXTRA_ALLOW_REJECTION = "EXTRA_ALLOW_REJECTION"

        /** The factory, under the name the status info clicks read it by. */
        @JvmField
        val companion: IntentFactory = this

        override fun createIntent(activity: Activity, trip: Trip): Intent =
            Intent(activity, TripDetailsActivity::class.java).putExtra(EXTRA_TRIP, trip)

        /**
         * From a notification: the trip's id with the notification's code, an optional message
         * (title and note) shown on opening, and whether to open the payment or the reject dialog.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            tripId: String,
            code: Int = 0,
            @StringRes title: Int? = null,
            note: String? = null,
            openPaymentScreen: Boolean = false,
            allowRejection: Boolean = false
        ): Intent {
            val intent = Intent(context, TripDetailsActivity::class.java)
            intent.putExtra(EXTRA_TRIP_ID, tripId)
            intent.putExtra(EXTRA_CODE, code)
            if (title != null) {
                intent.putExtra(EXTRA_TITLE, title)
            }
            intent.putExtra(EXTRA_NOTE, note)
            intent.putExtra(EXTRA_OPEN_PAYMENT_SCREEN, openPaymentScreen)
            intent.putExtra(EXTRA_ALLOW_REJECTION, allowRejection)
            return intent
        }
    }
}
