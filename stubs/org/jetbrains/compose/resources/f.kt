// Stand-in for Compose Multiplatform's DrawableResource (short name f): a drawable's key and the
// resource items (file paths) it can be read from.
package org.jetbrains.compose.resources

class f(@JvmField val key: String, @JvmField val items: Set<*>)

/** DrawableResource under its long name. */
typealias DrawableResource = f
