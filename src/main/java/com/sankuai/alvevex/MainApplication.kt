package com.sankuai.alvevex

import android.app.Application
import android.os.Build
import com.meituan.android.common.horn.Horn
import com.meituan.android.common.mtguard.MTGuard
import com.meituan.android.common.unionid.oneid.OneIdHandler
import com.meituan.uuid.GetUUID
import com.meituan.android.yoda.plugins.YodaPlugins
import com.meituan.android.common.statistics.Statistics
import org.koin.core.context.GlobalContext
import repositories.UserRepository
import com.meituan.passport.PassportConfig
import com.meituan.passport.plugins.DefaultPluginHook
import com.meituan.passport.plugins.PassportPlugins
import com.meituan.passport.plugins.YodaNetEnvPlugin
import com.dianping.titans.utils.StorageUtil
import com.meituan.passport.utils.PassportActivityCallbacks
import com.meituan.passport.utils.PassportLog
import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.time.SntpClock
import com.meituan.android.common.babel.BabelReporter
import com.meituan.android.common.metricx.MetricxSettings
import com.meituan.android.common.metricx.helpers.AppContextHolder
import com.meituan.android.common.metricx.helpers.AppLifecycle
import com.meituan.android.common.metricx.helpers.MetricxConfigs
import com.meituan.android.common.metricx.task.TaskScheduler
import com.meituan.crashreporter.CrashReportManager
import com.meituan.crashreporter.DefaultCrashConfig
import com.meituan.crashreporter.ReportTask
import com.meituan.crashreporter.container.CrashListeners
import com.meituan.crashreporter.crash.CrashCollector
import com.meituan.crashreporter.crash.CrashHandler
import com.meituan.crashreporter.crash.CrashReporter
import com.meituan.crashreporter.crash.DefaultCrashListener
import com.meituan.metrics.DefaultMetricsConfig
import com.meituan.metrics.MetricsManager
import com.meituan.metrics.MetricsRuntime
import com.meituan.metrics.cache.CacheTask
import com.meituan.metrics.cache.MetricsCache
import com.meituan.metrics.lifecycle.MetricsLifecycle
import com.meituan.metrics.util.thread.MetricsThreads
import com.meituan.miscmonitor.MonitorConfig
import com.meituan.snare.Snare
import java.util.concurrent.TimeUnit
import com.meituan.android.common.locate.util.NetInitConfig
import com.meituan.android.privacy.interfaces.NetPrivacyConfig
import com.sankuai.meituan.kernel.net.impl.INetFactoryImpl
import android.content.Context
import app.network.KoinModules
import com.sankuai.alvevex.knb.TitansConfig
import com.sankuai.titans.base.Titans
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.DeviceInfo
import utils.horn.AppConfigListener

/**
 * The program's start: Android creates it from the manifest before any activity. It starts Koin
 * with the app's modules, then the SDK start-up.
 */
open class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            modules(listOf(module {
                single<Context> { this@MainApplication }
                single { DeviceInfo(get()) }
                single { AppEnvironment(get()) }
                single { utils.passport.RxEventHub(context = get()) }
            }) + KoinModules.modules)
        }
        // Network stack start-up, as the SDK start-up (b.kt case 7) does it.
        INetFactoryImpl().initialize(NetInitConfig().also { it.context = this; it.privacyConfig = NetPrivacyConfig() })
        // Web container start-up, as the SDK start-up (b.kt case 7) does it.
        Titans.init(this, TitansConfig(this))
        // Remote config, as b.kt case 7 does it.
        val hornParams = mapOf("deviceBrand" to Build.BRAND, "deviceManufacturer" to Build.MANUFACTURER)
        Horn.preload("AlveVex_App_Config", hornParams)
        Horn.init(this, AppHornConfig())
        Horn.register("AlveVex_App_Config", AppConfigListener(), hornParams)
        MTGuard.init(this)
        val oneIdHandler = OneIdHandler.getInstance(this)
        oneIdHandler.init()
        oneIdHandler.registerActivityLifecycleCallback(this, true)
        GetUUID.getInstance().getSyncUUID(this, null)
        // The shared context the collector and the passport SDK read, as the start-up sets it.
        com.sankuai.meituan.location.collector.utils.ContextHolder.context = this
        // Login SDK start-up, as b.kt case 7 does it: activity callbacks, join key, keys shared with
        // the web container, verification plugin, default plugin hook.
        if (PassportActivityCallbacks.instance == null) {
            PassportActivityCallbacks.instance = PassportActivityCallbacks().also { it.started = false; it.enabled = true }
        }
        registerActivityLifecycleCallbacks(PassportActivityCallbacks.instance)
        PassportLog.log("PassportConfig.setJoinKey", "joinKey is: ", "YOUR_JOIN_KEY")
        PassportConfig.getInstance().joinKey = "YOUR_JOIN_KEY"
        val sharedContext = com.sankuai.meituan.location.collector.utils.ContextHolder.context
        StorageUtil.putSharedValue(sharedContext, "Channel.Account.JoinKey", "YOUR_JOIN_KEY", 0)
        StorageUtil.putSharedValue(sharedContext, "Channel.Account.PublicKey", "YOUR_PASSPORT_PUBLIC_KEY", 0)
        PassportLog.log("PassportConfig.setSDKVersion", "setSDKVersion is: ", "5.99.2")
        StorageUtil.putSharedValue(sharedContext, "Channel.Account.SDKVersion", "5.99.2", 0)
        YodaPlugins.INSTANCE.init()
        YodaPlugins.INSTANCE.passportPlugin.compareAndSet(null, YodaNetEnvPlugin())
        PassportPlugins.getInstance().pluginHook.compareAndSet(null, DefaultPluginHook(1))
        startMonitoring()
        // The network-corrected clock that analytics and logs stamp with.
        SntpClock.syncTime(this)
        // Analytics with the user of UserRepository, as the start-up ends.
        Statistics.initStatistics(this, StatisticsEnvironment(GlobalContext.get().get<UserRepository>()))
    }

    /** The monitoring part of the start-up (b.kt case 7), until that start-up compiles whole. */
    private fun startMonitoring() {
        MetricxSettings.current.provider = MetricxSettings(1)
        val metrics = MetricsManager.getInstance()
        if (metrics.context == null) {
            val metricsConfig = DefaultMetricsConfig(1)
            MetricxConfigs.metricsConfig = metricsConfig
            MetricsRuntime.getInstance()
            metrics.context = applicationContext
            AppContextHolder.INSTANCE.init(applicationContext)
            MetricsThreads.getInstance().start()
            val metricsLifecycle = MetricsLifecycle.getInstance()
            if (!metricsLifecycle.registered) {
                AppLifecycle.dispatcher.observers.add(metricsLifecycle)
                AppLifecycle.dispatcher.syncState(metricsLifecycle, false)
                AppLifecycle.dispatcher.syncVisibility(metricsLifecycle, false)
                metricsLifecycle.registered = true
            }
            metrics.config = metricsConfig
            val metricsCache = MetricsCache.getInstance()
            metricsCache.storage = CIPStorageCenter.instance(applicationContext, "metrics_cache", 2)
            MetricsThreads.getInstance().execute(CacheTask(metricsCache, 0))
        }
        CrashReporter.debugMode = true
        val crashReporter = CrashReporter.getInstance()
        if (crashReporter.context == null) {
            val crashConfig = DefaultCrashConfig(1)
            CrashReporter.is64Bit = android.os.Process.is64Bit()
            MetricxConfigs.crashConfig = crashConfig
            crashReporter.context = applicationContext
            crashReporter.crashConfig = crashConfig
            val crashCollector = CrashCollector()
            crashCollector.context = this
            CrashHandler.getInstance().enabled = true
            CrashHandler.getInstance().collector = crashCollector
            Snare.INSTANCE.init(this, crashReporter.settings().snareConfig())
            Snare.INSTANCE.addListener(crashCollector)
            Snare.INSTANCE.addListener(DefaultCrashListener())
            Snare.INSTANCE.addListener(CrashListeners.common)
            if (!CrashReporter.is64Bit) {
                Snare.INSTANCE.addListener(CrashListeners.legacy32)
            }
            val reportManager = CrashReportManager.getInstance()
            if (!reportManager.started) {
                reportManager.reporter = crashReporter.settings().reporter()
                val executor = TaskScheduler.getInstance().executor
                executor.schedule(ReportTask(reportManager, 1), 0L, TimeUnit.MILLISECONDS)
                val period = if (CrashReporter.debugMode) 5000L else 60000L
                executor.scheduleAtFixedRate(ReportTask(reportManager, 0), period, period, TimeUnit.MILLISECONDS)
                reportManager.started = true
            }
        }
        if (!BabelReporter.initialized) {
            BabelReporter.instance = BabelReporter(this, MonitorConfig(10))
            BabelReporter.initialized = true
        }
    }
}
