// Stand-in for Compose's DialogProperties and its Android DialogWrapper under their long names, and
// the dialog layout's measure policy (short name d.b_3): the wrapper is an Android dialog whose
// content is composed, while it shows, in a composition of its own over a frame.
package androidx.compose.ui.window

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
)

class DialogWrapper(
    private var onDismissRequest: () -> Unit,
    private var properties: DialogProperties,
    view: Any?,
    layoutDirection: Any?,
    density: Any?,
    dialogId: java.util.UUID,
) {
    private val frame = FrameLayout((view as View).context)
    private val dialog = Dialog(frame.context).apply {
        setContentView(frame)
        setOnCancelListener { onDismissRequest() }
    }
    private var content: (() -> Unit)? = null
    private var composition: androidx.compose.runtime.p? = null

    /** setContent(parent, content): the content this dialog composes while it shows. */
    fun setContent(parent: Any?, content: () -> Unit) {
        // Only stored here and composed at show(); Compose's DialogWrapper composes the content as
        // soon as it is set.
        this.content = content
    }

    fun show() {
        dialog.setCancelable(properties.dismissOnBackPress)
        dialog.setCanceledOnTouchOutside(properties.dismissOnClickOutside)
        dialog.show()
        val block = content ?: return
        composition = androidx.compose.runtime.p(frame.context, frame).also { it.setContent { _, _ -> block() } }
    }

    fun dismiss() = dialog.dismiss()

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    fun updateParameters(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: Any?) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
    }
}

object d {
    /** The dialog layout's measure policy (the view stand-in lays children out itself). */
    @JvmField val b_3: Any = Any()
}
