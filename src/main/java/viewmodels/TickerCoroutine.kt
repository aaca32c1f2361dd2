/*
 * Drives a flow that emits the current UTC instant on a fixed three-second period until the
 * collecting coroutine is cancelled.
 */
package viewmodels

import java.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import kotlinx.datetime.toDeprecatedInstant

@OptIn(ExperimentalTime::class)
internal class TickerCoroutine(
   private val collector: FlowCollector<kotlinx.datetime.Instant>
) {
   // Emits the current time every three seconds, starting after the first interval.
   suspend operator fun invoke() {
        delay(3.toDuration(DurationUnit.SECONDS))
        // The loop never exits by itself. Only cancellation, raised at emit or delay, stops it.
        while (true) {
            // Reads the system clock in UTC and converts the java.time Instant into the
            // kotlinx.datetime Instant that the collector expects.
            val instant = Clock.systemUTC().instant().toKotlinInstant().toDeprecatedInstant()
            collector.emit(instant)
            delay(3.toDuration(DurationUnit.SECONDS))
        }
    }
}
