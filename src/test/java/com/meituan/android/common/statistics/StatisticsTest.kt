package com.meituan.android.common.statistics

import com.sankuai.analytics.lite.data.EventType
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StatisticsServer
import utils.StatisticsReporter

/** A page's event goes through the app's reporter to the statistics server, stamped by the start-up's environment. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun reporterEventReachesServer() {
        StatisticsServer().use { server ->
            Statistics.serverUrl = server.url()
            assertTrue(Statistics.isInitialized())
            StatisticsReporter("c_gallery", null).report(EventType.MODEL_CLICK, "b_like", mapOf("id" to 7), "req1")
            Statistics.sender.submit {}.get()
            val event = JSONObject(server.events.single())
            assertEquals("group", event.getString("category"))
            assertEquals("MC", event.getString("nm"))
            assertEquals("c_gallery", event.getString("page"))
            assertEquals("b_like", event.getString("val_bid"))
            assertEquals("req1", event.getString("val_cid"))
            assertEquals(7, event.getJSONObject("val_lab").getInt("id"))
            assertTrue(event.isNull("uid"))
        }
    }
}
