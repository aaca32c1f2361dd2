package com.meituan.android.common.unionid.oneid

import com.meituan.android.common.locate.wifi.ServerUrls
import com.meituan.android.common.unionid.oneid.cache.OneIdCache
import com.meituan.android.common.unionid.oneid.util.AppUtil
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.OneIdServer

/**
 * The union id the start-up asks OneIdHandler for comes through UnionIdTask from the id server and
 * is kept; a kept id is handed out at once, and when a day old it is refreshed by an update.
 */
@RunWith(RobolectricTestRunner::class)
class UnionIdTaskTest {
    /**
     * The base url is static, so it is saved here and restored after the test for later ones.
     */
    private val defaultUrl = ServerUrls.baseUrl

    @After
    fun stopApp() {
        ServerUrls.baseUrl = defaultUrl
        stopKoin()
    }

    @Test
    fun unionIdIsRegisteredKeptAndRefreshed() {
        val app = RuntimeEnvironment.getApplication()
        OneIdServer().use { server ->
            ServerUrls.baseUrl = server.url() + "/"
            OneIdCache.getInstance(app)
            // Clearing the kept id and the pending one forces a fresh register. Otherwise an
            // earlier test's id would be handed out at once.
            OneIdCache.storage!!.remove("unionid")
            OneIdUtils.pendingUnionId = null
            val ids = LinkedBlockingQueue<String>()
            val handler = OneIdHandler.getInstance(app)

            handler.getUnionId { ids.add(it) }
            val id = ids.poll(20, TimeUnit.SECONDS)
            // The server records each id it issues under "1/" plus the device's local id.
            assertEquals(server.issued["1/" + AppUtil.getLocalId(app)], id)
            assertEquals(id, OneIdCache.storage!!.getString("unionid", ""))

            // Backdating lastTime by two days makes the kept id more than a day old. It is still
            // handed out at once, and an update follows in the background.
            OneIdCache.storage!!.setLong("lastTime", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
            OneIdUtils.pendingUnionId = null
            handler.getUnionId { ids.add(it) }
            assertEquals(id, ids.poll(20, TimeUnit.SECONDS))
            val deadline = System.currentTimeMillis() + 20000
            // The update runs off this thread, so the test polls every 50 ms for up to 20 s.
            while ("PUT /android/update" !in server.requests && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertTrue(server.requests.toString(), "PUT /android/update" in server.requests)
        }
    }
}
