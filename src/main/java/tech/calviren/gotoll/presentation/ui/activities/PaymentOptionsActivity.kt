/*
 * Shows the payment methods in an embedded list fragment, in selectable and editable mode, with an
 * add-payment-method button, and this activity implements the presenter's view. injectComponent
 * creates the lateinit presenter, initViews binds this view to it, and onCreate looks up the
 * fragment and records any notification code. showAddCard and showLoading switch the button's
 * visibility. setDefaultOption opens AddPaymentOptionActivity for a result, and that result is
 * turned into a snackbar message.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.ui.binding.BaseActivityBinding
import app.ui.binding.LinearButtonPanelBinding
import app.clicks.BaseActivity
import app.clicks.PaymentOptionsListener
import app.clicks.ViewClickHandler
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.screens.PaymentOptionsPresenter
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.fragments.PaymentMethodsFragment
import androidx.viewbinding.ViewBindings
import java.util.Objects

class PaymentOptionsActivity : BaseActivity<BaseActivityBinding, LinearButtonPanelBinding>(),
    PaymentOptionsPresenter.PaymentOptionsView {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set only in injectComponent; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PaymentOptionsPresenter

    override fun getPresenter(): PaymentOptionsPresenter = presenter

    /**
     * Stays null until onCreate, and onStart checks it before each assignment.
     */
    private var paymentMethodsFragment: PaymentMethodsFragment? = null

    /**
     * The button is the only view toggled. It is shown here and removed with GONE while loading,
     * so no space is reserved for it.
     */
    override fun showAddCard() {
        activityBinding.button.visibility = View.VISIBLE
    }

    override fun showLoading() {
        activityBinding.button.visibility = View.GONE
    }

    /**
     * Despite its name, this opens the add-payment screen with the auto-debit flag. Request code
     * 1140 ties the reply to the handling in onActivityResult.
     */
    override fun setDefaultOption(autoDebitRequired: Boolean) {
        val intent = Intent(this, AddPaymentOptionActivity::class.java)
        intent.putExtra(
            "EXTRA_AUTO_DEBIT_ACKNOWLEDGEMENT_REQUIRED",
            autoDebitRequired
        )
        startActivityForResult(intent, 1140)
    }

    /**
     * The content is inflated unattached and then added to the base container once. A missing
     * button throws at once, naming its resource, so later code can use the button without null
     * checks.
     */
    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val layout = baseBinding.container
        val layout1 = layoutInflater.inflate(
            R.layout.activity_payment_options, layout, false
        )
        layout.addView(layout1)
        val button = ViewBindings.findChildViewById(layout1, R.id.btn_add_payment_method) as Button?
        if (button == null) {
            val resourceName = layout1.resources.getResourceName(R.id.btn_add_payment_method)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The inflated root must be a LinearLayout; anything else fails this cast.
        activityBinding = LinearButtonPanelBinding(
            layout1 as LinearLayout,
            button
        )
    }

    override fun injectComponent(screenComponent: ScreenComponent) {
        // Injects the screen's dependencies and builds its presenter
        val subComponent = screenComponent as ActivityComponent.ScreenComponentImpl
        permissionsComponent = subComponent.parent.permissionsProvider.get()
        val screenPresenter = PaymentOptionsPresenter(subComponent.parent.presenterDependenciesProvider.get())
        // requireNonNull turns a null from a non-nullable component getter into an immediate,
        // labelled failure here.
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
        // Assigned after all fields are filled, so the presenter is never seen half set up.
        presenter = screenPresenter
    }

    /**
     * Acts only on an OK result with request code 1140. KEY_RESULT_SET_AS_DEFAULT chooses the
     * snackbar text and defaults to false, which gives the plain "payment method added" message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1140 && resultCode == RESULT_OK) {
            val setAsDefault = data!!.getBooleanExtra(
                "KEY_RESULT_SET_AS_DEFAULT",
                false
            )
            if (setAsDefault) {
                presenter.snackbarHelper.showSnackbarFromResource(R.string.snack_default_payment_method_added)
            } else {
                presenter.snackbarHelper.showSnackbarFromResource(R.string.snack_payment_method_added)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentMethodsFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_payment_method_list) as PaymentMethodsFragment
        // The -1 default stands for "no notification", so analytics records only codes of 0 or
        // more.
        val notificationCode = intent.getIntExtra("EXTRA_NOTIFICATION_CODE", -1)
        val screenPresenter = presenter
        if (notificationCode >= 0) {
            screenPresenter.analyticsComponent.trackNotificationClicked(notificationCode)
        }
    }

    /**
     * The list listener is attached before super.onStart. Selectable and editable mode and the
     * button click handler are applied after it, and all of them are set again on every start.
     */
    override fun onStart() {
        if (paymentMethodsFragment != null) {
            paymentMethodsFragment!!.listener = PaymentOptionsListener(this)
        }
        super.onStart()
        // Skipped when there is no action bar.
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (paymentMethodsFragment != null) {
            paymentMethodsFragment!!.isSelectable = true
        }
        if (paymentMethodsFragment != null) {
            paymentMethodsFragment!!.isEditable = true
        }
        activityBinding.button.setOnClickListener(ViewClickHandler(this))
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Requires injectComponent to have run first, since presenter is lateinit.
     */
    override fun initViews() {
        presenter.setView(this)
    }
}
