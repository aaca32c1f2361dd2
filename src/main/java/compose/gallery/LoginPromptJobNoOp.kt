/*
 * Sends the same login prompt to onMessage as a suspend call.
 */
package compose.gallery

internal class LoginPromptJobNoOp(
    private val onMessage: (String) -> Unit
) {
    suspend operator fun invoke() {
        onMessage("请先登录")
        return
    }
}
