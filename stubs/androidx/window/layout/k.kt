// Stand-ins for Jetpack WindowManager's layout info under the short names the lowered code uses
// (the library is not served): k is WindowLayoutInfo, a its display features; c a FoldingFeature.
// A plain phone window has no display features.
package androidx.window.layout

class k(@JvmField val a: List<Any>)

interface c
