/*
 * Reports a statistics event whose custom payload holds the tab's c.u value as an "index" string.
 * It then emits Unit on the view model's pageFlow, so the report always comes first.
 */
package compose.gallery

import com.sankuai.meituan.kernel.net.tunnel.c
import kotlinx.coroutines.CoroutineScope
import utils.StatisticsReporter
import viewmodels.TabViewModel2

suspend fun CoroutineScope.TrackIndexEventRoutine(
    statisticsReporter: StatisticsReporter,
    it: FeedTab,
    viewModel: TabViewModel2
) {
    val index = c.u(it).toString()
    val m = com.huawei.hms.adapter.a.p(
        "custom",
        mapOf(*arrayOf("index" to index)),
    )
    _COROUTINE.a.J(statisticsReporter, "b_gn06_7yqgtv5z_mv", m)
    viewModel.pageFlow.emit(Unit)
}
