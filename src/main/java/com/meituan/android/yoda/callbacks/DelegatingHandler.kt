/*
 * Holds two untyped slots, delegate and holder, whose meaning depends on which constructor built
 * the instance and which interface method is called. On the request path, checkRequest either
 * dispatches at once or sends a check request through the default client. dispatchResult then
 * turns the result's data map into onNextVerify or handleVerifySuccess on the CallbackDelegate
 * held in holder. The other roles open a database file under locks, cache per class the output of
 * a function, add z spans to a lazily made B, copy a Location into a LocationInfo, and record
 * upload outcomes on a ZipUploadTask. Each method casts the slots to the type it expects, so
 * calling a method meant for another role throws ClassCastException.
 */
package com.meituan.android.yoda.callbacks

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.compose.runtime.saveable.m
import androidx.emoji2.text.B
import androidx.emoji2.text.p
import androidx.emoji2.text.y
import androidx.emoji2.text.z
import androidx.media3.common.O
import androidx.room.r
import androidx.room.t
import androidx.room.x
import com.meituan.android.common.locate.util.LogUtils
import com.meituan.android.common.metricx.fileuploader.ZipUploadTask
import com.meituan.android.common.sniffer.SnifferConfig
import com.meituan.passport.pojo.YodaResult
import com.meituan.android.yoda.interfaces.RequestListener
import com.meituan.android.yoda.network.NetworkClient
import com.meituan.android.yoda.network.NetworkClients
import com.meituan.android.yoda.network.RequestParams
import com.meituan.android.yoda.plugins.PluginManager
import com.meituan.android.yoda.retrofit.Error
import com.meituan.android.yoda.util.ResourceUtils
import com.meituan.passport.exception.monitor.ExceptionMonitor
import com.meituan.passport.utils.CallbackDelegate
import com.meituan.shadowsong.mss.UploadCallback
import com.sankuai.meituan.location.collector.LocationCollector
import com.sankuai.meituan.location.collector.provider.LocationInfo
import com.sankuai.meituan.location.collector.utils.LocationUtils
import kotlin.jvm.functions.n
import kotlinx.serialization.internal.l0
import org.slf4j.helpers.h
import java.io.File
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

class DelegatingHandler
    : RequestListener, m, p, androidx.sqlite.b, UploadCallback, l0 {
    // delegate is the String log tag for checkRequest, the wrapped androidx.sqlite.b for d, the n
    // for a, the lazily made B for e, the LocationInfo, the Function1 for f, or the uploaded File.
    // holder is the r, the CallbackDelegate, the class cache, the last Location, or the
    // ZipUploadTask.
    @JvmField
    var delegate: Any?
    @JvmField
    var holder: Any?

    override fun checkRequest(
        result: Any?,
        requestCode: String?
    ) {

        // Null passes through to dispatchResult as null, while any value that is not a YodaResult
        // throws here before anything is dispatched.
        val yodaResult: YodaResult? = result as YodaResult?

        val mTsiCheckUrl: String? = PluginManager.instance.mtsiCheckUrl

        // When the check URL is null or empty, no request is made and the result goes straight to
        // the callback.
        if (TextUtils.isEmpty(mTsiCheckUrl)) {

            dispatchResult(requestCode, yodaResult)

            return
        }

        // This object wraps the handler and the result with a false flag, and it is passed into x
        // along with the client, the request code, the URL and the constant 6.
        val call = ExceptionMonitor(this, yodaResult, false)

        h.v(

            delegate as String?,

            O.k("mtsiCheck, requestCode = ", requestCode, ", url = ", mTsiCheckUrl)
        )

        val feVersion = RequestParams.feVersion

        val executor = NetworkClient.executor

        val client = NetworkClients.defaultClient

        client.execute(
            x(
                client,
                requestCode,
                mTsiCheckUrl,
                call,
                6
            )
        )

    }

    /**
     * 打开数据库连接，首次打开时完成初始化，否则设置同步模式
     */
    override fun d(fileName: String): androidx.sqlite.a {
            // holder must be the r given to the (r, androidx.sqlite.b) constructor, and !! throws
            // NullPointerException when it is null.
            val configuration = holder!! as r
            var name = fileName
            // ":memory:" is kept as it is, while any other name is resolved through
            // getDatabasePath to an absolute path.
            if (fileName != ":memory:") {
                val file = configuration.c.a.getDatabasePath(name)
                name = file.absolutePath
            }
            // The flag is true only when a_3 and b are both false and the database is not in
            // memory, and it is passed with the path to androidx.room.concurrent.a.
            val name2 = !configuration.a_3 && !configuration.b && name != ":memory:"
            val fileLock = androidx.room.concurrent.a(name, name2)
            // This lock is held for the whole open and is released in the outer finally even when
            // opening throws.
            fileLock.a.lock()
            val sqliteOpenHelper = fileLock.b
            try {
                try {
                    // The optional second lock in fileLock.b is taken next, and any failure is
                    // rethrown as IllegalStateException naming the path.
                    sqliteOpenHelper?.lock()
                } catch (e: Throwable) {
                    throw IllegalStateException("Unable to open database '$name'. Was a proper path / name used in Room's database builder?", e)
                }
                try {
                        // b is true only while r.a runs below, so a call that reenters d from
                        // inside r.a fails here instead of recursing.
                        if (configuration.b) {
                            throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                        }
                        // The wrapped androidx.sqlite.b in delegate does the actual open, using
                        // the resolved name.
                        val db = (delegate as androidx.sqlite.b).d(name)
                        if (!configuration.a_3) {
                            try {
                                configuration.b = true
                                r.a(configuration, db)
                            } finally {
                                configuration.b = false
                            }
                        } else {
                            // Write-ahead logging gets synchronous NORMAL, and every other journal
                            // mode gets FULL.
                            if (configuration.c.f === t.WRITE_AHEAD_LOGGING) {
                                SnifferConfig.execSQL(db, "PRAGMA synchronous = NORMAL")
                            } else {
                                SnifferConfig.execSQL(db, "PRAGMA synchronous = FULL")
                            }
                            r.b(db)
                            configuration.d.s(db)
                        }
                        return db
                } finally {
                    // On every exit the lock channel is closed, and the field is cleared even if
                    // close throws.
                    if (sqliteOpenHelper != null) {
                        val channel = sqliteOpenHelper.lockChannel as FileChannel?
                        if (channel != null) {
                            try {
                                channel.close()
                            } finally {
                                sqliteOpenHelper.lockChannel = null
                            }
                        }
                    }
                }
            } finally {
                    // This lock is released last, after the channel, which reverses the order in
                    // which they were taken.
                    fileLock.a.unlock()
                }

            }

    // Both arguments go to the n held in delegate, and its result is returned unchanged.
    override fun a(scope: androidx.compose.runtime.saveable.b?, value: Any?): Any? {

        return (delegate as n).n(scope, value)

    }

    override fun e(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        metadata: y
    ): Boolean {

        // When the 4 bit of metadata.c is set, no span is added, but true is still returned.
        if ((metadata.c and 4) > 0) return true

        // The B is made on first need: a Spannable is used directly and any other text is copied
        // into a SpannableString first. Later calls reuse it, so every span lands on the first
        // text seen.
        val builder = delegate as B?

        if (builder == null) {
            delegate = B(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        (delegate as B).setSpan(z(metadata), start, end, 33)

        return true
    }

    override fun getResult(): Any? {

        // This stays null until e has added a span, as long as the instance started with a null
        // delegate.
        return if (delegate != null) delegate as B? else null

    }

    // On a miss, the Function1 in delegate is called with the KClass. putIfAbsent keeps whichever
    // wrapper was stored first when two threads race, so both callers return the same one.
    override fun f(klass: kotlin.reflect.KClass<*>): kotlinx.serialization.a<*>? {
        val cache: ConcurrentHashMap<Class<*>, kotlinx.serialization.internal.k> =

            this.holder as ConcurrentHashMap<Class<*>, kotlinx.serialization.internal.k>

        val key: Class<*> = klass.java

        var result: kotlinx.serialization.internal.k? = cache[key]

        if (result == null) {

            // A null function result is still wrapped and cached, so the function is not called
            // again for that class.
            result = kotlinx.serialization.internal.k((delegate as Function1<Any?, Any?>).invoke(klass) as kotlinx.serialization.a<*>?)

            val old: kotlinx.serialization.internal.k? = cache.putIfAbsent(key, result)

            if (old != null) {

                result = old

            }
        }
        return result.a
    }

    /**
     * 分发结果给业务方
     *
     * 顺序：1、nextVerifyMethodId ；2、origin_request_code ；3、 response_code
     *
     * @param requestCode
     * @param result
     */
    override fun dispatchResult(requestCode: String?, result: YodaResult?) {
        var requestCode = requestCode


        // Every dispatch path dereferences this with !!, so a null holder throws
        // NullPointerException.
        val callbackDelegate = this.holder as CallbackDelegate?
        var currentMethodId = 0

        if (result != null && result.data != null) {

            val nextMethodId: Any? = result.data!!["nextVerifyMethodId"]

            if (nextMethodId != null) {

                val methodIdText: String? = nextMethodId.toString()
                val context: Context? = ResourceUtils.appContext

                // -2147483647 表示无法解析出方法 id
                if (methodIdText == null) {
                    currentMethodId = -2147483647
                } else {
                    // The text is parsed as a double and truncated toward zero, so "3.9" gives 3,
                    // "abc" keeps the sentinel, and values outside the Int range saturate.
                    var parsed = -2147483647.0
                    try {
                        parsed = methodIdText.trim { it <= ' ' }.toDouble()
                    } catch (e: Throwable) {
                    }
                    currentMethodId = parsed.toInt()
                }

                // Only an id other than the sentinel goes to onNextVerify; otherwise dispatch
                // falls through to the response_code check.
                if (currentMethodId != -2147483647) {

                    callbackDelegate!!.onNextVerify(currentMethodId, requestCode)

                    return
                }
            }

            val responseCode: Any? = result.data!!["response_code"]

            // A present origin_request_code replaces the request code unless it is empty. A null
            // value becomes the text "null" through String.valueOf and so still replaces it.
            if (result.data!!.containsKey("origin_request_code")) {
                val originRequestCode =
                    java.lang.String.valueOf(result.data!!["origin_request_code"])

                if (!TextUtils.isEmpty(originRequestCode)) {
                    requestCode = originRequestCode
                }
            }

            // A non-null response_code is reported as success in its string form.
            if (responseCode != null) {

                if (TextUtils.isEmpty(null)) {
                    callbackDelegate!!.handleVerifySuccess(requestCode, responseCode.toString())
                } else {
                    callbackDelegate!!.handleVerifySuccess(null, responseCode.toString())
                }

                return
            }
        }

        // With no data map, or with no usable id and no response_code, success is reported with an
        // empty response code.
        if (TextUtils.isEmpty(null)) {
            callbackDelegate!!.handleVerifySuccess(requestCode, "")
        } else {
            callbackDelegate!!.handleVerifySuccess(null, "")
        }
    }

    fun recordLocation(location: Location?) {
        if (location == null) {
            LogUtils.d("CollectorGpsReportInfoCache recordLocationInfo location null")
            return
        }
        // The location is stored before the LocationInfo check, so it is kept even when there is
        // nothing to copy into.
        holder = location
        // Only the no-argument constructor puts a LocationInfo here, and any other non-null value
        // makes this cast throw.
        val collectorGpsInfo: LocationInfo? = delegate as LocationInfo?

        if (collectorGpsInfo == null) {
            LogUtils.d("CollectorGpsReportInfoCache recordLocationInfo collectorGpsInfo null")
            return
        }
        collectorGpsInfo.accuracy = location.accuracy
        collectorGpsInfo.altitude = location.altitude
        collectorGpsInfo.bearing = location.bearing
        collectorGpsInfo.speed = location.speed
        collectorGpsInfo.time = location.time
        collectorGpsInfo.latitude = location.latitude
        collectorGpsInfo.longitude = location.longitude
        collectorGpsInfo.mockLocation =
            LocationUtils.isMockLocation(
                LocationCollector.getMyContext(),
                location
            )
        val curTime = SystemClock.elapsedRealtime()
        // A missing extra or a missing extras bundle gives 0.
        collectorGpsInfo.gpsGotTime = location.extras?.getLong("gpsGotTime", 0L) ?: 0L
    }

    // holder is cast without a null check and must be the CallbackDelegate.
    override fun onError(requestCode: String?, error: Error?) {
        (holder as  CallbackDelegate).handleVerifyError(requestCode,error)
    }

    override fun onSuccess() {


        val uploadedFile: File = delegate as File

        val domain = "https://files.example/v1/mss_BUCKET_ID"

        val bucket: String ="simple-perf"

        // The URL is the fixed domain, then the bucket, then the file name, so a file a.zip ends
        // in "/simple-perf/a.zip".
        val url= domain+"/"+bucket+"/"+uploadedFile.name
        val copy = holder as ZipUploadTask
        // The uploader's errors map records each outcome under namePrefix: the URL on success, or
        // a failure text in onFailure.
        copy.uploader.errors.put(copy.namePrefix, url)

        // The local file is deleted on both outcomes before onFileDone is called with fileIds.
        if (uploadedFile.exists()) {
            uploadedFile.delete()
        }
        copy.uploader.onFileDone(copy.fileIds)

    }

    override fun onFailure() {


        val copy = holder as ZipUploadTask
        copy.uploader.errors.put(copy.namePrefix, "file upload fail")

        val uploadedFile = delegate as File
        if (uploadedFile.exists()) {
            uploadedFile.delete()
        }
        copy.uploader.onFileDone(copy.fileIds)

    }

    // In this form both slots are kept as given, which suits the request, dispatch and upload
    // roles.
    constructor(delegate: Any?, holder: Any?) {
        this.delegate = delegate
        this.holder = holder
    }

    // This is the database role: holder is the r read by d, and delegate is the androidx.sqlite.b
    // that does the open.
    constructor(holder: r, actual: androidx.sqlite.b) {
        this.holder = holder
        this.delegate = actual
    }

    // This is the location role, starting with an empty LocationInfo to fill and no stored
    // Location.
    constructor() {
        delegate = LocationInfo()
        holder = null
    }

    // Each instance gets its own ConcurrentHashMap, so caches are not shared between instances.
    constructor(delegate: Function1<Any?, Any?>) {
        this.delegate = delegate
        this.holder = ConcurrentHashMap<Class<*>, kotlinx.serialization.internal.k>()
    }

    // The flag is ignored, and the arguments are stored crosswise: the first goes to holder and
    // the second to delegate.
    constructor(delegate: Any?, holder: Any?, flag: Boolean) {
        this.delegate = holder
        this.holder = delegate
    }

    // mode is ignored, and both slots start null, which is the state e needs before it creates its
    // B.
    constructor(mode: Int) {
        delegate = null
        holder = null
    }

    companion object {
        /**
         * 解析形如 "系数*十六进制数" 或普通小数的字符串，结果限制在 0.5 到 99.9 之间；空字符串返回 0
         */
        @JvmStatic
        fun parseBoundedValue(s: String?): Double {
            // Null or empty input returns 0.0 at the end, and whitespace-only input returns 0.0
            // after logging.
            if (!TextUtils.isEmpty(s)) {
                val trimmed = s!!.trim { it <= ' ' }
                if (TextUtils.isEmpty(trimmed)) {
                    LogUtils.d("str after trim is empty")
                    return 0.0
                }
                // The text is split on a literal '*' and only the first two parts are used.
                val parts = Pattern.compile("\\*").split(trimmed)
                val length = parts.size
                var bounded = 0.5
                // The value is the decimal factor times the second part read as hex. For example,
                // "0.5*1A" gives 0.5 * 26 = 13.0, and an empty factor counts as 1, so "*10" gives
                // 16.0.
                if (length > 1) {
                    var product = 1.0
                    // If a part fails to parse, the product keeps what it had so far, either 1.0
                    // or the factor alone, and is then clamped.
                    try {
                        if (parts[0].length != 0) {
                            product = 1.0 * parts[0].toDouble()
                        }
                        product *= parts[1].toInt(16).toDouble()
                    } catch (e: Throwable) {
                    }
                    if (product > 99.9) {
                        bounded = 99.9
                    } else if (!(product < 0.5)) {
                        bounded = product
                    }
                    return bounded
                }
                // Trailing empty parts are dropped, so "3*" lands here as one part. Unlike the
                // branch above, a parse failure here throws NumberFormatException.
                val parseDouble = trimmed.toDouble()
                // For example, "150" gives 99.9 and "0.1" gives 0.5.
                if (parseDouble > 99.9) {
                    return 99.9
                }
                if (parseDouble < 0.5) {
                    return 0.5
                }
                return parseDouble
            }
            return 0.0
        }
    }
}
