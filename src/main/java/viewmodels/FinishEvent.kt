/*
 * Event carrying a task, an optional workflow and whether to show a toast; equals compares all
 * three by value, and hashCode folds them with factor 31, a null workflow adding 0.
 */
package viewmodels

import models.Task
import models.Workflow

class FinishEvent(
    val task: Task,
    val workflow: Workflow?,
    val needShowToast: Boolean,
) : com.huawei.secure.android.common.ssl.util.c() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishEvent) return false

        if (task != other.task) return false
        if (workflow != other.workflow) return false
        if (needShowToast != other.needShowToast) return false

        return true
    }

    override fun hashCode(): Int {
        var result = task.hashCode()
        result = 31 * result + (workflow?.hashCode() ?: 0)
        result = 31 * result + needShowToast.hashCode()
        return result
    }

    override fun toString(): String {
        return "Finish(task=$task, workflow=$workflow, needShowToast=$needShowToast)"
    }
}
