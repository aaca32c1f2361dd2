/*
 * Reports a view event whose custom payload carries the tab's index and title, then emits Unit on
 * pendingTopicIds. The report always comes before the emit.
 */
package compose.topic

import compose.gallery.GalleryTab
import utils.StatisticsReporter
import viewmodels.GalleryTopicViewModel

/**
 * 上报当前 Tab 的埋点事件，然后通知 ViewModel
 */
suspend fun TrackTopicViewCoroutine(
    analytics: StatisticsReporter,
    tab: GalleryTab,
    viewModel: GalleryTopicViewModel
) {
    // index comes from the same c.u call that PagerScrollCoroutine uses for its page, sent here as
    // a string.
    val custom = com.huawei.hms.adapter.a.p(
        "custom",
        mapOf(
            "index" to com.sankuai.meituan.kernel.net.tunnel.c.u(tab).toString(),
            "title" to tab.title
        )
    )
    _COROUTINE.a.J(analytics, "b_gn06_7yqgtv5z_mv", custom)
    viewModel.pendingTopicIds.emit(Unit)
}
