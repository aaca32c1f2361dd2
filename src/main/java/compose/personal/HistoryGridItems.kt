package compose.personal

import androidx.compose.foundation.lazy.staggeredgrid.d
import androidx.compose.runtime.internal.a
import utils.StatisticsReporter
import viewmodels.HistoryViewModel

/**
 * The history grid's content that ListContent names and no file holds, written from its call: one
 * cell per item, a line naming it.
 */
class HistoryGridItems(
    @JvmField val items: List<*>,
    @JvmField val viewModel: HistoryViewModel,
    @JvmField val userInfo: models.UserInfo?,
    @JvmField val onSettingsClick: Function1<*, *>,
    @JvmField val onReportClick: Function1<*, *>,
    @JvmField val reporter: StatisticsReporter?,
    @JvmField val padding: androidx.compose.foundation.layout.j0?,
) : kotlin.jvm.functions.k {
    override fun invoke(scope: Any?): Any? {
        d.p(scope as d, items.size, null, a(-1853221015, { _: Any?, index: Any?, _: Any?, _: Any? ->
            unnamed.PlainScreens.footer(items[index as Int].toString())
        }, false), 0)
        return Unit
    }
}
