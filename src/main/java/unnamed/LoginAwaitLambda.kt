/*
 * Waits for a login result, then either runs LoginTokenLambda with the token in scope or marks the
 * user logged out. Both invoke overloads end in the no-argument one, so the class can also run as
 * a suspend block given a coroutine scope. awaitLogin subscribes to the first of two event
 * streams, then starts the passport login activity and suspends until the continuation given to
 * LoginEventHandler resumes.
 */
package unnamed

import android.content.Intent
import com.meituan.passport.UserCenter
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import repositories.LoggedOutState
import repositories.UserRepository
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import utils.ResultListener
import utils.passport.LoginEventHandler
import utils.passport.PassportLoginActivity
import utils.passport.RxEventHub

class LoginAwaitLambda(
    private val loginHost: ResultListener,
    private val scope: io.ktor.http.cio.a,
    private val repository: UserRepository
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the effect's block: runs in the effect's scope. */
    override suspend fun invoke(effectScope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The cast throws ClassCastException for any ResultListener that is not an RxEventHub,
        // before the login screen opens.
        val token = (loginHost as RxEventHub).awaitLogin()
        if (token != null) {
            scope.launch {
                LoginTokenLambda(repository, token)()
            }
        } else {
            repository.loginState.value = LoggedOutState
        }
    }

    // Opens the passport login screen and waits for whichever source emits first.
    private suspend fun RxEventHub.awaitLogin(): String? =
        suspendCoroutine { cont ->
            Observable
                .amb(
                    listOf(
                        UserCenter.getInstance(context).loginEventObservable()
                            .filter(com.meituan.passport.recommend.EventStreamEncoder()),
                        RxEventHub.instance.asObservable()
                    )
                )
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginEventHandler(kotlin.coroutines.k(cont)))

            // Started only after subscribing, so an event emitted as the screen opens is not
            // missed.
            context.startActivity(
                Intent(context, PassportLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
}
