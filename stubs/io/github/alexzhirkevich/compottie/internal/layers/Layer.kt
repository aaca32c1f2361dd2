// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: a
// layer as LayerSerializer in the first commit reads and writes it (its transform, flags, blend
// mode, times, matte, masks and effects, and the id of the asset it refers to). Masks and effects
// are kept as the animation file's JSON; serializers holds their list serializers (18, 20).
package io.github.alexzhirkevich.compottie.internal.layers

import io.github.alexzhirkevich.compottie.internal.animation.JsonKeptSerializer
import io.github.alexzhirkevich.compottie.internal.helpers.BlendMode
import io.github.alexzhirkevich.compottie.internal.helpers.ByteFlag
import io.github.alexzhirkevich.compottie.internal.helpers.Matte
import io.github.alexzhirkevich.compottie.internal.helpers.Transform
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

class Mask(val value: JsonElement)

class LayerEffect(val value: JsonElement)

class Layer(
    val transform: Transform,
    val startTime: Float?,
    val inPoint: Float?,
    val outPoint: Float?,
    val timeStretch: Float,
    val autoOrient: ByteFlag,
    val threeD: ByteFlag,
    val index: Int?,
    val blendMode: BlendMode,
    val className: String?,
    val layerId: String?,
    val name: String?,
    val parent: Int?,
    val matte: Matte?,
    val matteTarget: Int?,
    val trackMatteType: ByteFlag?,
    val hidden: Boolean,
    val collapseTransform: ByteFlag,
    val masks: List<Mask>?,
    val hasMask: Boolean?,
    val effects: List<LayerEffect>,
    val refId: String,
) {
    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(21).also {
            it[18] = ListSerializer(JsonKeptSerializer(::Mask) { mask -> mask.value })
            it[20] = ListSerializer(JsonKeptSerializer(::LayerEffect) { effect -> effect.value })
        }
    }
}
