/*
 * Gson body asking for receipts, with trips grouped per email address in the "invoices" array.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class ReceiptRequest(
        @field:SerializedName("invoices") val invoices: List<EmailTrips>
) {
    data class EmailTrips(
            @field:SerializedName("email") val email: String,
            @field:SerializedName("trip") val trips: List<String>)
}
