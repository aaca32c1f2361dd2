/*
 * Text field state whose enabled flag follows whether the current text is non-empty; reset
 * restores the text given at construction.
 */
package viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TextInputState(
    private val initialText: String,
) : Stateful<String?> {

    private val textState: MutableStateFlow<String?> = MutableStateFlow(initialText)

    override val stateFlow: StateFlow<String?>
        get() = textState

    override val label: String
        get() = "请输入文字"

    /**
     * Recomputed from the flow's current value on each read, so null or empty text gives false.
     */
    override val isEnabled: Boolean
        get() = !textState.value.isNullOrEmpty()

    fun setText(text: String) {
        this.textState.value = text
    }

    override fun reset() {
        textState.value = initialText
    }
}
