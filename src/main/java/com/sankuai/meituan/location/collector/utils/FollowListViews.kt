package com.sankuai.meituan.location.collector.utils

import androidx.compose.foundation.layout.j0
import androidx.compose.runtime.p
import app.network.DiContext
import compose.utils.ItemProvider
import repositories.SocialMessageItem
import repositories.SystemMessageItem
import unnamed.PlainScreens

/**
 * The message list's pieces that compose.ProfileScreenLambda case 2 calls and the first commit holds
 * no body of, written as plain views: the hint over the list, and the paged list itself (j.c under
 * another name).
 */
object FollowListViews {
    /** The hint banner: its two actions. */
    @JvmStatic fun hintBanner(onAction: Function0<*>, onOpen: Function0<*>, composer: p, changed: Int) =
        PlainScreens.part("hintBanner", emptyList(), "onAction" to onAction, "onOpen" to onOpen)

    /**
     * The loaded messages: a system message is a button named by its title that opens it; a social
     * one shows its text, with a button named by its sender that hands on the sender's id, and one
     * that follows the sender. Then refresh.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun followList(padding: j0, items: ItemProvider, source: DiContext?, onRefresh: Function0<*>, onOpen: Function1<*, *>,
                              onNavigate: Function1<*, *>, onFollow: Function1<*, *>, composer: p, changed: Int) {
        // Only items already loaded are listed; pages not yet fetched add no text or actions.
        val loaded = items.itemSnapshotList
        val social = loaded.filterIsInstance<SocialMessageItem>().map { it.message }
        // System messages come first, then two actions per social message, each in load order; a
        // null title becomes an empty button name.
        val actions = loaded.mapNotNull { item ->
            (item as? SystemMessageItem)?.message?.let { (it.title ?: "") to { (onOpen as (Any?) -> Any?)(it) } }
        } + social.flatMap { message ->
            listOf(message.userName to { (onNavigate as (Any?) -> Any?)(message.userId) }, "follow ${message.userName}" to { (onFollow as (Any?) -> Any?)(message.userId) })
        }
        // The texts are the social messages' small texts only; system messages contribute just
        // their buttons.
        PlainScreens.part("messageList", social.map { it.smallText }, *actions.toTypedArray(), "onRefresh" to onRefresh)
    }
}
