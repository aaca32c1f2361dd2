/*
 * Emits the current clock instant every three seconds until cancelled, with the first emission
 * coming after one wait.
 */
package viewmodels

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

object PollingCollector {
    suspend fun FlowCollector<Instant>.poll() {
        while (true) {
            delay(3.seconds)
            emit(Clock.System.now())
        }
    }
}
