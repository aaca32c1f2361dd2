/*
 * Renders one of three composable bodies chosen by kind, and each branch reads the same five
 * untyped fields as different types. A caller must pass values that match the kind, or the casts
 * throw ClassCastException. Kind 0 resolves DeviceInfo through Koin and reads the access flag; on
 * Android it shows an alert dialog while access is false, and otherwise it builds two navigation
 * controllers and a pager that starts on the NEWEST gallery tab, then hands them to
 * TransitionContentLambda. Kind 1 wraps ListContent with a snackbar host state provided through
 * LocalNavBarState. Any other kind builds a full-width column holding the login form and a banner
 * image.
 */
package unnamed

import androidx.compose.material3.r2
import androidx.compose.runtime.P0
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import compose.Dialogs
import compose.IntStateSetter
import compose.creation.ListContent
import compose.gallery.GalleryTab
import models.UserInfo
import models.Workflow
import repositories.AuthState
import repositories.LoginRequired as InitialAuthState
import repositories.TopicRepository
import repositories.UserRepository
import utils.MetricsSource
import utils.ResultListener
import viewmodels.LoginViewModel
import viewmodels.UploadViewModel

/**
 * Composable screen content with three variants: kind 0 the main screen (or the access dialog),
 * kind 1 the creation list with a snackbar host, any other kind the login column.
 */
public class ScreenContentLambda(
    public val content: Any?,
    public val modifier: Any?,
    public val arg: Any?,
    public val onClick: Any?,
    public val counter: Any?,
    public val kind: Int,
) : (androidx.compose.runtime.p, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        when (kind) {
            0 -> {
                // Every branch starts with this test on the low two bits of changed. For changed =
                // 2 the masked value is 2, so z() is consulted; for changed = 0 or 3 the masked
                // value is not 2, so the body is composed.
                if ((changed and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // In this branch content must be a UserRepository, modifier a ResultListener,
                    // arg a MetricsSource, onClick a Function0 and counter a TopicRepository;
                    // content is cast again at the TransitionContentLambda call.
                    val userRepository = content as UserRepository
                    val accessGranted: P0<*> = com.meituan.privacy.a.n(userRepository.accessGranted, null, composer, 48)
                    // DeviceInfo is looked up through Koin only when the slot reads back the empty
                    // marker l.a or f reports a change for the scope; otherwise the stored
                    // instance is reused.
                    val koinScope = ComposeSupport.startKoinScope(composer, -1168520582, composer, 855681850)
                    val invalid = composer.f(null) or composer.f(koinScope)
                    val cached = composer.I()
                    val empty = androidx.compose.runtime.l.a
                    val resolved = if (invalid || cached === empty) {
                        ComposeSupport.koinGet(kotlin.jvm.internal.y.a, DeviceInfo::class.java, koinScope, null, composer)
                    } else {
                        cached
                    }
                    composer.p(false)
                    composer.p(false)
                    val platformInfo = resolved as DeviceInfo
                    val scopeHolder = composer.I()
                    // The coroutine scope is the a field of a y holder that is created only when
                    // the slot reads back empty, so the same scope is kept across recompositions
                    // of this branch.
                    val coroutineScope = (
                        (
                            if (scopeHolder === empty) {
                                ComposeSupport.rememberCompositionScope(
                                    androidx.compose.runtime.d.A(kotlin.coroutines.EmptyCoroutineContext, composer),
                                    composer,
                                )
                            } else {
                                scopeHolder
                            }
                            ) as androidx.compose.runtime.y
                        ).a
                    // The match is case-sensitive because ignoreCase is false: an osVersion of
                    // "Android 14" matches, while "android 14" does not and is treated like any
                    // other platform.
                    val isAndroid = platformInfo.osVersion.startsWith("Android", false)
                    // Nothing is shown while the access state is still unknown on Android.
                    if ((accessGranted.getValue() as Boolean?) != null || !isAndroid) {
                        composer.T(-522363074)
                        // The dialog appears only on Android with an explicit false. On other
                        // platforms a false or null flag still leads to the main content; for
                        // example, null off Android passes the outer test and falls to the else
                        // branch.
                        if ((accessGranted.getValue() as Boolean?) == false && isAndroid) {
                            val handler = android.support.v4.media.session.f.q(composer)
                            composer.T(-522301310)
                            var onDismiss = composer.I()
                            if (onDismiss === empty) {
                                // The dismiss handler captures no inputs, so it is built once and
                                // reused for as long as the slot holds it.
                                onDismiss = DefaultLambda(2)
                                composer.d0(onDismiss)
                            }
                            composer.p(false)
                            // The confirm content captures the coroutine scope and the repository,
                            // DismissButtonLambda wraps the caller's onClick, and
                            // TermsContentLambda receives the handler obtained just above.
                            val confirmButton = androidx.compose.runtime.internal.f.b(
                                1663235204,
                                ComposeContentRenderer(0, coroutineScope, userRepository),
                                composer,
                            )
                            val onConfirm = onClick as Function0<*>
                            Dialogs.alertDialog(
                                onDismiss as Function0<*>,
                                confirmButton,
                                null,
                                androidx.compose.runtime.internal.f.b(-1107969470, DismissButtonLambda(0, onConfirm), composer),
                                null,
                                DialogLambdas.title,
                                androidx.compose.runtime.internal.f.b(1177674463, TermsContentLambda(handler, 0), composer),
                                false,
                                null,
                                0L,
                                null,
                                0L,
                                0L,
                                0L,
                                0.0f,
                                null,
                                composer,
                                1772598,
                                65428,
                            )
                            composer.p(false)
                        } else {
                            composer.p(false)
                            // The login state is read only when the dialog branch is not taken, so
                            // the effect below is never registered while the dialog is shown.
                            val authState = com.meituan.privacy.a.o(userRepository.loginState, composer)
                            composer.T(-522267162)
                            // While the state equals the LoginRequired value, LoginAwaitLambda is
                            // registered under the Unit key. It is rebuilt when h reports a change
                            // in the listener, the scope or the repository.
                            if ((authState.getValue() as AuthState?) == InitialAuthState) {
                                composer.T(-522264599)
                                val listener = modifier as ResultListener
                                val invalidEffect = composer.h(listener) or composer.h(coroutineScope) or
                                    composer.h(userRepository)
                                var effect = composer.I()
                                if (invalidEffect || effect === empty) {
                                    effect = LoginAwaitLambda(listener, coroutineScope, userRepository)
                                    composer.d0(effect)
                                }
                                composer.p(false)
                                androidx.compose.runtime.d.f(composer, Unit, effect as Function2<*, *, *>)
                            }
                            composer.p(false)
                            // Two separate controllers are created. Only the first is bound to the
                            // metrics source, but both are passed on to the navigation graph.
                            val navController: androidx.navigation.A = kotlin.math.b.x(arrayOf<androidx.navigation.L>(), composer)
                            val secondaryNavController: androidx.navigation.A = kotlin.math.b.x(arrayOf<androidx.navigation.L>(), composer)
                            val handler = android.support.v4.media.session.f.q(composer)
                            BindNavController(navController, arg as MetricsSource, false, composer, 0, 4)
                            // The start page comes from the same u(GalleryTab) call that
                            // ScrollToPageSuspend uses for its target page, so both agree on which
                            // page NEWEST is.
                            val initialPage = com.sankuai.meituan.kernel.net.tunnel.c.u(GalleryTab.NEWEST)
                            composer.T(-522239685)
                            var pageCount = composer.I()
                            if (pageCount === empty) {
                                // DefaultLambda(3) is stored once and is handed to the pager state
                                // below as its page-count function.
                                pageCount = DefaultLambda(3)
                                composer.d0(pageCount)
                            }
                            composer.p(false)
                            val pagerState = androidx.compose.foundation.pager.N.b(
                                initialPage,
                                pageCount as Function0<*>,
                                composer,
                                384,
                                2,
                            )
                            composer.T(-522236932)
                            val invalidSelect = composer.h(coroutineScope) or composer.f(pagerState)
                            var onPageSelected = composer.I()
                            if (invalidSelect || onPageSelected === empty) {
                                // ScopeLauncher captures the pager state and the scope, so it is
                                // rebuilt whenever h reports a new scope or f reports a new pager
                                // state.
                                onPageSelected = ScopeLauncher(0, pagerState, coroutineScope)
                                composer.d0(onPageSelected)
                            }
                            composer.p(false)
                            // All state built above flows into TransitionContentLambda kind 0,
                            // which builds the navigation graph; the content passed here is the
                            // same repository as userRepository.
                            androidx.compose.animation.E0.a(
                                null,
                                androidx.compose.runtime.internal.f.b(
                                    -1306345160,
                                    TransitionContentLambda(
                                        navController,
                                        secondaryNavController,
                                        pagerState,
                                        onPageSelected as Function1<*, *>,
                                        authState,
                                        coroutineScope,
                                        content as UserRepository,
                                        counter as TopicRepository,
                                        arg as MetricsSource,
                                        handler,
                                    ),
                                    composer,
                                ),
                                composer,
                                48,
                            )
                        }
                    }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // In this branch content is an UploadViewModel, modifier a q modifier, arg a
                    // String, onClick a Map and counter a Function1, all of which are forwarded to
                    // ListContent.
                    val viewModel = content as UploadViewModel
                    val state = com.meituan.privacy.a.o(viewModel.progress, composer)
                    val items = viewModel.workflow.configurations
                    composer.T(269420822)
                    var snackbarHost = composer.I()
                    val empty = androidx.compose.runtime.l.a
                    // The snackbar host state captures no inputs, so a single instance is kept for
                    // as long as the slot holds it.
                    if (snackbarHost === empty) {
                        snackbarHost = r2()
                        composer.d0(snackbarHost)
                    }
                    val snackbarHostState = snackbarHost as r2
                    composer.p(false)
                    val scopeHolder = composer.I()
                    val coroutineScope = (
                        (
                            if (scopeHolder === empty) {
                                ComposeSupport.rememberCompositionScope(
                                    androidx.compose.runtime.d.A(kotlin.coroutines.EmptyCoroutineContext, composer),
                                    composer,
                                )
                            } else {
                                scopeHolder
                            }
                            ) as androidx.compose.runtime.y
                        ).a
                    // The same state object is provided through LocalNavBarState and is also
                    // passed directly to ListContent, so both refer to one instance.
                    val provided = LocalNavBarState.a(snackbarHostState)
                    androidx.compose.runtime.d.a(
                        provided,
                        androidx.compose.runtime.internal.f.b(
                            -936276299,
                            ListContent(
                                modifier as androidx.compose.ui.q,
                                items,
                                state,
                                content as UploadViewModel,
                                coroutineScope,
                                arg as String,
                                onClick as Map<*, *>,
                                counter as Function1<*, *>,
                                snackbarHostState,
                            ),
                            composer,
                        ),
                        composer,
                        56,
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The column's node calls run in a fixed order. The modifier and measure
                    // policy are computed first. The node is then set up through l(factory) when O
                    // is set, or through g0 otherwise. Finally the measure policy, the locals, the
                    // compound key and the materialized modifier are written.
                    val modifier = androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.y.a(
                        androidx.compose.foundation.layout.k.c,
                        androidx.compose.ui.b.m,
                        composer,
                        0,
                    )
                    val compoundKey = composer.P
                    val localMap = composer.m()
                    val materialized = androidx.compose.ui.a.c(composer, modifier)
                    val factory = androidx.compose.ui.node.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompoundKey = androidx.compose.ui.node.j.g
                    // The compound key hash is written only when O is set or the value read back
                    // differs from P; a stored value equal to P skips the update.
                    if (composer.O || composer.I() != compoundKey) {
                        ComposeSupport.updateCompoundKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)
                    composer.T(1480188489)
                    // Here content is a LoginViewModel, modifier a UserInfo, arg a Workflow,
                    // onClick a Function1 and counter a ParcelableSnapshotMutableIntState.
                    val loginViewModel = content as LoginViewModel
                    val invalid = composer.h(loginViewModel)
                    var loginReference = composer.I()
                    val empty = androidx.compose.runtime.l.a
                    if (invalid || loginReference === empty) {
                        // A bound reference to login is stored, so the form receives the same
                        // function object until h reports a different view model.
                        val reference = loginViewModel::login
                        composer.d0(reference)
                        loginReference = reference
                    }
                    composer.p(false)
                    val onLogin = loginReference as Function0<*>
                    composer.T(1480191758)
                    var onChange = composer.I()
                    if (onChange === empty) {
                        // The setter is built only once and captures the counter state present on
                        // first composition; it is passed to the form as its change callback.
                        val counterState = counter as ParcelableSnapshotMutableIntState
                        onChange = IntStateSetter(counterState, 1)
                        composer.d0(onChange)
                    }
                    composer.p(false)
                    // The field is read as this.modifier because the local modifier declared at
                    // the top of this branch shadows it.
                    com.huawei.secure.android.common.ssl.util.c.e(
                        null,
                        this.modifier as UserInfo,
                        true,
                        arg as Workflow,
                        onClick as Function1<*, *>,
                        null,
                        onLogin,
                        onChange as Function1<*, *>,
                        composer,
                        12583296,
                        33,
                    )
                    // The banner is composed after the form, inside the same column.
                    com.meituan.android.common.locate.repo.request.a.d(
                        "https://images.example/banner.png",
                        composer,
                        6,
                    )
                    composer.p(true)
                }
            }
        }
    }
}
