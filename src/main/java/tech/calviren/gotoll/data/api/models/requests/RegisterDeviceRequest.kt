package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

/**
 * platform defaults to "Android", so callers need pass only deviceToken.
 */
data class RegisterDeviceRequest(

    @b_2("deviceToken")
    val deviceToken: String,

    @b_2("platform")
    val platform: String = "Android"

)
