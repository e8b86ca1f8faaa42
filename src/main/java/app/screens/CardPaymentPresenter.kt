/*
 * Runs a card-payment form. onStart subscribes to each of the view's seven text-change streams,
 * stores the newest text in the matching field and checks the whole form again. validateAll runs
 * six validators, each of which returns a string resource id for an error or null. It shows or
 * hides each field's error, then calls onValidSubmit or onInvalid on every listener. The handlers
 * write the shared fields and the validators read them, so validateCvv sees the last card number
 * stored.
 */
package app.screens

import analytics.CardValidator
import app.common.StringValidatorsKt.isBlankOrShortToken
import app.common.StringValidatorsKt.isValidEmail
import app.common.StringValidatorsKt.isValidExpiryDate
import app.common.StringValidatorsKt.isValidZipCode
import app.config.ExpiryDate
import app.dialog.AnalyticsTracker
import app.dialog.DialogSnackbarHelper
import rx.Observable
import rx.CompositeSubscription
import tech.calviren.gotoll.R
import tech.calviren.gotoll.util.CardType
import tech.calviren.gotoll.util.ImageSize
import java.util.Calendar

class CardPaymentPresenter(
    @JvmField val presenterView: View,
    private val messagingComponent: DialogSnackbarHelper,
    private val component: AnalyticsTracker
) : ScreenLifecycle {

    // The messaging component and the tracker, under the names the card screen's listeners read.
    @JvmField val dialogHelper = messagingComponent

    @JvmField val analyticsTracker = component

    /**
     * Holds the subscriptions made in onStart. Clearing it in onStop unsubscribes them, so text
     * changes stop updating fields and stop triggering validation.
     */
    val disposables = CompositeSubscription()

    /**
     * Notified after every validation pass. onStop empties it, so any listener must be added again
     * after a stop.
     */
    @JvmField val listeners = mutableListOf<Listener>()

    /**
     * Every validator runs even after one fails, so each field's error is shown or cleared on
     * every pass. Once a block returns false, later blocks pass that false on, so isValid ends
     * true only if all six checks pass.
     */
    // Validates the whole form after one field changed, as each text change does.
    fun updateFormState() = validateAll()

    private fun validateAll() {

        var isValid = true

        /* Validate CVV */
        isValid = validateCvv(cvv).run {
            this?.let {
                presenterView.showCvvError(it)
                return@run false
            } ?: presenterView.hideCvvError()
            return@run isValid
        }

        /* Validate Exp Date */
        isValid = validateExpiry(expiry).run {
            this?.let {
                presenterView.showExpiryError(it)
                return@run false
            } ?: presenterView.hideExpiryError()
            return@run isValid
        }

        /* Validate Name */
        isValid = validateName(cardholderName).run {
            this?.let {
                presenterView.showNameError(it)
                return@run false
            } ?: presenterView.hideNameError()
            return@run isValid
        }

        /* Validate Card Number */
        isValid = validateNumber(cardNumber).run {
            this?.let {
                presenterView.showNumberError(it)
                return@run false
            } ?: presenterView.hideNumberError()
            return@run isValid
        }

        isValid = validateEmail(email).run {
            this?.let {
                presenterView.showEmailError(it)
                return@run false
            } ?: presenterView.hideEmailError()
            return@run isValid
        }

        /* Validate Zip */
        isValid = validateZip(zip).run {
            this?.let { presenterView.showZipError(it); return@run false }
                ?: presenterView.hideZipError()
            return@run isValid
        }

        // The card name error is shown but does not block submission
        if (!(isBlankOrShortToken(cardname))) {
            presenterView.showCardNameError(R.string.error_card_name_invalid)
        } else {
            presenterView.hideCardNameError()
        }

        // parseExpiry is reached only when validateExpiry returned null, and validateExpiry does
        // that only after isValidExpiryDate accepted the text.
        if (isValid) {
            val expiryDate = parseExpiry(expiry)
            listeners.forEach { it.onValidSubmit(cardNumber, cardholderName, expiryDate, cvv, zip, cardname, email) }
        } else {
            listeners.forEach { it.onInvalid() }
        }
    }

    /**
     * The required length depends on the type found from the cardNumber field, not from a
     * parameter. An AMEX number needs exactly 4 characters and any other result needs exactly 3,
     * so "123" fails for AMEX.
     */
    fun validateCvv(cvv: String): Int? {
        return when {
            cvv.isBlank() -> R.string.error_card_cvv_blank
            CardType.findByNumber(cardNumber) == CardType.AMEX -> {
                when {
                    cvv.length != 4 -> R.string.error_card_cvv_invalid
                    else -> null
                }
            }
            cvv.length != 3 -> R.string.error_card_cvv_invalid
            else -> null
        }
    }

    fun validateExpiry(expDate: String): Int? {
        return when {
            !isValidExpiryDate(expDate) -> R.string.error_card_expiry_date_invalid_format
            else -> {
                // Both calendars start at the current instant, and only the month and year are
                // replaced, so the day and time stay at today's values. For example, month 07
                // becomes index 6, since Calendar months start at 0, and year 31 becomes 2031. An
                // expiry in the current month is set a moment after calendar, so it passes, while
                // an earlier month fails.
                val calendar = Calendar.getInstance()
                val expMonthYear = expDate.split("/")
                val calendarExpiry = Calendar.getInstance()
                calendarExpiry.set(Calendar.MONTH, expMonthYear[0].toInt() - 1)
                calendarExpiry.set(Calendar.YEAR, (expMonthYear[1].toInt() + 2000))
                when {
                    calendarExpiry.before(calendar) -> {
                        R.string.error_card_expiry_date_expired
                    }
                    else -> {
                        null
                    }
                }
            }
        }

    }

    fun validateName(holderName: String): Int? {
        return when {
            holderName.isBlank() -> R.string.error_card_name_blank
            else -> null
        }
    }

    /**
     * A blank number is reported first. Otherwise the number is rejected only when
     * findMatchingBrands returns no brand.
     */
    fun validateNumber(cardNumber: String): Int? {
        var strError: Int? = null
        when {
            cardNumber.isBlank() -> strError = R.string.error_card_number_blank
            CardValidator.findMatchingBrands(cardNumber).isEmpty() -> strError =
                R.string.error_card_number_invalid
        }
        return strError
    }

    /**
     * A blank value gets its own message before the format check, so the user sees which problem
     * applies. The same order is used for email.
     */
    fun validateZip(zip: String): Int? {
        return when {
            zip.isBlank() -> R.string.error_card_zip_blank
            !isValidZipCode(zip, false) -> R.string.error_card_zip_invalid
            else -> null
        }
    }

    fun validateEmail(email: String): Int? {
        return when {
            email.isBlank() -> R.string.error_card_receipt_email_required
            !isValidEmail(email) -> R.string.error_card_receipt_email_not_valid
            else -> null
        }
    }

    /**
     * Precondition: the text must contain a slash, because splitDates[1] is read. The month and
     * year stay unparsed strings.
     */
    fun parseExpiry(expiryDate: String): ExpiryDate {
        val splitDates = expiryDate.split("/")
        return ExpiryDate(splitDates[0], splitDates[1])
    }

    override fun onStart() {

        // Each handler stores the new text and then validates the whole form, so a change in one
        // field also refreshes the errors of all the others.
        presenterView.cardNumberChanges()
            .debounced {
                // Spaces are removed before the number is stored, so "1234 5678" becomes
                // "12345678" for the validators, the icon and the listeners.
                val cardNumberWithoutSpaces = it.toString().replace(" ", "")
                cardNumber = cardNumberWithoutSpaces
                updateCardType(cardNumber)
                validateAll()
            }
            .addTo(disposables)

        presenterView.nameChanges()
            .debounced {
                // Only the holder name is trimmed. The other fields keep their raw text, so
                // surrounding spaces count in their checks.
                cardholderName = it.toString().trim()
                validateAll() }
            .addTo(disposables)

        presenterView.expiryChanges()
            .debounced {
                expiry = it.toString()
                validateAll()
            }
            .addTo(disposables)

        presenterView.cvvChanges()
            .debounced {
                cvv = it.toString()
                validateAll()
            }
            .addTo(disposables)
        presenterView.zipChanges()
            .debounced {
                zip = it.toString()
                validateAll()
            }
            .addTo(disposables)
        presenterView.cardNameChanges()
            .debounced {
                cardname = it.toString()
                validateAll()
            }
            .addTo(disposables)
        presenterView.emailChanges()
            .debounced {
                email = it.toString()
                validateAll()
            }
            .addTo(disposables)
    }

    fun updateCardType(newCardNumber: String) {
        // Shows the medium icon for the type found from the number, or hides the icon when
        // getIconRes returns null.
        val cardIconRes = CardType.findByNumber(newCardNumber).getIconRes(ImageSize.MEDIUM)
        if (cardIconRes == null)
            presenterView.hideCardIcon()
        else
            presenterView.showCardIcon(cardIconRes)
    }

    /**
     * After this, a new onStart subscribes again, but no listener hears results until one is added
     * again.
     */
    override fun onStop() {
        listeners.clear()
        disposables.clear()
        messagingComponent.dismissAll()
    }

    interface Listener {
        fun onCardChanged(
            cardNumber: String,
            cardholderName: String,
            expiry: ExpiryDate,
            cvv: String,
            zip: String,
            cardName: String,
            email: String
        )

        fun onValidSubmit(
            cardNumber: String,
            cardholderName: String,
            expiry: ExpiryDate,
            cvv: String,
            zip: String,
            cardName: String,
            email: String
        )

        fun onInvalid()
    }

    /**
     * The inputs are change streams that onStart subscribes to. The outputs take string resource
     * ids from the validators, or an icon resource from updateCardType.
     */
    interface View {
        /* Inputs */
        fun emailChanges(): Observable<CharSequence>
        fun resetForm()
        /* Output */
        fun showCvvError(error: Int)
        fun showEmailError(error: Int)
        fun hideEmailError()
        fun hideCvvError()
        fun zipChanges(): Observable<CharSequence>

        /* Output */
        fun showZipError(error: Int)
        fun hideZipError()
        fun cardNumberChanges(): Observable<CharSequence>
        fun nameChanges(): Observable<CharSequence>
        fun expiryChanges(): Observable<CharSequence>
        fun cvvChanges(): Observable<CharSequence>

        /* Output */
        fun showNumberError(error: Int)
        fun showNameError(error: Int)
        fun hideNameError()
        fun hideNumberError()
        fun showExpiryError(error: Int)
        fun hideExpiryError()
        fun showCardIcon(icon: Int)
        fun hideCardIcon()
        fun cardNameChanges(): Observable<CharSequence>
        fun showCardNameError(error: Int)
        fun hideCardNameError()
    }

    /**
     * The view as the card-details screen implements it, and as its view provider returns it.
     */
    interface CardPaymentView : View

    interface View2 : CardPaymentView

    /**
     * The newest value of each input, written by the onStart handlers and read by validateAll. All
     * start empty, so a pass made before any change fails the blank checks.
     */
    @JvmField var cardNumber: String = ""
    @JvmField var cardholderName: String = ""
    @JvmField var expiry: String = ""
    @JvmField var cvv: String = ""
    @JvmField var zip: String = ""
    @JvmField var cardname: String = ""
    @JvmField var email: String = ""
}
