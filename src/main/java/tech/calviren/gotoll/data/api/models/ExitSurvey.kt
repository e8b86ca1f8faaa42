/*
 * Holds exit survey answers in mutable fields that can be set one at a time before Gson serializes
 * them. Each Boolean reason starts false and the free-text other starts empty.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

data class ExitSurvey(
    @SerializedName("notInterested")
    var notInterested: Boolean = false,

    @SerializedName("unmetExpectations")
    var unmetExpectations: Boolean = false,

    @SerializedName("transponder")
    var transponder: Boolean = false,

    @SerializedName("differentProduct")
    var differentProduct: Boolean = false,

    @SerializedName("other")
    var other: String = ""
)
