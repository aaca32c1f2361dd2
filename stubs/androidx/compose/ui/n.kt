// Stand-in for Compose's Modifier.Companion (short name n; the empty modifier is n.b).
package androidx.compose.ui

class n private constructor() : q {
    companion object {
        @JvmField val b = n()
    }
}
