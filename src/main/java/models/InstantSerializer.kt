@file:OptIn(kotlin.time.ExperimentalTime::class)

package models

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format
import kotlinx.datetime.toDeprecatedInstant
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Reads and writes a local date-time followed by a four-digit offset; output is always in UTC ("+0000").
object InstantSerializer : KSerializer<Instant> {
    /**
     * Named as a string primitive, so the value appears as a single JSON string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.Instant", PrimitiveKind.STRING)

    override fun deserialize(
        decoder: Decoder
    ): Instant {
        val string = decoder.decodeString()
        // The offset starts at the '+' or '-' after the time ("-0500" too); a value without one
        // is read as UTC, as serialize writes it.
        val offsetStart = string.indexOfAny(charArrayOf('+', '-'), string.indexOf('T')).takeIf { it >= 0 } ?: string.length
        val dateTime = string.substring(0, offsetStart)
        val offset = string.substring(offsetStart).ifEmpty { "+0000" }
        // Example: "2024-01-02T03:04:05+0800" splits into "2024-01-02T03:04:05" and "+0800",
        // giving 19:04:05 UTC the day before.
        return LocalDateTime.parse(dateTime)
            .toInstant(
                UtcOffset.parse(offset, UtcOffset.Formats.FOUR_DIGITS)
            ).toDeprecatedInstant()
    }

    override fun serialize(
        encoder: Encoder,
        value: Instant
    ) {
        // Always written in UTC with a literal "+0000", so it reads back through deserialize
        // without change.
        encoder.encodeString(
            value.toLocalDateTime(TimeZone.UTC)
                .format(LocalDateTime.Formats.ISO)
                .plus("+0000")
        )
    }
}
