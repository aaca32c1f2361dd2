/*
 * Runs one of six zero-argument actions, chosen by kind, and always returns Unit. Each secondary
 * constructor fixes kind and places its arguments into target, position, item and listener, so the
 * casts in invoke hold only for the constructor that matches that kind. Kinds 0, 1 and 3 pass a
 * task to E.x. Kinds 2, 4 and the fallback set fields on a copy of a GalleryWork and pass that
 * copy to the listener.
 */
package compose

/** Actions on work items; [kind] selects which one runs and what the stored values hold. */
class ActionLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val position: Int,
    private val item: Any?,
    private val listener: Any?
) : Function0<Any?> {

    constructor(
        scope: io.ktor.http.cio.a, items: List<*>, position: Int, pagingItems: compose.utils.PagingItems
    ) : this(1, scope, position, items, pagingItems)

    constructor(
        scope: io.ktor.http.cio.a, tracker: utils.StatisticsReporter, position: Int,
        pagerState: androidx.compose.foundation.pager.d
    ) : this(3, scope, position, pagerState, tracker)

    /**
     * The caller chooses kind here: 4 expects a pager state as target, and any other value outside
     * 0 to 3 expects a String.
     */
    constructor(
        workItem: repositories.GalleryWork, position: Int, target: Any?, onUpdate: Function1<*, *>, kind: Int
    ) : this(kind, target, position, workItem, onUpdate)

    constructor(
        workItem: repositories.GalleryWork, tab: compose.Mine.MineSection, position: Int, onUpdate: Function1<*, *>
    ) : this(2, tab, position, workItem, onUpdate)

    constructor(
        viewModel: viewmodels.WorksViewModel, workItem: repositories.WorkItem, tracker: utils.StatisticsReporter, position: Int
    ) : this(0, viewModel, position, workItem, tracker)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
    val item = (item as repositories.WorkItem).work
    // currentStatus is read before ToggleStatusTask is created and is the value the task receives;
    // the status parameter below is the negation of isILiked as read at that point.
    val currentStatus = item.isILiked

    val viewModel = target as viewmodels.WorksViewModel

    val workId = item.id
    kotlinx.coroutines.E.x(
        androidx.lifecycle.T.i(viewModel), null, null,
        viewmodels.ToggleStatusTask(viewModel, workId, currentStatus, null), 3
    )

    val params = arrayOf(
        Pair("index", position),
        Pair("status", !item.isILiked),
        Pair("task_id", workId),
        Pair("filter", item.skuId.toString())
    )

    _COROUTINE.a.H(
        listener as utils.StatisticsReporter,
        "b_gn06_n1glbz9n_mc",
        com.huawei.hms.adapter.a.p(
            "custom",
            mapOf(*params)
        ),
        "c_gn06_sku_detail"
    )
            }
            1 -> {
    val pagingItems = listener as compose.utils.PagingItems
    val result = item as List<*>
    kotlinx.coroutines.E.x(
        target as io.ktor.http.cio.a, null, null,
        SelectItemTask(result, position, pagingItems, null), 3
    )
            }
            2 -> {
    val item = item as repositories.GalleryWork

    val selectedItem = item.copy()
    // valueOf throws IllegalArgumentException if no FeedCategory constant has the section's name;
    // the matching constant's ordinal becomes tabShort.
    selectedItem.tabShort = repositories.FeedCategory.valueOf((target as compose.Mine.MineSection).name).ordinal
    // Page numbers start at 1 with 20 positions per page: position 19 gives page 1, and position
    // 45 gives floor(2.25) + 1 = 3.
    selectedItem.pageNum = (position / 20.0).let { kotlin.math.floor(it).toInt() + 1 }

    (listener as Function1<Any?, Any?>).invoke(selectedItem)
            }
            3 -> {
    val scope = target as io.ktor.http.cio.a
    kotlinx.coroutines.E.x(
        scope, null, null,
        compose.creation.PageChangeTask(
            listener as utils.StatisticsReporter,
            position,
            item as androidx.compose.foundation.pager.d,
            null
        ),
        3
    )
            }
            4 -> {
    val copiedItem = (item as repositories.GalleryWork).copy()

    copiedItem.pageNum = (position / 20.0).let { kotlin.math.floor(it).toInt() + 1 }
    (target as androidx.compose.foundation.pager.d).i()

    // The subject is a constant, so only the PUBLIC_WORKS branch runs and tabShort is always 7.
    when (compose.personal.PersonalTab.PUBLIC_WORKS) {
        compose.personal.PersonalTab.PUBLIC_WORKS -> {
            copiedItem.tabShort = 7
            (listener as Function1<Any?, Any?>).invoke(copiedItem)
        }
        else -> throw androidx.fragment.app.E(0)
    }
            }
            else -> {
    val copiedItem = (item as repositories.GalleryWork).copy()

    copiedItem.pageNum = (position / 20.0).let { kotlin.math.floor(it).toInt() + 1 }
    copiedItem.topicId = target as String

    (listener as Function1<Any?, Any?>).invoke(copiedItem)
            }
        }
        return Unit
    }
}
