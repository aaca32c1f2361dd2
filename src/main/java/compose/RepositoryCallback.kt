package compose

import repositories.Authorized
import repositories.UserRepository

/**
 * A Settings row's click (BottomShadowLambda body 0). It is the first commit's ClickAction mode 1
 * under another name (same captures in the same order), which stays in pending/ (its other modes
 * reach into the gallery, topic and creation parts): it hands the url handler the coupon page for
 * the platform with the signed-in user's token as that mode builds it, the token empty when
 * signed out. When ClickAction comes in, BottomShadowLambda's name points at it and this goes.
 */
class RepositoryCallback(
    private val repository: UserRepository,
    private val onUrl: (Any?) -> Unit,
    private val platform: String,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val token = (repository.loginState.value as? Authorized)?.userInfo?.avatarUrl ?: ""
        onUrl("https://shop.example/coupon?platform=$platform&token=$token")
    }
}
