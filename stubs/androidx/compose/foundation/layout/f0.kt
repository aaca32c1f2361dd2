// Stand-in for Compose's window insets limited to some sides (short name f0): the insets it
// limits and the side flags kept. No host window here has system bars, so they hold no sizes.
package androidx.compose.foundation.layout

class f0(@JvmField val insets: z0?, @JvmField val sides: Int) : z0
