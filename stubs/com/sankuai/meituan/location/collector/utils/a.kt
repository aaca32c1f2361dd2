// Stand-in under the short name the shrinker gave a holder of Compose unit helpers
// (com.sankuai.meituan.location.collector.utils.a): b is Density(density), here the density itself;
// w is listOf(element); a a task's publish step (compose.TaskPublishStep). d, e, g and i are the publish sheet's task and field composables that
// compose.gallery.publish's restart closures call (PublishTaskActions, PublishTaskContent, PublishFieldsContent),
// shown as plain views (unnamed.PlainScreens).
package com.sankuai.meituan.location.collector.utils

object a {
    /**
     * Compose's Density(density) gives a Density object with fontScale 1, but this stub hands back
     * the bare float.
     */
    @JvmStatic fun b(density: Float): Float = density

    @JvmStatic fun w(element: Any?): List<Any?> = listOf(element)

    /** A task's publish step (compose.DeferredComposable mode 2 restarts it): compose.TaskPublishStep. */
    @JvmStatic fun a(task: models.Task, viewModel: viewmodels.TaskListViewModel?, scope: Any?, sheetState: Any?, onDismiss: Function0<*>,
                     onAction: Function1<*, *>, onItemAction: Function2<*, *, *>, composer: androidx.compose.runtime.p, changed: Int) =
        compose.TaskPublishStep(task, viewModel, scope, sheetState as androidx.compose.material3.r2, onDismiss, onItemAction)

    /** A task's preview in the publish sheet (PublishTaskActions kind 0): its id. */
    @JvmStatic fun d(task: models.Task, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("taskPreview", listOf(task.id.toString()))

    /** The publish sheet's confirm (UiBlockLambda kind 3, compose.ComposableDispatcher mode 1): a button handing on the action. */
    @JvmStatic fun f(onConfirm: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("publishConfirm", emptyList(), "onConfirm" to onConfirm)

    /** A task's details in the publish sheet (PublishTaskActions' other kind): its id. */
    @JvmStatic fun e(task: models.Task, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("taskDetails", listOf(task.id.toString()))

    /** A task to pick for publishing: its id, whether it is among the selected ones, and the click. */
    @JvmStatic fun g(task: models.Task, selected: List<*>, viewModel: viewmodels.TaskListViewModel, onClick: Function0<*>,
                     composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("publishTask", listOf(task.id.toString(), if (task in selected) "selected" else null), "onClick" to onClick)

    /** A field with choices: a button per item, the click hands the item on; then its title and value. */
    @JvmStatic fun i(title: String?, value: String?, items: List<*>, enabled: Boolean, onClick: Function1<*, *>,
                     composer: androidx.compose.runtime.p, changed: Int, changedNext: Int) {
        unnamed.PlainScreens.part("field", listOf(title, value))
        unnamed.PlainScreens.items("fieldItems", items, listOf(onClick))
    }

    /** The publish sheet's topics (UiBlockLambda kind 3): a button per topic. */
    @JvmStatic fun j(topics: List<*>, viewModel: viewmodels.TaskListViewModel, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.items("publishTopics", topics, emptyList())
}
