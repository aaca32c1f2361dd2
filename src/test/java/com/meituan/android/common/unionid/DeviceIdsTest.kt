package com.meituan.android.common.unionid

import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.common.unionid.oneid.OneIdHandler
import com.meituan.uuid.GetUUID
import com.sankuai.alvevex.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up makes the device's one id and uuid, keeps them, and counts started activities. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdsTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun idsAreKeptAndActivitiesCounted() {
        val app = RuntimeEnvironment.getApplication()
        val oneId = OneIdHandler.getInstance(app).localOneId
        // The one id is 32 characters long.
        assertEquals(32, oneId.length)
        // Both ids are kept in mode-2 storage, so a later start reads them back.
        assertEquals(oneId, CIPStorageCenter.instance(app, "oneid", 2).getString("local_oneid", null))
        val uuid = GetUUID.getInstance().getSyncUUID(app, null)
        // The synchronous and plain getters hand out the same uuid.
        assertEquals(uuid, GetUUID.getInstance().getUUID(app))
        assertEquals(uuid, CIPStorageCenter.instance(app, "uuid", 2).getString("uuid", null))

        // sCount rises when an activity starts and falls when it stops, so pausing and stopping
        // brings it back to where it was.
        val before = OneIdHandler.sCount.get()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(OneIdHandler.sCount.get() > before)
        controller.pause().stop()
        assertEquals(before, OneIdHandler.sCount.get())
    }
}
