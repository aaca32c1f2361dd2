// Stand-in for Compose foundation's Orientation (short name b0).
package androidx.compose.foundation.gestures

enum class b0 { Vertical, Horizontal }
