// Stand-in for Material 3's MaterialTheme (short name q0): provides the colour scheme, shapes and
// typography to the content.
package androidx.compose.material3

import androidx.compose.runtime.d
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.p

object q0 {
    @JvmStatic fun a(colors: x, shapes: M1, typography: t3, content: a, composer: p, changed: Int) {
        composer.V(-2127166334)
        d.b(arrayOf(z.a.a(colors), N1.a.a(shapes), u3.a.a(typography)), content, composer, 0)
        composer.t()
    }
}
