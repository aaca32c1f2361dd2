package compose.creation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.r2
import androidx.compose.runtime.Z
import androidx.compose.runtime.p
import androidx.compose.ui.Modifier
import models.WorkflowConfiguration
import viewmodels.UploadViewModel

/**
 * The creation list's scaffold body that ListContent names and no file holds, written from its
 * call: inside the scaffold's padding, the upload progress, a line per configuration of the
 * workflow (its label), and a button per workflow choice that hands the choice's key on.
 */
class ListScaffoldBody(
    @JvmField val state: Z<*>,
    @JvmField val items: List<*>,
    @JvmField val viewModel: UploadViewModel,
    @JvmField val coroutineScope: io.ktor.http.cio.a,
    @JvmField val selectedWorkflow: String,
    @JvmField val workflows: Map<*, *>,
    @JvmField val onWorkflowSelected: Function1<*, *>,
    @JvmField val hostState: r2,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as p
        if (((changed as Number).toInt() and 0x11) == 16 && composer.z()) {
            composer.N()
            return Unit
        }
        Column(Modifier.padding(padding as PaddingValues)) {
            Text(state.getValue().toString())
            for (item in items) Text((item as WorkflowConfiguration).label)
            for (key in workflows.keys) {
                Button(onClick = { (onWorkflowSelected as Function1<Any?, Any?>).invoke(key) }) {
                    Text(if (key == selectedWorkflow) "[$key]" else key.toString())
                }
            }
        }
        return Unit
    }
}
