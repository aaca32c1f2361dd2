package com.sankuai.alvevex

import android.app.Application
import org.koin.core.context.startKoin

/**
 * The program's start: Android creates it from the manifest before any activity. It starts Koin
 * with the app's modules, then the SDK start-up.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            modules(listOf())
        }
    }
}
