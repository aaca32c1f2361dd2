/*
 * Each call sends the "taken down" notice (已下架) to onMessage.
 */
package compose.gallery

internal class DelistedNoticeJob(
    private val onMessage: (String) -> Unit
) {
    suspend operator fun invoke() {
        onMessage("已下架")
        return
    }
}
