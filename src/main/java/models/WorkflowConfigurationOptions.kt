/*
 * Holds nullable bounds, allowed values, examples, presets and text limits, and exposes the
 * generated serializer's element serializers through the companion.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class WorkflowConfigurationOptions(
    val min: Int?,
    val max: Int?,
    val step: Int?,
    val values: List<String>?,
    val examples: List<WorkflowConfigurationOptionExample>?,
    val presets: List<WorkflowConfigurationOptionPreset>?,
    val textPlaceholder: String?,
    val textMaxLength: Int?
) {
    /**
     * The getter casts serializer() to the internal GeneratedSerializer type, so it relies on the
     * plugin-generated serializer.
     */
    companion object {
        /** The element serializers in descriptor order, as the hand-written serializer reads them. */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>>
            get() = (serializer() as kotlinx.serialization.internal.GeneratedSerializer<*>).childSerializers()
    }
}
