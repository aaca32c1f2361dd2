// Stand-in for the Lottie library's (compottie) text models that the first commit's serializers
// read and write: the text document (the text, its font, colours, size and box as the animation
// file gives them), the text alignment options (an animated alignment and a grouping code), and a
// text layer's data (its animators, kept as the file's JSON, its document and its options), and a
// text style (animated stroke, shadow, fill, font and spacing values) with the range it applies to.
package io.github.alexzhirkevich.compottie.internal.helpers.text

import io.github.alexzhirkevich.compottie.internal.animation.AnimatableColor
import io.github.alexzhirkevich.compottie.internal.animation.AnimatableValue
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedTextDocument
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedTextDocumentAlignment
import io.github.alexzhirkevich.compottie.internal.animation.JsonKeptSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

class TextDocument(
    val fontFamily: String?,
    val fillColor: List<Float>?,
    val strokeColor: List<Float>?,
    val strokeWidth: Float,
    val strokeOverFill: Boolean,
    val size: Float,
    val lineHeight: Float,
    val boxSize: List<Float>?,
    val position: List<Float>?,
    val text: String?,
    val justify: TextJustify,
    val caps: TextCaps,
    val tracking: Float?,
    val letterSpacing: Float?,
) {
    companion object {
        /** Element serializers by index; the colours (1, 2), box size (7) and position (8) are lists of floats. */
        @JvmField
        val o: Array<KSerializer<List<Float>>> = ListSerializer(Float.serializer()).let { arrayOf(it, it, it, it, it, it, it, it, it) }
    }
}

class TextAlignment(val alignment: AnimatedTextDocumentAlignment?, val grouping: TextGrouping?)

class TextAnimator(val value: JsonElement)

class TextData(val animators: List<TextAnimator>, val document: AnimatedTextDocument, val moreOptions: TextAlignment) {
    companion object {
        /** Element serializers by index; 0 is the animators list. */
        @JvmField
        val d: Array<KSerializer<List<TextAnimator>>> = arrayOf(ListSerializer(JsonKeptSerializer(::TextAnimator) { it.value }))
    }
}

class TextStyle(
    val strokeWidth: AnimatableValue<*>?,
    val strokeColor: AnimatableColor?,
    val shadowHeight: AnimatableValue<*>?,
    val shadowSize: AnimatableValue<*>?,
    val shadowBlur: AnimatableValue<*>?,
    val opacity: AnimatableValue<*>?,
    val fillColor: AnimatableColor?,
    val fillHeight: AnimatableValue<*>?,
    val fontSize: AnimatableValue<*>?,
    val fontBold: AnimatableValue<*>?,
    val fillOpacity: AnimatableValue<*>?,
    val tracking: AnimatableValue<*>?,
    val lineSpacing: AnimatableValue<*>?,
    val baseline: AnimatableValue<*>?,
)

class TextRange(val name: String?, val style: TextStyle?)
