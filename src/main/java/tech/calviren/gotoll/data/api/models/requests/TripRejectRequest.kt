/*
 * Gson request body that rejects one trip; message is sent under the JSON key reason.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class TripRejectRequest (
        @SerializedName("trip")
        val tripId: String,

        @SerializedName("reason")
        val message: String
)
