// Stand-in under the short name the lowered code uses (com.xiaomi.mipush.sdk.t) for Compose's
// LazyVerticalStaggeredGrid (b): the content fills a grid scope, then its items compose, each in
// its own group, in rows of the column count inside a vertical Android layout.
// p is Ktor's formData under the same short name.
package com.xiaomi.mipush.sdk

import android.widget.LinearLayout
import androidx.compose.foundation.lazy.staggeredgrid.A
import androidx.compose.foundation.lazy.staggeredgrid.d
import androidx.compose.foundation.lazy.staggeredgrid.y
import androidx.compose.runtime.p
import androidx.compose.ui.q

object t {
    /** Ktor's formData under this short name: the multipart parts the block appends. */
    @JvmStatic fun p(block: io.ktor.client.request.forms.FormBuilder.() -> Unit) = io.ktor.client.request.forms.formData(block)

    @JvmStatic fun b(columns: A, modifier: q?, state: y?, contentPadding: Any?, verticalSpacing: Any?, horizontalArrangement: Any?,
                     flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: p, changed: Int, defaults: Int) {
        val scope = d()
        @Suppress("UNCHECKED_CAST")
        (content as Function1<d, Any?>).invoke(scope)
        val perRow = maxOf(1, columns.count)
        composer.emit({ LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, { v -> modifier?.applyTo(v) }) { c, _ ->
            scope.items.chunked(perRow).forEachIndexed { row, cells ->
                c.R(-1150349424, row)
                c.emit({ LinearLayout(it) }, {}) { rc, _ ->
                    cells.forEachIndexed { i, item ->
                        rc.R(-1150349425, row * perRow + i)
                        item(rc)
                        rc.p(false)
                    }
                }
                c.p(false)
            }
        }
    }
}
