/*
 * Renders one cell of a staggered grid of topic images. It looks up the item by index, shows its
 * image cropped to a fixed-height box and overlays a circular selection badge. Tapping the image
 * reports the item to onClick; selection state is only read here.
 */
package compose.topic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import compose.utils.ItemProvider
import models.TopicImageItem

@Composable
internal fun LazyStaggeredGridItemScope.TopicGridItem(
        items: ItemProvider,
        index: Int,
        onClick: (TopicImageItem) -> Unit,
        primaryContentColor: Color
) {
    // The nullable cast gives null for a null entry, and then nothing is drawn. A non-null entry
    // of another type throws ClassCastException.
    val item = items.get(index) as TopicImageItem?
    if (item != null) {
        // Whatever _COROUTINE.a.F returns for item.task is passed to AsyncImage as its model.
        val imageData = _COROUTINE.a.F(item.task)
        // The height is fixed at 180dp; the width comes from the incoming constraints.
        Box(modifier = Modifier.height(180.dp)) {
            AsyncImage(
                model = imageData,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().clickable { onClick(item) },
                contentScale = ContentScale.Crop
            )

            // Selection badge in the top-end corner; shows the selection order when selected
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .size(23.dp)
                    .align(Alignment.TopEnd)
                    .background(
                        color = if (item.isSelected) primaryContentColor else Color(0x1A000000),
                        shape = CircleShape
                    )
            ) {
                // Padding comes before size and background, so the badge takes 33dp of the corner
                // and its 23dp circle sits 5dp in from the top and end edges.
                if (item.isSelected) {
                    Text(
                        text = item.selectedIndex.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Black,
                        style = TextStyle(fontSize = 12.sp)
                    )
                }
            }
        }
    }
}
