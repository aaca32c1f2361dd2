// Stand-in for androidx.activity.compose's setContent: composes the lowered content into a plain
// view group that becomes the activity's content view.
package androidx.activity.compose

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.p

fun ComponentActivity.setContent(content: Function2<p, Int, Any?>) {
    composition?.dispose()
    // Always makes a new root, where the library reuses a ComposeView already set as content.
    val root = FrameLayout(this)
    setContentView(root)
    val composer = p(this, root)
    composition = composer
    composer.setContent(content)
}
