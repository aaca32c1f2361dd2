// Stand-in under the short name the lowered code uses (com.meituan.passport.interceptor.c) for
// Material 3 adaptive's currentWindowAdaptiveInfo (L): the window size class of the screen the
// composition shows on, and its posture (never tabletop on a plain screen); G is the app's own
// recommended creator's card (unnamed.PlainScreens.creator); K a list with two item actions (PlainScreens.items);
// N the app's remembered click handler (ClickHandlers.rememberClick).
package com.meituan.passport.interceptor

import androidx.compose.runtime.p
import androidx.window.core.layout.a as HeightClass
import androidx.window.core.layout.b as SizeClass
import androidx.window.core.layout.c as WidthClass

object c {
    /** A window's size class (a) and posture (b). */
    class WindowAdaptiveInfo(@JvmField val a: SizeClass, @JvmField val b: Posture)

    /** A posture; a tells whether the device is tabletop. */
    class Posture(@JvmField val a: Boolean)

    @JvmStatic fun N(onClick: Function0<*>, composer: p): () -> Unit = ClickHandlers.rememberClick(onClick, composer)

    /** Kotlin's lazy under the short name the view models call (c.b0). */
    @JvmStatic fun <T> b0(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** The app's own recommended creator's card (unnamed.PlainScreens.creator). */
    @JvmStatic fun G(creator: repositories.CreatorRecommend, onShow: Function0<*>, onFollow: Function1<Any?, Any?>, onRemove: Function0<*>, composer: p, changed: Int) =
        unnamed.PlainScreens.creator(creator, onShow, onFollow, onRemove)

    /** The app's own list composable ComposableActionLambda case 2 restarts: its items, each with two actions. */
    @JvmStatic fun K(items: List<*>, firstCallback: Function1<*, *>, secondCallback: Function1<*, *>, composer: p, changed: Int) =
        unnamed.PlainScreens.items("c.K", items, listOf(firstCallback, secondCallback))

    @JvmStatic fun L(composer: p): WindowAdaptiveInfo {
        val config = composer.context.resources.configuration
        /**
         * Reads the screen's dp size and never reports tabletop, where Compose uses the window's
         * size and folding features.
         */
        return WindowAdaptiveInfo(SizeClass(WidthClass.of(config.screenWidthDp), HeightClass.of(config.screenHeightDp)), Posture(false))
    }
}
