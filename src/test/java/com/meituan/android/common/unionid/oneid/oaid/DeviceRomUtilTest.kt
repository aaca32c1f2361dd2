package com.meituan.android.common.unionid.oneid.oaid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/** The OAID reader is picked by vendor; a vendor the app has no reader for gets none. */
@RunWith(RobolectricTestRunner::class)
class DeviceRomUtilTest {

    @Test
    fun vendorPicksTheOaidReader() {
        val app = RuntimeEnvironment.getApplication()
        // This manufacturer has an OAID reader.
        ShadowBuild.setManufacturer("Xiaomi")
        val provider = DeviceRomUtil.getDeviceVendor(app)
        assertNotNull(provider)
        // The ROM's id service is absent here, so the read fails with a reason instead of an id.
        assertFalse(provider!!.isSupported(app))
        val result = provider.fetchOaid(app)
        assertFalse(result.success)
        // A failed read gives success false and no id.
        assertEquals("", result.oaid)

        // Manufacturer and brand are both set so that neither still names the earlier vendor. This
        // vendor has no reader.
        ShadowBuild.setManufacturer("vivo")
        ShadowBuild.setBrand("vivo")
        assertNull(DeviceRomUtil.getDeviceVendor(app))
    }
}
