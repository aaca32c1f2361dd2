// Stand-in for Compose's TextFieldSelectionManager (short name x), held by the text input state.
package androidx.compose.foundation.text

class x
