// Stand-in for Compose's empty WindowInsets (short name H): the view stand-in has no window insets,
// so these pad nothing.
package androidx.compose.foundation.layout

class H : z0
