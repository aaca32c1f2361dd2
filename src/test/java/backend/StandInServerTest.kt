package backend

import android.os.Looper
import models.UserInfo
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import repositories.Authorized
import repositories.UserRepository

/**
 * Runs a test against the API stand-in: the app's HttpClient (built by MainApplication's Koin
 * start) is pointed at it; Koin and the server stop after the test.
 */
abstract class StandInServerTest {
    protected val server = ApiStandInServer().also { System.setProperty("alvevex.api.url", it.url) }
    /**
     * Read from GlobalContext on each use, since Koin is stopped after every test and a later
     * start makes a new one.
     */
    protected val koin get() = GlobalContext.get()
    protected val users get() = koin.get<UserRepository>()

    @After
    fun stopServer() {
        // Koin is stopped so the next test's application can start it again.
        stopKoin()
        server.close()
        System.clearProperty("alvevex.api.url")
    }

    /** Runs the main looper until [value] gives non-null; the app's scope runs there. */
    protected fun <T : Any> awaitMain(value: () -> T?): T {
        // Gives up after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // The sleep gives the app's other threads time between runs of the main looper.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Logs in through UserRepository as the app does after passport login. */
    protected suspend fun login(passportToken: String): UserInfo {
        users.login(passportToken)
        // Any login state other than Authorized fails here with a ClassCastException.
        return (users.loginState.value as Authorized).userInfo
    }
}
