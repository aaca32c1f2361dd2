package com.meituan.android.time

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.TimeServer
import kotlin.math.abs

/** The start-up's clock syncs with the time server through SntpTimeService and then reads its time. */
@RunWith(RobolectricTestRunner::class)
class SntpClockTest {

    @Test
    fun syncedClockReadsServerTime() {
        // The server reports a time 3,600,000 ms (one hour) ahead of this machine.
        TimeServer(3_600_000L).use { server ->
            SntpClock.serverUrl = server.url()
            SntpClock.syncTime(RuntimeEnvironment.getApplication())
            // Waiting for an empty task on the clock's executor relies on tasks running in order,
            // so the sync has finished.
            SntpClock.executor.submit {}.get()
            assertTrue(SntpClock.getInstance().lastFetchResult)
            // The clock must read the server's hour offset within 1 s.
            assertTrue(abs(SntpClock.currentTimeMillis() - System.currentTimeMillis() - 3_600_000L) < 1000)
        }
        // The server is closed by now, so this sync must fail.
        SntpClock.syncTime(RuntimeEnvironment.getApplication())
        SntpClock.executor.submit {}.get()
        assertFalse(SntpClock.getInstance().lastFetchResult)
        // The offset is reset so later tests read an unshifted clock.
        SntpClock.offset = 0
    }
}
