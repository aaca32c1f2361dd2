/*
 * Reads and writes a Layer through kotlinx.serialization by hand, as 22 elements with short keys,
 * each mapped to one Layer property. The descriptor fixes each element's index by the order of its
 * addElement call. Deserialize loops over decoded indices into local variables, then fills in
 * defaults and requires refId. Serialize writes an element only when it differs from the same
 * default or the format asks for defaults. The index order in the descriptor, the when branches,
 * the encode calls and childSerializers must all match, and the mask and effect list serializers
 * come from Layer.serializers at 18 and 20.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.github.alexzhirkevich.compottie.internal.layers

import io.github.alexzhirkevich.compottie.internal.LayerSerialVersion
import io.github.alexzhirkevich.compottie.internal.helpers.ByteFlag
import io.github.alexzhirkevich.compottie.internal.helpers.ByteFlagSerializer
import io.github.alexzhirkevich.compottie.internal.helpers.BlendMode
import io.github.alexzhirkevich.compottie.internal.helpers.LottieBlendModeSerializer
import io.github.alexzhirkevich.compottie.internal.helpers.Matte
import io.github.alexzhirkevich.compottie.internal.helpers.MatteSerializer
import io.github.alexzhirkevich.compottie.internal.helpers.Transform
import io.github.alexzhirkevich.compottie.internal.helpers.TransformSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * As a GeneratedSerializer this object supplies childSerializers, which the plugin-style
 * descriptor below uses to build its per-element descriptors.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object LayerSerializer : GeneratedSerializer<Layer> {

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("2", this, 22).apply {
        // The second argument marks the element as optional; every key except refId is optional
        // here.
        addElement("ks", true)
        addElement("ao", true)
        addElement("ddd", true)
        addElement("ind", true)
        addElement("bm", true)
        addElement("cl", true)
        addElement("ln", true)
        addElement("ip", true)
        addElement("op", true)
        addElement("st", true)
        addElement("nm", true)
        addElement("sr", true)
        addElement("parent", true)
        addElement("tt", true)
        addElement("tp", true)
        addElement("td", true)
        addElement("hd", true)
        addElement("ct", true)
        addElement("masksProperties", true)
        addElement("hasMask", true)
        addElement("ef", true)
        // refId is the one non-optional element; deserialize enforces this itself by throwing when
        // it never arrives.
        addElement("refId", false)
        // Attaches LayerSerialVersion(9) to the descriptor as a class-level annotation, so
        // anything inspecting the descriptor's annotations can see it.
        pushClassAnnotation(LayerSerialVersion(9))
    }

    override fun deserialize(decoder: Decoder): Layer {
        // All element reads go through this composite decoder until endStructure closes it after
        // the loop.
        val composite = decoder.beginStructure(descriptor)

        // Null in these locals means the key was absent; the defaults are applied only when the
        // Layer is built.
        var transform: Transform? = null
        var autoOrient: ByteFlag? = null
        var threeD: ByteFlag? = null
        var index: Int? = null
        var blendMode: BlendMode? = null
        var className: String? = null
        var layerId: String? = null
        var inPoint: Float? = null
        var outPoint: Float? = null
        var startTime: Float? = null
        var layerName: String? = null
        // timeStretch, hidden and effects start at their defaults directly, because they are
        // decoded as non-null values.
        var timeStretch = 1f
        var parent: Int? = null
        var matte: Matte? = null
        var matteTarget: Int? = null
        var matteTrack: ByteFlag? = null
        var hidden = false
        var collapseTransform: ByteFlag? = null
        var masks: List<Mask>? = null
        var hasMask: Boolean? = null
        var effects: List<LayerEffect> = emptyList()
        var compRef: String? = null

        // Child serializers of the effect and mask lists
        val eff = Layer.serializers[20] as KSerializer<List<LayerEffect>>
        // Both casts are unchecked and are silenced by the file-level Suppress; the indices match
        // the mask and effect elements.
        val mask = Layer.serializers[18] as KSerializer<List<Mask>>

        // Cleared only on DECODE_DONE, so the loop keeps reading elements in whatever order the
        // input supplies them.
        var complete = true

        while (complete) {
            // Each branch passes the current value as the previous value, so a key seen twice goes
            // through the serializer again with the earlier result in hand.
            when (val i = composite.decodeElementIndex(descriptor)) {
                0 -> transform = composite.decodeSerializableElement(descriptor, i, TransformSerializer, transform)
                1 -> autoOrient = composite.decodeSerializableElement(descriptor, i, ByteFlagSerializer, autoOrient)
                2 -> threeD = composite.decodeSerializableElement(descriptor, i, ByteFlagSerializer, threeD)
                // The nullable decode accepts an explicit null for the key, leaving index as null,
                // the same as when the key is absent.
                3 -> index = composite.decodeNullableSerializableElement(descriptor, i, Int.serializer(), index)
                4 -> blendMode = composite.decodeSerializableElement(descriptor, i, LottieBlendModeSerializer, blendMode)
                5 -> className = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), className)
                6 -> layerId = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), layerId)
                7 -> inPoint = composite.decodeNullableSerializableElement(descriptor, i, Float.serializer(), inPoint)
                8 -> outPoint = composite.decodeNullableSerializableElement(descriptor, i, Float.serializer(), outPoint)
                9 -> startTime = composite.decodeNullableSerializableElement(descriptor, i, Float.serializer(), startTime)
                10 -> layerName = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), layerName)
                // timeStretch is read as a plain Float, so it cannot be null, unlike the in, out
                // and start points.
                11 -> timeStretch = composite.decodeFloatElement(descriptor, i)
                12 -> parent = composite.decodeNullableSerializableElement(descriptor, i, Int.serializer(), parent)
                13 -> matte = composite.decodeNullableSerializableElement(descriptor, i, MatteSerializer, matte)
                14 -> matteTarget = composite.decodeNullableSerializableElement(descriptor, i, Int.serializer(), matteTarget)
                15 -> matteTrack = composite.decodeNullableSerializableElement(descriptor, i, ByteFlagSerializer, matteTrack)
                16 -> hidden = composite.decodeBooleanElement(descriptor, i)
                17 -> collapseTransform = composite.decodeSerializableElement(descriptor, i, ByteFlagSerializer, collapseTransform)
                18 -> masks = composite.decodeNullableSerializableElement(descriptor, i, mask, masks)
                19 -> hasMask = composite.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), hasMask)
                20 -> effects = composite.decodeSerializableElement(descriptor, i, eff, effects)
                // refId is read as a non-null String; a successful read here is what lets the
                // later null check pass.
                21 -> compRef = composite.decodeStringElement(descriptor, i)
                // DECODE_DONE signals that the structure has no more elements.
                CompositeDecoder.DECODE_DONE -> {
                    complete = false
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure must follow the loop so the decoder can close the structure before the
        // Layer is built.
        composite.endStructure(descriptor)

        // refId is the only required element
        if (compRef == null) {
            // Raised after the whole structure is read, naming refId and the descriptor's serial
            // name.
            throw MissingFieldException("refId", descriptor.serialName)
        }

        // Input containing only refId yields Transform(), three ByteFlag(0) values, BlendMode(0),
        // timeStretch 1, hidden false, empty effects and null for every other property.
        return Layer(
            transform = transform ?: Transform(),
            startTime = startTime,
            inPoint = inPoint,
            outPoint = outPoint,
            timeStretch = timeStretch,
            autoOrient = autoOrient ?: ByteFlag(0),
            threeD = threeD ?: ByteFlag(0),
            index = index,
            blendMode = blendMode ?: BlendMode(0),
            className = className,
            layerId = layerId,
            name = layerName,
            parent = parent,
            matte = matte,
            matteTarget = matteTarget,
            trackMatteType = matteTrack,
            hidden = hidden,
            collapseTransform = collapseTransform ?: ByteFlag(0),
            masks = masks,
            hasMask = hasMask,
            effects = effects,
            refId = compRef
        )
    }

    /**
     * Each element is written when the encoder wants defaults, or when its value differs from the
     * default deserialize would supply, so a skipped element reads back as the same value.
     */
    override fun serialize(encoder: Encoder, value: Layer) {
        val output = encoder.beginStructure(descriptor)

        // The mask list serializer is cast here, while the effect one is cast inline at its use
        // below.
        val mask = Layer.serializers[18] as KSerializer<List<Mask>>

        // The check compares against a freshly built Transform(); when they are equal and defaults
        // are not requested, the ks key is omitted.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.transform != Transform()) {
            output.encodeSerializableElement(descriptor, 0, TransformSerializer, value.transform)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.autoOrient != ByteFlag(0)) {
            output.encodeSerializableElement(descriptor, 1, ByteFlagSerializer, value.autoOrient)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.threeD != ByteFlag(0)) {
            output.encodeSerializableElement(descriptor, 2, ByteFlagSerializer, value.threeD)
        }
        // A null index is skipped unless defaults are requested, in which case an explicit null is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.index != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.index)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.blendMode != BlendMode(0)) {
            output.encodeSerializableElement(descriptor, 4, LottieBlendModeSerializer, value.blendMode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.className != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.className)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.layerId != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.layerId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.inPoint != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Float.serializer(), value.inPoint)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.outPoint != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Float.serializer(), value.outPoint)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.startTime != null) {
            output.encodeNullableSerializableElement(descriptor, 9, Float.serializer(), value.startTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.name)
        }
        // A timeStretch of 1f is omitted by default, while 2f, for example, is written under index
        // 11.
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.timeStretch != 1f) {
            output.encodeFloatElement(descriptor, 11, value.timeStretch)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.parent != null) {
            output.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.parent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.matte != null) {
            output.encodeNullableSerializableElement(descriptor, 13, MatteSerializer, value.matte)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.matteTarget != null) {
            output.encodeNullableSerializableElement(descriptor, 14, Int.serializer(), value.matteTarget)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.trackMatteType != null) {
            output.encodeNullableSerializableElement(descriptor, 15, ByteFlagSerializer, value.trackMatteType)
        }
        // hidden is written only when true, unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.hidden != false) {
            output.encodeBooleanElement(descriptor, 16, value.hidden)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.collapseTransform != ByteFlag(0)) {
            output.encodeSerializableElement(descriptor, 17, ByteFlagSerializer, value.collapseTransform)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.masks != null) {
            output.encodeNullableSerializableElement(descriptor, 18, mask, value.masks)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.hasMask != null) {
            output.encodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), value.hasMask)
        }
        // Any empty effects list compares equal to emptyList, so an empty list is left out unless
        // defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.effects != emptyList<LayerEffect>()) {
            output.encodeSerializableElement(descriptor, 20, Layer.serializers[20] as KSerializer<List<LayerEffect>>, value.effects)
        }
        // refId is written with no default check because it is the one required element.
        output.encodeStringElement(descriptor, 21, value.refId)

        // Closes the structure opened by beginStructure at the top of this method.
        output.endStructure(descriptor)
    }

    /**
     * The array position matches the descriptor index: nullable wrappers sit exactly where
     * deserialize uses nullable decodes, while timeStretch (11), hidden (16) and refId (21) stay
     * non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TransformSerializer,
        ByteFlagSerializer,
        ByteFlagSerializer,
        Int.serializer().nullable,
        LottieBlendModeSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
        Float.serializer().nullable,
        Float.serializer().nullable,
        Float.serializer().nullable,
        String.serializer().nullable,
        Float.serializer(),
        Int.serializer().nullable,
        MatteSerializer.nullable,
        Int.serializer().nullable,
        ByteFlagSerializer.nullable,
        Boolean.serializer(),
        ByteFlagSerializer,
        (Layer.serializers[18] as KSerializer<List<Mask>>).nullable,
        Boolean.serializer().nullable,
        Layer.serializers[20]!!,
        String.serializer()
    )

}
