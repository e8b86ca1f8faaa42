package tech.calviren.gotoll.data.api.models.requests

import com.google.gson.annotations.SerializedName
import tech.calviren.gotoll.data.api.models.ExitSurvey

/**
[DeactivateRequest] is the request body for deactivating the account.

[survey] is the optional exit survey sent with it.
 */
data class DeactivateRequest(
        @field:SerializedName("survey") val survey: ExitSurvey? = null)
