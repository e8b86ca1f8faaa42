/*
 * Describes the remote configuration as Gson maps it from JSON through the SerializedName keys,
 * and decides from its upgrade list whether the running Android app must or may update.
 * updateRequired and updateSuggested follow the same pattern. Each keeps only Android entries of
 * one type at a time and tries a minimum-version rule, then an exact-version rule, then an
 * OS-level rule. It returns the string resource of the first rule that matches. Neither method
 * keeps state; both read only appUpgrades.
 */
package tech.calviren.gotoll.data.api.models

import app.clicks.VersionParserKt.parseVersion
import app.common.Version
import com.google.gson.annotations.SerializedName
import tech.calviren.gotoll.R

/**
 * Data class for the remote config
 */
data class RemoteConfig(
    @SerializedName("environment") val environment: String,
    @SerializedName("version") val version: Int,
    @SerializedName("config") val config: Config
) {

    /**
     * The contents of the config
     */
    data class Config(
            @SerializedName("app_upgrades") val appUpgrades: List<AppUpgrade> = emptyList(),
            @SerializedName("about_us") val aboutUsLink: String? = null,
            @SerializedName("faq") val faqLink: String,
            @SerializedName("home_order") val homeOrder: List<String>,
            @SerializedName("trip_rejection_reasons") val tripRejectionReasons: List<RejectReasons>,
            @SerializedName("tc") val tcLink: String,
            @SerializedName("tc_promo") val tcPromoLink: String,
            @SerializedName("case_categories") val caseCategories: List<String>?,
            @SerializedName("maint") val maintenance: Maintenance? = null,
            @SerializedName("state_polylines_url") val multitenancyUrl: String? = null,
            @SerializedName("promo") val promotions: Promotions = Promotions(0, 0)) {

        /**
         * When Config is built in Kotlin without a promo value, both fields default to 0.
         */
        data class Promotions(@SerializedName("enabled_registration") val enabledRegistration: Int,
                              @SerializedName("enabled_menu") val enabledMenu: Int)

        data class Maintenance(@SerializedName("overall") val overall: MaintenanceOverall) {

            data class MaintenanceOverall(@SerializedName("status") val status: Int, @SerializedName("message") val message: String)
        }

        /**
         * Data class for an app upgrade
         */
        data class AppUpgrade(
            @SerializedName("platform") val platform: String,
            @SerializedName("type") val type: String,
            @SerializedName("version") val version: String
        ) {

            /**
             * These strings are compared against the raw "platform" and "type" JSON values. The
             * update checks read Android and all six type values; Ios is not read in this file.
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
            // The app version is parsed once and reused by both app-version rules. The order
            // matters: the OS message is returned only when neither app-version rule matches.
            val appVersion = parseVersion(versionName)
            // Any Android entry whose parsed version is above the app's triggers this. For
            // example, min_version_force "1.3.0" against app "1.2.0" means an update is required.
            if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.MinimumVersionForced }
                    .any { parseVersion(it.version) > appVersion }) {
                return R.string.update_version_required
            } else if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.SpecificVersionsForced }
                    .any { parseVersion(it.version) == appVersion }) {
                // Unlike the minimum rule, this one needs an exact match, so it forces an update
                // only for the listed versions and not for later ones.
                return R.string.update_version_required
            } else if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.SdkVersionsForced }
                    .any { parseVersion(it.version) > Version(sdkVersion, 0, 0) }) {
                // The SDK level is wrapped as Version(sdkVersion, 0, 0) so that it can be compared
                // with a parsed entry through the same Version ordering.
                return R.string.update_os_required
            }
            // Reached when no Android entry of the three forced types matches, including when
            // appUpgrades is empty.
            return null
        }

        /**
         * Returns the string resource of the suggested-update message that applies, or null if none does
         */
        fun updateSuggested(versionName: String, sdkVersion: Int, osVersion: String): Int? {
            // This method checks only the suggested types, so a version that a forced rule also
            // hits still gets a suggestion here. The caller chooses which result to use.
            val appVersion = parseVersion(versionName)
            if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.MinimumVersionSuggested }
                    .any { parseVersion(it.version) > appVersion }) {
                return R.string.update_version_suggested
            } else if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.SpecificVersionsSuggested }
                    .any { parseVersion(it.version) == appVersion }) {
                return R.string.update_version_suggested
            } else if (appUpgrades
                    .filter { it.platform == AppUpgrade.Android }
                    .filter { it.type == AppUpgrade.SdkVersionsSuggested }
                    .any { parseVersion(it.version) > Version(sdkVersion, 0, 0) }) {
                // As in the forced check, the SDK level becomes the major part of a Version before
                // the comparison.
                return R.string.update_os_suggested
            }
            // Returns null when no suggested Android entry matches.
            return null
        }
    }

}
