// Stand-in for Compose's ImageVector (short name f): a named vector image; the stand-in draws any
// image as a solid placeholder, so only the name is kept.
package androidx.compose.ui.graphics.vector

class f(@JvmField val name: String)

typealias ImageVector = f
