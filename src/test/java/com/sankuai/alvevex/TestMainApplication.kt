package com.sankuai.alvevex

import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * Robolectric creates this in place of MainApplication (its Test-prefixed name) for every test:
 * one JVM runs many app starts, while Koin's global context lives once per process. After each
 * test its screens' compositions are disposed: a state written later by a worker the test left
 * would otherwise recompose them while the next test's environment is being set up.
 */
open class TestMainApplication : MainApplication(), TestLifecycleApplication {
    override fun onCreate() {
        // Koin's context outlives the previous test's app. It is stopped before the app starts
        // Koin again, which Koin refuses while a context is running.
        stopKoin()
        super.onCreate()
    }

    /**
     * Nothing is needed before a test; the interface requires both hooks.
     */
    override fun beforeTest(method: Method?) {}

    override fun prepareTest(test: Any?) {}

    override fun afterTest(method: Method?) {
        val live = androidx.compose.runtime.p::class.java.getDeclaredField("live").apply { isAccessible = true }
        (live.get(null) as List<*>).toList().forEach { (it as androidx.compose.runtime.p).dispose() }
    }
}
