package compose.topic

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import compose.utils.ItemProvider

/**
 * A topic grid's cell as ByteCopyLambda's items build it (the class TopicGridItem it constructs, which
 * no file holds): the first commit's TopicGridItem at the cell's index, its click and its colour
 * (packed, as the lowered code passes colours).
 */
class TopicGridItem(private val items: ItemProvider, private val onClick: Function1<Any?, Any?>, private val color: Long) :
    Function4<LazyStaggeredGridItemScope, Int, Composer, Int, Unit> {
    /**
     * The colour arrives packed as a Long and is rebuilt here. The click is wrapped so its
     * argument passes through as given.
     */
    override fun invoke(scope: LazyStaggeredGridItemScope, index: Int, composer: Composer, changed: Int) =
        scope.TopicGridItem(items, index, { onClick(it) }, androidx.compose.ui.graphics.Color.packed(color))
}
