// Stand-in for the Lottie library's (compottie) inline text caps code that its serializers in the
// first commit read and write: it holds one code as the animation file stores it.
package io.github.alexzhirkevich.compottie.internal.helpers.text

@JvmInline
value class TextCaps(val type: Byte)
