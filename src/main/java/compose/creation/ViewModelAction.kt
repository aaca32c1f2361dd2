package compose.creation

import viewmodels.UploadViewModel

/**
 * The creation screen's actions on its view model: kind 0 clears every input back to its start
 * (the top bar's action while something is chosen), kind 1 tells whether every input is filled.
 */
class ViewModelAction(private val viewModel: UploadViewModel, private val kind: Int) : () -> Any {
    /**
     * Kind 0 returns Unit, not a Boolean. all is true for an empty task list.
     */
    override fun invoke(): Any = when (kind) {
        0 -> viewModel.tasks.forEach { it.reset() }
        else -> viewModel.tasks.all { it.isEnabled }
    }
}
