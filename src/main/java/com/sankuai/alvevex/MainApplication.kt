package com.sankuai.alvevex

import android.app.Application
import app.network.KoinModules
import com.meituan.android.time.SntpClock
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The program's start: Android creates it from the manifest before any activity. It starts Koin
 * with the app's modules, then the SDK start-up.
 */
open class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin starts first, so the app module's singletons exist before the start-up below runs.
        startKoin {
            // The app module: SwitchFunction1 case 3 registers its singletons.
            modules(listOf(module { unnamed.SwitchFunction1(3, this@MainApplication).invoke(this) }) + KoinModules.modules)
        }
        // Jarvis's shared pools, which the SDK start-up below takes its executors from.
        com.sankuai.android.jarvis.Jarvis.init(com.sankuai.android.jarvis.DefaultJarvisConfig())
        // The SDK start-up the code gives (b.kt case 7): network, config, device ids, metrics,
        // crash reporting, login, web container and statistics.
        kotlinx.coroutines.runBlocking { androidx.compose.foundation.text.input.internal.b(7, this@MainApplication).emit(Unit) }
        // The network-corrected clock that analytics and logs stamp with.
        SntpClock.syncTime(this)
    }
}
