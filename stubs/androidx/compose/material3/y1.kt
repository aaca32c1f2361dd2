// Stand-in for Material 3's CircularProgressIndicator (short name y1.a), an Android ProgressBar;
// J.a is LocalContentColor.
package androidx.compose.material3

import android.widget.ProgressBar
import androidx.compose.runtime.Q0
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.A
import androidx.compose.ui.q

object y1 {
    @JvmStatic fun a(modifier: q?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: p, changed: Int, defaults: Int) {
        // Colour, stroke, track and cap are ignored here.
        composer.emit({ ProgressBar(it) }, { v -> if (defaults and 1 == 0) modifier?.applyTo(v) }, null)
    }
}

object J {
    @JvmField val a = Q0 { A(A.d_3) }
}
