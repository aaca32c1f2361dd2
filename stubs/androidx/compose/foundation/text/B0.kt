// Stand-in for Compose's text field minimum-size holder (short name B0): the layout direction (a),
// density (b), font resolver (c), style (d) and typeface (e) it last saw, and the size they give
// (f: width in the high 32 bits, height in the low).
package androidx.compose.foundation.text

class B0 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}
