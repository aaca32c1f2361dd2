/*
 * Keeps one untyped holder field and gives it a different meaning depending on which interface
 * method is called: an slf4j per-thread context map, a snapping fling target, a heartbeat stop
 * rule, a set of session ids, a flow of table version counters, a phone-binding error view or a
 * geo-request listener. Each method casts holder to the type it needs, so an instance works only
 * for the methods whose cast matches how it was built. The companion singleton holds the
 * session-id set. The inner and outer switches check that set against the reporter's gray flags
 * and comma-separated user session list.
 */
package com.meituan.android.common.locate.controller

import android.content.Context
import android.os.BaseBundle
import android.text.TextUtils
import android.widget.TextView

import androidx.compose.animation.core.k0
import androidx.compose.foundation.gestures.G0
import androidx.compose.foundation.gestures.snapping.d
import androidx.compose.foundation.gestures.snapping.g
import androidx.compose.foundation.gestures.snapping.l
import androidx.room.H

import com.dianping.logreportswitcher.LogReportConfig
import com.dianping.nvtunnelkit.ext.HeartbeatTask
import com.meituan.android.common.locate.MtSystemLocation
import com.meituan.android.common.locate.locator.GeoLocator
import com.meituan.android.common.locate.locator.trigger.GpsInfoListener
import com.meituan.android.common.locate.locator.trigger.TriggerManager
import com.meituan.android.common.locate.model.GpsPoint
import com.meituan.android.common.locate.platform.logs.LocateLogger
import com.meituan.android.common.locate.platform.sniffer.LocateSniffer
import com.meituan.android.common.locate.provider.GeoInfoProvider
import com.meituan.android.common.locate.repo.request.GearsRequestBody
import com.meituan.android.common.locate.reporter.SessionConfigReporter
import com.meituan.android.common.locate.util.LocationJsonUtils
import com.meituan.android.common.locate.util.LocationUtils
import com.meituan.android.common.locate.util.LogUtils
import com.meituan.android.common.sniffer.SnifferConfig
import com.meituan.passport.bindphone.DynamicBindPhoneFragment
import com.meituan.passport.converter.ApiErrorHandler
import com.meituan.passport.exception.ApiException
import com.meituan.passport.exception.babel.BabelErrorLog
import com.meituan.passport.utils.PassportUtils
import com.sankuai.gn.android.intermedia.StringResourceIds
import com.sankuai.meituan.retrofit2.Response
import com.sankuai.meituan.retrofit2.ResponseBody
import com.xiaomi.mipush.sdk.t

import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.flow.MutableStateFlow

import meituan.okhttp3.Response as I
import meituan.okhttp3.ResponseBody as K

import org.json.JSONException
import org.json.JSONObject

import org.slf4j.spi.MDCAdapter

import rx.functions.Func1

/**
 * Every override casts holder to its own type, so calling a method whose type differs from what
 * holder holds throws ClassCastException.
 */
class UserSessionConfig(@JvmField var holder: Any?) : androidx.compose.foundation.gestures.snapping.b, LogReportConfig,
    Func1<Long?, Boolean?>,
    ApiErrorHandler, MDCAdapter {

    /**
     * Leaves holder null; getInstance sets it right after construction.
     */
    constructor() : this(null)

    /**
     * kind 9 stores a LinkedHashMap, kind 10 the org.slf4j.helpers.a object the MDC methods cast
     * to, and any other kind an AtomicInteger at 0; flag is never read.
     */
    constructor(kind: Int, flag: Boolean) : this(null) {
        when (kind) {
            9 -> holder = LinkedHashMap<Any?, Any?>()
            10 -> {
                ThreadLocal<Any?>()
                holder = org.slf4j.helpers.a()
            }
            else -> holder = AtomicInteger(0)
        }
    }

    /**
     * The incoming map is copied into a new HashMap, so later edits to the caller's map do not
     * change the stored context; a null argument stores null.
     */
    override fun setContextMap(contextMap: MutableMap<String, String>?) {
        val localMap = if (contextMap != null) HashMap(contextMap) else null
        (holder as org.slf4j.helpers.a).set(localMap)
    }
    /**
     * Fixed answers: an empty union id and debug switched off.
     */
    override fun getUnionId(): String {
        return ""
    }

    override fun isDebug(): Boolean {
        return false
    }

    /**
     * Works only when holder was set to a String.
     */
    override fun getAppId(): String {
        return holder as String
    }

    /**
     * offset and velocity must be non-null, or !! throws. The animation starts at 0 with the given
     * velocity and heads to |offset| signed by the velocity: offset -120 with velocity 800 gives
     * target 120.
     */
    override fun c(
        scope: G0,
        offset: Float?,
        velocity: Float?,
        onAnimationStep: d,
        continuation: g,
    ): Any? {
        val offsetValue = offset!!
        val velocityValue = velocity!!
        val animationState = androidx.compose.animation.core.d.b(0.0f, velocityValue)
        val absOffset = Math.abs(offsetValue)
        val result = l.b(
            scope,
            Math.signum(velocityValue) * absOffset,
            offsetValue,
            animationState,
            holder as k0,
            onAnimationStep,
            continuation
        )
        // The suspension marker is handed straight back so the coroutine can resume later; any
        // other value is the finished result.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as androidx.compose.foundation.gestures.snapping.a
    }

    /**
     * t counts elapsed ticks: from 5 on, the task's running flag is cleared and false returned;
     * below 5 the flag is only read. For example, t=4 returns the current flag, while t=5 returns
     * false.
     */
    override fun call(t: Long?): Boolean? {
        val elapsed = t!!
        val task = holder as HeartbeatTask
        if (elapsed >= 5L) {
            task.running.set(false)
        }
        return task.running.get()
    }

    /**
     * Returns a fresh HashMap, so the caller can change it without touching this thread's stored
     * map; null when nothing is stored.
     */
    override fun getCopyOfContextMap(): MutableMap<String, String>? {
        val local = (holder as org.slf4j.helpers.a).get()
        return if (local != null) HashMap(local) else null
    }

    /**
     * With no stored map, nothing happens; otherwise the map is emptied and the thread's entry
     * removed. The per-key stacks below are not touched.
     */
    override fun clear() {
        val local = holder as org.slf4j.helpers.a
        val map = local.get()
        map?.let {
            it.clear()
            local.remove()
        }
    }
    /**
     * The first put on a thread creates and stores the map, so put works before any setContextMap.
     */
    override fun put(key: String, value: String?) {
        val local = holder as org.slf4j.helpers.a
        val map = local.get() ?: HashMap<String, String>().also { local.set(it) }
        (map as MutableMap<String, String?>)[key] = value
    }

    /**
     * Null when this thread has no map or the key is absent.
     */
    override fun get(key: String): String? = (holder as org.slf4j.helpers.a).get()?.get(key)

    override fun remove(key: String) {
        (holder as org.slf4j.helpers.a).get()?.remove(key)
    }

    // The served slf4j's per-key stacks, kept beside the context map.
    private val keyStacks by lazy { org.slf4j.helpers.ThreadLocalMapOfStacks() }

    /**
     * Per-key stacks live apart from the context map and are managed only through these four
     * methods.
     */
    override fun pushByKey(key: String, value: String) = keyStacks.pushByKey(key, value)

    override fun popByKey(key: String): String? = keyStacks.popByKey(key)

    override fun getCopyOfDequeByKey(key: String): java.util.Deque<String>? = keyStacks.getCopyOfDequeByKey(key)

    override fun clearDequeByKey(key: String) = keyStacks.clearDequeByKey(key)

    /**
     * holder must be a MutableStateFlow<IntArray>; a StateFlow's collect does not finish on its
     * own, so this suspends until the caller's coroutine is cancelled.
     */
    suspend fun collectInvalidation(collector: H) {
        (holder as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * Joins the held ids with ';' and trims the trailing one: {"a","b"} becomes "a;b;" then "a;b".
     * An empty set gives null.
     */
    @Synchronized
    fun joinTableIds(): String? {
        if ((holder as MutableSet<String?>).size == 0) {
            return null
        }
        val sb = StringBuilder()
        for (tableId in holder as MutableSet<String?>) {
            sb.append(tableId + ";")
        }
        // A set holding only "" builds ";" of length 1, so null is returned instead of an empty
        // string.
        return if (sb.length > 1) {
            sb.substring(0, sb.length - 1)
        } else {
            null
        }
    }

    /**
     * Always rewrites the phone-number line with the formatted phone. It replaces the subtitle
     * with the exception message only when one is given, records a log message, and returns false
     * in every case.
     */
    override fun handleApiError(exception: ApiException?, callOnThread: Boolean): Boolean {
        val args: Array<Any?> = arrayOfNulls(1)
        val fragment = holder as DynamicBindPhoneFragment
        val phoneNumberText: TextView = fragment.phoneNumberText
        val context: Context? = fragment.context
        val resId = StringResourceIds.passport_sms_will_send_to_mobile
        args[0] = fragment.formattedPhone
        phoneNumberText.setText(
            PassportUtils.formatString(
                context,
                resId,
                *args
            )
        )
        if (exception != null) {
            fragment.subtitleView.setText(exception.message)
        }
        BabelErrorLog.recordMessage("三方绑定获取短信失败")
        return false
    }

    /**
     * Lock-free update: copy the array, add 1 at each index found in tableIds, then compareAndSet.
     * If another writer replaced the array in between, the loop starts over. Example: [3,7,1] with
     * {1} becomes [3,8,1]. Ids outside the array are ignored, and an empty set changes nothing.
     */
    fun incrementVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            while (true) {
                val flow = holder as MutableStateFlow<IntArray>
                val versions = flow.value
                val newVersions = IntArray(versions.size)
                for (id in 0 until versions.size) {
                    newVersions[id] = if (tableIds.contains(id)) versions[id] + 1 else versions[id]
                }
                if (flow.compareAndSet(versions, newVersions)) {
                    break
                }
            }
        }
    }
    companion object {
        @Volatile
        @JvmField
        var instance: UserSessionConfig? = null

        /**
         * Double-checked locking on the volatile field: the first call makes the instance with an
         * empty synchronized HashSet of session ids as holder, and later calls return that same
         * object.
         */
        @JvmStatic
        fun getInstance(): UserSessionConfig? {
            if (instance == null) {
                synchronized(UserSessionConfig::class.java) {
                    if (instance == null) {
                        val config = UserSessionConfig()
                        config.holder = Collections.synchronizedSet(HashSet<String?>())
                        instance = config
                    }
                }
            }
            return instance
        }
    }

    /**
     * Wraps the reporter's list in commas so only whole entries match. For "12,345" the text is
     * ",12,345,": id "34" gives ",34," and misses, while "345" matches. Any exception is logged
     * and the result is false.
     */
    fun matchesUserSession(): Boolean {
        SessionConfigReporter.getInstance(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e)
        val sessions = holder as Set<String?>?
        if (sessions != null && sessions.size != 0 && !TextUtils.isEmpty(
                SessionConfigReporter.userSessions
            )
        ) {
            val str = "," + SessionConfigReporter.userSessions + ","
            // The loop runs over a copy taken at this point, not over the live set.
            val hashSet = HashSet<String?>(sessions)
            try {
                val iterator = hashSet.iterator()
                // Every id the copied set yields is tested; any held id in the list is a match.
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    if (str.contains("," + id + ",")) {
                        return true
                    }
                }
            } catch (e: Exception) {
                LocateLogger.log("UserSessionConfig::" + e.message)
            }
            return false
        } else {
            return false
        }
    }

    /**
     * True only when the id set is non-empty, the reporter's innerGrayEnabled is on and some held
     * id is in userSessions.
     */
    @Synchronized
    fun isInnerSessionEnabled(): Boolean {
        if ((holder as Set<String?>?) != null && (holder as MutableSet<String?>).size != 0) {
            if (!SessionConfigReporter.getInstance(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e).innerGrayEnabled) {
                return false
            }
            return matchesUserSession()
        }
        return false
    }

    /**
     * Same as the inner check but gated by outerGrayEnabled.
     */
    @Synchronized
    fun isOuterSessionEnabled(): Boolean {
        if ((holder as Set<String?>?) != null && (holder as MutableSet<String?>).size != 0) {
            if (!SessionConfigReporter.getInstance(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e).outerGrayEnabled) {
                return false
            }
            return matchesUserSession()
        }
        return false
    }

    /** The session switches under the names the track-point and result code use: B the inner gray release, C the outer one. */
    fun isSessionEnabledB(): Boolean = isInnerSessionEnabled()

    fun isSessionEnabledC(): Boolean = isOuterSessionEnabled()

    @Throws(IOException::class, JSONException::class)
    fun requestGeoInfo(
        location: MtSystemLocation,
    ) {
        val manager: TriggerManager = (holder as GpsInfoListener).triggerManager
        LogUtils.d("TriggerManager onRequestGeo, try request geoinfo")
        // The locator gets a default config on first use, before any request is built.
        val locator = manager.owner.signalLocator as GeoLocator
        if (locator.config == null) {
            locator.config = LocateControllerHelper.createConfig()
        }
        val rb = JSONObject()
        // The location part of the body is built while holding the GearsRequestBody class lock; an
        // invalid lat/lon leaves the body without a "location" key.
        synchronized(GearsRequestBody::class.java) {
            if (!LocationUtils.isValidLatLon(location)) {
                LogUtils.d("GearsRequestBody holder or location illegal return")
            } else {
                // extras must be non-null. The coordinates come from the "gpslat"/"gpslng" extras,
                // and a missing key reads as 0.0. Accuracy is cut to an int.
                val extras: BaseBundle = location.extras!!
                val lat = extras.getDouble("gpslat")
                val lng = extras.getDouble("gpslng")
                val geo = GpsPoint(
                    location.time,
                    lat,
                    lng,
                    location.accuracy.toInt()
                )
                val json = JSONObject()
                try {
                    LocationJsonUtils.putLocation(geo, json)
                    rb.put("location", json)
                } catch (e: Exception) {
                    LogUtils.log(e)
                }
            }
        }
        GearsRequestBody.fillRequest(rb)
        // With no "location" key, a failure is reported and no network request is made.
        if (!rb.has("location")) {
            LocateSniffer.reportFailure("no location key")
        } else {
            var geoStr = ""
            // The reply may be a retrofit or an okhttp response; any other type, a failed retrofit
            // call or a missing body leaves geoStr empty.
            val response = GeoLocator.requestGeo(locator.context, locator.requester, rb)
            if (response != null) {
                when (response) {
                    is Response<*> -> {
                        if (response.isSuccessful) {
                            geoStr = (response.body() as ResponseBody).string()
                        }
                    }

                    is I -> {
                        val body: K? = response.body
                        if (body != null) {
                            geoStr = body.delegate.string()
                        }
                    }

                    else -> {}
                }
            }
            // An empty reply skips dispatch entirely. A non-JSON reply throws JSONException to the
            // caller.
            if (!TextUtils.isEmpty(geoStr)) {
                val geoObject = JSONObject(geoStr)
                val code = geoObject.optInt("code", -1)
                val data: JSONObject?
                if (code == 200 && geoObject.has("data")) {
                    data = geoObject.getJSONObject("data")
                    val buffer = LocateSniffer.buffer
                    SnifferConfig.report(t.q(), "locate_geo", "success", null, 1L)
                } else {
                    LocateSniffer.reportFailure("regeo code error : $code")
                    data = null
                }

                val provider: GeoInfoProvider? = locator.geoInfoProvider
                if (provider != null && data != null) {
                    provider.updateGeoInfo(location, data)
                }
                locator.dispatchLocation(location)
            }
        }
        // Logged on every path that returns normally, including success.
        LogUtils.d("GpsChangeTrigger geohash search geoinfo failed, request geo from service")
    }

}
