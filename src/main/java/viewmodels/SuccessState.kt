/*
 * Dismissible state holding a finished task, printed as Success(task=...).
 */
package viewmodels

import models.Task

data class SuccessState(val task: Task) : Dismissible {
    override fun toString(): String {
        return "Success(task=$task)"
    }
}
