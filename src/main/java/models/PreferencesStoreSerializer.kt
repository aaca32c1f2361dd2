/*
 * Gives PreferencesStore a hand-written serializer that writes and reads its six nullable maps
 * (string, int, long, float, double and boolean values) as one structure. The descriptor fixes the
 * element indices 0 to 5, and serialize, deserialize and childSerializers all use those same
 * indices into PreferencesStore.childSerializers. Serialization skips a null map unless the format
 * asks for defaults. Deserialization takes elements in whatever order the decoder reports them,
 * leaves absent ones null, and builds the store from the six results. The suppression and the
 * opt-in let the file use kotlinx.serialization members that are internal or not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PreferencesStoreSerializer : GeneratedSerializer<PreferencesStore> {
    /**
     * Element order here sets the indices 0 to 5 used in every branch below, so reordering or
     * inserting a name shifts all of them. The count 6 must match the number of addElement calls.
     * Passing this lets the descriptor get its per-element descriptors from childSerializers().
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("models.PreferencesStore", this, 6).apply {
            // The true flag marks the element optional, so input without it decodes without a
            // missing-field error and the field stays null.
            addElement("stringMutableMap", true)
            addElement("intMutableMap", true)
            addElement("longMutableMap", true)
            addElement("floatMutableMap", true)
            addElement("doubleMutableMap", true)
            addElement("booleanMutableMap", true)
        }

    /**
     * Writes a map only when it is non-null or the format asks for defaults to be encoded. A null
     * map with defaults off is left out, which reads back as null because every element is
     * optional. For example, with only intMutableMap set and defaults off, the output holds
     * element 1 alone.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PreferencesStore) = encoder.encodeStructure(descriptor) {
        // These casts are unchecked, so PreferencesStore.childSerializers must list its
        // serializers in the same 0 to 5 order as the descriptor.
        val childSerializers: Array<KSerializer<*>> = PreferencesStore.childSerializers
        if (shouldEncodeElementDefault(descriptor, 0) || value.stringMutableMap != null) {
            // encodeNullableSerializableElement writes the null marker itself when the map is
            // null, so the plain, non-nullable child serializer is enough here.
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = childSerializers[0] as KSerializer<Map<String, String?>>,
                value = value.stringMutableMap
            )
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.intMutableMap != null) {
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = childSerializers[1] as KSerializer<Map<String, Int?>>,
                value = value.intMutableMap
            )
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.longMutableMap != null) {
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = childSerializers[2] as KSerializer<Map<String, Long?>>,
                value = value.longMutableMap
            )
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.floatMutableMap != null) {
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = childSerializers[3] as KSerializer<Map<String, Float?>>,
                value = value.floatMutableMap
            )
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.doubleMutableMap != null) {
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = childSerializers[4] as KSerializer<Map<String, Double?>>,
                value = value.doubleMutableMap
            )
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.booleanMutableMap != null) {
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = childSerializers[5] as KSerializer<Map<String, Boolean?>>,
                value = value.booleanMutableMap
            )
        }
    }

    /**
     * Each local starts at null, so an element missing from the input reaches the PreferencesStore
     * constructor as null.
     */
    override fun deserialize(decoder: Decoder): PreferencesStore =
        decoder.decodeStructure(descriptor) {
            val childSerializers: Array<KSerializer<*>> = PreferencesStore.childSerializers

            var index: Int
            var bitMask = 0

            var stringMutableMap: Map<String, String?>? = null
            var intMutableMap: Map<String, Int?>? = null
            var longMutableMap: Map<String, Long?>? = null
            var floatMutableMap: Map<String, Float?>? = null
            var doubleMutableMap: Map<String, Double?>? = null
            var booleanMutableMap: Map<String, Boolean?>? =
                null

            // The loop ends only when decodeElementIndex returns -1, the decoder's signal that the
            // structure is finished.
            decodeLoop@ while (true) {
                index = decodeElementIndex(descriptor = descriptor)

                // An index outside 0 to 5 throws UnknownFieldException instead of being skipped.
                when (index) {
                    -1 -> break@decodeLoop

                    // If the same index comes up again, the map decoded earlier is passed in as
                    // previousValue, and the format decides what to do with it.
                    0 -> {
                        @Suppress("UNCHECKED_CAST")
                        stringMutableMap = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = childSerializers[0] as KSerializer<Map<String, String?>>,
                            previousValue = stringMutableMap
                        )
                        bitMask = bitMask or 1
                    }

                    1 -> {
                        @Suppress("UNCHECKED_CAST")
                        intMutableMap = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = childSerializers[1] as KSerializer<Map<String, Int?>>,
                            previousValue = intMutableMap
                        )
                        bitMask = bitMask or 2
                    }

                    2 -> {
                        @Suppress("UNCHECKED_CAST")
                        longMutableMap = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = childSerializers[2] as KSerializer<Map<String, Long?>>,
                            previousValue = longMutableMap
                        )
                        bitMask = bitMask or 4
                    }

                    3 -> {
                        @Suppress("UNCHECKED_CAST")
                        floatMutableMap = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = childSerializers[3] as KSerializer<Map<String, Float?>>,
                            previousValue = floatMutableMap
                        )
                        bitMask = bitMask or 8
                    }

                    4 -> {
                        @Suppress("UNCHECKED_CAST")
                        doubleMutableMap = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = childSerializers[4] as KSerializer<Map<String, Double?>>,
                            previousValue = doubleMutableMap
                        )
                        bitMask = bitMask or 16
                    }

                    5 -> {
                        @Suppress("UNCHECKED_CAST")
                        booleanMutableMap = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = childSerializers[5] as KSerializer<Map<String, Boolean?>>,
                            previousValue = booleanMutableMap
                        )
                        bitMask = bitMask or 32
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // The mask tells the store which fields were present so missing ones keep their defaults.
            @Suppress("UNCHECKED_CAST")
            PreferencesStore(
                stringMutableMap as MutableMap<String, String>?,
                intMutableMap as MutableMap<String, Int>?,
                longMutableMap as MutableMap<String, Long>?,
                floatMutableMap as MutableMap<String, Float>?,
                doubleMutableMap as MutableMap<String, Double>?,
                booleanMutableMap as MutableMap<String, Boolean>?
            )
        }

    /**
     * Returns the same six serializers wrapped to accept null, matching the nullable fields, in
     * the descriptor's 0 to 5 order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers: Array<KSerializer<*>> = PreferencesStore.childSerializers
        return arrayOf<KSerializer<*>>(
            (childSerializers[0] as KSerializer<Any>).nullable,
            (childSerializers[1] as KSerializer<Any>).nullable,
            (childSerializers[2] as KSerializer<Any>).nullable,
            (childSerializers[3] as KSerializer<Any>).nullable,
            (childSerializers[4] as KSerializer<Any>).nullable,
            (childSerializers[5] as KSerializer<Any>).nullable,
        )
    }
}
