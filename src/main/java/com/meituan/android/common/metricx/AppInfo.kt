/*
 * Answers app-identity questions such as signature, version, ids and session from one of two
 * sources chosen by type. With type 0, a getter first asks the AppInfo held by the shared
 * ProviderHolder, then falls back to crash-reporter, metrics or package-manager lookups. With any
 * other type, it resolves DeviceInfo or a Context from the global Koin application, which must
 * already be started or IllegalStateException is thrown. The version name read from the package
 * manager is cached in a static field shared by all calls.
 */
package com.meituan.android.common.metricx

import android.content.Context
import android.text.TextUtils
import com.meituan.android.common.locate.provider.ProviderHolder
import com.meituan.android.common.metricx.helpers.MetricxConfigs
import com.meituan.uuid.GetUUID
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O
import kotlin.jvm.internal.y
import unnamed.DeviceInfo

/**
 * type is fixed at construction and picks the source only for mtgsig, appVersionName and
 * sessionId; every other getter ignores it.
 */
class AppInfo(@JvmField val type: Int) {
    companion object {
        /**
         * Shared by every AppInfo; when set, its value is another AppInfo whose getters the type-0
         * paths consult first.
         */
        @JvmField
        val holder: ProviderHolder = ProviderHolder(6)
    }

    val mtgsig: String?
        get() {
            when (this.type) {
                0 -> {
                    // A registered AppInfo wins only when its own mtgsig is non-empty; otherwise
                    // the result is an empty string, never null.
                    val appInfoService = holder.value as AppInfo?
                    if (appInfoService != null && !TextUtils.isEmpty(
                            appInfoService.mtgsig
                        )
                    ) return appInfoService.mtgsig
                    return ""
                }

                else -> {
                    // Returns the DeviceInfo versionName, so for non-zero types mtgsig and
                    // appVersionName give the same value.
                    val koinApplication = org.koin.core.context.a.b
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    val scope = koinApplication.a_3.b
                    return (com.huawei.hms.adapter.a.m(y.a, DeviceInfo::class.java, scope, null, null) as DeviceInfo).versionName
                }
            }
        }

    /**
     * Ignores type and always goes through Koin, widening versionCode to Long, so it throws when
     * Koin is not started even for type 0.
     */
    val appVersion: Long
        get() {
            val koinApplication = org.koin.core.context.a.b
                ?: throw IllegalStateException("KoinApplication has not been started")
            val scope = koinApplication.a_3.b
            return (com.huawei.hms.adapter.a.m(y.a, DeviceInfo::class.java, scope, null, null) as DeviceInfo).versionCode
                .toLong()
        }

    val appVersionName: kotlin.String?
        get() {
            when (this.type) {
                0 -> {
                    val appInfoService = holder.value as AppInfo?
                    if (appInfoService != null && !TextUtils.isEmpty(
                            appInfoService.appVersionName
                        )
                    ) return appInfoService.appVersionName

                    val crashInfo = MetricxServices.crashReporter
                    var version: String? = ""
                    if (crashInfo == null || TextUtils.isEmpty("")) {
                        if (MetricxServices.snareClient == null || TextUtils.isEmpty("")) {
                            val context = MetricxConfigs.instance

                            // Only an empty cache triggers the package-manager lookup. If the
                            // context is null or the lookup throws, the cache is set to an empty
                            // string and the lookup runs again on the next call.
                            if (TextUtils.isEmpty(O.b_3)) {
                                if (context != null) {
                                    try {
                                        version = context.packageManager
                                            .getPackageInfo(
                                                context.packageName,
                                                16384
                                            )
                                            .versionName
                                    } catch (ignored: Exception) {
                                    }
                                }
                                O.b_3 = version
                            }
                            return O.b_3
                        }
                    }
                    return ""
                }

                else -> {
                    val koinApplication = org.koin.core.context.a.b
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    val scope = koinApplication.a_3.b
                    return (com.huawei.hms.adapter.a.m(y.a, DeviceInfo::class.java, scope, null, null) as DeviceInfo).versionName
                }
            }
        }

    /**
     * Returns an empty string as soon as a provider AppInfo is registered, before any other check.
     */
    val appId: kotlin.String?
        get() {
            if (holder.value as AppInfo? != null) return ""
            if (MetricxServices.crashReporter != null && !TextUtils.isEmpty("")) return ""
            if (MetricxServices.metrics != null && !TextUtils.isEmpty("")) return ""
            return null
        }

    val cityId: kotlin.String?
        get() {
            if (holder.value as AppInfo? != null && !TextUtils.isEmpty("")) return ""
            val crashInfo = MetricxServices.crashReporter
            // A crash reporter with a non-empty city id supplies it; getCityId is read twice, once
            // for the check and once for the result.
            if (crashInfo != null && !TextUtils.isEmpty(
                    crashInfo.getCityId()
                )
            ) return MetricxServices.crashReporter!!.getCityId()
            if (MetricxServices.metrics != null && !TextUtils.isEmpty("")) return ""
            return ""
        }

    val userId: String
        get() {
            if (holder.value as AppInfo? != null && !TextUtils.isEmpty("")) return ""
            if (MetricxServices.crashReporter != null && !TextUtils.isEmpty("")) return ""
            if (MetricxServices.metrics != null && !TextUtils.isEmpty("")) return ""
            if (MetricxServices.snareClient != null && !TextUtils.isEmpty("")) return ""
            return ""
        }

    val token: kotlin.String?
        get() {
            if (holder.value as AppInfo? != null && !TextUtils.isEmpty("")) return ""
            if (MetricxServices.crashReporter != null && !TextUtils.isEmpty("")) return ""
            return ""
        }

    /** The device's UUID, as the request logs carry it. */
    val uuid: String?
        get() = MetricxConfigs.instance?.let { GetUUID.getInstance().getUUID(it) }

    val deviceModel: String?
        get() = android.os.Build.MODEL

    val sessionId: String?
        get() {
            when (this.type) {
                0 -> {
                    // As in the other type-0 getters, a registered AppInfo's non-empty sessionId
                    // takes precedence.
                    val appInfoService = holder.value as AppInfo?
                    if (appInfoService != null && !TextUtils.isEmpty(
                            appInfoService.sessionId
                        )
                    ) return appInfoService.sessionId
                    if (MetricxServices.crashReporter == null || TextUtils.isEmpty(null)) {
                        if (MetricxServices.metrics == null || TextUtils.isEmpty(null)) return ""
                    }
                    return null
                }

                else -> {
                    // Non-zero types return the synchronous UUID for the Context resolved through
                    // Koin, with a new UuidCallback on each call.
                    val instance = GetUUID.getInstance()
                    val koinApplication = org.koin.core.context.a.b
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    val scope = koinApplication.a_3.b
                    val syncUUID: String = instance.getSyncUUID(
                        com.huawei.hms.adapter.a.m(y.a, Context::class.java, scope, null, null) as Context,
                        com.sankuai.magicbrush.env.UuidCallback()
                    )
                    return syncUUID
                }
            }
        }
}
