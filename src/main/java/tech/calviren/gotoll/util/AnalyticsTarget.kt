/*
 * Routes one analytics event to a single backend. Each Provider constant takes a tag, an optional
 * Bundle and an AnalyticsCallType. It reads its client from one field of the ComponentHolder and
 * casts it: target for FIREBASE, extra for SEGMENT and fallback for ACTIVE_CAMPAIGN. A holder
 * carrying the wrong type throws ClassCastException. For IDENTITY calls the user id travels in the
 * bundle under "identity".
 */
package tech.calviren.gotoll.util

import android.os.Build
import android.os.Bundle
import app.dispatch.DispatchAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import app.common.DateExtensionsKt.toIsoString
import handlers.ErrorAction
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import tech.calviren.gotoll.util.ActiveCampaign.Contact
import tech.calviren.gotoll.util.ActiveCampaign.ContactWrapper
import app.constraints.ComponentHolder

class AnalyticsTarget(
    val impl: Provider?,
    val key: String
) {

    enum class Provider {
        FIREBASE {
            override fun track(
                tag: String,
                bundle: Bundle?,
                holder: ComponentHolder,
                trackType: AnalyticsCallType
            ) {
                // Copies the bundle, so a null bundle still logs the event with empty parameters.
                val params = Bundle()
                if (bundle != null) {
                    params.putAll(bundle)
                }

                (holder.target as FirebaseAnalytics).logEvent(tag, params)
            }
        },

        GOOGLE_ANALYTICS {
            override fun track(
                tag: String,
                bundle: Bundle?,
                holder: ComponentHolder,
                trackType: AnalyticsCallType
            ) {
                TODO("not implemented")
            }
        },

        SEGMENT {
            override fun track(
                tag: String,
                bundle: Bundle?,
                holder: ComponentHolder,
                trackType: AnalyticsCallType
            ) {
                val properties = Properties()
                if (bundle != null) {
                    // Copies every bundle entry into an ordered map so Segment receives the keys
                    // in bundle order.
                    val map = LinkedHashMap<String, Any?>()
                    for (key in bundle.keySet()) {
                        map[key] = bundle.get(key)
                    }
                    properties.putAll(map.toMap())
                }

                // SCREEN records a screen named by the tag. IDENTITY calls identify only when
                // "identity" is present, and casts it to String. Every other type becomes a track
                // event.
                when (trackType) {
                    AnalyticsCallType.SCREEN -> (holder.extra as Analytics).screen(null, tag, properties, null)
                    AnalyticsCallType.IDENTITY -> {
                        properties["identity"]?.let { id ->
                            (holder.extra as Analytics).identify(id as String, null, null)
                        }
                    }
                    else -> (holder.extra as Analytics).track(tag, properties, null)
                }
            }
        },

        ONESIGNAL {
            override fun track(
                tag: String,
                bundle: Bundle?,
                holder: ComponentHolder,
                trackType: AnalyticsCallType
            ) {
                // IDENTITY sets the external user id from "identity". TRACK sets a tag named by
                // the event to "true". Other types are ignored.
                if (trackType == AnalyticsCallType.IDENTITY) {
                    bundle?.getString("identity")?.let { identity ->
                        OneSignal.setExternalUserId(identity, null, null)
                    }
                } else if (trackType == AnalyticsCallType.TRACK) {
                    OneSignal.sendTag(tag, "true")
                    // A successful purchase also stores a UTC timestamp under
                    // "event_purchase_successful". API 26 and later format it with the pattern
                    // yyyy-MM-dd'T'HH:mm:ss'Z'; older versions use toIsoString.
                    if (tag == "purchase_successful") {
                        val formatter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val instant = java.time.Instant.now()
                            java.time.format.DateTimeFormatter
                                .ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                                .withZone(java.time.ZoneOffset.UTC)
                                .format(instant)
                        } else {
                            toIsoString(java.util.Date(), false)
                        }
                        OneSignal.sendTag("event_" + tag, formatter)
                    }
                }
            }
        },

        ACTIVE_CAMPAIGN {
            override fun track(
                tag: String,
                bundle: Bundle?,
                holder: ComponentHolder,
                trackType: AnalyticsCallType
            ) {
                // Acts only on IDENTITY calls with a bundle, and syncs the contact keyed by its
                // email.
                if (trackType == AnalyticsCallType.IDENTITY && bundle != null) {
                    val firstName = bundle.getString("firstName")
                    val lastName = bundle.getString("lastName")
                    val email = bundle.getString("identity")

                    if (email == null) {
                        // Do nothing, we need the email as the ID in ActiveCampaign
                        return
                    }

                    (holder.fallback as ActiveCampaign).run {
                        val ip = ContactWrapper(
                            Contact(
                                id = null,
                                email = email,
                                firstName = firstName,
                                lastName = lastName
                            )
                        )

                        // A new service is built for each call and the subscription is not kept.
                        // The request runs on the io scheduler, and its result reaches
                        // DispatchAdapter(holder) on the main thread, with errors going to
                        // ErrorAction.INSTANCE.
                        createService()
                            .saveContact(apiToken, ip)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(DispatchAdapter(holder), ErrorAction.INSTANCE)
                    }
                }
            }
        };

        /**
         * Each constant implements this, and may ignore call types its backend does not handle.
         */
        abstract fun track(
            tag: String,
            bundle: Bundle?,
            holder: ComponentHolder,
            trackType: AnalyticsCallType
        )
    }
}
