// Stand-in for Compose's TextAlign and TextOverflow under their long names.
package androidx.compose.ui.text.style

enum class TextAlign { Left, Right, Center, Justify, Start, End }

enum class TextOverflow { Clip, Ellipsis, Visible }

/** TextAlign under its short name i: 1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end. */
data class i(@JvmField val value: Int)
