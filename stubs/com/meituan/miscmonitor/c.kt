// Stand-in for Compose's Brush companion under the short name the theme uses (com.meituan.miscmonitor.c):
// g makes a horizontal gradient from (stop, colour) pairs; the stand-in keeps the colours in order.
package com.meituan.miscmonitor

import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.N

object c {
    /**
     * Drops the stop positions and tile mode, which Compose uses to place each colour.
     */
    @JvmStatic fun g(colorStops: Array<out Pair<*, *>>, tileMode: Long, defaults: Int): N = N(colorStops.map { (it.second as A).a })
}
