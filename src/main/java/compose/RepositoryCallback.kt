package compose

import repositories.Authorized
import repositories.UserRepository

/**
 * A Settings row's click (BottomShadowLambda body 0), written from that call alone: it hands the
 * url handler the platform's discuss link (DiscussUrlAction's second host) with the signed-in
 * user's id, so the page opened knows who asks; signed out, the link without it.
 */
class RepositoryCallback(
    private val repository: UserRepository,
    private val onUrl: (Any?) -> Unit,
    private val platform: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val user = (repository.loginState.value as? Authorized)?.userInfo
        val url = "https://online.brush-studio.example/discuss?platform=$platform"
        onUrl(if (user != null) "$url&uid=${user.userId}" else url)
    }
}
