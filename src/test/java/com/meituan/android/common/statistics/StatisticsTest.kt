package com.meituan.android.common.statistics

import com.meituan.android.common.statistics.report.ReportStrategyController
import com.sankuai.analytics.lite.data.EventType
import models.UserInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import repositories.Authorized
import repositories.UserRepository
import stubserver.StatisticsServer
import utils.StatisticsReporter

/** A page's event goes through the app's reporter to the statistics server, stamped by the start-up's environment. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    /** The events the server took with this test's bids (the cache may hold other tests' events too). */
    private fun StatisticsServer.testEvents() =
        events.map { JSONObject(it) }.filter { it.optString("val_bid").startsWith("b_test_") }

    @Test
    fun reporterEventReachesServer() {
        StatisticsServer().use { server ->
            Statistics.serverUrl = server.url()
            assertTrue(Statistics.isInitialized())
            val user = UserInfo(42, null, null, null, null, null, null, null, null, null, null, null)
            GlobalContext.get().get<UserRepository>().loginState.value = Authorized(user)
            StatisticsReporter("c_gallery", null).report(EventType.MODEL_CLICK, "b_test_like", mapOf("id" to 7), "req1")
            Statistics.sender.submit {}.get()
            val event = server.testEvents().single()
            assertEquals("group", event.getString("category"))
            assertEquals("MC", event.getString("nm"))
            assertEquals("b_test_like", event.getString("val_bid"))
            assertEquals("req1", event.getString("val_cid"))
            assertEquals(7, event.getJSONObject("val_lab").getInt("id"))
            assertEquals("42", event.getString("uid"))
        }
    }

    @Test
    fun eventWaitsInCacheUntilServerTakesIt() {
        val reporter = StatisticsReporter("c_gallery", null)
        Statistics.serverUrl = StatisticsServer().apply { close() }.url()
        reporter.report(EventType.MODEL_CLICK, "b_test_first", mapOf("ratio" to Double.NaN, "id" to 1), "req1")
        Statistics.sender.submit {}.get()
        StatisticsServer().use { server ->
            Statistics.serverUrl = server.url()
            reporter.report(EventType.MODEL_VIEW, "b_test_second", null, "req2")
            Statistics.sender.submit {}.get()
            val events = server.testEvents()
            assertEquals(listOf("b_test_first", "b_test_second"), events.map { it.getString("val_bid") })
            assertFalse(events[0].getJSONObject("val_lab").has("ratio"))

            // Past the day's upload limit, events wait too.
            ReportStrategyController.setCurrentCount(500000)
            reporter.report(EventType.MODEL_VIEW, "b_test_third", null, "req3")
            Statistics.sender.submit {}.get()
            assertEquals(2, server.testEvents().size)
            ReportStrategyController.setCurrentCount(0)
            reporter.report(EventType.MODEL_VIEW, "b_test_fourth", null, "req4")
            Statistics.sender.submit {}.get()
            assertEquals(listOf("b_test_third", "b_test_fourth"), server.testEvents().drop(2).map { it.getString("val_bid") })
        }
    }

    @Test
    fun pageCidIsFoundByItsPageUrl() {
        val cache = com.meituan.android.common.statistics.pageinfo.PageInfoCache.getInstance()
        cache.setCid("c_gallery", "app://gallery")
        assertEquals("c_gallery", cache.getCid("app://gallery"))
    }
}
