// Type-only stand-in for Ktor's URLBuilder under the short name the shrinker gave it (F): i its
// parameters, a string-values builder (which shares the short name H0). The code that uses it is
// Ktor's own, merged into an app lambda hub; the app's client is the served Ktor.
package io.ktor.http

class F(@JvmField val i: androidx.compose.animation.core.H0)
