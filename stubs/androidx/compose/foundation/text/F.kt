// Stand-in for the text field's decoration state under its short name (F): what it is built from, kept.
package androidx.compose.foundation.text

class F(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
