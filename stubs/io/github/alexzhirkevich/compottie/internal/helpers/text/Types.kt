// Stand-in for the Lottie library's (compottie) inline text codes (caps, justify, grouping) that its
// serializers in the first commit read and write: each holds one code as the animation file stores it.
package io.github.alexzhirkevich.compottie.internal.helpers.text

@JvmInline
value class TextCaps(val type: Byte)

@JvmInline
value class TextJustify(val type: Byte)

@JvmInline
value class TextGrouping(val type: Int)
