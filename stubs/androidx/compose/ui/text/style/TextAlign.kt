// Stand-in for Compose's TextAlign and TextOverflow under their long names.
package androidx.compose.ui.text.style

enum class TextAlign { Left, Right, Center, Justify, Start, End }

enum class TextOverflow { Clip, Ellipsis, Visible }
