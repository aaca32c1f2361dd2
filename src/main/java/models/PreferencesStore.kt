/*
 * Holds preference values as six optional string-keyed maps, one per value type, made serializable
 * with kotlinx.serialization. The companion exposes the per-property serializers in declaration
 * order.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesStore(
    val stringMutableMap: MutableMap<String, String>? = null,
    val intMutableMap: MutableMap<String, Int>? = null,
    val longMutableMap: MutableMap<String, Long>? = null,
    val floatMutableMap: MutableMap<String, Float>? = null,
    val doubleMutableMap: MutableMap<String, Double>? = null,
    val booleanMutableMap: MutableMap<String, Boolean>? = null
) {
    companion object {
        /** The element serializers in descriptor order, as the hand-written serializer reads them. */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>>
            get() = (serializer() as kotlinx.serialization.internal.GeneratedSerializer<*>).childSerializers()
    }
}
