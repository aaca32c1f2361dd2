package com.sankuai.analytics.lite.compose

import androidx.compose.runtime.Q0
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.p
import com.sankuai.alvevex.PageInfo

/** Page tracking for Compose screens: the content below knows which page it belongs to. */
object PageTracking {
    /** The page of the content being composed; null outside tracked content. */
    @JvmField val LocalPageInfo = Q0 { null }

    /** Composes [content] with [pageInfo] provided to it as its page. */
    @JvmStatic fun trackedContent(pageInfo: PageInfo, content: a, composer: p, changed: Int) {
        composer.V(-1302734655)
        // pageInfo reaches only content composed inside this call. Elsewhere LocalPageInfo keeps
        // its default of null.
        androidx.compose.runtime.d.a(LocalPageInfo.a(pageInfo), { c: p, f: Int -> content.n(c, f) }, composer, 0)
        composer.p(false)
    }
}
