// Stand-in for a Compose layout modifier element under its short name (C), holding the block a it
// was made with.
package androidx.compose.foundation.layout

class C(@JvmField val a: Function1<*, *>)
