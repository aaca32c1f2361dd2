// Stand-in for Material 3's SnackbarData (short name o2): a holds its visuals, whose a is the
// message text.
package androidx.compose.material3

class o2(@JvmField val a: Visuals) {
    class Visuals(@JvmField val a: String)
}
