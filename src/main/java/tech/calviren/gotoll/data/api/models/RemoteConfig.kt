package tech.calviren.gotoll.data.api.models

import versionparsing.parseVersion
import app.common.Version
import jsonmapping.JsonKey
import tech.calviren.gotoll.R

/**
 * Data class for the remote config
 */
data class RemoteConfig(
    @JsonKey("environment") val environment: String,
    @JsonKey("version") val version: Int,
    @JsonKey("config") val config: Config
) {

    /**
     * The contents of the config
     */
    data class Config(
            @JsonKey("app_upgrades") val appUpgrades: List<AppUpgrade> = emptyList(),
            @JsonKey("about_us") val aboutUsLink: String? = null,
            @JsonKey("faq") val faqLink: String,
            @JsonKey("home_order") val homeOrder: List<String>,
            @JsonKey("trip_rejection_reasons") val tripRejectionReasons: List<RejectReasons>,
            @JsonKey("tc") val tcLink: String,
            @JsonKey("tc_promo") val tcPromoLink: String,
            @JsonKey("case_categories") val caseCategories: List<String>?,
            @JsonKey("maint") val maintenance: Maintenance? = null,
            @JsonKey("state_polylines_url") val multitenancyUrl: String? = null,
            @JsonKey("promo") val promotions: Promotions = Promotions(0, 0)) {

        /**
         * When "promo" is absent, both flags default to 0.
         */
        data class Promotions(@JsonKey("enabled_registration") val enabledRegistration: Int,
                              @JsonKey("enabled_menu") val enabledMenu: Int)

        data class Maintenance(@JsonKey("overall") val overall: MaintenanceOverall) {

            data class MaintenanceOverall(@JsonKey("status") val status: Int, @JsonKey("message") val message: String)
        }

        /**
         * Data class for an app upgrade
         */
        data class AppUpgrade(
            @JsonKey("platform") val platform: String,
            @JsonKey("type") val type: String,
            @JsonKey("version") val version: String
        ) {

            /**
             * These strings must match the platform and type values sent in the config. Entries
             * with any other value are never matched.
             */
            companion object {
                const val Ios = "ios"
                const val Android = "android"
                const val MinimumVersionForced = "min_version_force"
                const val SpecificVersionsForced = "specific_versions_force"
                const val SpecificVersionsSuggested = "specific_versions_suggest"
                const val SdkVersionsForced = "sdk_versions_force"
                const val SdkVersionsSuggested = "sdk_versions_suggest"
                const val MinimumVersionSuggested = "min_version_suggest"
            }
        }

        /**
         * Returns the string resource of the forced-update message that applies, or null if none does
         */
        fun updateRequired(versionName: String, sdkVersion: Int, osVersion: String): Int? {
            val appVersion = versionName.parseVersion()
            // Checks run in order and the first match wins, so a forced app version message takes
            // precedence over the OS message. Only Android entries count; an empty appUpgrades
            // list returns null.
            if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.MinimumVersionForced }
                    .any { it.version.parseVersion() > appVersion }) {
                // The comparison is strict: an app exactly at the minimum version is not forced.
                return R.string.update_version_required
            } else if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.SpecificVersionsForced }
                    .any { it.version.parseVersion() == appVersion }) {
                // Specific versions need an exact match, so 2.3.1 does not cover 2.3.2.
                return R.string.update_version_required
            } else if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.SdkVersionsForced }
                    .any { it.version.parseVersion() > Version(sdkVersion, 0, 0) }) {
                // The device API level is compared as a major version with zero minor and patch.
                // An entry parsing to 26.0.0 with sdkVersion 24 gives this message; with 26 it
                // does not.
                return R.string.update_os_required
            }
            return null
        }

        /**
         * Returns the string resource of the suggested-update message that applies, or null if none does
         */
        fun updateSuggested(versionName: String, sdkVersion: Int, osVersion: String): Int? {
            val appVersion = versionName.parseVersion()
            // Same order and rules as updateRequired, but with the suggest types. The two checks
            // are independent, so one version can match both.
            if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.MinimumVersionSuggested }
                    .any { it.version.parseVersion() > appVersion }) {
                return R.string.update_version_suggested
            } else if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.SpecificVersionsSuggested }
                    .any { it.version.parseVersion() == appVersion }) {
                return R.string.update_version_suggested
            } else if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.SdkVersionsSuggested }
                    .any { it.version.parseVersion() > Version(sdkVersion, 0, 0) }) {
                return R.string.update_os_suggested
            }
            return null
        }
    }

}
