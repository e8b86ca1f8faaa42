package tech.calviren.gotoll.data.api.models.requests

import e9.b_2

data class UpdateCommsPreferencesRequest(
    @b_2("tripFrequencyCheckBanner")
    val tripFrequencyCheck: PreferenceState
) {
    /**
     * Tags use hyphens ("OPT-IN"), unlike the underscored constant names.
     */
    enum class PreferenceState {
        @b_2("OPT-IN")
        OPT_IN,

        @b_2("OPT-OUT")
        OPT_OUT,

        @b_2("SNOOZE")
        SNOOZE
    }
}
