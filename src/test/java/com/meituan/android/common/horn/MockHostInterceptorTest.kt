package com.meituan.android.common.horn

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.HornConfigServer

/** With mock on, Horn's fetch goes to the mock host (reached through a proxy setting that points at the stand-in), not to the config server. */
@RunWith(RobolectricTestRunner::class)
class MockHostInterceptorTest {

    @Test
    fun mockOnSendsFetchToMockHost() {
        HornConfigServer().use { server ->
            server.configs["AlveVex_Mock_Config"] = """{"token":"mock"}"""
            // Nothing is expected to answer on port 1, so a config can only arrive through the
            // mock path.
            HornConfig.serverUrl = "http://127.0.0.1:1"
            // These JVM-wide proxy properties send the mock host request to the local server.
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server.server.address.port.toString())
            HornConfig.mockEnabled = true
            try {
                var config: String? = null
                Horn.register("AlveVex_Mock_Config") { _, c -> config = c }
                HornConfig.current().worker.submit {}.get()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("""{"token":"mock"}""", config)
            } finally {
                // Reset in finally because these settings are process-wide and would redirect
                // later tests.
                HornConfig.mockEnabled = false
                System.clearProperty("http.proxyHost")
                System.clearProperty("http.proxyPort")
            }
        }
    }
}
