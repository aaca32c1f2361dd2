// Stand-in for Material 3's TabRowDefaults' indicator animation spec (short name c3.c); the
// stand-in's animations jump to their target, so it is a marker only.
package androidx.compose.material3

object c3 {
    @JvmField val c: Any = c3
}
