package com.meituan.android.cipstorage

import androidx.fragment.app.E
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A channel keeps values, objects and preference edits, and tells listeners of changes. */
@RunWith(RobolectricTestRunner::class)
class CIPStorageCenterTest {
    /** Koin is started by each test's MainApplication, so each test stops it. */
    @org.junit.After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private val upper = object : ValueSerializer {
        override fun serializeAsString(value: Any?) = (value as String).uppercase()
        override fun deserializeFromString(serializedValue: String?) = serializedValue
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun channelStoresAndReadsBack() {
        val app = RuntimeEnvironment.getApplication()
        val center = CIPStorageCenter.instance(app, "metrics_cache", CIPStorageCenter.MODE_MULTI_PROCESS)
        assertTrue(CipStorageUtils.initialized)
        val changed = mutableListOf<String>()
        center.registerCIPStorageChangeListener { _, key -> changed += key }

        assertTrue(center.setString("name", "value"))
        center.setInteger("count", 3)
        center.setStringSet("tags", setOf("a", "b"))
        assertTrue(center.setObject("obj", "hello", upper))
        center.clearMemoryCache()
        assertEquals("value", center.getString("name", null))
        assertEquals(3, center.getInteger("count", 0))
        assertEquals(7, center.getInteger("name", 7))
        assertEquals(setOf("a", "b"), center.getStringSet("tags", null))
        assertEquals("HELLO", center.getObject("obj", upper, "none"))

        val prefs = center.asSharedPreferences()
        prefs.edit().putLong("long", 9L).remove("name").commit()
        assertEquals(9L, center.getLong("long", 0L))
        assertFalse(center.isExist("name"))
        assertTrue(changed.containsAll(listOf("name", "obj", "long")))

        center.clearByDefaultConfig()
        assertNull(center.getString("long", null))
        assertTrue(runCatching { CIPStorageCenter.instance(app, "", 2) }.exceptionOrNull() is E)
    }

    @Test
    fun integerChangeTellsListener() {
        val center = CIPStorageCenter.instance(RuntimeEnvironment.getApplication(), "metrics_cache", CIPStorageCenter.MODE_MULTI_PROCESS)
        val changed = mutableListOf<String>()
        center.registerCIPStorageChangeListener { _, key -> changed += key }
        assertTrue(center.setInteger("count", 3))
        assertTrue("count" in changed)
    }

    @Test
    fun parcelableSavedBeforeEngineInitReadsBack() {
        CipStorageUtils.appContext = RuntimeEnvironment.getApplication()
        CipStorageUtils.initialized = false
        try {
            val center = CIPStorageCenter("parcel_fallback", CIPStorageCenter.MODE_MULTI_PROCESS)
            assertTrue(center.setParcelable("point", android.graphics.Point(1000, -5)))
            assertEquals(android.graphics.Point(1000, -5), center.getParcelable("point", android.graphics.Point.CREATOR))
        } finally {
            CipStorageUtils.initialized = true
        }
    }
}
