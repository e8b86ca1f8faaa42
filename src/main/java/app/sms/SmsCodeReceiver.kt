package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SmsMessage
import rx.subjects.SerializedSubject
import rx.subjects.PublishSubject
import java.util.regex.Pattern

/**
 * Listens for incoming SMS and publishes the confirmation code found in messages from "LinktGO".
 */
class SmsCodeReceiver(@JvmField val context: Context) : BroadcastReceiver() {

    /**
     * Anchored at both ends, so the whole body must be exactly this sentence with exactly six
     * digits; any extra text means no match. Group 1 holds the digits.
     */
    private val codePattern = Pattern.compile("^Your confirmation code is ([0-9]{6})$")

    @JvmField val codes: SerializedSubject<String, String> = SerializedSubject(PublishSubject.create())

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
            val bundle = intent.extras
            val messages: Array<SmsMessage?>

            if (bundle != null) {
                val pdus = bundle.get("pdus") as Array<*>
                // createFromPdu needs the PDU format to decode each part.
                val format = bundle.getString("format")
                messages = arrayOfNulls(pdus.size)

                for (i in messages.indices) {
                    messages[i] = when {
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> TODO("VERSION.SDK_INT < M")
                        else -> SmsMessage.createFromPdu(pdus[i] as ByteArray, format)
                    }
                }


                for (message in messages) {
                    if (message!!.displayOriginatingAddress == null)
                        continue

                    // Exact, case-sensitive sender match.
                    if (message.displayOriginatingAddress != "LinktGO")
                        continue

                    val messageBody = message.displayMessageBody

                    if (messageBody.isBlank())
                        continue

                    // Each part is matched on its own, so a code split across parts never matches.
                    val matcher = codePattern.matcher(message.displayMessageBody)

                    if (matcher.find()) {
                        codes.onNext(matcher.group(1))
                    }
                }
            }
        }


    }
}
