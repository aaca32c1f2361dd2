// Stand-ins for Material 3's navigation tokens under their short names: l and n hold the bar and
// rail elevations (dp), m the drawer container colour's position in the colour scheme.
package androidx.compose.material3.tokens

object l {
    @JvmField val a: Float = 3f
}

object n {
    @JvmField val a: Float = 0f
}

object m {
    /** surfaceContainerLow. */
    @JvmField val d: Int = 33
}
