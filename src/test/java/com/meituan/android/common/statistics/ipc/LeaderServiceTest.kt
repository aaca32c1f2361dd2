package com.meituan.android.common.statistics.ipc

import android.content.Intent
import com.meituan.android.common.statistics.Statistics
import com.meituan.android.common.statistics.channel.DefaultEnvironment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StatisticsServer

/**
 * Another process's analytics requests go through the leader service's binder to the
 * RequestDispatcher: its events reach the statistics server marked with their process, its
 * queries are answered, and unknown or malformed requests are refused by code.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderServiceTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * JUnit makes a new test instance for each test, so every test binds its own service, created
     * after the app start.
     */
    private val binder by lazy {
        Robolectric.buildService(LeaderService::class.java).create().get().onBind(Intent()) as LeaderServiceBinder
    }

    /**
     * Each request comes from the child process with category group. OpType picks the operation,
     * and the parameter travels as a JSON string.
     */
    private fun request(opType: Int, parameter: JSONObject?, pageInfoKey: String = "child_page") =
        binder.dispatch(
            DataRequest.Builder().method("dispatch")
                .options(JSONObject().put("category", "group").put("pageInfoKey", pageInfoKey).put("OpType", opType).toString())
                .parameter(parameter?.toString()).process("com.sankuai.alvevex:child").build()
        )

    /**
     * Only events on the child page are counted, since the cache may hold other tests' events.
     */
    private fun StatisticsServer.testEvents() =
        events.map { JSONObject(it) }.filter { it.optString("page") == "child_page" }

    @Test
    fun childProcessEventsReachTheServer() {
        StatisticsServer().use { server ->
            Statistics.serverUrl = server.url()
            // OpType 10008 writes the given event.
            request(10008, JSONObject().put("nm", "MC").put("val_bid", "b_child_click").put("val_cid", "c_child")
                .put("val_lab", JSONObject().put("id", 3)))
            // The page resumed in the child process gets a request id and an automatic page view.
            request(30007, JSONObject().put("activityName", "ChildActivity").put("valLab", "{\"tab\":\"mine\"}"))
            Statistics.sender.submit {}.get()
            // Destructuring needs at least two events, in send order: the click first, then the
            // page view.
            val (click, pageView) = server.testEvents()
            assertEquals("MC", click.getString("nm"))
            assertEquals("b_child_click", click.getString("val_bid"))
            assertEquals(3, click.getJSONObject("val_lab").getInt("id"))
            // The sending process is stamped into val_lab.
            assertEquals("com.sankuai.alvevex:child", click.getJSONObject("val_lab").getString("process"))
            assertEquals("PV", pageView.getString("nm"))
            assertEquals("mine", pageView.getJSONObject("val_lab").getString("tab"))
            // 30010 returns the request id the page got, and 30013 returns the resumed activity's
            // name.
            assertNotNull(request(30010, null).result)
            assertEquals("ChildActivity", request(30013, null).result)
        }
    }

    @Test
    fun queriesAreAnsweredAndBadRequestsRefused() {
        // 10005 reads one environment property. Code 0 means success.
        val environment = request(10005, JSONObject().put("property", "sdk_ver"))
        assertEquals(0, environment.code)
        assertEquals("4.98.0", environment.result)
        // 30000 sets environment values, and 10006 returns the environment as a JSON string.
        request(30000, JSONObject().put("city", "1"))
        assertEquals("1", JSONObject(request(10006, null).result as String).getString("city"))
        // The fuller default environment fills on the analytics thread.
        val defaultEnvironment = request(30022, null).result as DefaultEnvironment
        Statistics.sender.submit {}.get()
        assertEquals("android", defaultEnvironment.environment["ct"])
        // Refusal codes: 3 for an unknown OpType, 1 for options that are not JSON, 2 for no
        // options at all.
        assertEquals(3, request(99999, null).code)
        assertEquals(1, binder.dispatch(DataRequest.Builder().options("not json").build()).code)
        assertEquals(2, binder.dispatch(DataRequest.Builder().build()).code)
    }
}
