// Stand-in for Material 3's DropdownMenuItem under the short name the lowered code uses
// (androidx.compose.material3.c): a is DropdownMenuItem(text, onClick, ...), a clickable row
// holding the text (IconButton's stand-in, y0.e).
package androidx.compose.material3

object c {
    /**
     * The leading and trailing icons are never shown here.
     */
    @JvmStatic fun a(text: androidx.compose.runtime.internal.a, onClick: Function0<*>, modifier: androidx.compose.ui.q?, flag: Boolean,
                     leadingIcon: Any?, trailingIcon: Any?, composer: androidx.compose.runtime.p, changed: Int) =
        y0.e(onClick, modifier, true, null, text, composer, 0, 4)
}
