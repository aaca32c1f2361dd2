package com.sankuai.alvevex

import android.app.Application
import com.meituan.passport.PassportConfig
import com.meituan.passport.plugins.DefaultPluginHook
import com.meituan.passport.plugins.PassportPlugins
import com.meituan.passport.utils.PassportActivityCallbacks
import com.meituan.passport.utils.PassportLog
import com.meituan.android.common.locate.util.NetInitConfig
import com.meituan.android.privacy.interfaces.NetPrivacyConfig
import com.sankuai.meituan.kernel.net.impl.INetFactoryImpl
import android.content.Context
import app.network.KoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.DeviceInfo

/**
 * The program's start: Android creates it from the manifest before any activity. It starts Koin
 * with the app's modules, then the SDK start-up.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            modules(listOf(module {
                single<Context> { this@MainApplication }
                single { DeviceInfo(get()) }
            }) + KoinModules.modules)
        }
        // Network stack start-up, as the SDK start-up (b.kt case 7) does it.
        INetFactoryImpl().initialize(NetInitConfig().also { it.context = this; it.privacyConfig = NetPrivacyConfig() })
        // Login SDK start-up, as b.kt case 7 does it: activity callbacks, join key, default plugin hook.
        if (PassportActivityCallbacks.instance == null) {
            PassportActivityCallbacks.instance = PassportActivityCallbacks().also { it.started = false; it.enabled = true }
        }
        registerActivityLifecycleCallbacks(PassportActivityCallbacks.instance)
        PassportLog.log("PassportConfig.setJoinKey", "joinKey is: ", "YOUR_JOIN_KEY")
        PassportConfig.getInstance().joinKey = "YOUR_JOIN_KEY"
        PassportPlugins.getInstance().pluginHook.compareAndSet(null, DefaultPluginHook(1))
    }
}
