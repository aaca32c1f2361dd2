package com.sankuai.alvevex

import android.app.Application
import android.content.Context
import app.network.KoinModules
import com.meituan.android.time.SntpClock
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.DeviceInfo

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
        // The SDK start-up the code gives (b.kt case 7): network, config, device ids, metrics,
        // crash reporting, login, web container and statistics.
        kotlinx.coroutines.runBlocking { androidx.compose.foundation.text.input.internal.b(7, this@MainApplication).emit(Unit) }
        // The network-corrected clock that analytics and logs stamp with.
        SntpClock.syncTime(this)
    }
}
