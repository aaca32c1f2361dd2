/*
 * A serializable tag; selectedTime defaults to the current UTC epoch second.
 */
package repositories

import kotlinx.serialization.Serializable
import java.time.Clock

@Serializable
data class TopicTagData(val id: String, val title: String, val selected: Boolean = false, val selectedTime: Long = Clock.systemUTC().instant().epochSecond)
