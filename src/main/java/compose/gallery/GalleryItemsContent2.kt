/*
 * Content lambda shared by two lists, with mode fixed by the secondary constructor that is used.
 * Mode 1 draws one paged entry by index. A works entry gets a remembered click wrapper, its card,
 * a divider and, when the list holds exactly one item, a hint text. A reward entry gets remembered
 * click and event wrappers and its card. Mode 0 maps a page number to a source and shows that
 * source's gallery with the grid state kept for it. The fields are untyped and cast per mode, so
 * their values must match the mode.
 */
package compose.gallery

import androidx.compose.animation.w0
import androidx.compose.material3.y0
import compose.utils.PagingItems
import compose.gallery.GalleryTab as MediaSource
import repositories.FeedItem as FeedEntry
import repositories.SocialMessageItem as RewardEntry
import repositories.SystemMessageItem as WorksEntry

import java.util.LinkedHashMap

/**
 * Four-argument content lambda: mode 0 renders one pager page per media source,
 * mode 1 renders one list entry, split into works and reward cards.
 */
class GalleryItemsContent2 private constructor(
    val mode: Int,
    val gridStatesOrItems: Any,
    val scopeOrComponent: Any,
    val onAction: Function0<Any?>,
    val onItemClick: Function1<Any?, Any?>,
    val onItemEvent: Function1<Any?, Any?>,
    val animatedScopeOrCallback: Any,
) : kotlin.jvm.functions.p {

    /**
     * Mode 1 constructor. items fills gridStatesOrItems, component fills scopeOrComponent, and
     * onRewardClick fills animatedScopeOrCallback, which mode 1 passes to the reward card as its
     * last callback.
     */
    constructor(
        items: PagingItems,
        component: app.network.DiContext,
        onAction: Function0<Any?>,
        onItemClick: Function1<Any?, Any?>,
        onItemEvent: Function1<Any?, Any?>,
        onRewardClick: Function1<Any?, Any?>,
    ) : this(1, items, component, onAction, onItemClick, onItemEvent, onRewardClick)

    /**
     * Mode 0 constructor. The grid state map, the shared transition scope and the animated scope
     * take the same untyped slots that mode 1 uses for items, component and reward callback.
     */
    constructor(
        gridStates: LinkedHashMap<MediaSource, androidx.compose.foundation.lazy.staggeredgrid.y>,
        transitionScope: w0,
        animatedScope: androidx.compose.animation.o,
        onAction: Function0<Any?>,
        onItemClick: Function1<Any?, Any?>,
        onItemEvent: Function1<Any?, Any?>,
    ) : this(0, gridStates, transitionScope, onAction, onItemClick, onItemEvent, animatedScope)

    @Suppress("UNCHECKED_CAST")
    override fun k(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val unit = Unit
        when (mode) {
            0 -> {
                // In mode 0 the second argument is the page index and the third is the composer.
                // The first and fourth arguments are not read.
                val page = (second as Number).toInt()
                val composer = third as androidx.compose.runtime.p
                val source = com.sankuai.meituan.kernel.net.tunnel.c.t(page)
                val spacing = 0f
                // A source with no entry in the map falls back to a new y instance created on this
                // call. The map itself is never updated here, so only states already stored are
                // reused.
                val savedState = (gridStatesOrItems as LinkedHashMap<MediaSource, androidx.compose.foundation.lazy.staggeredgrid.y>)
                    .get(source)
                val gridState = savedState ?: androidx.compose.foundation.lazy.staggeredgrid.y()
                val gridStateSaver = androidx.compose.foundation.lazy.staggeredgrid.y.u_2
                showGallery(source, gridState = gridState, topPadding = androidx.compose.ui.unit.Dp(spacing), sharedTransitionScope = scopeOrComponent as w0,
                    animatedContentScope = animatedScopeOrCallback as androidx.compose.animation.o, navigateToJoinCommunity = { onAction.invoke() },
                    onWorkSelected = { onItemClick.invoke(it) }, onAuthorClick = { onItemEvent.invoke(it) })
                return unit
            }
            else -> {
                // In mode 1 the second argument is the item index, the third the composer, and the
                // fourth the changed mask that decides skipping.
                val index = (second as Number).toInt()
                val composer = third as androidx.compose.runtime.p
                val changed = (fourth as Number).toInt()
                // When bits 0x30 of changed are both clear, dirty gains 32 if composer.d(index) is
                // true and 16 otherwise. If either bit is already set, changed is kept as is.
                // Example: changed 0 with d false gives dirty 16.
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                // The body is skipped only when dirty and 0x91 equals 144 (bits 0x80 and 0x10 set,
                // bit 0x01 clear) and z is true. Example: dirty 16 gives 16 and 0x91 = 16, not
                // 144, so the entry is drawn.
                if ((dirty and 0x91) == 144 && composer.z()) {
                    composer.N()
                } else {
                    val items = gridStatesOrItems as PagingItems
                    // A null entry at index draws nothing and still returns Unit.
                    val entry = items.get(index) as FeedEntry?
                    if (entry != null) {
                        val isWorks = entry is WorksEntry
                        val empty = androidx.compose.runtime.l.a
                        // Every T call below is paired with a later p(false) in the same branch,
                        // including the throwing branch, so these pairs must be kept together when
                        // editing.
                        if (isWorks) {
                            composer.T(-888600877)
                            val works = entry as WorksEntry
                            composer.T(-582847709)
                            val actionChanged = composer.f(onAction)
                            var rememberedAction = composer.I()
                            if (actionChanged || rememberedAction === empty) {
                                rememberedAction = unnamed.ActionWrapper(16, onAction)
                                composer.d0(rememberedAction)
                            }
                            val onWorksClick = rememberedAction as Function0<Any?>
                            composer.p(false)
                            com.sankuai.meituan.location.collector.utils.j.h(works.message, scopeOrComponent as app.network.DiContext,
                                onWorksClick, composer, 0)
                            val dividerColor = androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.K.e(4292401368L),
                                0.1f)
                            y0.d(androidx.compose.foundation.layout.b.t(androidx.compose.ui.n.b, 16f, 0f),
                                0.5f, dividerColor, composer, 438, 0)
                            // The hint text is added only when the whole list has exactly one
                            // item, so it follows that single works entry's card and divider.
                            if (items.size == 1) {
                                com.huawei.secure.android.common.ssl.util.c.c(null,
                                    "\u591a\u53d1\u5e03\u5185\u5bb9\uff0c\u624d\u80fd\u6536\u5230\u70b9\u8d5e\u5173\u6ce8\u54e6",
                                    composer, 48)
                            }
                            composer.p(false)
                        } else {
                            // An entry that is neither kind calls p(false) after its T call and
                            // then throws E(0), so any other FeedEntry subtype ends this item's
                            // content with an exception.
                            if (entry !is RewardEntry) {
                                composer.T(-582855174)
                                composer.p(false)
                                throw androidx.fragment.app.E(0)
                            }
                            composer.T(-887797047)
                            val reward = entry
                            composer.T(-582824117)
                            val clickChanged = composer.f(onItemClick)
                            var rememberedClick = composer.I()
                            if (clickChanged || rememberedClick === empty) {
                                rememberedClick = unnamed.ClickWrapper(onItemClick, 11)
                                composer.d0(rememberedClick)
                            }
                            val onRewardItemClick = rememberedClick as Function1<Any?, Any?>
                            composer.p(false)
                            composer.T(-582816465)
                            // The event wrapper depends on both the entry and onItemEvent. The
                            // non-short-circuit or evaluates both h(entry) and f(onItemEvent)
                            // every time, and either being true rebuilds it.
                            val eventChanged = composer.h(entry) or composer.f(onItemEvent)
                            var rememberedEvent = composer.I()
                            if (eventChanged || rememberedEvent === empty) {
                                rememberedEvent = com.google.accompanist.permissions.b(8, entry, onItemEvent)
                                composer.d0(rememberedEvent)
                            }
                            val onRewardEvent = rememberedEvent as Function1<Any?, Any?>
                            composer.p(false)
                            // The reward card receives the remembered click and event wrappers,
                            // plus animatedScopeOrCallback cast to a one-argument function, which
                            // must match the mode 1 constructor.
                            com.sankuai.meituan.location.collector.utils.j.g(reward.message, onRewardItemClick, onRewardEvent,
                                animatedScopeOrCallback as Function1<Any?, Any?>, composer, 0)
                            composer.p(false)
                        }
                    }
                }
                return unit
            }
        }
    }
}
