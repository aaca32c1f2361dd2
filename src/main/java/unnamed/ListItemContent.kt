package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import compose.utils.ItemProvider

/**
 * A lazy list's or grid's item content that MultiCaseLambda names and no file holds, written from
 * its calls: the item at an index (kind 1 from a list, kind 2 from a paged item provider), a line
 * naming it, and a button per callback handed in, each given the item.
 */
class ListItemContent(
    @JvmField val items: Any?,
    @JvmField val onOpen: Function1<*, *>,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = index as Int
        val item = if (kind == 1) (items as List<*>)[position] else (items as ItemProvider).itemAt(position)
        Column {
            Text(item.toString())
            Button(onClick = { (onOpen as Function1<Any?, Any?>).invoke(item) }) { Text("open") }
            Button(onClick = { (onAction as Function1<Any?, Any?>).invoke(item) }) { Text("action") }
        }
        return Unit
    }
}
