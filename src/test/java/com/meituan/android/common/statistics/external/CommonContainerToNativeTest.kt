package com.meituan.android.common.statistics.external

import com.meituan.android.common.statistics.Statistics
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StatisticsServer

/** A web container's analytics call becomes an event on the statistics server; a module event needs its bid, and tags are kept on the default channel. */
@RunWith(RobolectricTestRunner::class)
class CommonContainerToNativeTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun containerCallsAreWrittenAsEvents() {
        StatisticsServer().use { server ->
            Statistics.serverUrl = server.url()
            // valLab comes as a JSON string and is parsed into the val_lab object. moduleClick
            // becomes the event name MC.
            val click = JSONObject(mapOf("mn" to "moduleClick", "container" to "web", "cid" to "c_web", "bid" to "b_buy", "valLab" to "{\"sku\":3}"))
            // Code 200 means the call was taken.
            assertEquals(200, CommonContainerToNative.parse(click).getInt("code"))
            Statistics.sender.submit {}.get()
            // The event cache may hold other tests' events too.
            val event = server.events.map { JSONObject(it) }.single { it.optString("val_bid") == "b_buy" }
            assertEquals("MC", event.getString("nm"))
            assertEquals("b_buy", event.getString("val_bid"))
            assertEquals(3, event.getJSONObject("val_lab").getInt("sku"))

            click.remove("bid")
            // Without a bid, a module click is refused with code 1009.
            assertEquals(1009, CommonContainerToNative.parse(click).getInt("code"))
            val setTag = JSONObject(mapOf("mn" to "setTag", "container" to "web", "tags" to "{\"ab\":{\"group\":\"b\"}}"))
            assertEquals(200, CommonContainerToNative.parse(setTag).getInt("code"))
            // The tags string is parsed into nested maps and kept on the default channel.
            assertEquals("b", Statistics.getChannel().tags["ab"]!!["group"])
        }
    }
}
