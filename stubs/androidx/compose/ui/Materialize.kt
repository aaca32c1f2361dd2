// Stand-in for Compose's Composer.materializeModifier under its long name (a top-level function in
// Compose), handing on to the short-named one (a.c).
package androidx.compose.ui

fun androidx.compose.runtime.p.materializeModifier(modifier: q): q = a.c(this, modifier)
