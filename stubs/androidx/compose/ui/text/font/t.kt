// Stand-in for Compose's platform typeface factory (short name t): a default typeface or a
// named family's, at a weight and style (0 normal, 1 italic). Compose is not served.
package androidx.compose.ui.text.font

import android.graphics.Typeface

interface t {
    fun f(fontWeight: n, fontStyle: Int): Typeface

    fun b(fontFamily: p, fontWeight: n, fontStyle: Int): Typeface
}
