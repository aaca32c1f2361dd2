package utils.passport

import android.content.Context
import rx.subjects.PublishSubject
import utils.ResultListener

/**
 * The app's side of login: the test-login path (LoginClickAction) publishes its token on subject,
 * and a waiting login (LoginAwaitLambda) listens to it beside the passport's login events.
 */
class RxEventHub(val context: Context) : ResultListener {
    companion object {
        /**
         * A PublishSubject keeps nothing, so a token published before the login subscribes never
         * reaches it.
         */
        @JvmField
        val subject: PublishSubject<String> = PublishSubject.create()

        val instance: PublishSubject<String>
            get() = subject
    }
}
