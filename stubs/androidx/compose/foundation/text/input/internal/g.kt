// Stand-in for Compose's legacy platform text input service adapter (short name g): a_3 is the
// core node attached to it, null while none is.
package androidx.compose.foundation.text.input.internal

class g {
    @JvmField var a_3: y? = null
}
