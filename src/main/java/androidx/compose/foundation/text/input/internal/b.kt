/*
 * Routes each value collected from a flow to one of eighteen handlers, picked by the integer mode
 * a_3 and applied to the target object b_3. Most modes cast b_3 and the value to fixed types, then
 * forward the value: into a channel, a shared flow, a view model, a callback or a mutable holder.
 * Mode 7 ignores the value and runs a long start-up sequence on a MainApplication, and several of
 * its steps read objects from Koin, so Koin must already be started. Mode 13 stores the first
 * value and then throws to stop the collection. The secondary constructor fixes the mode at 4 for
 * forwarding into a SendChannel.
 */
package androidx.compose.foundation.text.input.internal

import android.app.Application
import android.content.Context
import android.os.Build
import android.view.View
import androidx.compose.material3.r2
import androidx.compose.ui.platform.A0
import androidx.datastore.core.K
import androidx.datastore.core.L
import com.dianping.titans.utils.StorageUtil
import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.common.babel.BabelReporter
import com.meituan.android.common.horn.Horn
import com.meituan.android.common.locate.locator.trigger.TaskRunnable2 as TaggedRunnable
import com.meituan.android.common.locate.provider.MetricsSender
import com.meituan.android.common.locate.provider.TaggedTask
import com.meituan.android.common.locate.util.NetInitConfig
import com.meituan.android.common.metricx.helpers.MetricxConfigs
import com.meituan.android.common.metricx.MetricxSettings
import com.meituan.android.common.metricx.helpers.AppContextHolder
import com.meituan.android.common.metricx.helpers.AppLifecycle
import com.meituan.android.common.metricx.task.TaskScheduler
import com.meituan.android.common.metricx.utils.MetricxLogger
import com.meituan.android.common.mtguard.MTGuard
import com.meituan.android.common.statistics.Statistics
import com.meituan.android.common.unionid.oneid.OneIdHandler
import com.meituan.android.common.unionid.oneid.log.OneIdLogger as ReportLogger
import com.meituan.android.privacy.interfaces.NetPrivacyConfig
import com.meituan.android.yoda.plugins.YodaPlugins
import com.meituan.android.common.metricx.helpers.AppBusHolder
import com.meituan.crashreporter.BackgroundFlushTrigger
import com.meituan.crashreporter.CrashReportManager
import com.meituan.crashreporter.crash.CrashReporter
import com.meituan.crashreporter.DefaultCrashConfig
import com.meituan.crashreporter.ReportTask
import com.meituan.crashreporter.container.CrashListeners
import com.meituan.crashreporter.crash.CrashCollector
import com.meituan.crashreporter.crash.CrashHandler
import com.meituan.crashreporter.crash.DefaultCrashListener
import com.meituan.metrics.DefaultMetricsConfig
import com.meituan.metrics.MetricsStartupTask
import com.meituan.metrics.MetricsManager
import com.meituan.metrics.MetricsRuntime
import com.meituan.metrics.cache.CacheTask
import com.meituan.metrics.cache.MetricsCache
import com.meituan.metrics.exitinfo.BackgroundTask as ContextRunnable
import com.meituan.metrics.lifecycle.MetricsLifecycle
import com.meituan.metrics.util.thread.MetricsThreads
import com.meituan.miscmonitor.MonitorConfig
import com.meituan.passport.PassportConfig
import com.meituan.passport.plugins.DefaultPluginHook
import com.meituan.passport.plugins.PassportPlugins
import com.meituan.passport.plugins.YodaHook
import com.meituan.passport.plugins.YodaNetEnvPlugin as YodaPassportPlugin
import com.meituan.passport.utils.PassportActivityLifecycle
import com.meituan.passport.utils.PassportLog
import com.meituan.snare.Snare
import com.meituan.uuid.GetUUID
import com.sankuai.android.jarvis.Jarvis
import com.sankuai.common.utils.ProcessUtils
import com.sankuai.alvevex.AppHornConfig
import com.sankuai.alvevex.MainApplication
import com.sankuai.alvevex.StatisticsEnvironment
import com.sankuai.alvevex.knb.TitansConfig
import com.sankuai.meituan.kernel.net.INetFactory
import com.sankuai.meituan.kernel.net.impl.INetFactoryImpl
import com.sankuai.meituan.kernel.net.singleton.OkHttpClientHolder
import com.sankuai.meituan.location.collector.utils.ContextHolder
import com.meituan.android.aurora.AuroraStatistics
import com.meituan.android.common.locate.reporter.TaskListHolder
import com.meituan.android.common.locate.task.LocateAuroraTask
import com.sankuai.meituan.serviceloader.ServiceLoaderHolder
import com.sankuai.titans.base.Titans
import compose.utils.PagingCollector
import app.network.EventRelay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import models.ContentItem
import push.PushProvider as PushManager
import repositories.RepositoryEvent
import repositories.UserRepository
import com.sankuai.alvevex.AppEnvironment as BuildSettings
import utils.passport.RxEventHub as AppContextSource
import utils.horn.AppConfigListener
import utils.passport.RxEventHub as PassportContextSource
import utils.passport.hook.PassportHookImpl
import utils.passport.hook.RestAdapterHookImpl
import viewmodels.SearchViewModel as BatchListViewModel
import viewmodels.PagedViewModel as BatchViewModel
import viewmodels.ConfigViewModel
import viewmodels.UiState as FollowEvent
import viewmodels.IdleState as FollowFailed
import viewmodels.LoadingState as FollowSucceeded
import viewmodels.ErrorState2 as UnfollowFailed
import viewmodels.EmptyState as UnfollowSucceeded
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Flow collector whose behaviour is selected by [a_3]; [b_3] is the object the collected values are handed to.
 */
class b(
    @JvmField val a_3: Int,
    @JvmField val b_3: Any?
) : FlowCollector<Any?> {

    /**
     * Builds a collector in mode 4, so every emit becomes a suspending send into this channel; the
     * sender waits while the channel cannot take the element.
     */
    constructor(channel: kotlinx.coroutines.channels.SendChannel<Any?>) : this(4, channel)

    /**
     * Dispatches on a_3 only. b_3 is cast to the type that mode expects, so a target that does not
     * match the mode, or a value of the wrong type, fails with ClassCastException at the first
     * cast. Any a_3 outside 0 to 16, negative values included, falls to the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (a_3) {
            0 -> {
                val owner = b_3 as w
                // Below API 34 this emission is a no-op, and the value itself is never read in
                // this mode.
                if (Build.VERSION.SDK_INT >= 34) {
                    // The View passed here is the b_3 field of the w target, not this collector's
                    // own b_3.
                    j.a.a(owner.e(), owner.b_3 as View)
                }
            }
            1 -> {
                // A value that is not a Number, null included, throws here. An Int 42 becomes the
                // float 42.0 before it is handed on.
                val number = value as Number
                val progressPercentage = number.toFloat()

                (b_3 as A0).a.j(progressPercentage)
            }
            2 -> {
                val dataStore = b_3 as K<*>
                // K.d runs only when g_3.b() returns something other than an L; otherwise the
                // emission does nothing.
                if (dataStore.g_3.b() !is L<*>) {
                    K.d(dataStore, true)
                }
            }
            3 -> {
                // Hands the value to a, which needs it to be a kotlin.collections.z. Any other
                // type throws ClassCastException.
                a(value as kotlin.collections.z<*>)
            }
            4 -> {
                (b_3 as kotlinx.coroutines.channels.SendChannel<Any?>).send(value)
            }
            // The value must be Unit itself; any other value, null included, throws before
            // anything is sent.
            5 -> {
                (b_3 as kotlinx.coroutines.channels.Channel<Any?>).send(value as Unit)
            }
            6 -> {
                val pagingSource = (b_3 as androidx.room.paging.g<*>).b

                // Once the flag is set, collection is stopped with a CancellationException, which
                // coroutines treat as cancellation rather than failure, and pagingSource.b() is
                // skipped. The emitted value is never read in this mode.
                if (pagingSource.a_3.b) {
                    throw CancellationException("PagingSource is invalid")
                }
                pagingSource.b()
            }
            7 -> {
                // App start-up: brings up networking, config, metrics, crash reporting, passport and statistics.
                val application = b_3 as MainApplication
                val netFactory = INetFactoryImpl()
                val privacyConfig = NetPrivacyConfig()
                // Double-checked locking on the INetFactory class: the factory is stored in F.d_3
                // only if that slot is still empty, so the first factory stored wins.
                if (kotlin.collections.F.d_3 == null) {
                    synchronized(INetFactory::class.java) {
                        if (kotlin.collections.F.d_3 == null) {
                            kotlin.collections.F.d_3 = netFactory
                        }
                    }
                }
                // The check tests the factory made just above, under the same class lock, and
                // feeds it the application context and the privacy config.
                if (!netFactory.initialized) {
                    synchronized(INetFactory::class.java) {
                        if (!netFactory.initialized) {
                            val netConfig = NetInitConfig()
                            netConfig.context = application
                            netConfig.privacyConfig = privacyConfig
                            netFactory.initialize(netConfig)
                        }
                    }
                }

                // The same brand and manufacturer pair is built again for Horn.register further
                // down, and the config key string is shared by the preload, debug and register
                // calls.
                val preloadParams: MutableMap<String, Any> = LinkedHashMap()
                val brand = Build.BRAND
                preloadParams["deviceBrand"] = brand
                val manufacturer = Build.MANUFACTURER
                preloadParams["deviceManufacturer"] = manufacturer
                Horn.preload("AlveVex_App_Config", preloadParams)
                // Each Koin read in this branch throws IllegalStateException if no Koin
                // application is set, which aborts the rest of the start-up.
                val koin = org.koin.core.context.a.b
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = koin.a_3.b
                val reflection = kotlin.jvm.internal.y.a
                (com.huawei.hms.adapter.a.m(reflection, PushManager::class.java, rootScope, null, null) as PushManager).connect()
                val loaderCallback = androidx.media3.exoplayer.analytics.e(26)
                val serviceLoaderTask = ContextRunnable(19, application, loaderCallback)
                // The single-thread "service_loader" executor is made on first use and reused by
                // later runs.
                if (ServiceLoaderHolder.executor == null) {
                    ServiceLoaderHolder.executor = Jarvis.newSingleThreadExecutor("service_loader")
                }
                ServiceLoaderHolder.executor.submit(serviceLoaderTask)
                // Aurora's stages run from the start: the locate SDK's home-idle task (its beacon
                // scan) runs when the main thread first idles.
                (AuroraStatistics.statistics.a as TaskListHolder).started = true
                LocateAuroraTask.register()
                MTGuard.init(application)
                // OneIdHandler is initialized before its activity lifecycle callbacks are
                // registered, and the UUID is then fetched synchronously.
                val oneIdHandler = OneIdHandler.getInstance(application)
                oneIdHandler.init()
                oneIdHandler.registerActivityLifecycleCallback(application, true)
                GetUUID.getInstance().getSyncUUID(application, null)
                Horn.init(application, AppHornConfig())
                // The privacy SDK's config: the one saved is applied, then the config server is
                // asked for a newer one, off the main thread.
                val privacyRealConfig = com.meituan.android.privacy.impl.config.MMKVStorageOperator(application)
                Jarvis.obtainExecutor().execute { privacyRealConfig.apply(); privacyRealConfig.sync() }
                // The locate SDK's master locator (system and network locators), over the kernel's client.
                com.meituan.android.common.locate.MasterLocatorFactoryImpl.createMasterLocator(application, OkHttpClientHolder.client)
                // The push client (the SharkPushHandler Horn's extras name) connects and registers its commands.
                com.meituan.passport.unlock.UnlockManager.getInstance().initSharkPush()
                val koinForSettings = org.koin.core.context.a.b
                    ?: throw IllegalStateException("KoinApplication has not been started")
                // Horn debugging is switched on only when the BuildSettings read from Koin report
                // isDebug, using a Context that also comes from Koin.
                if ((com.huawei.hms.adapter.a.m(reflection, BuildSettings::class.java, koinForSettings.a_3.b, null, null) as BuildSettings).isDebug) {
                    val koinForContext = org.koin.core.context.a.b
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    Horn.debug(
                        com.huawei.hms.adapter.a.m(reflection, Context::class.java, koinForContext.a_3.b, null, null) as Context,
                        "AlveVex_App_Config",
                        true
                    )
                }

                val configListener = AppConfigListener()
                val registerParams: MutableMap<String, Any> = LinkedHashMap()
                registerParams["deviceBrand"] = brand
                registerParams["deviceManufacturer"] = manufacturer
                Horn.register("AlveVex_App_Config", configListener, registerParams)
                MetricxSettings.current.provider = MetricxSettings(1)
                val metrics = MetricsManager.getInstance()
                var metricsContext = application.applicationContext
                val metricsConfig = DefaultMetricsConfig(1)

                // A set context marks metrics as already started. A second run of this branch then
                // only logs a warning and skips the whole block.
                if (metrics.context != null) {
                    MetricxLogger.getInstance().warn("Metrics already initialized.")
                } else {
                    MetricxConfigs.metricsConfig = metricsConfig
                    MetricsRuntime.getInstance()
                    println("MetricsRuntime Must Init Before callback() Is Called!")
                    MetricxLogger.getInstance().info("Metrics Init")
                    // Uses the application context of the given context when there is one, so the
                    // Context stored from here on is the application-wide one.
                    if (metricsContext.applicationContext != null) {
                        metricsContext = metricsContext.applicationContext
                    }

                    metrics.context = metricsContext
                    AppContextHolder.INSTANCE.init(metricsContext)
                    MetricsThreads.getInstance().start()
                    val metricsLifecycle = MetricsLifecycle.getInstance()
                    // The registered flag keeps the lifecycle observer from being added twice.
                    // After it is added, syncState and syncVisibility are called on it right away.
                    if (!metricsLifecycle.registered) {
                        val lifecycleDispatcher = AppLifecycle.dispatcher
                        (lifecycleDispatcher.observers as CopyOnWriteArrayList<Any?>).add(metricsLifecycle)
                        lifecycleDispatcher.syncState(metricsLifecycle, false)
                        lifecycleDispatcher.syncVisibility(metricsLifecycle, false)
                        metricsLifecycle.registered = true
                    }

                    metrics.config = metricsConfig
                    MetricsManager.sender = MetricsSender(metricsContext, metricsConfig)
                    val metricsCache = MetricsCache.getInstance()
                    // The cache storage must be set before CacheTask is queued on the metrics
                    // threads, because that task is handed this same cache.
                    metricsCache.storage = CIPStorageCenter.instance(metricsContext, "metrics_cache", 2)
                    MetricsThreads.getInstance().execute(CacheTask(metricsCache, 0))
                    Jarvis.obtainExecutor().execute(MetricsStartupTask(metrics, metricsContext))
                    // The delayed metrics task runs once, 5000 ms (5 s) after this point, on its
                    // own "metricx-delay-task" thread.
                    Jarvis.newSingleThreadScheduledExecutor("metricx-delay-task")
                        .schedule(TaggedTask(18, metrics), 5000L, TimeUnit.MILLISECONDS)
                }
                CrashReporter.getInstance()
                // debugMode is set to true before the report interval is chosen below, so in this
                // code the interval always takes the 5000 ms value.
                CrashReporter.debugMode = true
                val crashReporter = CrashReporter.getInstance()
                val crashReporterConfig = DefaultCrashConfig(1)
                // A non-null context means crash reporting is already running, and everything up
                // to the end of this if block is skipped.
                if (crashReporter.context == null) {
                    CrashReporter.is64Bit = ProcessUtils.is64Bit()
                    MetricxConfigs.crashConfig = crashReporterConfig
                    AppContextHolder.INSTANCE.init(application)
                    val appContext = application.applicationContext
                    crashReporter.context = appContext
                    crashReporter.crashConfig = crashReporterConfig
                    CrashReporter.reportLogger = ReportLogger(appContext, crashReporterConfig)
                    val crashHandler = CrashHandler.getInstance()
                    crashHandler.enabled = true
                    val crashCollector = CrashCollector()
                    crashCollector.context = application
                    crashHandler.collector = crashCollector
                    val snareConfig = CrashReporter.getInstance().settings().snareConfig()
                    val snare = Snare.INSTANCE
                    snare.init(application, snareConfig)
                    snare.addListener(crashCollector)
                    snare.addListener(DefaultCrashListener())
                    snare.addListener(CrashListeners.common)
                    // The legacy32 listener is added only when the process is not 64-bit; the
                    // common listener is added in both cases.
                    if (!CrashReporter.is64Bit) {
                        snare.addListener(CrashListeners.legacy32)
                    }

                    _COROUTINE.a.K(4, "Metrics.CrashReporter", "start CrashStatisticsManager")

                    val crashDelayService = Jarvis.newSingleThreadScheduledExecutor("crash-delay-task")
                    val crashDelayTask = TaggedRunnable(21, crashReporter)
                    val unit = TimeUnit.MILLISECONDS
                    // The crash-delay task runs once, 10000 ms (10 s) after start-up.
                    crashDelayService.schedule(crashDelayTask, 10000L, unit)
                    val reportManager = CrashReportManager.getInstance()
                    // The started flag lets the report schedules be installed only once per report
                    // manager.
                    if (!reportManager.started) {
                        reportManager.reporter = CrashReporter.getInstance().settings().reporter()
                        val firstScheduler = TaskScheduler.getInstance()
                        val firstReport = ReportTask(reportManager, 1)
                        // The first report is queued with no delay, but only when the scheduler is
                        // enabled and has an executor; otherwise it is silently skipped.
                        if (firstScheduler.enabled) {
                            val firstExecutor = firstScheduler.executor
                            if (firstExecutor != null) {
                                firstExecutor.schedule(firstReport, 0L, unit)
                            }
                        }
                        _COROUTINE.a.K(3, "Metrics.CrashReporterManager", "开始定期60s上报")

                        // With debugMode true, interval is 5000, so the periodic report first runs
                        // after 5 s and then every 5 s. With debugMode false both numbers would be
                        // 60000.
                        val interval = if (CrashReporter.debugMode) 5000 else 60000
                        val periodicScheduler = TaskScheduler.getInstance()
                        val periodicReport = ReportTask(reportManager, 0)
                        val period = interval.toLong()
                        if (periodicScheduler.enabled) {
                            val periodicExecutor = periodicScheduler.executor
                            if (periodicExecutor != null) {
                                periodicExecutor.scheduleAtFixedRate(periodicReport, period, period, unit)
                            }
                        }
                        // Kept crashes also go up as soon as the app goes to the background.
                        AppBusHolder.bus.addBackgroundListener(BackgroundFlushTrigger(reportManager), false)
                        reportManager.started = true
                    }

                    _COROUTINE.a.K(4, "Metrics.CrashReporter", "startReportRegular")
                }

                val koinForPassport = org.koin.core.context.a.b
                    ?: throw IllegalStateException("KoinApplication has not been started")
                // Both aliases name the same RxEventHub type, so the second cast cannot fail once
                // the first succeeds.
                val contextSource = (com.huawei.hms.adapter.a.m(
                    reflection, AppContextSource::class.java, koinForPassport.a_3.b, null, null
                ) as AppContextSource) as PassportContextSource
                ContextHolder.context = contextSource.context
                // Throws ClassCastException if the context's application context is not an
                // Application.
                val passportApplication = contextSource.context.applicationContext as Application

                // The shared lifecycle object is created only once, with isForeground false and
                // isBackground true. Each run registers that same instance with the application.
                if (PassportActivityLifecycle.instance == null) {
                    val lifecycle = PassportActivityLifecycle()
                    lifecycle.isForeground = false
                    lifecycle.isBackground = true
                    PassportActivityLifecycle.instance = lifecycle
                }

                passportApplication.registerActivityLifecycleCallbacks(PassportActivityLifecycle.instance)
                PassportConfig.getInstance()
                PassportLog.log("PassportConfig.setJoinKey", "joinKey is: ", "YOUR_JOIN_KEY")
                // The join key goes both into PassportConfig and into shared storage under the
                // Channel.Account keys, all written with mode 0.
                PassportConfig.getInstance().joinKey = "YOUR_JOIN_KEY"
                StorageUtil.putSharedValue(ContextHolder.context, "Channel.Account.JoinKey", "YOUR_JOIN_KEY", 0)
                StorageUtil.putSharedValue(
                    ContextHolder.context,
                    "Channel.Account.PublicKey",
                    "YOUR_PASSPORT_PUBLIC_KEY",
                    0
                )
                PassportLog.log("PassportConfig.setSDKVersion", "setSDKVersion is: ", "5.99.2")
                StorageUtil.putSharedValue(ContextHolder.context, "Channel.Account.SDKVersion", "5.99.2", 0)

                val restAdapterHook = RestAdapterHookImpl()
                val restAdapterHookRef = PassportPlugins.getInstance().restAdapterHook
                // Installs the hook only into an empty slot. If a hook is already there, the
                // failure is logged and the existing hook is kept. The loop runs again only when
                // compareAndSet failed but the slot then reads null, meaning it was cleared in
                // between.
                while (true) {
                    if (restAdapterHookRef.compareAndSet(null, restAdapterHook)) {
                        PassportLog.log("PassportPlugins.registerRestAdapterHook", "registerRestAdapterHook", "succeed")
                        break
                    }
                    if (restAdapterHookRef.get() != null) {
                        Objects.toString(restAdapterHookRef.get())
                        PassportLog.log("PassportPlugins.registerRestAdapterHook", "registerRestAdapterHook", "fail")
                        break
                    }
                }

                val yodaPlugins = YodaPlugins.INSTANCE
                // The Yoda plugins are initialized before any hook is registered on them.
                yodaPlugins.init()
                yodaPlugins.registerHook(YodaHook())
                val passportHook = PassportHookImpl()
                val passportHookRef = PassportPlugins.getInstance().passportHook
                // Same empty-slot rule as the rest-adapter hook, but without logging: the loop
                // ends on success or as soon as another hook is seen.
                while (!passportHookRef.compareAndSet(null, passportHook)) {
                    if (passportHookRef.get() != null) {
                        Objects.toString(passportHookRef.get())
                        break
                    }
                }

                val yodaPassportPlugin = YodaPassportPlugin()
                val yodaPluginRef = YodaPlugins.INSTANCE.passportPlugin
                // The loop ends once compareAndSet succeeds or the slot holds any plugin, so an
                // existing plugin is never replaced.
                while (!yodaPluginRef.compareAndSet(null, yodaPassportPlugin) && yodaPluginRef.get() == null) {
                }

                val pluginHook = DefaultPluginHook(1)
                val pluginHookRef = PassportPlugins.getInstance().pluginHook
                // The plugin hook follows the same rule: it is set only if the slot is empty, and
                // an existing hook stays in place.
                while (!pluginHookRef.compareAndSet(null, pluginHook)) {
                    if (pluginHookRef.get() != null) {
                        Objects.toString(pluginHookRef.get())
                        break
                    }
                }

                val monitorConfig = MonitorConfig(10)
                val babelClass = BabelReporter::class.java
                // The initialized flag is checked while holding the BabelReporter class lock, so
                // the reporter and the Babel engine are created at most once across all runs.
                synchronized(babelClass) {
                    if (!BabelReporter.initialized) {
                        synchronized(babelClass) {
                            if (!BabelReporter.initialized) {
                                BabelReporter.instance = BabelReporter(application, monitorConfig)
                                BabelReporter.initialized = true
                                // Babel's entry (logEvent, logMessage) hands on to the engine it makes.
                                com.meituan.android.common.babel.Babel.instance = com.meituan.android.common.babel.Babel(application, null)
                                com.meituan.android.common.babel.Babel.enabled = true
                            }
                        }
                    }
                }

                Titans.init(application, TitansConfig(application))

                // Statistics is initialized last, with the UserRepository taken from Koin wrapped
                // in a StatisticsEnvironment.
                val koinForStatistics = org.koin.core.context.a.b
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val statisticsScope = koinForStatistics.a_3.b
                val userRepository = com.huawei.hms.adapter.a.m(
                    kotlin.jvm.internal.y.a, UserRepository::class.java, statisticsScope, null, null
                ) as UserRepository
                Statistics.initStatistics(application, StatisticsEnvironment(userRepository))
            }
            8 -> {
                val event = value as FollowEvent
                // Each of the four event subtypes maps to a fixed message. Any other subtype maps
                // to an empty string, so nothing is shown.
                val msg = when (event) {
                    is FollowSucceeded -> "感谢关注~\n希望我的作品能给你带来灵感和快乐"
                    is FollowFailed -> "关注失败"
                    is UnfollowSucceeded -> "已取消关注"
                    is UnfollowFailed -> "取消关注失败"
                    else -> ""
                }
                // r2.b is called only for a non-empty message, with the target cast to r2 and the
                // number 6.
                if (msg.isNotEmpty()) r2.b(b_3 as r2, msg, 6)
            }
            9 -> {
                val item = value as ContentItem
                (b_3 as (ContentItem) -> Any?).invoke(item)
            }
            10 -> {
                // The emitted value is ignored; the stored function is simply called once per
                // emission.
                val interactionSource = b_3 as () -> Any?
                interactionSource.invoke()
            }
            11 -> {
                // Each new CombinedLoadStates replaces the previous one in currentState, so only
                // the latest state is kept.
                val loadState = value as androidx.paging.CombinedLoadStates
                (b_3 as PagingCollector).currentState.value = loadState
            }
            12 -> {
                val event = value as RepositoryEvent
                (b_3 as EventRelay).handler.handle(event)
            }
            13 -> {
                // Keeps the first value and aborts the collection.
                (b_3 as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = value
                throw kotlinx.coroutines.flow.internal.a(this)
            }
            14 -> {
                // Only the pair's first element is used. It must be a Number and is written as a
                // decimal long, so an Int 12345 becomes "12345". The second element is ignored.
                val str = ((value as Pair<*, *>).first as Number).toLong().toString()
                val push = b_3 as PushManager

                push.sendToken(str)
            }
            15 -> {
                (b_3 as ConfigViewModel).refreshTrigger.emit(Unit)
            }
            16 -> {
                val pair = value as Pair<*, *>
                val id = (pair.first as Number).toLong()
                // The value must be a Pair of a numeric id and a list of numbers. For example, (7,
                // [1, 2]) leads to attachTaskDetails(7, [1, 2]), with each element converted to
                // Long.
                val items = pair.second as List<Any?>

                // An empty list leaves the repository untouched.
                if (!items.isEmpty()) {
                    (b_3 as BatchViewModel).repository.attachTaskDetails(id, items.map { (it as Number).toLong() })
                }
            }
            else -> {
                // Applies the same pair handling as mode 16, but through the BatchListViewModel
                // repository. This branch also receives every mode number without its own branch.
                val pair = value as Pair<*, *>
                val id = (pair.first as Number).toLong()
                val items = pair.second as List<Any?>
                if (items.isNotEmpty()) {
                    (b_3 as BatchListViewModel).repository.attachTaskDetails(id, items.map { (it as Number).toLong() })
                }
            }
        }
    }

    /**
     * Sends v into the shared flow in the target's d field first, and only after that emit returns
     * is c_3.A called with it. If the emit throws, or the coroutine is cancelled while it is
     * suspended, A never runs.
     */
    suspend fun a(v: kotlin.collections.z<*>) {
        val source = b_3 as androidx.compose.ui.text.p
        (source.d as MutableSharedFlow<Any?>).emit(v)
        ((b_3 as androidx.compose.ui.text.p).c_3 as com.xiaomi.push.m).A(v)
    }
}
