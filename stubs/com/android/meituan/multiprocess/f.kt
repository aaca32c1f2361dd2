// Stand-in for material3-adaptive-navigation-suite's composables under the short name the lowered
// code uses (com.android.meituan.multiprocess.f); c is NavigationSuiteScaffold: the items block
// fills the suite scope (the first commit's compose.adaptive.NodeStack, found by name since it is
// built with the app), then the content shows with a bar of the items below it ("NavigationBar")
// or a rail beside it ("NavigationRail"); an item shows its icon content, is selected as told,
// and calls its onClick when clicked. a is an item's icon box (compose.adaptive.BoxLambda,
// PageLambda): it shows its content as it is. b is the app's labelled suite item (DispatchLambda case
// 0 restarts it): the label in the bar's colours, handed to the callback when clicked. f is the app's
// web page composable (compose.web.WebContent restarts it): its url, as unnamed.PlainScreens shows pages.
// d is the app's titled adaptive page (compose.PagerContentLambda's last kind): its item, its title, then its content.
package com.android.meituan.multiprocess

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.collection.d
import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p
import androidx.compose.ui.q

/** Also the base class of passport UserIdMonitor, built with a kind; o is the text value a subclass supplies (none here). */
open class f(@JvmField val kind: Int) {
    open fun o(): String? = null

    companion object {
    /** NavigationSuiteScaffold(items, modifier, layoutType, colors, containerColor, contentColor, content). */
    @JvmStatic fun c(
        items: Function1<*, *>, modifier: q?, layoutType: String, colors: Any?, containerColor: Long, contentColor: Long,
        content: ComposableLambda, composer: p, changed: Int,
    ) {
        // colors, containerColor and contentColor are ignored here, while NavigationSuiteScaffold
        // paints the suite and the content with them.
        val scope = Class.forName("compose.adaptive.NodeStack", true, items.javaClass.classLoader).getDeclaredConstructor().newInstance()
        @Suppress("UNCHECKED_CAST")
        (items as Function1<Any?, Any?>).invoke(scope)
        val entries = scope.javaClass.getField("items").get(scope) as d<*>
        val rail = layoutType == "NavigationRail"
        composer.emit({ LinearLayout(it).apply { orientation = if (rail) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL } },
            { v -> modifier?.applyTo(v) }) { c, _ ->
            if (rail) bar(entries, true, c)
            c.emit({ FrameLayout(it) }, { v ->
                v.layoutParams = if (rail) LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                else LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            }) { inner, _ -> content.g(androidx.compose.foundation.layout.PaddingValues(), inner, 0) }
            if (!rail) bar(entries, false, c)
        }
    }

    @JvmStatic fun a(content: ComposableLambda, composer: p, changed: Int) {
        content.n(composer, changed)
    }

    @JvmStatic fun d(item: ComposableLambda, title: String, content: ComposableLambda, composer: p, changed: Int) {
        composer.emit({ LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, {}) { c, _ ->
            item.invoke(c, 0)
            c.emit({ android.widget.TextView(it) }, { v -> v.text = title }, null)
            content.invoke(c, 0)
        }
    }

    @JvmStatic fun b(modifier: androidx.compose.ui.n?, label: String, style: compose.adaptive.AdaptiveStyle, callback: Function1<*, *>,
                     composer: p, changed: Int) {
        composer.emit({ android.widget.TextView(it) }, { v ->
            v.text = label
            v.setBackgroundColor(androidx.compose.ui.graphics.A.toArgb(style.barContainerColor))
            v.setTextColor(androidx.compose.ui.graphics.A.toArgb(style.barContentColor))
            @Suppress("UNCHECKED_CAST")
            v.setOnClickListener { (callback as Function1<Any?, Any?>).invoke(label) }
            modifier?.applyTo(v)
        }, null)
    }

    private fun bar(entries: d<*>, rail: Boolean, composer: p) {
        composer.emit({ LinearLayout(it).apply { orientation = if (rail) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL } }, {}) { c, _ ->
            for (index in 0 until entries.c) {
                // Only the selection, the click and the icon are read from an item, so no label is
                // shown, unlike the material3 suite bar.
                val item = entries.a[index]!!
                val type = item.javaClass
                val selected = type.getField("enabled").getBoolean(item)
                val onClick = type.getField("layoutState").get(item) as Function0<*>
                val icon = type.getField("content").get(item) as ComposableLambda
                c.T(index)
                c.emit({ LinearLayout(it).apply { gravity = Gravity.CENTER } }, { v ->
                    v.layoutParams = if (rail) LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1f)
                    else LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    v.isSelected = selected
                    v.setOnClickListener { onClick.invoke() }
                }) { inner, _ -> icon.n(inner, 0) }
                c.p(false)
            }
        }
    }

    @JvmStatic fun f(url: String, onEvent: Function1<*, *>, color: Long, modifier: q?, composer: p, changed: Int) =
        unnamed.PlainScreens.part("web", listOf(url))

    /** f as Kotlin code that is not lowered calls it (compose.ThemedContent), with the composer composing now. */
    @JvmStatic fun f(url: String?, onEvent: Function1<*, *>?, color: Long, modifier: q?) =
        f(url ?: "", onEvent ?: {}, color, modifier, androidx.compose.runtime.currentComposer(), 0)
}
}
