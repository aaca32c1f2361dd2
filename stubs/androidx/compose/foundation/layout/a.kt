// Stand-in for Compose's system-bar WindowInsets (short name a), which material3.internal.m.g
// gives; the view stand-in has no system bars, so they pad nothing.
package androidx.compose.foundation.layout

class a : z0
