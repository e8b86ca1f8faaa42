/*
 * Holds an ActiveCampaign API base URL and token, and turns them into a Retrofit service for two
 * JSON POST endpoints that return RxJava Observables. The companion keeps one shared instance. The
 * nested classes are the request and response bodies, mapped to JSON by their SerializedName keys.
 */
package tech.calviren.gotoll.util

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

class ActiveCampaign(var apiUrl: String, var apiToken: String) {

    interface ActiveCampaignService {

        /**
         * The token goes in the Api-Token header of each call rather than in the client.
         */
        @Headers("Content-Type: application/json")
        @POST("api/3/contact/sync")
        fun saveContact(@Header("Api-Token") apiToken: String?, @Body body: ContactWrapper): Observable<ContactWrapper>

        @Headers("Content-Type: application/json")
        @POST("api/3/contactLists")
        fun subscribeToList(@Header("Api-Token") apiToken: String, @Body body: ContactListWrapper): Observable<ContactsWrapper>
    }

    /**
     * Builds a new lenient Gson, OkHttpClient and Retrofit on every call. Retrofit rejects an
     * apiUrl whose path does not end in "/".
     */
    fun createService(): ActiveCampaignService {
        val gson = GsonBuilder()
                .setLenient()
                .create()

        val retrofit = Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()

        return retrofit.create(ActiveCampaignService::class.java)
    }

    companion object {
        @JvmField
        var instance: ActiveCampaign? = null

        /**
         * As setInstance: the first call stores the object, later calls copy its settings.
         */
        fun initialize(staticInstance: ActiveCampaign) = setInstance(staticInstance)

        /**
         * Locks on the companion. The first object passed becomes the instance; later calls copy
         * only apiUrl and apiToken into it, so anyone holding the instance sees the new settings.
         */
        fun setInstance(staticInstance: ActiveCampaign) {
            synchronized(this) {
                if (instance == null) {
                    // First call
                    instance = staticInstance
                } else {
                    instance!!.apiUrl = staticInstance.apiUrl
                    instance?.apiToken = staticInstance.apiToken
                }
            }
        }
    }

    /**
     * Nests the list under a "contactList" key in the request body.
     */
    data class ContactListWrapper(
        @SerializedName("contactList") val contactList: ContactList
    )

    /**
     * Nests the contact under a "contact" key, for example {"contact":{"email":...}}.
     */
    data class ContactWrapper(
        @SerializedName("contact") val contact: Contact
    )

    /**
     * Has no fields, so equals treats every ContactsWrapper as equal.
     */
    class ContactsWrapper {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ContactsWrapper
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "ContactsWrapper(contacts=null)"
    }

    /**
     * email is the only required field; Gson's default settings leave the null ones out of the
     * JSON.
     */
    data class Contact(
        @SerializedName("id") val id: String? = null,
        @SerializedName("email") val email: String,
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null
    )

    data class ContactList(
        @SerializedName("list") val list: Int,
        @SerializedName("contact") val contact: String,
        @SerializedName("status") val status: Int
    )
}
