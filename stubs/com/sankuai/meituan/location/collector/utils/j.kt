// Stand-in under the short name the lowered code uses (com.sankuai.meituan.location.collector.utils.j)
// for Compose's LazyColumn (b): the content fills a list scope, then each item composes, in its
// own group, inside a vertical Android layout; e is the app's own message tab (compose.message.MessageTab),
// h a system message's line in it (PlainScreens.part: title and short text, opened by a click), g a
// social message's row; f one with two actions that compose.creation.ComposableDualAction kind 2 restarts (PlainScreens.part);
// c a paged message list (the app's FollowListViews.followList, the name compose.ProfileScreenLambda gives it).
package com.sankuai.meituan.location.collector.utils

import android.widget.LinearLayout
import androidx.compose.foundation.lazy.h
import androidx.compose.runtime.p
import androidx.compose.ui.q

object j {
    @JvmStatic fun f(primary: Function0<*>, secondary: Function0<*>, composer: p, changed: Int) =
        unnamed.PlainScreens.part("j.f", emptyList(), "primary" to primary, "secondary" to secondary)

    /** LazyColumn(modifier, state, contentPadding, reverseLayout/arrangement, alignment, fling, scrollEnabled, content). */
    @JvmStatic fun b(modifier: q?, state: Any?, contentPadding: Any?, arrangement: Any?, alignment: Any?, flingBehavior: Any?,
                     userScrollEnabled: Boolean, content: Function1<*, *>, composer: p, changed: Int, defaults: Int) {
        // Unlike Compose's LazyColumn, which composes only visible items, every item composes at
        // once; state, padding, arrangement, alignment, fling and scroll flag go unused.
        val scope = h()
        @Suppress("UNCHECKED_CAST")
        (content as Function1<h, Any?>).invoke(scope)
        composer.emit({ LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, { v ->
            if (defaults and 1 == 0) modifier?.applyTo(v)
        }) { c, _ ->
            scope.items.forEachIndexed { index, item ->
                c.R(-1005227298, index)
                item(c)
                c.p(false)
            }
        }
    }

    /** A paged message list (compose.DeferredComposable's last mode restarts it): FollowListViews.followList. */
    @JvmStatic fun c(padding: androidx.compose.foundation.layout.j0, items: compose.utils.ItemProvider, source: app.network.DiContext?, onRefresh: Function0<*>,
                     onOpen: Function1<*, *>, onFollow: Function1<*, *>, onAction: Function1<*, *>, composer: p, changed: Int) =
        FollowListViews.followList(padding, items, source, onRefresh, onOpen, onFollow, onAction, composer, changed)

    /** A system message's line (ComposableActionLambda case 8); the message source is not read. */
    @JvmStatic fun h(message: repositories.SystemMessage, source: app.network.DiContext?, onClick: Function0<*>, composer: p, changed: Int) =
        unnamed.PlainScreens.part("systemMessageItem", listOf(message.title, message.smallText), "onClick" to onClick)

    /** A social message's row (compose.adaptive.DispatchLambda kind 4 restarts it): its sender and text, each callback given the message. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(message: repositories.SocialMessage, callback: Function1<*, *>, secondCallback: Function1<*, *>, thirdCallback: Function1<*, *>,
                     composer: p, changed: Int) =
        unnamed.PlainScreens.part("socialMessageItem", listOf(message.userName, message.smallText),
            *listOf(callback, secondCallback, thirdCallback).mapIndexed { i, f -> "callback${i + 1}" to { (f as Function1<Any?, Any?>).invoke(message) } }.toTypedArray())

    /** The app's own message tab under the name its callers write (compose.message.MessageTab). */
    @JvmStatic fun e(viewModel: viewmodels.PermissionViewModel?, diContext: app.network.DiContext?, padding: androidx.compose.foundation.layout.j0,
                     onPostAction: Function0<*>, onNavigate: Function1<*, *>?, onContentEvent: Function1<*, *>?, composer: p, changed: Int) =
        compose.message.MessageTab(viewModel, diContext, padding, onPostAction, onNavigate)
}
