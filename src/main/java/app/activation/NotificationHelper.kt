/*
 * Turns push message maps into Android notifications and builds entries for the in-app
 * notification centre. showNotification parses the map and picks a target screen, a notification
 * id and optional pay or reject actions by code. It also posts bus events, and unless the message
 * is silent it wraps every intent through buildPendingIntent, picks a channel and notifies. Trip
 * notifications get ids derived from the trip id plus a suffix from 102 to 106, so a later push of
 * the same code for the same trip replaces the earlier one, and cancelTripNotifications removes
 * them. The channels are created in init, before any notification is posted.
 */
package app.activation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import analytics.AnalyticsEventMap.dispatch
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.android.gms.location.DetectedActivity
import tech.calviren.gotoll.util.AnalyticsEventEntry
import app.config.IntentAction
import app.config.TripNotification
import app.dialog.AnalyticsTracker
import app.repositories.AuthRepository
import app.sms.SmsConfig
import events.ActivationEvent
import events.Bus as EventPublisher
import events.RefreshEvent
import app.events.TripEvent as TripsUpdatedEvent
import session.AuthPreferences
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.activities.ForceUpdateActivity
import tech.calviren.gotoll.presentation.ui.activities.GetInTouchActivity
import tech.calviren.gotoll.presentation.ui.activities.HomeActivity
import tech.calviren.gotoll.presentation.ui.activities.PaymentOptionsActivity
import tech.calviren.gotoll.presentation.ui.activities.PendingTripsActivity
import tech.calviren.gotoll.presentation.ui.activities.TripDetailsActivity
import tech.calviren.gotoll.util.AnalyticsEvent
import tech.calviren.gotoll.util.AnalyticsTarget
import tech.calviren.gotoll.data.api.models.responses.NotificationResponse
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * featureFlags is consulted on every buildPendingIntent call, so a change in its outdated state
 * affects the next notification built.
 */
class NotificationHelper(
        private val analytics: AnalyticsTracker,
        @JvmField val settings: AuthPreferences,
        private val featureFlags: AuthRepository,
        @JvmField val appContext: Context) {

    @JvmField val context: Context = appContext
    /**
     * Built on first access only, with the in-vehicle activity type.
     */
    @JvmField val dispatcher: Lazy<SmsConfig> = lazy { SmsConfig(DetectedActivity.IN_VEHICLE) }
    private val preferences = AuthPreferences(appContext)

    init {
        // Channels exist only on API 26 and above; recreating a channel with an existing id does
        // not change the importance the user already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelTrips = NotificationChannel(CHANNEL_TRIP_ID, "Trip notifications",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channelTrips)

            val channelProfile = NotificationChannel(CHANNEL_PROFILE_ID, "User status",
                    NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channelProfile)
        }
    }

    /**
     * Adds nothing when there is no trip ("N/A") or the cost is null, zero or negative. For
     * example, totalCost 0.0 adds no action, while 12.5 with trip "42" adds a pay action named
     * "42pay" that opens the payment screen of that trip.
     */
    fun addPayAction(totalCost: Double?, tripId: String, actions: MutableList<IntentAction>) {
        if (tripId == "N/A") return
        if (totalCost != null && totalCost > 0) {
            val intentPayNow = TripDetailsActivity.createIntent(context = appContext,
                    tripId = tripId, openPaymentScreen = true)
            actions.add(IntentAction(R.drawable.ic_money, R.string.btn_pay,
                    intentPayNow, "${tripId}pay"))
        }
    }

    /**
     * These ids must match the ones showNotification computes for codes 2, 4, 5, 7 and 11; for
     * trip "42" the first is "42102".hashCode().
     */
    fun cancelTripNotifications(tripId: String) {
        NotificationManagerCompat.from(appContext).cancel("${tripId}102".hashCode())
        NotificationManagerCompat.from(appContext).cancel("${tripId}103".hashCode())
        NotificationManagerCompat.from(appContext).cancel("${tripId}104".hashCode())
        NotificationManagerCompat.from(appContext).cancel("${tripId}105".hashCode())
        NotificationManagerCompat.from(appContext).cancel("${tripId}106".hashCode())
    }

    /**
     * Mutates the passed intent by adding FLAG_ACTIVITY_CLEAR_TOP, and FLAG_IMMUTABLE is only
     * added from API 23 on.
     */
    fun buildPendingIntent(intent: Intent) : PendingIntent {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT

        val stackBuilder = TaskStackBuilder.create(appContext)

        // display force update instead of homescreen when is necessary to update the app
        if (featureFlags.isAppOutdated()) {
            val forceUpdateIntent = Intent(appContext, ForceUpdateActivity::class.java)
            forceUpdateIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            stackBuilder.addNextIntent(forceUpdateIntent)

            // Millisecond time plus a per-call counter, truncated to Int, gives a new request code
            // per call, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
            // notification's intent.
            return stackBuilder.getPendingIntent(nextRequestCode(), flag)!!
        }

        // The intent must name an explicit component or the non-null assertion throws; the parent
        // chain comes from the parent activities declared in the manifest.
        stackBuilder.addParentStack(intent.component!!)
        stackBuilder.addNextIntent(intent)
        return stackBuilder.getPendingIntent(nextRequestCode(), flag)!!
    }

    /**
     * The counter rises on every call, so two calls in the same millisecond still differ: at 1000
     * ms with counter values 1 and 2 the codes are 1001 and 1002. toInt keeps only the low 32 bits
     * of the sum.
     */
    private fun nextRequestCode(): Int =
            (System.currentTimeMillis() + requestCounter.incrementAndGet()).toInt()

    fun showNotification(data: Map<String, String>) {
        val silent = data.getOrElse("silent") { "false" }.toBoolean()
        val code = data.getOrElse("code") { "0" }.toInt()
        val title = data.getOrElse("title") { "" }
        val message = data.getOrElse("message") { "" }
        val tripId = data.getOrElse("tripId") { "N/A" }
        val ticketId = data["ticketId"]
        val totalCost = data.getOrElse("totalCost") { "0" }.toDouble()
        val note = data["note"]

        // The default id is new for every message, so notifications without a trip id do not
        // replace each other.
        var notificationId = "${Date().time}100".hashCode()
        var intent: Intent

        val actions: MutableList<IntentAction> = mutableListOf()
        // Codes 2, 4 and 5 post a trips update, 8 and 9 post activation on and off, and 999 posts
        // a refresh; codes 7 and 11 post nothing. Every trip code falls back to the home screen
        // when no trip id is given.
        when (code) {
            2 -> {
                EventPublisher.post(TripsUpdatedEvent())
                if (tripId == "N/A") {
                    intent = HomeActivity.createIntent(context = appContext, code = code)
                } else {
                    notificationId = "${tripId}102".hashCode()
                    // Trip code 2 is the only one that also offers a "not my trip" action, which
                    // opens the trip details with rejection allowed.
                    addPayAction(totalCost, tripId, actions)
                    if (tripId != "N/A") {
                        val rejectIntent = TripDetailsActivity.createIntent(context = appContext, tripId = tripId,
                                allowRejection = true)
                        actions.add(IntentAction(R.drawable.ic_close, R.string.btn_not_my_trip,
                                rejectIntent, "${tripId}reject"))
                    }
                    intent = TripDetailsActivity.createIntent(context = appContext, tripId = tripId, code = code)
                }
            }
            4 -> {
                EventPublisher.post(TripsUpdatedEvent())
                if (tripId == "N/A") {
                    intent = HomeActivity.createIntent(context = appContext, code = code)
                } else {
                    notificationId = "${tripId}103".hashCode()
                    addPayAction(totalCost, tripId, actions)
                    intent = TripDetailsActivity.createIntent(context = appContext, tripId = tripId, code = code)
                }
            }
            5 -> {
                EventPublisher.post(TripsUpdatedEvent())
                if (tripId == "N/A") {
                    intent = HomeActivity.createIntent(context = appContext, code = code)
                } else {
                    notificationId = "${tripId}104".hashCode()
                    addPayAction(totalCost, tripId, actions)
                    intent = TripDetailsActivity.createIntent(context = appContext, tripId = tripId, code = code)
                }
            }
            7 -> {
                if (tripId == "N/A") {
                    intent = HomeActivity.createIntent(context = appContext, code = code)
                } else {
                    notificationId = "${tripId}105".hashCode()
                    addPayAction(totalCost, tripId, actions)
                    intent = TripDetailsActivity.createIntent(context = appContext, tripId = tripId, code = code,
                            title = R.string.dialog_title_trip_refunded, note = note)
                }
            }
            11 -> {
                if (tripId == "N/A") {
                    intent = HomeActivity.createIntent(context = appContext, code = code)
                } else {
                    notificationId = "${tripId}106".hashCode()
                    addPayAction(totalCost, tripId, actions)
                    intent = TripDetailsActivity.createIntent(context = appContext, tripId = tripId, code = code,
                            title = R.string.dialog_title_trip_info, note = note)
                }
            }
            8 -> {
                EventPublisher.post(ActivationEvent(true))
                intent = HomeActivity.createIntent(context = appContext, code = code)
            }
            9 -> {
                EventPublisher.post(ActivationEvent(false))
                intent = HomeActivity.createIntent(context = appContext, code = code)
            }
            100 -> {
                intent = Intent(appContext, PaymentOptionsActivity::class.java)
            }
            10 -> {
                intent = Intent(appContext, GetInTouchActivity::class.java)
            }
            999 -> {
                EventPublisher.post(RefreshEvent(true))
                intent = HomeActivity.createIntent(context = appContext, code = code)
            }
            else -> {
                intent = HomeActivity.createIntent(context = appContext, code = code)
            }
        }

        // silent messages only publish their events
        if (silent) {
            return
        }

        // Pending intents are built only after the silent check, so silent messages never consult
        // featureFlags or use request codes.
        val pendingIntent = buildPendingIntent(intent)

        // Code 7 falls to the else branch and uses the trip channel, while 4, 5, 8, 9, 10 and 100
        // use the high-importance profile channel; 3 and 99 have no branch in the code switch
        // above, so they open the home screen.
        val channelId = when (code) {
            2, 3 -> CHANNEL_TRIP_ID
            4, 5, 99, 100 -> CHANNEL_PROFILE_ID
            8, 9, 10 -> CHANNEL_PROFILE_ID
            else -> CHANNEL_TRIP_ID
        }

        // The sound set here applies below API 26; from 26 on, the channel decides the sound.
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(appContext, channelId)
                .setSmallIcon(R.drawable.ic_toll_notification)
                .setColor(ContextCompat.getColor(appContext, R.color.primary))
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent)

        // Each action's intent gets its action name set, which makes the pay and reject intents
        // for the same screen distinct. it.requestCode is used as the action icon and it.flags as
        // the label string resource.
        actions.forEach {
            val actionIntent = it.intent
            actionIntent.action = it.actionName
            val actionPendingIntent = buildPendingIntent(actionIntent)
            val notificationAction = NotificationCompat.Action(it.requestCode, appContext.getString(it.flags), actionPendingIntent)
            builder.addAction(notificationAction)
        }

        if (!silent) {
            // Only codes for which notificationKey returns a key are tracked; a key "trip" would
            // log "notification_displayed_trip".
            val analyticsKey = analytics.notificationKey(code)
            if (analyticsKey != null) {
                dispatch(AnalyticsEventEntry(AnalyticsEvent.ANALYTICS_EVENT_NOTIFICATION_DISPLAYED,
                        listOf(AnalyticsTarget(AnalyticsTarget.Provider.FIREBASE, "notification_displayed_$analyticsKey")))
                        , null, analytics.analytics)
            }
        }

        // Posting with an id already on screen replaces that notification rather than adding a
        // second one.
        NotificationManagerCompat.from(appContext).notify(notificationId, builder.build())
    }

    /**
     * The notification centre's entry for a notification the server kept. Its code picks the
     * screen it opens as in showNotification, except that a trip code without a trip opens the
     * pending trips; no events are posted and nothing is shown.
     */
    fun centreNotification(response: NotificationResponse): TripNotification {
        val code = response.code
        val tripId = response.tripId
        // Unlike showNotification, a trip code without a trip opens the pending trips list, and
        // codes 8, 9 and 999 simply open the home screen.
        val intent = when (code) {
            2, 4, 5, 7, 11 -> if (tripId == "N/A") Intent(appContext, PendingTripsActivity::class.java)
                    else TripDetailsActivity.createIntent(context = appContext, tripId = tripId, code = code)
            100 -> Intent(appContext, PaymentOptionsActivity::class.java)
            10 -> Intent(appContext, GetInTouchActivity::class.java)
            else -> HomeActivity.createIntent(context = appContext, code = code)
        }
        // This matches the channel choice in showNotification for every code.
        val channelId = when (code) {
            4, 5, 8, 9, 10, 99, 100 -> CHANNEL_PROFILE_ID
            else -> CHANNEL_TRIP_ID
        }
        return TripNotification(code, 0, false, "", response.message, intent, null, tripId, response.created, channelId)
    }

    /**
     * Changing either channel id string creates a new channel on API 26 and above, leaving the old
     * one with its user settings.
     */
    companion object {
        /**
         * Android 8.0+
         */
        val CHANNEL_TRIP_ID = "channelTripId"
        val CHANNEL_PROFILE_ID = "channelProfileId"

        /**
         * Shared by every instance, so request codes stay distinct even when several helpers build
         * intents at once.
         */
        private val requestCounter = AtomicInteger()
    }
}
