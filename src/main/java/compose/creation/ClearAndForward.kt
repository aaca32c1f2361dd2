/*
 * Forwards a selection to onItemSelected after clearing shared state: kind 0 takes a String and
 * nulls the state, while other kinds take a Task and pass the state to N.i with false.
 */
package compose.creation

import androidx.compose.runtime.MutableState

import models.Task

class ClearAndForward(
    private val onItemSelected: (Any?) -> Unit,
    private val selectedStateRef: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                selectedStateRef.value = null
                onItemSelected(text)
            }
            else -> {
                val task = p1 as Task
                com.meituan.android.common.kitefly.N.i(selectedStateRef, false)
                onItemSelected(task)
            }
        }
    }
}
