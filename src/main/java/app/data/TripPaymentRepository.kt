/*
 * Adapts the payment and trips services to the PaymentRepository interface. Each call unwraps the
 * service response with unwrapResponse, and card results are turned from API PaymentData into
 * ObscuredPaymentCard by toTokenizedCard. Card listing, saving and deletion go to paymentsService,
 * and trip payment goes to tripsService. No state is kept beyond the injected services.
 */
package app.data

import app.config.ExpiryDate
import app.config.ObscuredPaymentCard
import app.config.Trip
import app.di.PaymentAndTripServices
import app.repositories.PaymentRepository
import app.screens.unwrapResponse
import rx.Observable
import tech.calviren.gotoll.data.api.models.PaymentData
import tech.calviren.gotoll.data.api.models.requests.TripPaymentRequest
import tech.calviren.gotoll.data.api.models.responses.TripPaymentResponse
import tech.calviren.gotoll.domain.models.PaymentCard
import tech.calviren.gotoll.util.CardType
import java.util.Locale

class TripPaymentRepository(private val paymentCloudDataStore: PaymentAndTripServices) : PaymentRepository {

    /**
     * Cards are sorted by id after mapping, so the list order stays stable whatever order the
     * server sends.
     */
    override fun getCards(): Observable<List<ObscuredPaymentCard>> =
        paymentCloudDataStore.paymentsService.cardList
            .unwrapResponse()
            .map { cards -> cards.map { toTokenizedCard(it) } }
            .map { it.sortedBy(ObscuredPaymentCard::id) }

    /**
     * Deletion is keyed by fingerprint rather than id, and the emitted value is null, so
     * subscribers learn only completion or error.
     */
    override fun deleteCard(tokenisedCard: ObscuredPaymentCard): Observable<Void> =
        paymentCloudDataStore.paymentsService.deleteCard(tokenisedCard.fingerprint)
            .unwrapResponse()
            .map { null }

    override fun saveCard(cardDetails: PaymentCard): Observable<ObscuredPaymentCard> {
        // A card without a fingerprint is created as new. A card with one updates the existing
        // record under that fingerprint.
        val response = if (cardDetails.fingerprint == null) {
            paymentCloudDataStore.paymentsService.saveCard(cardDetails)
                .unwrapResponse()
        } else
            paymentCloudDataStore.paymentsService.updateCard(cardDetails.fingerprint, cardDetails)
                .unwrapResponse()

        return response.map { toTokenizedCard(it) }
    }

    /**
     * Each trip is paid with its own card id, and each trip's discount code is sent along with it.
     */
    override fun payTrips(trips: List<Trip>): Observable<TripPaymentResponse> =
        paymentCloudDataStore.tripsService.pay(
            TripPaymentRequest(
                trips.map { TripPaymentRequest.TripPayment(it.tripId, it.card.id, it.cost.discountCode) }
            )
        )
            .unwrapResponse()

    /**
     * Unlike payTrips, every trip here is charged to the one given card, while the discount codes
     * still come from each trip.
     */
    override fun payTripsWithCard(trips: List<Trip>, payment: ObscuredPaymentCard): Observable<TripPaymentResponse> =
        paymentCloudDataStore.tripsService.pay(
            TripPaymentRequest(
                trips.map { TripPaymentRequest.TripPayment(it.tripId, payment.id, it.cost.discountCode) }
            )
        )
            .unwrapResponse()

    /**
     * Brand matching ignores case because the brand is uppercased with the US locale, so "visa"
     * and "Visa" both become VISA. A null, blank or unlisted brand becomes UNRECOGNIZED. A null
     * nickname becomes an empty string, and the expiry month and year are passed to ExpiryDate as
     * strings.
     */
    fun toTokenizedCard(card: PaymentData) =
        ObscuredPaymentCard(
            card.id,
            card.fingerprint,
            card.nickname.orEmpty(),
            card.number,
            ExpiryDate(
                card.expiryMonth.toString(),
                card.expiryYear.toString()
            ),
            if (card.brand.isNullOrBlank())
                CardType.UNRECOGNIZED
            else
                when(card.brand.uppercase(Locale.US)) {
                    "DISCOVER" -> CardType.DISCOVER
                    "AMERICAN EXPRESS" -> CardType.AMEX
                    "VISA" -> CardType.VISA
                    "MASTERCARD" -> CardType.MASTERCARD
                    else -> CardType.UNRECOGNIZED
                },
            card.email,
            card.zip,
            card.defaultCard,
            card.lifecycleCode,
            card.lifecycleCodeMessage
        )

    /**
     * The same as toTokenizedCard, under the name the card callbacks call.
     */
    fun toObscuredCard(card: PaymentData) = toTokenizedCard(card)
}
