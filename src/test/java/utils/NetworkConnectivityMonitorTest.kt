package utils

import android.net.ConnectivityManager
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * The app's network monitor (Koin's ConfigSource) hears the network through its callback, which it
 * unregisters when the app's scope ends.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityMonitorTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun networkChangesReachTheStateUntilTheAppScopeEnds() {
        // Koin is started by the test application, and the monitor is what it binds as
        // ConfigSource.
        val monitor = GlobalContext.get().get<ConfigSource>() as NetworkConnectivityMonitor
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // Only the monitor's own callbacks count, found by its inner-class name prefix, so other
        // registrations are ignored.
        fun callbacks() = connectivity.networkCallbacks.filter { it.javaClass.name.startsWith(NetworkConnectivityMonitor::class.java.name + "$") }
        // Registration happens after start-up, and exactly one callback must be there.
        waitFor { callbacks().size == 1 }
        val network = ShadowNetwork.newInstance(1)
        callbacks().single().onLost(network)
        waitFor { monitor.connectionState.value == false }
        callbacks().single().onAvailable(network)
        waitFor { monitor.connectionState.value == true }
        // Ending the app scope must unregister the callback. The last state heard, true, stays.
        GlobalContext.get().get<CoroutineScope>().cancel()
        waitFor { callbacks().isEmpty() }
        assertEquals(true, monitor.connectionState.value)
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each round so posted work
     * runs. It fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
