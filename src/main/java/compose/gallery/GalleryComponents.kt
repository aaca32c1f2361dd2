package compose.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** The gallery's plain item list: one clickable line per item, handing its index and item to onItemClick. */
object GalleryComponents {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun itemList(modifier: androidx.compose.ui.q?, items: List<*>, onItemClick: Function2<*, *, *>,
                            composer: androidx.compose.runtime.p, changed: Int) {
        // A null modifier falls back to the plain Modifier.
        Column(modifier ?: Modifier) {
            // Each line shows item.toString() ("null" for a null item) and hands back the list
            // index with the item.
            items.forEachIndexed { index, item ->
                Text(item.toString(), Modifier.clickable { (onItemClick as Function2<Any?, Any?, Any?>).invoke(index, item) })
            }
        }
    }
}
