package backend

import models.UserInfo
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import repositories.Authorized
import repositories.UserRepository

/**
 * Runs a test against the API stand-in: the app's HttpClient (built by MainApplication's Koin
 * start) is pointed at it; Koin and the server stop after the test.
 */
abstract class StandInServerTest {
    protected val server = ApiStandInServer().also { System.setProperty("alvevex.api.url", it.url) }
    protected val koin get() = GlobalContext.get()
    protected val users get() = koin.get<UserRepository>()

    @After
    fun stopServer() {
        stopKoin()
        server.close()
    }

    /** Logs in through UserRepository as the app does after passport login. */
    protected suspend fun login(passportToken: String): UserInfo {
        users.login(passportToken)
        return (users.loginState.value as Authorized).userInfo
    }
}
