package repositories

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * DateTimeFormatter is immutable, so one shared instance serves every thread.
 */
private val shownTime = DateTimeFormatter.ofPattern("MM-dd HH:mm")

/**
 * The server's event time ("yyyy-MM-dd HH:mm:ss" or ISO) as the list shows it, "MM-dd HH:mm"; a
 * time in another form is shown as it came.
 */
fun formatEventTime(time: String): String = try {
    // Replacing the space with T lets "yyyy-MM-dd HH:mm:ss" parse as ISO local time. A time with a
    // zone or offset fails to parse and is shown unchanged.
    LocalDateTime.parse(time.replace(' ', 'T')).format(shownTime)
} catch (e: Exception) {
    time
}
