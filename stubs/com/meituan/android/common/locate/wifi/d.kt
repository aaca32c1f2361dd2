// Stand-in under the short name the lowered code uses (com.meituan.android.common.locate.wifi.d) for
// the app's own layered layout, which the first commit calls (compose.common.MultiLambda kind 0
// restarts it) but does not hold: a shows its content with the foreground over it, under the modifier.
package com.meituan.android.common.locate.wifi

object d {
    @JvmStatic fun a(modifier: androidx.compose.ui.q?, content: androidx.compose.runtime.internal.a, foreground: androidx.compose.runtime.internal.a,
                     gridState: androidx.compose.foundation.lazy.staggeredgrid.y?, onScroll: Function2<*, *, *>?,
                     composer: androidx.compose.runtime.p, changed: Int, defaults: Int) {
        composer.emit({ android.widget.FrameLayout(it) }, { v -> modifier?.applyTo(v) }) { c, _ ->
            content.n(c, 0)
            foreground.n(c, 0)
        }
    }
}
