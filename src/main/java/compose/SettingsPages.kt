package compose

import androidx.compose.material3.H1
import androidx.compose.material3.IconButton
import androidx.compose.material3.j
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.p
import org.koin.core.context.GlobalContext
import repositories.UserRepository
import compose.utils.collectAsItemProvider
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
    // A repository the caller leaves out is looked up in Koin on every composition, which throws
    // if Koin has not been started.
    val userRepository = repository ?: GlobalContext.get().get<UserRepository>()
    // The platform label is also taken from Koin's DeviceInfo on each composition when the caller
    // passes null.
    val label = platform ?: GlobalContext.get().get<DeviceInfo>().platform
    // The argument order must match BottomShadowLambda's constructor, since several parameters
    // share a type.
    val content = BottomShadowLambda(onUrl, onAbout, userRepository, label, onComplaint, onDeregister)
    page(ComposableLambdaHolderF.lambdaA, ComposableLambdaHolderF.lambdaB, onBack, a(-139884905, content, false), composer)
}

/**
 * The settings list (org.slf4j.helpers.h.d, which BottomShadowLambda's settings body calls): the first
 * commit's settings body, ProfileScreenLambda case 0, its entries given the actions handed in (the
 * discuss link is the user group, the service protocol the user agreement, complaint the report,
 * account cancel the last row), its clicks reported under the mine page's key.
 */
fun settingsList(
    onServiceProtocol: Function0<*>, onPrivacyProtocol: Function0<*>, onAbout: Function0<*>, onCoupon: Function0<*>, onDiscuss: Function0<*>,
    onComplaint: Function0<*>, onDeregister: Function0<*>, repository: UserRepository?, composer: p,
) {
    val users = repository ?: GlobalContext.get().get<UserRepository>()
    // Remembered, so one reporter keeps the mine page's key for as long as the list stays in the
    // composition.
    val reporter = androidx.compose.runtime.remember { utils.StatisticsReporter("c_gn06_miaoshua_personal", null) }
    // Each action is wrapped in a fresh lambda that drops its result, and the wrappers are rebuilt
    // on every composition.
    val click = { action: Function0<*> -> { action.invoke() } }
    // The final 0 picks ProfileScreenLambda's settings case, and the argument order sets which row
    // gets which action.
    ProfileScreenLambda(users, reporter, click(onDiscuss), click(onCoupon), click(onServiceProtocol), click(onPrivacyProtocol), click(onAbout),
        click(onComplaint), click(onDeregister), 0).g(androidx.compose.foundation.layout.k0(0f, 0f, 0f, 0f), composer, 0)
}

fun aboutPage(onBack: () -> Unit, composer: p) =
    page(ComposableLambdaHolderA.lambdaA, ComposableLambdaHolderA.lambdaB, onBack, ComposableLambdaHolderA.lambdaC, composer)

/**
 * The top bar and its navigation icon are rebuilt on each call rather than remembered, so they
 * always hold the current onBack.
 */
private fun page(title: a, backIcon: a, onBack: () -> Unit, content: a, composer: p) {
    val navigationIcon = a(0, { c: p, changed: Int -> IconButton(onBack) { ic: p, ich: Int -> backIcon.n(ic, ich) } }, false)
    val topBar = a(0, { c: p, _: Int -> j.a(title, null, navigationIcon, null, 48f, null, null, c, 0, 0) }, false)
    H1.a(null, topBar, null, null, null, 0, 0L, 0L, null, content, composer, 0, 0)
}

/**
 * The routes Settings' complaint and account-cancel rows and the message tab's system messages go to
 * (NavigationClickAction), which the first commit registers nowhere, with its content for them.
 */
fun settingsDestinations(navController: androidx.navigation.NavController): List<Pair<kotlin.reflect.KClass<*>, Function4<Any?, Any?, Any?, Any?, Unit>>> =
    listOf(
        unnamed.ComplaintRoute::class to { _, _, composer, _ -> complaintPage({ navController.popBackStack() }, composer as p) },
        unnamed.DeregisterRoute::class to { _, _, composer, _ -> deregisterPage({ navController.popBackStack() }, composer as p) },
        unnamed.SystemMessageListRoute::class to { _, _, composer, _ -> systemMessageListPage(navController, composer as p) },
    )

/**
 * The complaint page: holder B's title and back over ComposeContentLambda3 kind 0 (a required
 * description, submitted to the stand-in's feedback); once sent it goes back.
 */
fun complaintPage(onBack: () -> Unit, composer: p) {
    // These remembers have no keys, so the form keeps the onBack it was first composed with even
    // if a later caller passes another.
    val snackbar = androidx.compose.runtime.remember { androidx.compose.material3.r2() }
    val repository = androidx.compose.runtime.remember { GlobalContext.get().get<UserRepository>() }
    // The field starts unfocused.
    val focused = androidx.compose.runtime.remember { androidx.compose.runtime.d.N(false, androidx.compose.runtime.U.f) }
    val form = androidx.compose.runtime.remember { ComposeContentLambda3(repository, onBack, snackbar, focused) }
    page(ComposableLambdaHolderB.lambdaA, ComposableLambdaHolderB.lambdaB, onBack, a(0, form, false), composer)
}

/**
 * The account-cancel page: holder C's title and back over UiBlockLambda kind 0 (its warning, the
 * countdown, confirm and the confirmation dialog; its second button and the done step go back).
 */
fun deregisterPage(onBack: () -> Unit, composer: p) {
    val snackbar = androidx.compose.runtime.remember { androidx.compose.material3.r2() }
    val repository = androidx.compose.runtime.remember { GlobalContext.get().get<UserRepository>() }
    // Unlike the complaint form, this block is built anew on every composition, so it always sees
    // the current onBack.
    page(ComposableLambdaHolderC.lambdaA, ComposableLambdaHolderC.lambdaB, onBack, a(0, UiBlockLambda(onBack, repository, snackbar, 0), false), composer)
}

/**
 * The system message list: UiBlockLambda kind 5 over the messages' pages; a message opens its
 * detail (NavigationActions' message kind), a link through the url handler.
 */
@Suppress("UNCHECKED_CAST")
fun systemMessageListPage(navController: androidx.navigation.NavController, composer: p) {
    // The view model comes from Koin and is scoped to the current view model store owner, so it
    // outlives recompositions.
    val messages = org.koin.compose.viewmodel.koinViewModel<viewmodels.PagedListViewModel>()
    val items = (messages.pagingFlow as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<*>>).collectAsItemProvider()
    val onUrl = android.support.v4.media.session.f.q(composer) as (Any?) -> Unit
    // An item is either a SystemMessageItem, whose message is used, or a SystemMessage itself.
    // Anything else, null included, fails the cast.
    val message = { item: Any? -> (item as? repositories.SystemMessageItem)?.message ?: item as repositories.SystemMessage }
    // A new NavigationActions is built for each open, kind 12 being the message detail.
    val open = { item: Any? -> unnamed.NavigationActions(navController as androidx.navigation.A, 12).invoke(message(item)) }
    val link = { item: Any? -> onUrl(message(item).jumpUrl) }
    // Kind 5 selects the system message list.
    UiBlockLambda(items, open, link, 5).invoke(null, composer, 0)
}
