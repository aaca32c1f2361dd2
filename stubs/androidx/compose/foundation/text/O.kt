// Stand-in for Compose's text field HandleState (short name O).
package androidx.compose.foundation.text

enum class O { None, Selection, Cursor }
