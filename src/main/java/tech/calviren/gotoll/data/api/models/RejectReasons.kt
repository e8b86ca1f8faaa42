/*
 * Maps a reject reason's numeric id and message from JSON via Gson.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

data class RejectReasons(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String
) {
    /**
     * String conversion yields the message alone and leaves out the id.
     */
    override fun toString(): String {
        return this.message
    }
}
