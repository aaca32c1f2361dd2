package compose.creation

/**
 * The options sheet's selection callback (ComposeContentLambda's sheet body builds it with kind 1):
 * hands the chosen option on and closes the sheet by clearing its shown state. Written from its caller.
 */
class CreationCallback(
    private val onSelect: (Any?) -> Unit,
    private val shown: androidx.compose.runtime.Z<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(option: Any?) {
        // The option is handed on before the sheet closes. kind is kept but never read.
        onSelect(option)
        (shown as androidx.compose.runtime.Z<Any?>).value = false
    }
}
