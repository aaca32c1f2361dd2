package compose.creation

import models.Workflow

/** The creation form's sheets, lost from the first commit and written from their callers. */
object CreationSheets {
    /**
     * A workflow's options sheet (ComposeContentLambda's sheet body): the workflow's name, the chosen key,
     * and a button per option, the click handing the option's key on (see unnamed.PlainScreens.items).
     */
    @JvmStatic fun OptionsSheet(
        workflow: Workflow?, title: String?, modifier: androidx.compose.ui.q, selectedKey: String?, options: Map<*, *>?,
        onSelect: (Any?) -> Unit, composer: androidx.compose.runtime.p, changed: Int,
    ) = unnamed.PlainScreens.items("options", options?.keys?.toList().orEmpty(), listOf(onSelect),
        *listOfNotNull(workflow?.name, selectedKey).map { it to {} }.toTypedArray())
}
