package com.sankuai.alvevex

import android.app.Application
import android.os.Build
import com.meituan.android.common.horn.Horn
import com.meituan.android.common.locate.util.NetInitConfig
import com.meituan.android.privacy.interfaces.NetPrivacyConfig
import com.sankuai.meituan.kernel.net.impl.INetFactoryImpl
import android.content.Context
import app.network.KoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.DeviceInfo
import utils.horn.AppConfigListener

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
        // Remote config, as b.kt case 7 does it.
        val hornParams = mapOf("deviceBrand" to Build.BRAND, "deviceManufacturer" to Build.MANUFACTURER)
        Horn.preload("AlveVex_App_Config", hornParams)
        Horn.init(this, AppHornConfig())
        Horn.register("AlveVex_App_Config", AppConfigListener(), hornParams)
    }
}
