package compose

import androidx.compose.material3.H1
import androidx.compose.material3.IconButton
import androidx.compose.material3.j
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.p
import org.koin.core.context.GlobalContext
import repositories.UserRepository
import unnamed.DeviceInfo

/**
 * The Settings and About pages (org.slf4j.helpers.h.e and math.P.a, which the first commit calls
 * and holds no body of), written from what their lambda holders keep, in the plainest form: a
 * scaffold whose top bar shows the holder's title and its back icon in a button that goes back,
 * over the page's content. Settings' content is BottomShadowLambda's settings body; what its
 * caller leaves out (ComposeNavLambda passes null) comes as the app gives it: links open through
 * the platform's url handler, the user repository and the platform from Koin.
 */
fun settingsPage(
    handler: Function1<*, *>?, repository: UserRepository?, platform: String?, onAbout: () -> Unit,
    onComplaint: () -> Unit, onDeregister: () -> Unit, onBack: () -> Unit, composer: p,
) {
    @Suppress("UNCHECKED_CAST")
    val onUrl = (handler ?: android.support.v4.media.session.f.q(composer)) as (Any?) -> Unit
    val userRepository = repository ?: GlobalContext.get().get<UserRepository>()
    val label = platform ?: GlobalContext.get().get<DeviceInfo>().platform
    val content = BottomShadowLambda(onUrl, onAbout, userRepository, label, onComplaint, onDeregister)
    page(ComposableLambdaHolderF.lambdaA, ComposableLambdaHolderF.lambdaB, onBack, a(-139884905, content, false), composer)
}

fun aboutPage(onBack: () -> Unit, composer: p) =
    page(ComposableLambdaHolderA.lambdaA, ComposableLambdaHolderA.lambdaB, onBack, ComposableLambdaHolderA.lambdaC, composer)

private fun page(title: a, backIcon: a, onBack: () -> Unit, content: a, composer: p) {
    val navigationIcon = a(0, { c: p, changed: Int -> IconButton(onBack) { ic: p, ich: Int -> backIcon.n(ic, ich) } }, false)
    val topBar = a(0, { c: p, _: Int -> j.a(title, null, navigationIcon, null, 48f, null, null, c, 0, 0) }, false)
    H1.a(null, topBar, null, null, null, 0, 0L, 0L, null, content, composer, 0, 0)
}
