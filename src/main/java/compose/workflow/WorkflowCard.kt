package compose.workflow

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import compose.DeferredAction
import compose.creation.UnlockDialog
import compose.creation.showWorkflowScreen
import models.Task
import models.UserInfo
import models.Workflow
import org.koin.compose.viewmodel.koinViewModel
import viewmodels.HistoryViewModel

/**
 * The workflow page's card (kotlin.math.b.e, which compose.GallerySectionContent lays over the page and
 * compose.ModifierContentLambda restarts; the first commit holds it nowhere), written from its callers: the
 * workflow's name, its cost and its button (displayJson's btn_text). Logged out, the button logs in (onLogin,
 * HistoryViewModel::login). Logged in, a paid workflow the user does not hold asks first (the first commit's
 * UnlockDialog), whose 解锁 is DeferredAction mode 7 (UnlockRequestTask: bought, or the not-enough-credits
 * message); once the user holds the workflow (the purchase refreshes the user's skuIds), its creation form
 * opens (showWorkflowScreen), and its created task opens the task list (onNavigate, handed the task's id).
 */
@Suppress("UNCHECKED_CAST")
fun WorkflowCard(modifier: Modifier, workflow: Workflow, onLogin: Function0<*>, user: UserInfo?, onNavigate: Function1<*, *>) {
    val composer = currentComposer()
    val history = koinViewModel<HistoryViewModel>()
    val scope = rememberCoroutineScope()
    val pageScope = remember(scope) { io.ktor.http.cio.a.of(scope.coroutineContext) }
    val snackbar = remember { SnackbarHostState() }
    // Keyed on the workflow id, so another workflow starts with the dialog hidden and no wish to
    // create.
    val unlockShown = remember(workflow.id) { mutableStateOf(false) }
    val wanted = remember(workflow.id) { mutableStateOf(false) }
    // Read on every composition from the current user, so once a purchase updates skuIds the form
    // opens without another click.
    val held = holds(user, workflow)
    Column(modifier) {
        Text(workflow.name)
        Text("${workflow.cost}个刷子")
        // Logged out, a click only logs in and leaves wanted unset, so logging in does not open
        // the form by itself. A held workflow goes straight to the form; otherwise the dialog
        // shows first.
        Button(onClick = {
            if (user == null) {
                onLogin.invoke()
            } else {
                wanted.value = true
                if (!held) unlockShown.value = true
            }
        }) { Text(workflow.displayConfiguration.buttonText) }
        UnlockStep(workflow.cost, unlockShown, wanted) { DeferredAction(pageScope, history, workflow, snackbar, unlockShown).invoke() }
        androidx.compose.material3.y0.h(snackbar, null, null, composer, 0, 0)
        // user is checked as well because holds is true for a free workflow even with no user.
        if (wanted.value && held && user != null) {
            // The filter is the workflow id as text; id 42 gives {"custom": {"filter": "42"}}.
            val params = mapOf("custom" to mapOf("filter" to workflow.id.toString()))
            // wanted is reset before navigating, so the form does not open again on return.
            showWorkflowScreen(workflow, null, Modifier, "c_gn06_sku_detail", params, { task ->
                wanted.value = false
                (onNavigate as (String) -> Unit)((task as Task).id.toString())
            }, composer, 0)
        }
    }
}

/** Whether the user may create with the workflow without unlocking it first: it is free, or the user has bought it (its id in skuIds). */
internal fun holds(user: UserInfo?, workflow: Workflow) = workflow.cost <= 0 || user?.skuIds.orEmpty().contains(workflow.id)

/**
 * The unlock step before a paid workflow's form: while [shown], the first commit's UnlockDialog (variant 1, the
 * cost); its 取消 hides it and drops the wish to create ([wanted]), its 解锁 runs [unlock] (a DeferredAction).
 */
internal fun UnlockStep(cost: Int, shown: MutableState<Boolean>, wanted: MutableState<in Boolean>, unlock: () -> Unit) {
    val composer = currentComposer()
    // A group of its own, so that the dialog's slots coming and going leave the caller's later slots in place.
    composer.T(-1848025271)
    if (shown.value) {
        // Clearing wanted too keeps a later purchase from opening the form unasked.
        val cancel = { shown.value = false; wanted.value = false }
        UnlockDialog(cost, 1, cancel, { unlock() }).n(composer, 0)
    }
    // Closes the group on every path, shown or not; it must pair with the start above.
    composer.p(false)
}
