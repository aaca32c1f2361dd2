/*
 * Refreshes the paged loader first and then dataSource, one after the other; MessageScreen runs it
 * on first show and on refreshes.
 */
package compose.message

import compose.utils.ItemProvider
import app.network.DiContext

/**
 * ============================================================================
 * 【预加载效果】
 *   刷新分页数据后刷新数据源
 * ============================================================================
 */
suspend fun PreloadEffect(
    loader: ItemProvider,
    dataSource: DiContext
) {
    loader.refresh() // 刷新分页数据
    dataSource.refresh()
}
