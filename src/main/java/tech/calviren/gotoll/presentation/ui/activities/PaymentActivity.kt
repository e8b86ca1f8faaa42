/*
 * Lets the user pay pending trips with a stored card and shows the receipts afterwards.
 * injectComponent builds the PaymentPresenter, and inflateBaseLayout builds the binding from
 * activity_payment. onCreate reads the trip IDs from the intent, then zips the cards with the
 * pending trips and hands the result to TransactionUpdateSubscriber; it also wires the three
 * clickable views through PaymentClickListener. The presenter drives the screen back through the
 * PaymentView methods: button state, total, selected card and receipts. Adding a card starts
 * AddPaymentOptionActivity with request code 1, and onActivityResult matches the returned ID
 * against the loaded methods.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.ActivityPaymentBinding
import app.ui.binding.BaseActivityBinding
import app.dispatch.DispatchAdapter
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.config.ObscuredPaymentCard
import app.screens.PaymentActionRunner as ActionRunner
import app.screens.PaymentPresenter
import app.screens.SubscriptionUtils
import app.screens.TransactionUpdateSubscriber
import app.repositories.PaymentRepository
import app.repositories.TripRepository
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.fragments.PaymentMethodsFragment
import app.clicks.BaseActivity
import app.clicks.PaymentChoiceListener
import app.clicks.PaymentClickListener
import app.clicks.PaymentMethodsListener
import app.usecases.PayableTripsUseCase
import widgetutil.WidgetUtils

class PaymentActivity : BaseActivity<BaseActivityBinding, ActivityPaymentBinding>(), PaymentPresenter.PaymentView {
   /**
    * Assigned only in injectComponent; onCreate and every view callback need it set.
    */
   private lateinit var presenter: PaymentPresenter
   @JvmField
   var paymentMethodsFragment: PaymentMethodsFragment? = null

   override fun onRequestStarted() {
      // The pay button stays disabled until showPaymentForm enables it again.
      activityBinding.btnPaySelectedCard.text = getString(R.string.txt_payment_in_progress)
      activityBinding.btnPaySelectedCard.isEnabled = false
   }

   override fun getPresenter(): PaymentPresenter {
      return presenter
   }

   // The dismissal that follows shows the updated total.
   override fun onModalConfirmed() {
   }

   override fun dismissModal() {
      // Dismissal makes the presenter show the total again.
      presenter.showTotal()
   }

   override fun showPaymentForm() {
      activityBinding.btnPaySelectedCard.isEnabled = true
   }

   override fun close() {
      finish()
   }

   override fun showLoading() {
      // The add-card button is hidden while loading and shown again by hideLoading.
      activityBinding.btnNewPaymentMethod.visibility = View.GONE
   }

   override fun hideLoading() {
      activityBinding.btnNewPaymentMethod.visibility = View.VISIBLE
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)

      // Request code 1 is the one used by showAddPaymentMethod. If the returned ID matches a
      // loaded method, that method is selected and preselectedPaymentMethodId is cleared.
      // Otherwise the ID is kept as preselected; this includes the case where paymentMethods is
      // null, which gives a null selection.
      if (resultCode == Activity.RESULT_OK && requestCode == 1 && null != data) {
         val id = data.getStringExtra("KEY_RESULT_PAYMENT_ID")
         if (null != id) {
            presenter.apply {
               selectedPaymentMethod = paymentMethods?.firstOrNull { x -> x.id == id }
               preselectedPaymentMethodId =
                  if (selectedPaymentMethod != null) null else id
            }
         }
      }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Make the toolbar functional.
      supportActionBar?.setDisplayHomeAsUpEnabled(true)

      presenter.apply {
         // Null when createIntent got a null or empty list, since the extra is then omitted.
         receiptNames = intent.getStringArrayListExtra("EXTRA_PAYABLE_TRIP_IDS")
         // The factory's repositories must be PaymentRepository and TripRepository; otherwise
         // these casts throw ClassCastException.
         val payableTripsUseCase = PayableTripsUseCase(
            tripUseCaseFactory.paymentRepository as PaymentRepository,
            tripUseCaseFactory.tripRepository as TripRepository,
            receiptNames
         )
         // zip pairs the first emission of getCards with the first of getPendingTrips, combines
         // them through DispatchAdapter and delivers the result on the main thread. ActionRunner
         // runs the subscribe, terminate and unsubscribe hooks, each with its own code.
         val subscription = Observable.zip(
               payableTripsUseCase.paymentRepository.getCards(),
               payableTripsUseCase.tripRepository.getPendingTrips(),
               DispatchAdapter(payableTripsUseCase)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ActionRunner(this, 3))
            .doOnTerminate(ActionRunner(this, 4))
            .doOnUnsubscribe(ActionRunner(this, 5))
            .subscribe(TransactionUpdateSubscriber(this))
         SubscriptionUtils.addSubscription(subscription, subscriptions)
      }

      activityBinding.containerSelectPaymentMethod.visibility = View.VISIBLE
      // The layout must contain this fragment; a null result fails the cast.
      paymentMethodsFragment = supportFragmentManager
         .findFragmentById(R.id.fragment_payment_method_list) as PaymentMethodsFragment

      activityBinding.apply {
         // Codes 0, 1 and 2 tell PaymentClickListener which view was clicked.
         btnPaySelectedCard.setOnClickListener(PaymentClickListener(this@PaymentActivity, 0))
         btnNewPaymentMethod.setOnClickListener(PaymentClickListener(this@PaymentActivity, 1))
         containerPaymentDetails.setOnClickListener(PaymentClickListener(this@PaymentActivity, 2))
      }
   }

   override fun onStart() {
      // The callbacks are attached before super.onStart starts the fragments, and isSelectable is
      // set only afterwards.
      paymentMethodsFragment?.apply {
         setSelectionCallback(PaymentChoiceListener(this@PaymentActivity))
         listener = PaymentMethodsListener(this@PaymentActivity)
      }
      super.onStart()
      paymentMethodsFragment?.apply {
         isSelectable = false
      }
   }

   override fun inflateBaseLayout() {
      super.inflateBaseLayout()

      val inflater = layoutInflater
      val container = baseBinding.container
      val contentView = inflater.inflate(R.layout.activity_payment, container, false)

      container.addView(contentView)

      // id always holds the last ID looked up, so the exception below names the first missing
      // view. If btn_pay_selected_card is missing, the message names it.
      var id = R.id.btn_new_payment_method
      val btnNewPaymentMethod = WidgetUtils.findChildViewById<Button>(contentView, id)
      if (btnNewPaymentMethod != null) {
         id = R.id.btn_pay_selected_card
         val btnPaySelectedCard = WidgetUtils.findChildViewById<Button>(contentView, id)
         if (btnPaySelectedCard != null) {
            id = R.id.container_payment_details
            val containerPaymentDetails = WidgetUtils.findChildViewById<RelativeLayout>(contentView, id)
            if (containerPaymentDetails != null) {
               id = R.id.container_select_payment_method
               val containerSelectPaymentMethod = WidgetUtils.findChildViewById<RelativeLayout>(contentView, id)
               if (containerSelectPaymentMethod != null) {
                  // The root must be a RelativeLayout; it fills two constructor slots of the
                  // binding.
                  val rootView = contentView as RelativeLayout
                  id = R.id.txt_total_amount
                  val txtTotalAmount = WidgetUtils.findChildViewById<TextView>(contentView, id)
                  if (txtTotalAmount != null) {
                     id = R.id.txt_total_amount_caption
                     val txtTotalAmountCaption = WidgetUtils.findChildViewById<TextView>(contentView, id)
                     if (txtTotalAmountCaption != null) {
                        setActivityBinding(
                           ActivityPaymentBinding(
                              rootView, btnNewPaymentMethod, btnPaySelectedCard,
                              containerPaymentDetails, containerSelectPaymentMethod, rootView, txtTotalAmount,
                              txtTotalAmountCaption
                           )
                        )
                        return
                     }
                  }
               }
            }
         }
      }
      throw NullPointerException(
         "Missing required view with ID: ${contentView.resources.getResourceName(id)}"
      )
   }

   override fun showReceipts(payments: List<PaymentReceiptActivity.PaymentCharge>) {
      val paymentReceiptIntent = Intent(this@PaymentActivity, PaymentReceiptActivity::class.java)
      // The charges travel as an array extra. RESULT_OK is set before finishing, so the caller
      // sees a successful payment.
      paymentReceiptIntent.putExtra("EXTRA_PAYMENT_CHARGES", payments.toTypedArray())
      startActivity(paymentReceiptIntent)
      setResult(Activity.RESULT_OK)
      finish()
   }

   override fun showPaymentMethod(method: ObscuredPaymentCard?) {
      // The card is passed straight to the fragment, null included.
      paymentMethodsFragment?.selectedCard = method
   }

   override fun showMessage(total: String?) {
      activityBinding.txtTotalAmount.text = total
      // The same total string fills both the total label and the pay button's format string.
      activityBinding.btnPaySelectedCard.text = getString(R.string.btn_pay_selected_card_format, total)
   }

   override fun injectComponent(component: ScreenComponent) {
      // Any component other than ActivityComponent.ScreenComponentImpl throws ClassCastException
      // here.
      val paymentComponent = component as ActivityComponent.ScreenComponentImpl
      permissionsComponent = paymentComponent.parent.permissionCheckerProvider.get()
      
      // Constructor dependencies come from the component; the rest are assigned as properties
      // before the presenter is published.
      val p = PaymentPresenter(
        paymentComponent.paymentCardUseCase(),
        paymentComponent.repositoryHolder(),
        paymentComponent.parent.dependencies.notificationHelper(),
        paymentComponent.loadingViewsControllerProvider.get(),
        paymentComponent.parent.resourceProviderProvider.get(),
      )
      
      p.analyticsComponent = paymentComponent.parent.dependencies.analyticsComponent()
      p.analyticsTracker = paymentComponent.parent.dependencies.analyticsTracker()
      p.routeConfig = paymentComponent.parent.routeConfig()
      p.storage = paymentComponent.parent.screenStorageProvider.get()
      p.session = paymentComponent.parent.sessionStorageProvider.get()
      p.network = paymentComponent.parent.networkCheckerProvider.get()
      p.snapshot = paymentComponent.parent.loggerProvider.get()
      p.authPreferences = paymentComponent.parent.dependencies.authPreferences()
      paymentComponent.parent.permissionCheckerProvider.get()
      
      presenter = p
   }

   override fun initViews() {
      presenter.setView(this@PaymentActivity)
   }

   companion object {
      const val INITIAL_VALUE = 0

      @JvmStatic
      fun createIntent(context: Context, payableTripIds: List<String>?): Intent {
         return Intent(context, PaymentActivity::class.java).apply {
            payableTripIds?.takeIf { it.isNotEmpty() }?.run {
               putStringArrayListExtra("EXTRA_PAYABLE_TRIP_IDS", ArrayList(this))
            }
         }
      }
   }

   override fun showAddPaymentMethod() {
      // Auto-debit acknowledgement is never required here. Request code 1 routes the result to
      // onActivityResult.
      val intent = Intent(this, AddPaymentOptionActivity::class.java)
      intent.putExtra("EXTRA_AUTO_DEBIT_ACKNOWLEDGEMENT_REQUIRED", false)
      startActivityForResult(intent, 1)
   }
}
