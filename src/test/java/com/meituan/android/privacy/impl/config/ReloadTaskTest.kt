package com.meituan.android.privacy.impl.config

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * ReloadTask's rules: a config in force is replaced once the config saved as current changes (its
 * own is gone, as another process's sync leaves it), and a frozen one never is.
 */
@RunWith(RobolectricTestRunner::class)
class ReloadTaskTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the same storage that PermissionConfig reads, so saves made here are what apply
     * sees.
     */
    private val storage = PermissionConfig.getInstance(app).storage

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /** Saves a config as current, as a sync does, dropping the one saved before. */
    private fun save(id: String, displayName: String) {
        // Removing the previous config's entry mirrors another process's sync, so the config in
        // force can no longer find its own entry.
        storage.getString("current_config", null)?.let { storage.remove("config_$it") }
        storage.setString("config_$id", """{"id":"$id","payload":{"hints":{"biz":{"displayName":"$displayName"}}}}""")
        storage.setString("current_config", id)
    }

    @Test
    fun aChangedCurrentConfigReplacesTheOneInForceUnlessFrozen() {
        val config = MMKVStorageOperator(app)
        save("first", "定位")
        // apply reads current_config and loads the entry saved under that id.
        config.apply()
        assertEquals("first", config.dump)

        save("second", "相机")
        config.apply()
        assertEquals("second", config.dump)
        assertEquals("相机", config.config.payload.getJSONObject("hints").getJSONObject("biz").getString("displayName"))

        // Once frozen, the config keeps "second" even though its saved entry is removed and
        // "third" is current.
        config.config.frozen = true
        save("third", "相册")
        config.apply()
        assertEquals("second", config.config.id)
    }
}
