// Stand-in for Compose's FontFamilyResolverImpl (short name g): b resolves a family, weight,
// style (1 italic) and synthesis to an Android typeface, held as a state.
package androidx.compose.ui.text.font

import androidx.compose.runtime.P0

class g : e {
    fun b(family: Any?, weight: n, style: Int, synthesis: Int): P0<Any?> {
        // A FontFamily is never a Typeface here, so every family gets the default typeface;
        // Compose resolves the family.
        val base = family as? android.graphics.Typeface ?: android.graphics.Typeface.DEFAULT
        val typeface = android.graphics.Typeface.create(base, weight.weight, style == 1)
        return object : P0<Any?> { override fun getValue(): Any? = typeface }
    }
}
