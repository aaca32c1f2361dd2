package compose

import compose.utils.ItemProvider

/**
 * A pull-to-refresh list's content (ComposeContentLambda's refresh body builds it with kind 5), lost
 * from the first commit and written from its caller: a button per loaded item and action, the click
 * handing the item on (see unnamed.PlainScreens.items).
 */
class RefreshListContent(
    private val items: ItemProvider,
    private val onOpen: (Any?) -> Unit,
    private val onAction: (Any?) -> Unit,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Lists the items from items.snapshot(). Both callbacks go with each item, in open then action
     * order.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        unnamed.PlainScreens.items("refreshList", items.snapshot().items, listOf(onOpen, onAction))
}
