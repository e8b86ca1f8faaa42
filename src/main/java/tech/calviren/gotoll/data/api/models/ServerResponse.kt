/*
 * Pairs a JSON response payload of generic type T with the server's list of errors.
 */
package tech.calviren.gotoll.data.api.models

import com.google.gson.annotations.SerializedName

class ServerResponse<T>
(
    @field:SerializedName(value = "response")
    val response: T,

    @field:SerializedName(value = "errors")
    val errors: List<ServerError> = emptyList()
)
