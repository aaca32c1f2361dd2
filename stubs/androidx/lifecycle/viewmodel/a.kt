// Stand-in for Jetpack Lifecycle's CreationExtras.Empty under its short name (a.b).
package androidx.lifecycle.viewmodel

object a {
    @JvmField val b: CreationExtras = Empty
}
