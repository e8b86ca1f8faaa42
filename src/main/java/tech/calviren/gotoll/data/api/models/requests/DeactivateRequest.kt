package tech.calviren.gotoll.data.api.models.requests

import e9.b_2
import tech.calviren.gotoll.data.api.models.ExitSurvey

/**
[DeactivateRequest] is the request body for deactivating the account.

[survey] is the optional exit survey sent with it.
 */
data class DeactivateRequest(
        @field:b_2("survey") val survey: ExitSurvey? = null)
