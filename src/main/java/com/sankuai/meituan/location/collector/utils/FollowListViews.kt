package com.sankuai.meituan.location.collector.utils

import androidx.compose.foundation.layout.j0
import androidx.compose.runtime.p
import app.network.DiContext
import compose.utils.ItemProvider
import unnamed.PlainScreens

/**
 * The message list's pieces that compose.ProfileScreenLambda case 2 calls and the first commit holds
 * no body of: the notification hint over the list, and the list itself, which is the paged message
 * list j.c under another name.
 */
object FollowListViews {
    /** The hint banner: its two actions. */
    @JvmStatic fun hintBanner(onAction: Function0<*>, onClose: Function0<*>, composer: p, changed: Int) =
        PlainScreens.part("hintBanner", emptyList(), "onAction" to onAction, "onClose" to onClose)

    @JvmStatic fun followList(padding: j0, items: ItemProvider, source: DiContext?, onRefresh: Function0<*>, onOpen: Function1<*, *>,
                              onNavigate: Function1<*, *>, onFollow: Function1<*, *>, composer: p, changed: Int) =
        j.c(padding, items, source, onRefresh, onOpen, onNavigate, onFollow, composer, changed)
}
