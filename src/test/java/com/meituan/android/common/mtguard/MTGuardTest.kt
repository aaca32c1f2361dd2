package com.meituan.android.common.mtguard

import com.meituan.android.common.rootdetection.RootDetectionProcessor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/** The start-up's MTGuard knows the app's process; root shows through RootDetectionProcessor. */
@RunWith(RobolectricTestRunner::class)
class MTGuardTest {

    /**
     * Each test starts the app afresh, and stopping Koin lets the next start register its modules
     * again.
     */
    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun rootIsDetectedFromBuildKeys() {
        assertEquals(RuntimeEnvironment.getApplication().packageName, MTGuard.sPackageName)
        assertTrue(MTGuardRuntime.isMainProcess())
        // Root is judged from the build tags on every call, not kept from an earlier one:
        // release-keys gives 0 and test-keys gives 1.
        ShadowBuild.setTags("release-keys")
        assertEquals(0, RootDetectionProcessor.getIsRoot())
        ShadowBuild.setTags("test-keys")
        assertEquals(1, RootDetectionProcessor.getIsRoot())
        assertEquals(0, RootDetectionProcessor.getHasMalWare())
    }
}
