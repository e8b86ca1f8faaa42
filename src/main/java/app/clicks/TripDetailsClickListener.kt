/*
 * Handles six click actions on the trip details screen, chosen by the mode passed in with the
 * activity. Each branch goes through the activity's presenter. Modes 0 and 1 and the else branch
 * track an analytics event built from presenter.tripDetailsCache and then act on that cached trip,
 * and they do nothing when the cache is null. Mode 3 tracks its event only when the cache is
 * present but always calls the view. Mode 2 only asks for a retry. Mode 4 builds the e-mail
 * receipt dialog from the presenter's user and receiptComponent.
 */
package app.clicks

import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import analytics.AnalyticsEventMap
import app.dialog.DismissClickListener
import app.dialog.NoOpClickListener
import app.dialog.SendReceiptClickListener
import app.screens.CancelRejectedPopupAction
import app.screens.ReceiptSender
import app.screens.RejectTripAction
import app.ui.binding.DialogEmailReceiptBinding
import app.ui.binding.TripDetailsBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.activities.TripDetailsActivity
import tech.calviren.gotoll.util.AnalyticsEvent
import widgetutil.WidgetUtils

/**
 * mode picks the action in onClick, and any value outside 0 to 4 runs the else branch.
 */
class TripDetailsClickListener(
    @JvmField val activity: TripDetailsActivity,
    @JvmField val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val tripDetailsActivity = activity
                val presenter = tripDetailsActivity.presenter
                if (presenter.tripDetailsCache != null) {
                    val tracker = presenter.analyticsTracker()
                    AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_PAY_BTN_CLICKED, tracker.tripBundle(presenter.tripDetailsCache ?: throw UninitializedPropertyAccessException("lateinit property tripDetailsCache has not been initialized")), tracker.analytics)
                    val lastTripList = presenter.tripDetailsCache ?: throw UninitializedPropertyAccessException("lateinit property tripDetailsCache has not been initialized")
                    // The trip id is shown only for a resolved trip, but an unresolved trip still
                    // has its pay click tracked.
                    if (lastTripList.isResolved) {
                        val tripId = lastTripList.tripId
                        presenter.view().showTripId(tripId)
                    }
                }
            }

            1 -> {
                val tripDetailsActivity2 = activity
                val presenter2 = tripDetailsActivity2.presenter
                if (presenter2.tripDetailsCache != null) {
                    val tracker2 = presenter2.analyticsTracker()
                    AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_BTN_CLICKED, tracker2.tripBundle(presenter2.tripDetailsCache ?: throw UninitializedPropertyAccessException("lateinit property tripDetailsCache has not been initialized")), tracker2.analytics)
                    val lastTripList2 = presenter2.tripDetailsCache ?: throw UninitializedPropertyAccessException("lateinit property tripDetailsCache has not been initialized")
                    // The !! throws NullPointerException when rejectReasons is null even though
                    // the trip cache is present, and by then the rejected-button event has already
                    // been tracked.
                    val rejectReasons = presenter2.rejectReasons!!
                    // Both the reject action and the cancel action capture the presenter and the
                    // same trip object read above, so the popup acts on the trip that was cached
                    // when it opened.
                    presenter2.rejectionComponent.show(rejectReasons, RejectTripAction(presenter2, lastTripList2), CancelRejectedPopupAction(presenter2, lastTripList2))
                }
            }

            2 -> {
                val tripDetailsActivity3 = activity
                // This branch needs no cached trip and tracks no event.
                tripDetailsActivity3.presenter.view().showRetry()
            }

            3 -> {
                val tripDetailsActivity4 = activity
                val presenter3 = tripDetailsActivity4.presenter
                val hintText = (tripDetailsActivity4.activityBinding as TripDetailsBinding).hintText
                // The current visibility of hintText decides the direction. At 0 the click counts
                // as closing the price details and calls showLoading; any other value counts as
                // opening and calls hideLoading.
                if (hintText.visibility == 0) {
                    if (presenter3.tripDetailsCache != null) {
                        val tracker3 = presenter3.analyticsTracker()
                        AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_PRICE_DETAILS_CLOSE, tracker3.tripBundle(presenter3.tripDetailsCache ?: throw UninitializedPropertyAccessException("lateinit property tripDetailsCache has not been initialized")), tracker3.analytics)
                    }
                    // This view call runs even when the cache is null; only the analytics event
                    // depends on the cache.
                    presenter3.view().showLoading()
                } else {
                    if (presenter3.tripDetailsCache != null) {
                        val tracker4 = presenter3.analyticsTracker()
                        AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_PRICE_DETAILS_OPEN, tracker4.tripBundle(presenter3.tripDetailsCache ?: throw UninitializedPropertyAccessException("lateinit property tripDetailsCache has not been initialized")), tracker4.analytics)
                    }
                    presenter3.view().hideLoading()
                }
            }

            4 -> {
                val tripDetailsActivity5 = activity
                val presenter4 = tripDetailsActivity5.presenter
                val user = presenter4.user
                // With a null user the click does nothing.
                if (user != null) {
                    // Shows the e-mail receipt dialog prefilled with the user's address.
                    val receiptComponent = presenter4.receiptComponent
                    val email = user.email
                    val receiptSender = ReceiptSender(presenter4)
                    val builder = AlertDialog.Builder(receiptComponent.context, R.style.DialogTheme)
                    builder.setTitle(R.string.label_email_receipt)
                    // The no-op listener is replaced after show with SendReceiptClickListener,
                    // because AlertDialog.getButton returns the button only once the dialog is
                    // shown.
                    builder.setPositiveButton(R.string.btn_email_receipt, NoOpClickListener.INSTANCE)
                    builder.setNegativeButton(R.string.btn_cancel, DismissClickListener.INSTANCE)
                    val dialog = builder.create()
                    val dialogView = dialog.layoutInflater.inflate(R.layout.dialog_email_receipt, null, false)
                    // missingId records which required view is being looked up, so the error below
                    // names the first one not found: edit_email_receipt if the text field is
                    // absent, or input_email_receipt if only the layout is absent.
                    var missingId = R.id.edit_email_receipt
                    val editText = WidgetUtils.findChildViewById(dialogView, R.id.edit_email_receipt) as TextInputEditText?
                    if (editText != null) {
                        missingId = R.id.input_email_receipt
                        val inputLayout = WidgetUtils.findChildViewById(dialogView, R.id.input_email_receipt) as TextInputLayout?
                        if (inputLayout != null) {
                            val receiptBinding = DialogEmailReceiptBinding(dialogView as LinearLayout, editText, inputLayout)
                            dialog.setView(receiptBinding.root)
                            editText.setText(email)
                            // Clearing error removes any message left on the layout before the
                            // dialog appears.
                            inputLayout.error = null
                            dialog.show()
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(SendReceiptClickListener(receiptBinding, receiptSender, dialog, receiptComponent))
                            receiptComponent.dialog = dialog
                            val context = receiptComponent.context
                            // The keyboard is requested only if the e-mail field actually takes
                            // focus.
                            if (editText.requestFocus()) {
                                // The input method service comes from the receipt component's
                                // context and is cast to InputMethodManager.
                                val systemService = context.getSystemService("input_method")
                                (systemService as InputMethodManager).showSoftInput(editText, 1)
                            }
                            // Returning here skips the error below, which is reached only when one
                            // of the two lookups returned null.
                            return
                        }
                    }
                    val resourceName = dialogView.resources.getResourceName(missingId)
                    // The message ends with the full resource name of the missing ID, as returned
                    // by getResourceName.
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }

            else -> {
                val tripDetailsActivity6 = activity
                val presenter5 = tripDetailsActivity6.presenter
                if (presenter5.tripDetailsCache != null) {
                    val tracker5 = presenter5.analyticsTracker()
                    AnalyticsEventMap.trackByName(AnalyticsEvent.ANALYTICS_EVENT_TRIP_DETAILS_MAP_CLICKED, tracker5.tripBundle(presenter5.tripDetailsCache ?: throw UninitializedPropertyAccessException("lateinit property tripDetailsCache has not been initialized")), tracker5.analytics)
                    // After the map-click event is tracked, the view is asked to showReceipt with
                    // the cached trip.
                    val view = presenter5.view()
                    val lastTripList3 = presenter5.tripDetailsCache ?: throw UninitializedPropertyAccessException("lateinit property tripDetailsCache has not been initialized")
                    view.showReceipt(lastTripList3)
                }
            }
        }
    }
}
