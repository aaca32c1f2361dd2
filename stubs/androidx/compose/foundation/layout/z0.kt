// Stand-in for Compose's WindowInsets (short name z0): what the side-limited (f0), empty (H) and
// system-bar (a) insets are. No host window here has system bars, so none holds a size.
package androidx.compose.foundation.layout

interface z0
