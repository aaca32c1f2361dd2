package compose.creation

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import compose.gallery.ReportJob as ModelItemAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import repositories.GalleryComplainItem

import viewmodels.TaskViewModel as FeedViewModel

/**
 * Kind 0 handles a permission result; any other kind handles a complaint item chosen from the
 * sheet.
 *
 * The first commit holds this class under ActionWrapper.java's name (compose.creation.ActionWrapper,
 * a three-capture Function0 that BottomSheetContent builds); one name holds one class, so this one
 * is ActionWrapper2, as GalleryItemsContent2 is. Its FeedViewModel is TaskViewModel and its
 * ModelItemAction is compose.gallery.ReportJob (the complaint it launches).
 */
class ActionWrapper2(
    private val target: Any?,
    private val input: Any?,
    private val owner: Any?,
    private val handler: Any?,
    private val extra: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each capture's type depends on kind. Kind 0 reads input as a Uri and owner as the
        // launching scope; any other kind reads input as the scope and owner as the view model.
        when (kind) {
            0 -> {
                // True means granted: the launcher starts with the stored Uri, which must not be
                // null or !! throws. False shows the permission snackbar.
                if (p1 as Boolean) {
                    val uri = input as Uri?
                    (target as ManagedActivityResultLauncher<Uri, *>).launch(uri!!)
                } else {
                    // A denial launches ResultHandler in the owner's scope, with the snackbar host
                    // and extra.
                    val snackbar = ResultHandler(handler as SnackbarHostState, extra as () -> Unit)
                    (owner as io.ktor.http.cio.a).launch(block = snackbar)
                }
                return Unit
            }
            else -> {
                // The sheet closes first, even when nothing was chosen and the item is null.
                val item = p1 as GalleryComplainItem?
                (target as MutableState<Boolean>).value = false
                if (item != null) {
                    // Only a chosen item launches the complaint, in input's scope, with the view
                    // model, the item, the handler and the state.
                    val action = ModelItemAction(
                        owner as FeedViewModel,
                        item,
                        handler as (Any?) -> Unit,
                        extra as MutableState<*>,
                        null
                    )
                    (input as CoroutineScope).launch(block = action)
                }
                return Unit
            }
        }
    }
}
