/*
 * Acts as a logging hub whose single shared instance, from getInstance, queues log work on a
 * dedicated producer executor, and only while CommonUtil reports logging enabled for the stored
 * application context. Its fields are untyped, and the three constructors fill them with unrelated
 * objects. A crash-context variant keeps a weak context, a config, device strings and a list of
 * crash-info providers, while a deserialization variant keeps resolver and version tables so
 * childContext can build nested instances. Methods cast fields back to what their constructor
 * stored, so each works only on an instance from the matching constructor. recordReport persists a
 * report counter and a timestamp through OneIdCache.
 */
package com.meituan.android.common.unionid.oneid.log

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.compose.foundation.text.V
import androidx.emoji2.text.n

import com.meituan.android.common.kitefly.ActionTask
import com.meituan.android.common.locate.locator.trigger.TaskRunnable2
import com.meituan.android.common.metricx.helpers.MetricxConfigs
import com.meituan.android.common.unionid.oneid.cache.OneIdCache
import com.meituan.android.common.unionid.oneid.util.AppUtil
import com.meituan.android.common.unionid.oneid.util.CommonUtil
import com.meituan.android.common.unionid.oneid.statstics.StatisticsEvent
import com.meituan.crashreporter.CrashInfoProvider
import com.meituan.crashreporter.DefaultCrashConfig
import com.sankuai.android.jarvis.Jarvis

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

import kotlin.reflect.jvm.internal.impl.descriptors.k
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.g
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.i
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.s

import org.json.JSONException
import org.json.JSONObject

// 不同的构造方法下，各字段保存的内容不同
class OneIdLogger {
    @JvmField
    val records: Any?

    @JvmField
    var lock: Any? = null

    @JvmField
    val extras: Any?

    @JvmField
    val producerExecutor: Any?

    @JvmField
    val consumerExecutor: Any?

    @JvmField
    val statExecutor: Any?

    @JvmField
    val crashInfoProviders: Any?

    @JvmField
    val handler: Any?

    @JvmField
    var appContext: Any? = null

    /**
     * This is the crash-context variant: handler holds only a weak reference, so the passed
     * context can still be collected, and appContext and the three executor fields hold build and
     * device strings instead of executors.
     */
    constructor(context: Context?, config: DefaultCrashConfig?) {
        extras = HashMap<String, Any?>()
        crashInfoProviders = ArrayList<CrashInfoProvider>()
        handler = WeakReference(context)
        records = config
        appContext = Build.VERSION.RELEASE
        producerExecutor = "12.22.205"
        consumerExecutor = Build.MANUFACTURER
        statExecutor = Build.MODEL
    }

    /**
     * This is the deserialization variant: arguments are stored under unrelated field names and
     * read back with casts by childContext and createChildContext, for example handler as the name
     * resolver and consumerExecutor as the version requirement table.
     */
    constructor(
        components: i,
        nameResolver: kotlin.reflect.jvm.internal.impl.metadata.deserialization.f,
        containingDeclaration: k,
        auxiliaryTable: V?,
        versionRequirementTable: g,
        metadataVersion: kotlin.reflect.jvm.internal.impl.metadata.deserialization.a,
        container: kotlin.reflect.jvm.internal.impl.load.kotlin.g?,
        parent: com.dianping.nvnetwork.tunnel2.i?,
        typeParameters: List<*>
    ) {
        records = components
        handler = nameResolver
        appContext = containingDeclaration
        producerExecutor = auxiliaryTable
        consumerExecutor = versionRequirementTable
        statExecutor = metadataVersion
        lock = container
        // The debug and container names go, together with this and the parent, into the object
        // stored in crashInfoProviders; with no container the name is "[container not found]".
        val debugName = "Deserializer for \"" + containingDeclaration.getName() + "\""
        val containerName = if (container != null) {
            "Class '" + container.a().a().b() + "'"
        } else {
            "[container not found]"
        }
        crashInfoProviders = com.dianping.nvnetwork.tunnel2.i(this, parent, typeParameters, debugName, containerName)
        extras = s(this)
    }

    /**
     * This is the logging variant built by getInstance: each of the three single-thread executors
     * runs its own tasks in submission order, and with a null context appContext stays null, so
     * every enabled check receives null.
     */
    constructor(context: Context?) {
        records = CopyOnWriteArrayList<Any>()
        lock = Any()
        extras = TaskRunnable2(9, this)
        producerExecutor = Jarvis.newSingleThreadExecutor("unionid-log-producer")
        consumerExecutor = Jarvis.newSingleThreadExecutor("unionid-log-consumer")
        statExecutor = Jarvis.newSingleThreadExecutor("uuid-logToken")
        crashInfoProviders = ArrayList<Any>()
        handler = Handler(Looper.getMainLooper())
        (handler as Handler).postDelayed(n(27), 20 * 1000L)
        if (context != null) {
            appContext = context.applicationContext
        }
    }

    /**
     * After the enabled check, a null event is ignored; otherwise its entries are submitted with
     * the timestamp as bid and async false.
     */
    fun logStatistics(event: StatisticsEvent?, timestamp: String?) {
        if (!CommonUtil.isLogEnabled(appContext as Context?)) {
            return
        }
        if (event != null) {
            submitLogs(event.entries, timestamp, false)
        }
    }

    // 在生产者线程中执行日志任务
    fun submitLogs(entries: CopyOnWriteArrayList<*>?, bid: String?, async: Boolean) {
        if (!CommonUtil.isLogEnabled(appContext as Context?)) {
            return
        }
        // The method returns as soon as the task is queued, before any entry is flushed, and the
        // single producer thread runs tasks one at a time in order.
        val task = LogFlushTask(this, entries, bid, async)
        (producerExecutor as ExecutorService).execute(task)
    }

    fun childContext(
        descriptor: k,
        typeParameterProtos: List<*>,
        nameResolver: kotlin.reflect.jvm.internal.impl.metadata.deserialization.f,
        auxiliaryTable: V?,
        versionRequirementTable: g,
        metadataVersion: kotlin.reflect.jvm.internal.impl.metadata.deserialization.a
    ): OneIdLogger {
        // For leading version 0, or 1 with minor below 4, the parent's table in consumerExecutor
        // is kept; otherwise the passed one is used. So 1.3 keeps the parent's table, while 1.4
        // and 2.0 take the new one.
        val leadingVersion = metadataVersion.b
        // 版本较旧时沿用当前的版本要求表
        val table = if ((leadingVersion != 1 || metadataVersion.c < 4) && leadingVersion <= 1) {
            consumerExecutor as g
        } else {
            versionRequirementTable
        }
        // records, lock and the parent object are handed to the child unchanged, so parent and
        // child share them.
        val parent = crashInfoProviders as com.dianping.nvnetwork.tunnel2.i
        return OneIdLogger(
            records as i,
            nameResolver,
            descriptor,
            auxiliaryTable,
            table,
            metadataVersion,
            lock as kotlin.reflect.jvm.internal.impl.load.kotlin.g?,
            parent,
            typeParameterProtos
        )
    }

    /**
     * Returns the weakly held context while it is still alive, and otherwise the context from
     * MetricxConfigs.hornHelper; a null reference also falls back. Only crash-context instances
     * store a WeakReference in handler.
     */
    fun getAppContext(): Context {
        val contextRef = handler as WeakReference<*>?
        if (contextRef != null) {
            val context = contextRef.get() as Context?
            if (context != null) {
                return context
            }
        }
        return MetricxConfigs.hornHelper.getContext()
    }

    val recordWrapper: JSONObject
        get() {
            var object1: JSONObject
            try {
                object1 = JSONObject("")
            } catch (e: JSONException) {
                object1 = JSONObject()
            }
            // Every extras entry is copied; an entry whose put throws is skipped and the rest are
            // still copied.
            for ((key, value) in extras as HashMap<*, *>) {
                try {
                    object1.put(key as String, value)
                } catch (ignore: Throwable) {
                }
            }
            return object1
        }

    fun collectCrashInfo(bid: String?, reportJvmCrashType: Boolean): JSONObject {
        val result = JSONObject()
        // The loop iterates under the list's monitor. A provider that throws stops adding keys,
        // but keys it already added remain, and a later provider's value replaces an earlier one
        // for the same key.
        synchronized(crashInfoProviders as ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            for (provider in crashInfoProviders as ArrayList<CrashInfoProvider>) {
                try {
                    val m: Map<*, *> =
                        provider.getCrashInfo(bid, reportJvmCrashType)
                    for ((key, value) in m) {
                        result.put(key as String, value)
                    }
                } catch (ignore: Throwable) {
                }
            }
        }

        return result
    }

    /**
     * True only for one of three fixed application names; a null or empty name gives false.
     */
    val isSpecialApp: Boolean
        get() {
            val appName: String? = AppUtil.getApplicationName(appContext as Context?)
            if (TextUtils.isEmpty(appName)) {
                return false
            } else if ("group" == appName) {
                return true
            } else if ("waimai" == appName) {
                return true
            } else return "dianping_nova" == appName
        }


    fun reportLog(result: JSONObject?) {
        if (!CommonUtil.isLogEnabled(appContext as Context?)) {
            return
        }
        if (isSpecialApp) {
            // For those apps, records marked uuid or dpid are dropped; result must be non-null
            // here, while for other apps even a null result is queued.
            if ("uuid" == result!!.optString("mark_key") || "dpid" == result.optString("mark_key")) {
                return
            }
        }
        // Runs on the same producer thread as submitLogs, so reports and log flushes execute in
        // the order they were requested.
        val task = ActionTask(16, this, result)
        (producerExecutor as ExecutorService).execute(task)
    }

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: OneIdLogger? = null

        @Volatile
        @JvmField
        var reportInProgress: Boolean = false

        @JvmField
        var enabled: Boolean = false

        @JvmField
        var exceedReportLimit: Boolean = false

        @JvmField
        var initialized: Boolean = false

        /**
         * 获得默认的 OneIdLogger 实例
         *
         * @param context 任意 context，仅用于获取一次 ApplicationContext
         * @return 默认的 OneIdLogger 实例
         *
         */
        @JvmStatic
        fun getInstance(context: Context?): OneIdLogger {
            // Double-checked creation: the volatile read skips the lock once INSTANCE is set, and
            // the inner check stops two racing first callers from each building a logger; only the
            // first caller's context is kept.
            if (INSTANCE == null) {
                synchronized(OneIdLogger::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = OneIdLogger(context)
                    }
                }
            }
            return INSTANCE!!
        }

        @JvmStatic
        fun recordReport(logger: OneIdLogger) {
            // Without a context nothing is counted or persisted.
            val context: Context? = logger.appContext as Context?
            if (context != null) {
                //write count
                OneIdCache.getInstance(context)
                // The getInstance calls make sure storage is open before the !! accesses; the
                // stored count, 0 if absent, is incremented and written back, so 4 becomes 5,
                // which is also the value the limit check sees.
                val reported: Int = OneIdCache.getInteger("log_report_count")
                OneIdCache.getInstance(context)
                val count: Int = reported + 1
                OneIdCache.storage!!.setInteger("log_report_count", count)
                OneIdCache.getInstance(context)
                val currentTimeMillis = System.currentTimeMillis()

                // The last report time is stored in milliseconds since the epoch.
                OneIdCache.storage!!.setLong("last_report_time", currentTimeMillis)
                var startTimeMillis = System.currentTimeMillis()

                // The limit flag is recomputed from the new count on every report.
                exceedReportLimit = AppUtil.isExceedReportCount(count)

            }
        }

        @JvmStatic
        fun createChildContext(
            parent: OneIdLogger,
            descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.n,
            typeParameterProtos: List<*>
        ): OneIdLogger {
            // Unpacks the parent's fields with the same casts the deserialization constructor
            // used, so calling this on a logging or crash-context instance fails at the first
            // cast.
            return parent.childContext(
                descriptor,
                typeParameterProtos,
                parent.handler as kotlin.reflect.jvm.internal.impl.metadata.deserialization.f,
                parent.producerExecutor as V?,
                parent.consumerExecutor as g,
                parent.statExecutor as kotlin.reflect.jvm.internal.impl.metadata.deserialization.a
            )
        }
    }
}
