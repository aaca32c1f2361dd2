// Stand-in for Compose's legacy text input method request state (short name D): what an input
// session is started with (h the value, i_3 the IME options, c_3 the edit callback owner, d the
// selection manager, e_3/f_3 the core node's layout state and selection manager, g the keyboard
// controller).
package androidx.compose.foundation.text.input.internal

class D {
    @JvmField var h: androidx.compose.ui.text.input.w? = null
    @JvmField var i_3: androidx.compose.ui.text.input.m? = null
    @JvmField var c_3: androidx.activity.compose.g? = null
    @JvmField var d: androidx.compose.foundation.text.x? = null
    @JvmField var e_3: Any? = null
    @JvmField var f_3: Any? = null
    @JvmField var g: androidx.compose.ui.platform.U0? = null
}
