package compose.gallery

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import compose.ContentBlockLambda
import compose.ProfileScreenLambda
import compose.creation.ActionWrapper2
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import repositories.GalleryComplainItem
import repositories.GalleryWork
import repositories.GalleryWorkDetail
import repositories.UserRepository
import repositories.toMediaSource
import viewmodels.TaskViewModel

/**
 * A work's bottom sheet on its page (GalleryDetailScreen), written from the first commit's pieces, whose
 * work screen (kernel.net.tunnel.b.e, written as compose.gallery.WorkScreen) takes the same UserRepository and TaskViewModel: its
 * "更多" button (a word for the icon the first commit does not hold) opens the first commit's sheet,
 * ProfileScreenLambda case 1 (take one's own work down, else report). Report loads the complaint reasons
 * (LaunchTask mode 0, LoadListJob) into the report sheet, ContentBlockLambda case 6, whose send is
 * ActionWrapper2's complaint kind (ReportJob). Take-down keeps the work in takedown (ClickAction 5), which
 * asks first with the first commit's pieces (GalleryScreenLambdas' title and hint, ScreenContent 15 and 16's
 * buttons); its confirm is LoadAction (DeleteTaskJob), after which the page closes (onBack).
 * The jobs' messages show under the button.
 */
fun WorkSheet(work: GalleryWork, onBack: Function0<*>) {
    // Looked up in Koin once and remembered. The view model comes from Koin for the current owner.
    val users = remember { GlobalContext.get().get<UserRepository>() }
    val viewModel = koinViewModel<TaskViewModel>()
    // The sheet's jobs take the composition's scope under the short name kotlinx.coroutines.C.
    val composition = rememberCoroutineScope()
    // Remembered per composition scope, so the jobs share one scope object across recompositions.
    val scope = remember(composition) { kotlinx.coroutines.C.of(composition.coroutineContext) }
    // Keyed on the work: a different work resets the media source the sheet acts on.
    val workState = remember(work) { mutableStateOf(work.toMediaSource()) }
    val sheetShown = remember { mutableStateOf(false) }
    val takedown = remember { mutableStateOf<GalleryWorkDetail?>(null) }
    val reasons = remember { mutableStateOf<List<GalleryComplainItem>?>(null) }
    val reportShown = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val tracker = remember { utils.StatisticsReporter("c_gn06_miaoshua_gallerydetail", null) }
    // Each job result replaces the message and a null clears it. The cast requires a String or
    // null.
    val onResult = { result: Any? -> message.value = result as String?; Unit }
    TextButton({ sheetShown.value = true }) { Text("更多") }
    if (sheetShown.value) {
        // ProfileScreenLambda gets the flags it sets or clears: the sheet, takedown, reasons and
        // the report sheet.
        sheet(1, { sheetShown.value = false },
            ProfileScreenLambda(users, workState, scope, onResult, viewModel, sheetShown, takedown, reasons, reportShown, 1))
    }
    val reasonList = reasons.value
    // The report sheet needs both the request and the loaded reasons. While the reasons are null
    // it stays hidden.
    if (reportShown.value && reasonList != null) {
        sheet(2, { reportShown.value = false },
            ContentBlockLambda(6, ActionWrapper2(reportShown, scope, viewModel, onResult, workState, 1), reasonList))
    }
    // A non-null takedown shows the confirmation. Cancel clears it; confirm runs LoadAction, which
    // closes the page through onBack.
    if (takedown.value != null) {
        val composer = currentComposer()
        val confirm = LoadAction(scope, viewModel, com.sankuai.meituan.kernel.net.tunnel.c.t(work.tabIndex),
            { onBack.invoke() }, tracker, workState as androidx.compose.runtime.Z<*>, onResult,
            takedown as androidx.compose.runtime.Z<*>)
        GalleryScreenLambdas.dialogLambda.n(composer, 0)
        GalleryScreenLambdas.bannerLambda.n(composer, 0)
        unnamed.ScreenContent(15) { confirm.invoke() }.invoke(composer, 0)
        unnamed.ScreenContent(16) { takedown.value = null }.invoke(composer, 0)
    }
    message.value?.let { Text(it) }
}

/** A modal bottom sheet (material3 b1.a) over [body], given the column scope the sheet's content runs in. */
private fun sheet(key: Int, onDismiss: () -> Unit, body: Function3<Any?, Any?, Any?, Any?>) {
    val composer = currentComposer()
    // The key keeps this sheet's content lambda stable; the callers pass 1 and 2, which keeps the
    // two sheets apart.
    val content = androidx.compose.runtime.internal.f.b(key, { _: Any?, c: Any?, changed: Any? -> body(ColumnScope, c, changed) }, composer)
    androidx.compose.material3.b1.a(onDismiss, null, androidx.compose.material3.b1.f(null, composer, 0, 0), 0f, null, 0L, 0L, 0f, 0L,
        null, null, null, content, composer, 0, 0)
}
