package com.sankuai.alvevex

import org.koin.core.context.stopKoin

/**
 * Robolectric creates this in place of MainApplication (its Test-prefixed name) for every test:
 * one JVM runs many app starts, while Koin's global context lives once per process.
 */
open class TestMainApplication : MainApplication() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
