// Stand-in for Media3's MediaItem.ClippingConfiguration.Builder under the short name the shell
// writes (androidx.compose.foundation.lazy.layout.a); it holds the flag it is made with.
package androidx.compose.foundation.lazy.layout

class a(@JvmField val flags: Int)
