package compose

/**
 * A grid cell's click (StaggeredItemContent), which the first commit names and holds nowhere:
 * hands the cell's work to the grid's click callback.
 */
class OpenWorkAction(
    private val item: repositories.WorkItem,
    private val index: Int,
    private val key: Long,
    private val onClick: Function1<Any?, Any?>,
) : () -> Unit {
    override fun invoke() {
        onClick(item.work)
    }
}
