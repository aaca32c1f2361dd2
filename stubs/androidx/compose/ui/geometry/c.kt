// Stand-in for Compose's Offset (short name geometry.c): x and y packed in one Long.
package androidx.compose.ui.geometry

class c(val packed: Long)
