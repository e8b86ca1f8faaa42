/*
 * Maps each analytics event to the provider keys it is reported under, and sends it to those
 * providers. trackByName looks up the first table row whose event has the same name as the one
 * requested. It hands that row to dispatch, which walks the row's targets in list order. For each
 * target, dispatch calls the target's implementation with the target's key, the caller's bundle,
 * the component holder and the row's call type. The table is a static array read by every call,
 * and no method here changes it. The two four-argument methods drop the bundle and then feed the
 * same lookup or dispatch path.
 */
package analytics;

import android.os.Bundle;

import tech.calviren.gotoll.util.AnalyticsEventEntry;

import app.constraints.ComponentHolder;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;

import tech.calviren.gotoll.util.AnalyticsCallType;
import tech.calviren.gotoll.util.AnalyticsEvent;
import tech.calviren.gotoll.util.AnalyticsTarget;

/**
 * Holds only static members: the lookup table and the four entry points. No instance state exists,
 * so every caller shares the same table and sees the same lookups.
 */
public final class AnalyticsEventMap {

    /**
     * Lookup table searched front to back by trackByName, so row order decides which row wins if
     * two rows carry events with equal names. Most rows send one Firebase key. Rows for identify,
     * payment method added, payment success, promotion added, registration payment option, vehicle
     * added (both) and registration complete fan out to two or three providers. Only the identify
     * row passes a call type and has no Firebase target; every other row passes null followed by
     * 4. Two pairs of rows share their Segment and OneSignal keys. The final modifier fixes the
     * array reference only, so storing into an element changes what every later lookup finds.
     */
    public static final AnalyticsEventEntry[] events = {
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_CANCEL_DEREGISTRATION_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "deregister_cancel_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_CONFIRM_DEREGISTRATION_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "deregister_confirm_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_DISMISSAL_HELPFUL_HINT_BANNER_FIRST,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "dismissed_firstHelpfulHintBanner")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_DISMISSAL_HELPFUL_HINT_BANNER_SECOND,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "dismissed_secondHelpfulHintBanner")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_DISMISSAL_HELPFUL_HINT_BANNER_THIRD,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "dismissed_thirdHelpfulHintBanner")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_3_SECS_SAFETY_SHOWING,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "showing_3_seconds_safety")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_CODE_CONFIRMED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "registration_code_confirmed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_EXISTING_ACCOUNT_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "registration_existing_account_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_NAME_ADDED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "registration_name_added")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_NO_OTHER_ACCOUNT_CONFIRMED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "registration_no_other_account_confirmed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_AUTHENTICATION_PHONE_ENTERED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "registration_phone_entered")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_BLOCKED_BANNER_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "blocked_banner_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PASSWORD_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "change_password_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PASSWORD_SUCCESS,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "successful_change_password")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "change_phone_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_ERROR,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "change_phone_error")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_RESEND,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "change_phone_resend")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_SUCCESS,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "change_phone_success")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_VERIFY,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "change_phone_verify")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_WRONG_NUMBER,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "change_phone_wrong_number")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_CANCELLED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "deactivate_cancelled")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "deactivate_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_CONFIRMED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "deactivate_confirmed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_DISMISSED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "deactivate_dismissed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_DEACTIVATE_SUBMITTED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "deactivate_submitted")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_EXIT_NOTIFICATION_PAY_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "exit_notification_pay_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_EXIT_NOTIFICATION_REJECT_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "exit_notification_reject_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_FEEDBACK_FAB_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "feedback_fab_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_FORGOT_PASSWORD_CHANGE_PASSWORD_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "forgot_password_change_password_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_FORGOT_PASSWORD_CHANGE_PASSWORD_SUCCESS,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "forgot_password_change_password_successful")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_HELP_CENTRE_FAQS_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "help_centre_faqs_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_HELP_CENTRE_GET_IN_TOUCH_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "help_centre_get_in_touch_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_HELP_CENTRE_ONBOARDING_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "help_centre_onboarding_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_IDENTIFY,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.SEGMENT, "identify"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.ACTIVE_CAMPAIGN, "identify"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.ONESIGNAL, "identify")
                ),
                AnalyticsCallType.IDENTITY
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_LOGIN_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "login_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_LOGIN_SUCCESS,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "successful_login")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_AMOUNT_INCONSISTENCY,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_amount_inconsistency")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_FLOW_NEW_METHOD_ADDED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_flow_new_method_added")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_FLOW_NEW_METHOD_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_flow_new_method_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_FLOW_NEW_METHOD_FORCE_ADDED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_flow_new_method_force_added")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_FLOW_RECEIPT_EMAILED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_flow_receipt_emailed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_DEFAULT_METHOD_CHANGED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_options_default_method_changed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_METHOD_ADDED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_options_method_added"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.SEGMENT, "af_add_payment_info"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.ONESIGNAL, "added_credit_card")
                ),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_METHOD_EDITED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_options_method_edited")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_METHOD_REMOVED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_options_method_removed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_OPTIONS_METHOD_SCAN,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_options_method_scan")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAYMENT_SUCCESS,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "payment_success"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.SEGMENT, "af_purchase"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.ONESIGNAL, "purchase_successful")
                ),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAY_ALL_BTN_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "pay_all_button_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PAY_BTN_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "pay_button_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PROMOTION_ADDED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "promotion_added"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.SEGMENT, "applied_promo_code")
                ),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PRICE_DETAILS_CLOSE,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_price_details_close")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_PRICE_DETAILS_OPEN,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_price_details_open")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REGISTRATION_PASSWORD_CREATED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "registration_password_created")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REGISTRATION_PAYMENT_OPTION_ADDED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "arrangement_payment_option_added"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.SEGMENT, "af_add_payment_info"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.ONESIGNAL, "added_credit_card")
                ),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REGISTRATION_PAYMENT_OPTION_SKIPPED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "arrangement_payment_option_skipped")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REGISTRATION_VEHICLE_ADDED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "arrangement_vehicle_added"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.SEGMENT, "vehicle_added"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.ONESIGNAL, "added_license_plate")
                ),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REGISTRATION_COMPLETE,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "registration_complete"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.SEGMENT, "af_complete_registration"),
                        new AnalyticsTarget( AnalyticsTarget.Provider.ONESIGNAL, "account_signup")
                ),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_BTN_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "reject_button_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_POPUP_CANCEL_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "reject_popup_cancel_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_POPUP_CONFIRM_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "reject_popup_confirm_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REJECTED_SUCCESS,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "reject_success")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REVIEW_ACCEPTED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "review_accepted")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REVIEW_DISMISSED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "review_dimissed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_REVIEW_REQUESTED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "review_requested")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_SHOWING_TEAM_PHOTO,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "showing_team_photo")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_SPLASH_GO_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "splash_go_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_SPLASH_TC_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget( AnalyticsTarget.Provider.FIREBASE, "splash_terms_and_conditions_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_SUPPORT_CASE_ADDED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "help_centre_support_case_added")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_SUPPORT_MESSAGE_SENT,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "help_centre_support_message_sent")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TC_UPDATE_AGREED_WITHOUT_PAYMENT_METHOD,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "tc_update_agreed_without_payment_method")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TC_UPDATE_AGREED_WITH_PAYMENT_METHOD,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "tc_update_agreed_with_payment_method")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TC_UPDATE_AGREE_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "tc_update_agree_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TC_UPDATE_CONFIRM_DISAGREE_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "tc_update_confirm_disagree_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TC_UPDATE_DISAGREE_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "tc_update_disagree_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TC_UPDATE_TERMS_AND_CONDITIONS_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "tc_update_tc_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TRIPS_ADD_VEHICLE_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trips_add_vehicle_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TRIP_DETAILS_MAP_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_map_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TRIP_FREQ_CHECK_DISPLAYED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_freq_check_displayed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TRIP_FREQ_CHECK_LEARN_MORE_TAGLESS_ACCOUNT_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_freq_check_tagless_account_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TRIP_FREQ_CHECK_LEARN_MORE_TAG_ACCOUNT_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_freq_check_tag_account_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TRIP_FREQ_CHECK_OPT_OUT_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_freq_check_opt_out_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TRIP_FREQ_CHECK_SNOOZE_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_freq_check_snooze_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_TRIP_ITEM_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_list_item_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_VEHICLES_MAX_LIMIT_REACHED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "vehicles_max_limit_reached")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_VEHICLES_VEHICLE_ADDED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "vehicles_vehicle_added"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.SEGMENT, "vehicle_added"),
                        new AnalyticsTarget(AnalyticsTarget.Provider.ONESIGNAL, "added_license_plate")
                ),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_VEHICLES_VEHICLE_REMOVED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "vehicles_vehicle_removed")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_LOGOUT_SUCCESS,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "logout_success")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_MENU_ABOUT_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "menu_about_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_MENU_CLOSE,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "menu_close")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_MENU_NOTIFICATIONS_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "menu_notifications_center_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_MENU_OPEN,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "menu_open")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_MENU_PAYMENT_OPTIONS_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "menu_payment_options_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_MENU_PROFILE_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "menu_profile_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_MENU_PROMOTIONS_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "menu_promotions_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_MENU_SUPPORT_CLICKED,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "menu_support_clicked")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_PARAM_TRIP_AMOUNT_DUE,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_amount_due")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_PARAM_TRIP_COST,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_cost")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_PARAM_TRIP_EXIT_DATE,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_exit_date")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_PARAM_TRIP_ID,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_id")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_PARAM_TRIP_ITINERARY,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_itinerary")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_PARAM_TRIP_STATUS,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_status")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_PARAM_TRIP_VEHICLE,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "trip_vehicle")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_REFRESHED_PAST,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "refreshed_past_trips_list")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_REFRESHED_PENDING,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "refreshed_pending_trips_list")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_SHOWING_HELPFUL_HINT_BANNER,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "showing_helpfulHintBanner")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_TAB_PAST,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "showing_past_tab")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_TAB_PENDING,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "showing_pending_tab")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.GA_ACTION_PURCHASE,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "purchase")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.GA_CATEGORY_TRANSACTION,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "transaction")),
                null, 4
        ),
        new AnalyticsEventEntry(AnalyticsEvent.GA_PRODUCT_TYPE_TRIP,
                CollectionsKt.listOf(new AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "Trip")),
                null, 4
        )
    };

    /**
     * Resolves an event to its table row by name and sends it, returning Unit.INSTANCE on a hit
     * and null on a miss, so callers can tell whether any provider was called. The extras bundle
     * is passed on as is. For example, ANALYTICS_EVENT_PROMOTION_ADDED matches the row with two
     * targets, so Firebase receives "promotion_added", then Segment receives "applied_promo_code",
     * both with a null call type, and the result is Unit.INSTANCE. An event with no row reaches no
     * provider and yields null.
     */
    public static final Unit trackByName(AnalyticsEvent event, Bundle extras, ComponentHolder libraries) {
        // The name is read once, before the scan, and reused for every comparison. A null event
        // throws NullPointerException here, before the table is touched and before any provider is
        // called.
        String name = event.name();

        // Holds the matching row. It stays null when the loop runs to the end without a name
        // match, which is what sends the method down the miss path.
        AnalyticsEventEntry event2 = null;

        // First entry whose event has the same name wins
        for (AnalyticsEventEntry actionOwner : events) {
            // The match compares name() strings, not references, so any value whose name equals
            // the requested one is taken. Field event is cast on every pass, so an entry holding
            // something other than an AnalyticsEvent throws ClassCastException here and a null one
            // throws NullPointerException, before any later entry is checked. The scan is linear
            // over the whole table, so an event listed near the end costs a full pass each time it
            // is tracked.
            if (((AnalyticsEvent) actionOwner.event).name().equals(name)) {
                // Keeps the matched row so the dispatch below works on exactly the row the scan
                // found, not on a row looked up again.
                event2 = actionOwner;
                // Stopping at the first hit means a later row with an equal event name is never
                // dispatched. It also ends the scan early for rows near the front of the table.
                break;
            }
        }

        // Starts as null so that a miss falls straight through to the return and reports null with
        // no provider called.
        Unit unit = null;
        // Only a found row is dispatched; on a miss, dispatch is never reached, so no provider
        // sees the event.
        if (event2 != null) {
            // Dispatch runs before the result is set. If a provider's track throws, the exception
            // leaves this method and no value is returned, even though earlier targets may already
            // have been called.
            dispatch(event2, extras, libraries);
            // Set only after every target of the row has been called without throwing, so
            // Unit.INSTANCE means the whole row was sent.
            unit = Unit.INSTANCE;
        }

        // Either Unit.INSTANCE after a full dispatch, or null when no row matched.
        return unit;
    }

    /**
     * Sends an already chosen row without any lookup, so it also accepts rows built by callers
     * that are not in the table. The same bundle reference and component holder are handed to each
     * target in turn. A row with an empty target list makes no calls and returns quietly. A row
     * whose targets field is null throws NullPointerException when the loop starts, before any
     * provider is called.
     */
    public static final void dispatch(AnalyticsEventEntry event, Bundle bundle, ComponentHolder libraries) {
        // Field targets is cast to List<AnalyticsTarget> without a type check on its elements. A
        // non-List fails here at once, while a list holding other types fails only when such an
        // element is assigned to target.
        for (AnalyticsTarget target : (List<AnalyticsTarget>)event.targets) {
            // The same call type goes to every target of the entry. The cast throws
            // ClassCastException if callType holds another type, and a null one is passed on to the
            // provider as null.
            AnalyticsCallType callType = (AnalyticsCallType)event.callType;
            // Each call gets the key of its own target, not a key shared by the row. For the
            // identify row, three calls are made in order (Segment, Active Campaign, then
            // OneSignal), each with key "identify" and call type IDENTITY. For the payment success
            // row, Firebase gets "payment_success", Segment gets "af_purchase", and OneSignal gets
            // "purchase_successful". If one track call throws, the targets after it in the list
            // are not reached.
            target.getImpl().track(target.getKey(), bundle, libraries, callType);
        }

    }

    // Default-argument form: the bundle and the mask are ignored, no bundle is passed on
    public static Unit trackByNameWithoutExtras(AnalyticsEvent event, Bundle extras, ComponentHolder libraries, int mask) {
        // Goes through the full name lookup, so a miss still returns null. For example,
        // trackByNameWithoutExtras(ANALYTICS_MENU_OPEN, someBundle, libs, 0) finds the row keyed
        // "menu_open". The Firebase target then receives track("menu_open", null, libs, null), and
        // the method returns Unit.INSTANCE; someBundle never reaches the provider.
        return trackByName(event, null, libraries);
    }

    // Default-argument form: the bundle and the mask are ignored, no bundle is passed on
    public static void dispatchWithoutBundle(AnalyticsEventEntry event, Bundle bundle, ComponentHolder libraries, int mask) {
        // Skips the lookup entirely and sends the given row with a null bundle. Passing the
        // identify row makes three track calls with key "identify", a null bundle and IDENTITY.
        // Nothing is returned, so callers cannot see whether any target was called.
        dispatch(event, null, libraries);
    }

}
