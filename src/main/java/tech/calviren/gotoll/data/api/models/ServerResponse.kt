package tech.calviren.gotoll.data.api.models

import e9.b_2

/**
 * Callers that omit errors get an empty list rather than null.
 */
class ServerResponse<T>
(
    @field:b_2(value = "response")
    val response: T,

    @field:b_2(value = "errors")
    val errors: List<ServerError> = emptyList()
)
