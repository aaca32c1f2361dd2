package com.sankuai.alvevex

import android.app.Application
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
    }
}
