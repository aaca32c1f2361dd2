package com.meituan.android.privacy.impl.config

import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.PrivacyConfigServer

/**
 * At the app's start the privacy SDK asks the config server (its stand-in) for the app's config,
 * saves it as current and applies it: the permission config is in force and the permission
 * dialog's hints are the config's.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyConfigLoadTest {
    companion object {
        lateinit var server: PrivacyConfigServer
        lateinit var id: String

        /** Before the app starts: the server and its config, and the setting pointing at it. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // This runs before each test's app start, which fetches the config, so the server
            // already holds one when the start asks.
            server = PrivacyConfigServer()
            val hints = JSONObject().put("biz", JSONObject().put("displayName", "定位").put("permission2Desc", JSONObject().put("Locate.once", "用于推荐附近的作品")))
            // publish returns the id that the SDK saves as current.
            id = server.publish(JSONObject().put("Locate.once", JSONObject().put("biz", JSONObject().put("enabled", true))), JSONArray(), JSONObject().put("hints", hints))
            // The property is set last, once the server has content to serve.
            System.setProperty("privacy.config.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            // Clearing the property keeps later tests' app starts away from a closed server.
            System.clearProperty("privacy.config.server")
        }
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun startLoadsAndAppliesTheServersConfig() {
        val config = PermissionConfig.getInstance(RuntimeEnvironment.getApplication())
        // The load is asynchronous, so the test polls every 20 ms for up to 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        // The privacy settings live once per JVM: an earlier test's hints may be there first.
        while (config.hints["biz"]?.permission2Desc?.get("Locate.once") == null) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
        assertEquals(true, config.enabled)
        assertEquals("用于推荐附近的作品", config.hints.getValue("biz").permission2Desc["Locate.once"])
        assertEquals("定位", config.hints.getValue("biz").displayName)
        // The first request names the app by its package.
        assertEquals(RuntimeEnvironment.getApplication().packageName, server.requests[0].getString("app"))
        assertEquals(id, config.storage.getString("current_config", null))
    }
}
