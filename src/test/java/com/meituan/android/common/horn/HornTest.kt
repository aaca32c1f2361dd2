package com.meituan.android.common.horn

import android.os.Looper
import com.android.meituan.multiprocess.HornConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.HornConfigServer
import utils.horn.AppConfigListener
import utils.horn.HornConfigCallback

/** A config type is fetched as the start-up registers the app's, kept, refreshed in a batch. */
@RunWith(RobolectricTestRunner::class)
class HornTest {

    private fun settle() {
        // An empty task on the worker waits for the worker to reach it. Idling the main looper
        // then runs callbacks posted there.
        HornConfig.current().worker.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun registeredConfigIsFetchedCachedAndRefreshed() {
        HornConfigServer().use { server ->
            HornConfig.serverUrl = server.url()
            // The start-up registered the app's own type with the app's listener.
            settle()
            // The start registered the app's type before the test ran, so only settling is needed
            // to see it.
            assertTrue(HornConfig.cache.callbacks["AlveVex_App_Config"]!!.any { it is HornConfigCallback })
            server.configs["AlveVex_Test_Config"] = """{"token":"abc"}"""
            val params = mapOf("deviceBrand" to "x", "isCacheInValidate" to true)
            Horn.register("AlveVex_Test_Config", AppConfigListener(), params)
            settle()
            assertEquals("abc", HornConfigStore.hornConfig!!.getString("token"))
            assertEquals("""{"token":"abc"}""", Horn.accessCache("AlveVex_Test_Config"))

            server.configs["AlveVex_Test_Config"] = """{"token":"def"}"""
            // A refresh is forced with a batch_poll request for this type alone, rather than by
            // waiting for a poll.
            HornConfig.getInstance().submit(HornKeyReporter.buildRequest(setOf("AlveVex_Test_Config"), "batch_poll"))
            settle()
            assertEquals("def", HornConfigStore.hornConfig!!.getString("token"))

            // "unset" tells a callback that received null apart from one never called.
            var missing: String? = "unset"
            Horn.register("no_such_type") { _, config -> missing = config }
            settle()
            // A type the server does not know reaches the callback as a null config.
            assertNull(missing)
        }
    }
}
