package push

import backend.StandInServerTest
import com.huawei.hms.push.HmsProfile
import com.sankuai.alvevex.TestMainApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import push.huawei.HuaweiMessageService
import push.huawei.HuaweiPushProvider
import viewmodels.PermissionViewModel

/** On a Huawei device the vendor's push token is stored on the server once a user logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushProviderTest.HuaweiDevice::class)
class PushProviderTest : StandInServerTest() {
    @Test
    fun pushTokenIsRegisteredAfterLogin() {
        // The provider is chosen from the manufacturer that HuaweiDevice sets before start-up.
        assertTrue(koin.get<PushProvider>() is HuaweiPushProvider)
        // The token arrives before anyone logs in, yet it must still reach the server once a user
        // does.
        Robolectric.buildService(HuaweiMessageService::class.java).create().get().onNewToken("hms-token")

        val user = runBlocking { login("pushed") }
        // The server records the registration as the pair 3 and the token.
        assertEquals(3 to "hms-token", awaitMain { server.account(user.userId)!!.pushRegistrations.firstOrNull() })
        // The logged-in user's id is also set on the device's push profile, at index 2.
        assertEquals(user.userId.toString(), HmsProfile.getInstance(koin.get()).profiles[2])
        // The permission screen asks the same provider.
        assertTrue(runBlocking { koin.get<PermissionViewModel>().checkPermission() })
    }

    /** The SDK start-up (b.kt case 7) resolves and connects the push provider: the device is Huawei before the start. */
    class HuaweiDevice : TestMainApplication() {
        override fun onCreate() {
            // This must come before super.onCreate, since start-up reads the manufacturer to pick
            // the provider.
            ShadowBuild.setManufacturer("HUAWEI")
            super.onCreate()
        }
    }
}
