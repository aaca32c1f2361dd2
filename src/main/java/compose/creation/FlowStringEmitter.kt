/*
 * Casts each value it receives to String, stores it as the value of the view model's errorState
 * flow and returns Unit; both classId branches do the same.
 */
package compose.creation

import kotlinx.coroutines.flow.MutableStateFlow
import viewmodels.ValidatedInput

@Suppress("UNCHECKED_CAST")
class FlowStringEmitter : Function1<Any?, Any?> {
    val classId: Int
    val viewModel: ValidatedInput

    constructor(viewModel: ValidatedInput, classId: Int) {
        this.classId = classId
        this.viewModel = viewModel
    }

    override fun invoke(o: Any?): Any? {
        val variant = this.classId
        // A null or non-String argument makes this cast throw.
        val text = o as String
        when (variant) {
            0 -> {
                val state = viewModel.errorState as MutableStateFlow<Any?>
                state.value = text
                return Unit
            }
            else -> {
                val state = viewModel.errorState as MutableStateFlow<Any?>
                state.value = text
                return Unit
            }
        }
    }
}
