/*
 * Serializes WorkflowConfigurationOptions with kotlinx.serialization as an eight-element
 * structure: min, max, step, values, exampleOption, sampleOption, textPlaceholder and
 * textMaxLength. The descriptor built in init fixes each element's index. deserialize, serialize
 * and childSerializers all address elements by those same indices 0 to 7, so adding or reordering
 * a field means changing all four together. Decoding fills nullable locals in whatever order the
 * decoder reports them and records in a bit mask which ones arrived. It builds the object only
 * once all eight were seen, and encoding writes the eight in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.StringSerializer

object WorkflowConfigurationOptionsSerializer : kotlinx.serialization.internal.GeneratedSerializer<WorkflowConfigurationOptions> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // The count 8 must equal the number of addElement calls below.
        val generatedDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("models.WorkflowConfigurationOptions", this, 8)
        // false marks every element as not optional, so a missing key fails decoding even though
        // each value may be null.
        generatedDescriptor.addElement("min", false)
        generatedDescriptor.addElement("max", false)
        generatedDescriptor.addElement("step", false)
        generatedDescriptor.addElement("values", false)
        generatedDescriptor.addElement("exampleOption", false)
        generatedDescriptor.addElement("sampleOption", false)
        generatedDescriptor.addElement("textPlaceholder", false)
        generatedDescriptor.addElement("textMaxLength", false)
        descriptor = generatedDescriptor
    }

    /**
     * Each serializer is made nullable, to allow null values. This matches the
     * nullable locals in c.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only positions 3 to 5, the three list types, come from
        // WorkflowConfigurationOptions.childSerializers; the rest use the built-in Int and String
        // serializers.
        val childSerializers = WorkflowConfigurationOptions.childSerializers
        val intSerializer = kotlinx.serialization.internal.IntSerializer
        return arrayOf(
            /* min = */ intSerializer.nullable,
            /* max = */ intSerializer.nullable,
            /* step = */ intSerializer.nullable,
            /* values = */ (childSerializers[3] as KSerializer<Any>).nullable,
            /* exampleOption = */ (childSerializers[4] as KSerializer<Any>).nullable,
            /* sampleOption = */ (childSerializers[5] as KSerializer<Any>).nullable,
            /* textPlaceholder = */ StringSerializer.nullable,
            /* textMaxLength = */ intSerializer.nullable,
        )
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): WorkflowConfigurationOptions {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = WorkflowConfigurationOptions.childSerializers
        // Every local starts as null, so a key sent as explicit null and a key never read look
        // alike here; only seen0 tells them apart.
        var min: Int? = null
        var max: Int? = null
        var step: Int? = null
        var values: List<*>? = null
        var exampleOption: List<*>? = null
        var sampleOption: List<*>? = null
        var textPlaceholder: String? = null
        var textMaxLength: Int? = null

        // Bit n records that field n was read; for example, reading min and step gives
        // 0b0000_0101. After the loop the mask tells whether every field was present.
        var seen0 = 0b0000_0000
        // The decoder is asked for the next index until it returns -1, so fields may arrive in any
        // order.
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when {
                index == -1 -> break
                index == 0 -> {
                    // The current value is passed in as the previous value for this element.
                    min = composite.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.IntSerializer, min) as Int?
                    seen0 = seen0 or 0b0000_0001
                }
                index == 1 -> {
                    max = composite.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.IntSerializer, max) as Int?
                    seen0 = seen0 or 0b0000_0010
                }
                index == 2 -> {
                    step = composite.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.IntSerializer, step) as Int?
                    seen0 = seen0 or 0b0000_0100
                }
                index == 3 -> {
                    // Lists are decoded through the model's own serializers and stay untyped until
                    // the constructor call below.
                    values = composite.decodeNullableSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Any>, values) as List<*>?
                    seen0 = seen0 or 0b0000_1000
                }
                index == 4 -> {
                    exampleOption = composite.decodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<Any>, exampleOption) as List<*>?
                    seen0 = seen0 or 0b0001_0000
                }
                index == 5 -> {
                    sampleOption = composite.decodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<Any>, sampleOption) as List<*>?
                    seen0 = seen0 or 0b0010_0000
                }
                index == 6 -> {
                    textPlaceholder = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, textPlaceholder) as String?
                    seen0 = seen0 or 0b0100_0000
                }
                index == 7 -> {
                    textMaxLength = composite.decodeNullableSerializableElement(descriptor, 7, kotlinx.serialization.internal.IntSerializer, textMaxLength) as Int?
                    seen0 = seen0 or 0b1000_0000
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // endStructure runs before the presence check, so the structure is closed even when a
        // field is missing.
        composite.endStructure(descriptor)
        // 0xFF has all eight bits set. For example, input without textMaxLength leaves seen0 at
        // 0x7F, and the call reports the missing element using the descriptor.
        if (seen0 != 0xFF) kotlinx.serialization.internal.throwMissingFieldException(seen0, 0xFF, descriptor)
        // Arguments are positional, and unchecked casts restore the list element types, so their
        // order must match the WorkflowConfigurationOptions constructor.
        return WorkflowConfigurationOptions(
            min,
            max,
            step,
            values as List<String>?,
            exampleOption as List<WorkflowConfigurationOptionExample>?,
            sampleOption as List<WorkflowConfigurationOptionPreset>?,
            textPlaceholder,
            textMaxLength,
        )
    }

    /**
     * Writes all eight elements in index order. Null values are handed to the encoder rather than
     * skipped here.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: WorkflowConfigurationOptions) {
        val options = value as WorkflowConfigurationOptions
        val composite = encoder.beginStructure(descriptor)
        val intSerializer = kotlinx.serialization.internal.IntSerializer
        composite.encodeNullableSerializableElement(descriptor, 0, intSerializer, options.min)
        composite.encodeNullableSerializableElement(descriptor, 1, intSerializer, options.max)
        composite.encodeNullableSerializableElement(descriptor, 2, intSerializer, options.step)
        val childSerializers = WorkflowConfigurationOptions.childSerializers
        composite.encodeNullableSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Any>, options.values)
        // The examples and presets properties are written under the element names exampleOption
        // and sampleOption.
        composite.encodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<Any>, options.examples)
        composite.encodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<Any>, options.presets)
        composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, options.textPlaceholder)
        composite.encodeNullableSerializableElement(descriptor, 7, intSerializer, options.textMaxLength)
        composite.endStructure(descriptor)
    }
}
