package compose

/**
 * A grid cell's click (StaggeredItemContent), which the first commit names and holds nowhere:
 * hands the grid's click callback a copy of the cell's work, as the mine page's cells do (ActionLambda 2),
 * set to open on its page of 20 (counted from 1) of the feed it came from: the works of the grid's
 * workflow ([key], tabShort 3, which GalleryInitRoutine reads as SAME_WORK_FLOW).
 */
class OpenWorkAction(
    private val item: repositories.WorkItem,
    private val index: Int,
    private val key: Long,
    private val onClick: Function1<Any?, Any?>,
) : () -> Unit {
    override fun invoke() {
        // Changes go on a copy, not on item.work. For example, index 45 gives page 45 / 20 + 1 =
        // 3.
        onClick(item.work.copy().also { it.pageNum = index / 20 + 1; it.skuId = key.toString(); it.tabShort = 3 })
    }
}
