/*
 * Gson request body that sets one communications preference, sent under the key
 * tripFrequencyCheckBanner.
 */
package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName

data class UpdateCommsPreferencesRequest(
    @SerializedName("tripFrequencyCheckBanner")
    val tripFrequencyCheck: PreferenceState
) {
    /**
     * SerializedName sets each constant's JSON value, so OPT_IN goes over the wire as OPT-IN.
     */
    enum class PreferenceState {
        @SerializedName("OPT-IN")
        OPT_IN,

        @SerializedName("OPT-OUT")
        OPT_OUT,

        @SerializedName("SNOOZE")
        SNOOZE
    }
}
