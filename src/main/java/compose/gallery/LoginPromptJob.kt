/*
 * Each call synchronously sends the login prompt (请先登录, "please log in first") to onPrompt.
 */
package compose.gallery

internal class LoginPromptJob(
    private val onPrompt: (String) -> Unit
) {
    operator fun invoke() {
        onPrompt("请先登录")
        return
    }
}
