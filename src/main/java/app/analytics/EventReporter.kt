/*
 * Every helper ignores its reporter parameter and works on the object's own state. The network
 * calls block the calling thread, while the upload entry points push work to GlobalScope, so their
 * callers return at once. The ip field is the only mutable state: fetchIpInfo fills it, and
 * commonInfoBody sends it, empty until a lookup succeeds. Retry counts travel in arguments, and
 * the ad upload stops relaunching at zero.
 */
package app.analytics

import android.os.Build
import util.AppUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Uploads to the app's event server (once named EventUtil). The upload tasks are Java coroutine
 * bodies; they reach the request helpers as statics that take this object first. The server and
 * the IP-info lookup are read from the settings cleanboost.event.url and cleanboost.ipinfo.url.
 */
object EventReporter {
    /**
     * Lets Java code pass the object as the reporter argument the statics expect.
     */
    @JvmField
    val instance = this

    /**
     * One client shared by the address lookup and every post.
     */
    @JvmField
    val client = OkHttpClient()

    // The caller's public address as the IP-info lookup reports it; fetched until it is known.
    @Volatile
    private var ip = ""

    @JvmStatic
    fun fetchIpInfo(reporter: EventReporter) {
        // An empty ip means not yet known. runCatching swallows any failure of the lookup and
        // leaves ip empty, so the next call tries again.
        if (ip.isNotEmpty()) return
        runCatching {
            val request = Request.Builder().url(System.getProperty("cleanboost.ipinfo.url", "http://ipinfo.invalid/")).build()
            // A missing body makes the !! throw, which runCatching also absorbs. A reply without
            // an ip key stores an empty string, so the lookup repeats.
            client.newCall(request).execute().use { ip = JSONObject(it.body!!.string()).optString("ip") }
        }
    }

    // No advertising-id service runs beside the app, so the device id is stored as the ad id.
    @JvmStatic
    fun fetchAdId(reporter: EventReporter) {
        PrefsStore.putString("google_ad_id", AppUtils.getDeviceId(AppUtils.getApp()))
    }

    // The fields AppInfoUploadTask sends for the device, plus the address.
    @JvmStatic
    fun commonInfoBody(reporter: EventReporter): JSONObject = JSONObject()
        .put("arwims", Build.VERSION.RELEASE)
        .put("eblets", "1.1.3")
        .put("displlies", PrefsStore.getString("google_ad_id", ""))
        .put("trstes", AppUtils.getDeviceId(AppUtils.getApp()))
        .put("language", Locale.getDefault().language + "_" + Locale.getDefault().country)
        .put("ip", ip)

    // The ad object, keyed by UploadAdJob's names for the eight values.
    @JvmStatic
    fun buildCommonInfo(
        reporter: EventReporter, adUnitId: String?, adScene: String?, adNetwork: String?, adRevenue: String?,
        adSource: String?, adCurrency: String?, adPrecision: String?, adCode: String?
    ): JSONObject = JSONObject().put("adUnitId", adUnitId).put("adScene", adScene).put("adNetwork", adNetwork)
        .put("adRevenue", adRevenue).put("adSource", adSource).put("adCurrency", adCurrency)
        .put("adPrecision", adPrecision).put("adCode", adCode)

    /**
     * The setting is read on every call, so a change applies to the next request. A value that
     * cannot be parsed makes toHttpUrl throw.
     */
    @JvmStatic
    fun buildUrl(reporter: EventReporter): HttpUrl =
        System.getProperty("cleanboost.event.url", "http://events.invalid/").toHttpUrl()

    @JvmStatic
    fun buildRequest(reporter: EventReporter, url: HttpUrl, body: String): Request =
        Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()

    // Posts at once on the caller's thread; true when the server answers 2xx.
    @JvmStatic
    fun postTransEvent(reporter: EventReporter, body: String): Boolean = runCatching {
        // Any exception, from a bad URL or from the network, gives false instead of propagating.
        // The response is closed by use.
        client.newCall(buildRequest(reporter, buildUrl(reporter), body)).execute().use { it.isSuccessful }
    }.getOrDefault(false)

    /** Java's form of uploadEvent(name, params, retry = 10): mask bit 2 leaves params out. */
    @JvmStatic
    fun sendEvent(reporter: EventReporter, name: String, params: JSONObject?, mask: Int) {
        // Example: a mask of 2 or 3 drops params, and 0 or 1 keeps them.
        val body = if (mask and 2 != 0) null else params
        // The upload task and its DelayedEventUpload get the same name and body, and 10 is the
        // DelayedEventUpload's first argument.
        launch(EventUploadTask(name, body, DelayedEventUpload(10, name, body) as () -> Unit, null))
    }

    // The open/session upload; each failure retries through RetryTask with one attempt fewer.
    @JvmStatic
    fun reportInstall(retry: Int) {
        launch(OpenEventUploadTask(RetryTask(retry) as () -> Unit, null))
    }

    // The ad event upload; a failure retries through UploadAdJob with one attempt fewer.
    @JvmStatic
    fun report(
        retry: Int, adUnitId: String?, adScene: String?, adNetwork: String?, adRevenue: String?,
        adSource: String?, adCurrency: String?, adPrecision: String?, adCode: String?
    ) {
        // When retry is 0 the failure lambda does nothing, so no further upload is launched.
        launch(AdUploadTask(adUnitId, adScene, adNetwork, adRevenue, adSource, adCurrency, adPrecision, adCode, {
            if (retry > 0) {
                GlobalScope.launch(block = UploadAdJob(adUnitId, adScene, adNetwork, adRevenue, adSource, adCurrency, adPrecision, adCode, retry))
            }
        }, null))
    }

    @JvmStatic
    fun uploadOpen() {
        launch(OpenEventTask(null))
    }

    @JvmStatic
    fun upInstallAppInfo(dataString: String, userAgent: String) {
        launch(AppInfoUploadTask(dataString, userAgent, null))
    }

    /**
     * Every upload runs in GlobalScope, so it is tied to no screen's lifecycle and is not
     * cancelled when its caller goes away.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(task: Function2<*, *, *>) = GlobalScope.launch(block = task as suspend CoroutineScope.() -> Unit)
}
