// Stand-in under the short name the lowered code uses (com.xiaomi.mipush.sdk.t) for Compose's
// LazyVerticalStaggeredGrid (b): the content fills a grid scope, then its items compose, each in
// its own group, in rows of the column count inside a vertical Android layout.
// q is the locate SDK's sniffer business name; a is a CornerRadius of two radii; z is a collection's size and t whether it holds anything.
// p is Ktor's formData under the same short name; f is the app's bottom-tab icon, which the
// first commit calls but does not hold: the tab's word on a solid placeholder in the given colour;
// c is the tab's button around it; e is the app's tab chooser line (unnamed.ComposeLambdaWrapper
// kind 0; compose.gallery.publish.PublishDialogContent kind 1), which the first commit calls but does not hold: the tab's word, marked when chosen.
package com.xiaomi.mipush.sdk

import android.widget.LinearLayout
import androidx.compose.foundation.lazy.staggeredgrid.A
import androidx.compose.foundation.lazy.staggeredgrid.d
import androidx.compose.foundation.lazy.staggeredgrid.y
import androidx.compose.runtime.p
import androidx.compose.ui.q

object t {
    /** The business name the locate SDK's sniffer reports go under. */
    @JvmStatic fun q(): String = "locate"

    /** CornerRadius(x, y): the two radii packed in a long, as Compose packs them. */
    @JvmStatic fun a(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic fun z(items: Collection<*>?): Int = items?.size ?: 0

    @JvmStatic fun t(items: Collection<*>?): Boolean = items != null && items.isNotEmpty()

    /** Ktor's formData under this short name: the multipart parts the block appends. */
    @JvmStatic fun p(block: io.ktor.client.request.forms.FormBuilder.() -> Unit) = io.ktor.client.request.forms.formData(block)

    /**
     * Unlike Compose's LazyVerticalStaggeredGrid, which composes only the visible items and puts
     * each in the shortest lane, this stub composes every item at once, in plain rows of the
     * column count.
     */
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

    /** The bottom tab's icon: a solid placeholder in [color] carrying the tab's word. */
    @JvmStatic fun f(tab: unnamed.PostOwner, color: Long, composer: p, changed: Int) {
        composer.V(1706429125)
        composer.emit({ android.widget.TextView(it).apply { setPadding(24, 12, 24, 12) } }, { v ->
            v.text = tab.route
            val argb = if (androidx.compose.ui.graphics.A.isSpecified(color) && color != 0L) androidx.compose.ui.graphics.A.toArgb(color) else android.graphics.Color.DKGRAY
            v.setBackgroundColor(argb)
            v.setTextColor(if (android.graphics.Color.luminance(argb) > 0.5f) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        }, null)
        composer.t()?.d = compose.navigation.ValueLambda(tab, color, changed)
    }

    /**
     * The app's tab button (compose.navigation.ConfigLambda restarts it): the tab's icon ([f]) in
     * the colour, which hands the tab to onClick when clicked while enabled.
     */
    @JvmStatic fun c(tab: unnamed.PostOwner, color: Long, enabled: Boolean, onClick: Function1<*, *>, viewModel: viewmodels.SearchViewModel?,
                     composer: p, changed: Int) {
        composer.emit({ android.widget.FrameLayout(it) }, { v ->
            v.isEnabled = enabled
            @Suppress("UNCHECKED_CAST")
            v.setOnClickListener { if (enabled) (onClick as Function1<Any?, Any?>).invoke(tab) }
        }) { c, _ -> f(tab, color, c, 0) }
    }

    /** A tab's line in a chooser: the tab's word (bracketed when chosen); a click hands the tab to onSelect. */
    @JvmStatic fun e(tab: unnamed.PostOwner, selected: Boolean, onSelect: Function1<*, *>, composer: p, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        unnamed.PlainScreens.part("tab", emptyList(), (if (selected) "[${tab.route}]" else tab.route) to { (onSelect as Function1<Any?, Any?>).invoke(tab) })
    }

    /** The push registration's parameters for another maker's channel: its name and this app's package. */
    @JvmStatic fun j(context: android.content.Context, channel: com.xiaomi.mipush.sdk.p): HashMap<String, String> =
        hashMapOf("channel" to channel.name, "package" to context.packageName)
}
