/*
 * Shows a receipt for payment charges delivered in the intent: the total of all charges as US
 * currency, today's date, and one row per charge. PaymentCharge is the Parcelable that carries a
 * transaction id, amount, card and trips; createIntent packs a list of them as an array, and
 * onCreate unpacks it and passes it through the presenter's view to showReceipts. Tapping a row
 * builds an EmailReceiptsUseCase for that charge's trips, observes it on the main thread, reports
 * subscribe, unsubscribe and terminate to the presenter through ScreenCallAction, and stores the
 * subscription with the presenter. injectComponent must run first, since presenter is lateinit.
 */
package tech.calviren.gotoll.presentation.ui.activities

import app.adapters.PaymentReceiptAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.usecases.EmailReceiptsUseCase
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseActivityBinding
import app.ui.binding.RelativeListBinding
import app.clicks.BaseActivity
import app.common.DateExtensionsKt.formatDate
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.config.ObscuredPaymentCard
import app.config.Trip
import app.repositories.TripRepository
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import app.screens.PaymentReceiptEmailSubscriber
import app.screens.PaymentReceiptScreen
import app.screens.ScreenCallAction
import app.screens.SubscriptionUtils
import tech.calviren.gotoll.R
import tech.calviren.gotoll.data.api.models.responses.TripPaymentResponse
import androidx.viewbinding.ViewBindings
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

class PaymentReceiptActivity : BaseActivity<BaseActivityBinding, RelativeListBinding>(),
    PaymentReceiptScreen.PaymentReceiptView {
    private lateinit var presenter: PaymentReceiptScreen

    override fun getPresenter(): PaymentReceiptScreen = presenter

    /**
     * Created in onCreate before showReceipts runs, which relies on it already existing.
     */
    private lateinit var receiptsAdapter: PaymentReceiptAdapter

    @SuppressLint("ParcelCreator")
    data class PaymentCharge(
        val transactionId: String,
        val amount: Double,
        val card: ObscuredPaymentCard,
        val trips: List<Trip>
    ): Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(transactionId)
            dest.writeDouble(amount)
            card.writeToParcel(dest, flags)
            // The count goes first so the reader knows how many trips follow; an empty list writes
            // 0 and reads back as an empty list.
            dest.writeInt(trips.size)
            trips.forEach { it.writeToParcel(dest, flags) }
        }

        override fun toString(): String =
            "Charge(transactionId=$transactionId, amount=$amount, card=$card, trips=$trips)"

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentCharge> {
                override fun createFromParcel(parcel: Parcel): PaymentCharge {
                    return PaymentCharge(
                        parcel.readString()!!,
                        parcel.readDouble(),
                        ObscuredPaymentCard.CREATOR.createFromParcel(parcel),
                        (0 until parcel.readInt()).map { Trip.CREATOR.createFromParcel(parcel) }
                    )
                }

                override fun newArray(count: Int) = arrayOfNulls<PaymentCharge>(count)
            }

            /**
             * Resolves the card as the first card whose id equals charge.card, throwing
             * NoSuchElementException if none match. Keeps only the chargedTrips whose tripId is
             * listed in charge.trips, in chargedTrips order; for example, trips A, B, C with
             * charge.trips [C, A] give [A, C].
             */
            @JvmStatic
            fun fromCharge(charge: TripPaymentResponse.TripPaymentCharge,
                           chargedTrips: List<Trip>,
                           cards: List<ObscuredPaymentCard>) =
                with(charge) {
                    PaymentCharge(
                        transactionId,
                        amount,
                        cards.first { it.id == charge.card },
                        chargedTrips.filter { it.tripId in charge.trips }
                    )
                }
        }
    }

    override fun injectComponent(screenComponent: ScreenComponent) {
        // Injects the screen's dependencies and builds its presenter
        val subComponent = screenComponent as ActivityComponent.ScreenComponentImpl
        permissionsComponent = subComponent.parent.permissionsProvider.get()

        // Besides the shared presenter dependencies, this presenter takes the sub-component's use
        // case and receipt helper.
        val screenPresenter = PaymentReceiptScreen(
            subComponent.useCase(),
            subComponent.receiptHelperProvider.get(),
            subComponent.parent.presenterDependenciesProvider.get()
        )

        // A null from these non-nullable getters fails here with the given message.
        screenPresenter.analyticsComponent = Objects.requireNonNull(
            subComponent.parent.dependencies.eventsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        screenPresenter.tracker = Objects.requireNonNull(
            subComponent.parent.dependencies.uiTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        screenPresenter.routeConfig = subComponent.parent.routeConfig()
        screenPresenter.storage = subComponent.parent.storageProvider.get()
        screenPresenter.session = subComponent.parent.sessionProvider.get()
        screenPresenter.network = subComponent.parent.networkProvider.get()
        screenPresenter.snapshot = subComponent.parent.snapshotProvider.get()
        screenPresenter.authPreferences = Objects.requireNonNull(
            subComponent.parent.dependencies.authPreferences(),
            "Cannot return null from a non-@Nullable component method"
        )
        subComponent.parent.permissionsProvider.get()
        // Assigned last, once every field is populated.
        presenter = screenPresenter
    }

    override fun initViews() {
        presenter.setView(this)
    }

    /**
     * The total is the sum of all amounts formatted for Locale.US, so charges of 12.5 and 7.25
     * show $19.75 and an empty list shows $0.00. notifyDataSetChanged redraws every row after the
     * date and charges are replaced.
     */
    override fun showReceipts(receipts: List<PaymentCharge>, date: String) {
        activityBinding.text.text = NumberFormat.getCurrencyInstance(Locale.US).format(receipts.map { it.amount }.sum())
        receiptsAdapter.date = date
        receiptsAdapter.charges = receipts
        receiptsAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Replaces the up arrow with a close icon; both calls do nothing without an action bar.
        if (supportActionBar != null) supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close)
        receiptsAdapter = PaymentReceiptAdapter { charge ->
            // Sends the receipt for the charge's trips, each carrying the charge's card
            val screenPresenter = presenter
            // Each trip is sent with the charge's card and an empty notes list in place of its
            // own.
            val trips = charge.trips.map { trip -> trip.copy(card = charge.card, notes = emptyList()) }
            // The repository is cast to TripRepository, so any other type throws
            // ClassCastException. ScreenCallAction instances with codes 0, 1 and 2 are hooked to
            // subscribe, unsubscribe and terminate respectively.
            val subscription = EmailReceiptsUseCase(trips, screenPresenter.tripUseCaseFactory.tripRepository as TripRepository).execute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ScreenCallAction(screenPresenter, 0))
                    .doOnUnsubscribe(ScreenCallAction(screenPresenter, 1))
                    .doOnTerminate(ScreenCallAction(screenPresenter, 2))
                    .subscribe(PaymentReceiptEmailSubscriber(screenPresenter))
            // The subscription is kept in the presenter's collection, not in this activity.
            SubscriptionUtils.addSubscription(subscription, screenPresenter.subscriptions)
        }
        activityBinding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        activityBinding.recycler.adapter = receiptsAdapter

        // Every array element is cast to PaymentCharge. A missing extra gives an empty list, so
        // the screen shows $0.00 and no rows.
        val receipts: List<PaymentCharge> = intent.getParcelableArrayExtra(
            "EXTRA_PAYMENT_CHARGES"
        )?.map { it as PaymentCharge } ?: listOf()

        // Routed through the presenter's view, with the current date formatted by formatDate.
        presenter.getView().showReceipts(receipts, formatDate(Date()))
    }

    /**
     * Views are looked up in the order charges, container_payment_details, txt_total_amount. The
     * binding is built and the method returns only when all three exist; otherwise the throw names
     * the first missing view, e.g. txt_total_amount when only the total text is absent.
     */
    override fun inflateBaseLayout() {
        super.inflateBaseLayout()

        val layout = baseBinding.container
        val layout1 = layoutInflater.inflate(R.layout.activity_payment_receipt, layout, false)
        layout.addView(layout1)
        // Tracks the view being looked up so a missing one is reported by its id
        var missingId = R.id.charges
        val charges = ViewBindings.findChildViewById(layout1, R.id.charges) as RecyclerView?
        if (charges != null) {
            missingId = R.id.container_payment_details
            val paymentDetails = ViewBindings.findChildViewById(layout1, R.id.container_payment_details) as LinearLayout?
            if (paymentDetails != null) {
                // The inflated root must be a RelativeLayout, and it fills two slots of the
                // binding.
                val root = layout1 as RelativeLayout
                missingId = R.id.txt_total_amount
                val totalAmount = ViewBindings.findChildViewById(layout1, R.id.txt_total_amount) as TextView?
                if (totalAmount != null) {
                    activityBinding = RelativeListBinding(
                        root,
                        charges,
                        paymentDetails,
                        root,
                        totalAmount)
                    return
                }
            }
        }
        val resourceName = layout1.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, charges: List<PaymentCharge>): Intent {
            return Intent(context, PaymentReceiptActivity::class.java).apply {
                putExtra("EXTRA_PAYMENT_CHARGES", charges.toTypedArray())
            }
        }
    }
}
