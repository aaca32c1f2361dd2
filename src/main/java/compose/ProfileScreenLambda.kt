/*
 * Builds one of three Compose bodies from a single three-argument function object, with caseId
 * choosing which. Case 0 builds a profile column: app icon, title, version line, growth items, a
 * list of link rows, a login or logout button and a footer line. Case 1 builds one action column
 * for a gallery work: takedown when the viewer's id matches the work's author, report otherwise.
 * Any other case builds a paged follow list with error, loading and empty bodies. The nine object
 * fields are slots whose type depends on the case, so the values a constructor stores must match
 * the branch caseId selects. Callbacks are stored through composer and rebuilt only when a key
 * check reports a change.
 */
package compose

import androidx.compose.material3.M1
import androidx.compose.material3.N1
import androidx.compose.material3.q3
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import com.meituan.android.common.locate.repo.request.ListIcons
import com.meituan.privacy.AppUiUtils
import com.sankuai.meituan.kernel.net.tunnel.AppIcons
import com.sankuai.meituan.location.collector.utils.FollowListViews
import compose.gallery.LaunchTask
import compose.message.PagingRefreshAction
import compose.utils.ItemProvider
import app.network.DiContext
import alvevex.composeapp.generated.resources.DrawableResources
import repositories.AuthState
import repositories.Authorized
import repositories.GalleryWorkDetail
import repositories.LoggedOutState
import repositories.UserRepository
import unnamed.ComposeHelpers
import unnamed.CoroutineLauncher2
import unnamed.DeviceInfo
import utils.StatisticsReporter
import viewmodels.PermissionViewModel
import viewmodels.TaskViewModel

/**
 * The fields are final and set once in a constructor, so an instance always renders the same
 * branch with the same inputs, and showing different data needs a new instance; g is the only
 * behaviour.
 */
class ProfileScreenLambda : kotlin.jvm.functions.o {
    /**
     * Selects the branch in g: 0 and 1 have their own branches, and every other value falls to the
     * paging-list branch, including the 2 that the first constructor sets.
     */
    @JvmField val caseId: Int
    /**
     * Cast to UserRepository in branches 0 and 1 and to ItemProvider in the list branch; an object
     * of the wrong type throws ClassCastException as soon as g reaches that cast.
     */
    @JvmField val stateHolder: Any
    /**
     * Used as the StatisticsReporter for click tracking in branch 0, as a holder whose value is a
     * GalleryWorkDetail in branch 1, and as the PermissionViewModel in the list branch.
     */
    @JvmField val session: Any
    /**
     * Branch 0 uses it as the Function0 behind the group growth item. Branch 1 casts it to
     * kotlinx.coroutines.C for LaunchTask and its key check. The list branch passes it as the
     * second argument to hintBanner.
     */
    @JvmField val onGroupClick: Any
    /**
     * Branch 0 uses it as the Function0 behind the first footer row. Branch 1 uses it as the
     * TaskViewModel given to LaunchTask. The list branch passes it to followList as the j0 layout
     * value.
     */
    @JvmField val extra: Any
    /**
     * Branch 0 uses it as the Function0 behind the second footer row. Branch 1 uses it as the
     * holder named sheetState that both ClickAction and LaunchTask receive. The list branch uses
     * it as the DiContext given to followList.
     */
    @JvmField val onPrivacyClick: Any
    /**
     * The only slot typed kotlin.Function rather than Any. Branch 0 uses it as the coupon item's
     * Function0, branch 1 as a Function1 for LaunchTask, and the list branch as a Function0 for
     * followList.
     */
    @JvmField val onCouponClick: kotlin.Function<*>
    /**
     * Branch 0 uses it unwrapped, with no tracking key, as the fourth footer row's action. Branch
     * 1 uses it as a holder passed to ClickAction. The list branch uses it as a Function1 for
     * followList.
     */
    @JvmField val onAboutClick: Any
    /**
     * Branch 0 uses it unwrapped as the report row's action, which only Authorized users get.
     * Branch 1 gives it to LaunchTask as a holder that takes no part in the key check. The list
     * branch uses it as a Function1 for followList.
     */
    @JvmField val onReportClick: Any
    /**
     * Branch 0 uses it as the action of the sixth footer row. Branch 1 gives it to LaunchTask as a
     * holder. The list branch reads it as a holder whose Boolean value chooses between hintBanner
     * and a plain divider.
     */
    @JvmField val onLogoutClick: Any

    /**
     * Builds the list-branch instance; the parameter types record what that branch casts each slot
     * to, and the parameter order matches the field order.
     */
    constructor(
        stateHolder: ItemProvider,
        session: PermissionViewModel,
        onGroupClick: Function0<Any?>,
        extra: androidx.compose.foundation.layout.j0,
        onPrivacyClick: DiContext,
        onCouponClick: Function0<Any?>,
        onAboutClick: Function1<Any?, Any?>,
        onReportClick: Function1<Any?, Any?>,
        onLogoutClick: androidx.compose.runtime.Z<*>,
    ) {
        // Fixed at 2, so objects built here always take the else branch of g.
        this.caseId = 2
        this.stateHolder = stateHolder
        this.session = session
        this.onGroupClick = onGroupClick
        // In this branch extra is a layout value of type j0, not a callback.
        this.extra = extra
        // Here onPrivacyClick holds a DiContext despite its name; followList receives it third.
        this.onPrivacyClick = onPrivacyClick
        this.onCouponClick = onCouponClick
        this.onAboutClick = onAboutClick
        this.onReportClick = onReportClick
        this.onLogoutClick = onLogoutClick
    }

    /**
     * Used for branches 0 and 1, which both cast stateHolder to UserRepository, the one typed
     * parameter. onCouponClick comes fourth here but sixth in the field list, so callers must
     * follow this parameter order.
     */
    constructor(
        stateHolder: UserRepository,
        session: Any,
        onGroupClick: Any,
        onCouponClick: kotlin.Function<*>,
        extra: Any,
        onPrivacyClick: Any,
        onAboutClick: Any,
        onReportClick: Any,
        onLogoutClick: Any,
        caseId: Int
    ) {
        // Stored without a range check. Passing 2 or more here sends g to the list branch, which
        // would then cast a UserRepository to ItemProvider.
        this.caseId = caseId
        this.stateHolder = stateHolder
        this.session = session
        this.onGroupClick = onGroupClick
        this.onCouponClick = onCouponClick
        this.extra = extra
        this.onPrivacyClick = onPrivacyClick
        this.onAboutClick = onAboutClick
        this.onReportClick = onReportClick
        this.onLogoutClick = onLogoutClick
    }

    /**
     * p1 is the branch's layout scope, p2 the composer and p3 an int flag word. The method returns
     * Unit on every path; everything it does happens through calls made while it runs.
     */
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch first casts p2 to p and p3 to a Number. A wrong argument type throws before
        // anything is emitted.
        when (this.caseId) {
            0 -> {
                // 设置页面
                val innerPadding = p1 as androidx.compose.foundation.layout.j0
                val composer = p2 as androidx.compose.runtime.p
                val flags = (p3 as Number).toInt()
                // When the caller leaves bits 2 and 4 clear (mask 6), the word is completed from
                // composer.f(innerPadding): true adds 4, false adds 2. For example, flags 0
                // becomes 4 or 2, while flags 6 stays 6.
                val flagsWithInnerPadding = if ((flags and 6) == 0) {
                    flags or (if (composer.f(innerPadding)) 4 else 2)
                } else flags
                // Skipping needs the word masked with 19 to equal 18, and composer.z() to be true.
                // Example: flags 16 with f false becomes 18, and 18 and 19 is 18, so N() is
                // called. With f true it becomes 20, and 20 and 19 is 16, so the column is built.
                if ((flagsWithInnerPadding and 19) == 18 && composer.z()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.ui.n.b
                    val fillModifier = androidx.compose.foundation.layout.b.r(
                        androidx.compose.foundation.layout.t0.d(modifier, 1.0f),
                        innerPadding
                    )
                    val horizontalPadding = androidx.compose.foundation.layout.b.u(fillModifier, 16f, 0.0f, 2)
                    val scrollModifier = androidx.compose.foundation.p.p(
                        horizontalPadding,
                        androidx.compose.foundation.p.m(composer)
                    )
                    val centerAlignment = androidx.compose.ui.b.n
                    val verticalArrangement = androidx.compose.foundation.layout.k.c
                    val columnMeasurePolicy = androidx.compose.foundation.layout.y.a(verticalArrangement, centerAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val composedModifier = androidx.compose.ui.a.c(composer, scrollModifier)
                    val setModifier = androidx.compose.ui.node.j.b
                    // The steps from X() to the W call with setModifierF recur for every container
                    // in g, with that container's own policy, local map and modifier. Each X() is
                    // closed by a later p(true); this one is closed at the end of the branch.
                    composer.X()
                    if (composer.O) {
                        composer.l(setModifier)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, columnMeasurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    // setCompositeKeyHash from this block is reused later by the links column and
                    // by both button boxes; the row block reads the same j.g into its own local.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposeHelpers.recordNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifierF = androidx.compose.ui.node.j.d
                    androidx.compose.runtime.d.W(composer, composedModifier, setModifierF)
                    // The header does not depend on login state: an 80f icon from
                    // AppIcons.appIcon(), the fixed title in style g, then the version line.
                    val iconModifier = androidx.compose.foundation.layout.t0.l(
                        androidx.compose.foundation.layout.b.w(modifier, 0.0f, 32f, 0.0f, 12f, 5),
                        80f
                    )
                    val iconPainter = org.jetbrains.compose.resources.o.c(AppIcons.appIcon(), composer)
                    val contentScale = androidx.compose.ui.layout.p.b
                    androidx.compose.foundation.p.c(
                        iconPainter,
                        "Icon",
                        iconModifier,
                        null,
                        contentScale,
                        0.0f,
                        null,
                        composer,
                        25008,
                        104
                    )
                    val textStyle = (composer.k(u3.a) as t3).g
                    q3.b(
                        "\u5999\u5237", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 6, 0, 65534
                    )
                    // DeviceInfo is resolved through Koin, using the context from
                    // org.koin.compose. resolveFromKoin runs when composer.f reports a change for
                    // null or for that context, or when the read-back value is l.a; otherwise the
                    // value read back is reused. Each of the two U calls is closed by one of the
                    // p(false) calls after it.
                    composer.U(-1168520582)
                    val koinContext = org.koin.compose.a.a(composer)
                    composer.U(855681850)
                    val scopeHash = composer.f(null)
                    val koinHash = composer.f(koinContext)
                    val remembered = composer.I()
                    val deviceInfo = if ((scopeHash or koinHash) || remembered === androidx.compose.runtime.l.a) {
                        ComposeHelpers.resolveFromKoin(
                            kotlin.jvm.internal.y.a,
                            DeviceInfo::class.java,
                            koinContext,
                            null,
                            composer
                        )
                    } else {
                        remembered
                    }
                    composer.p(false)
                    composer.p(false)
                    // The resolved object must be a DeviceInfo. Its versionName and the literal v
                    // go to y.r, and the result is shown in colour s from material3 z.a.
                    val versionName = (deviceInfo as DeviceInfo).versionName
                    val versionText = androidx.compose.foundation.text.selection.y.r("v", versionName)
                    q3.b(
                        versionText, null,
                        (composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131066
                    )
                    // The same UserRepository feeds three parts below: the collected loginState,
                    // which picks footer rows and buttons, the logout callback, and the login
                    // callback.
                    val userRepository = this.stateHolder as UserRepository
                    val loginStateFlow = userRepository.loginState
                    val loginState = AppUiUtils.collectAsState(loginStateFlow, composer)
                    // contactDialogState is a Boolean holder built from false by d.N. It is stored
                    // only while the read-back value is l.a, so later runs keep the same holder.
                    // The dismiss callback and the help row's callback are both built from it.
                    composer.T(-105643815)
                    var dialogRemember = composer.I()
                    if (dialogRemember === androidx.compose.runtime.l.a) {
                        val newState = androidx.compose.runtime.d.N(false, androidx.compose.runtime.U.f)
                        composer.d0(newState)
                        dialogRemember = newState
                    }
                    val contactDialogState = dialogRemember as androidx.compose.runtime.Z<*>
                    composer.p(false)
                    composer.T(-105642240)
                    // h.a is called only while the holder's value is true. The T and p(false)
                    // around the if run in both cases, so the pairs stay balanced whichever way
                    // the if goes.
                    if (contactDialogState.value as Boolean) {
                        composer.T(-105640240)
                        var dismissRemember = composer.I()
                        if (dismissRemember === androidx.compose.runtime.l.a) {
                            // GetObjectCallback gets selector 5 here and 6 for the help row, each
                            // with the same holder. No key check rebuilds it; only a read-back
                            // value of l.a does.
                            val dismissCallback = GetObjectCallback(5, contactDialogState)
                            composer.d0(dismissCallback)
                            dismissRemember = dismissCallback
                        }
                        val dismissAction = dismissRemember as Function0<Any?>
                        composer.p(false)
                        org.slf4j.helpers.h.a(dismissAction, composer, 6)
                    }
                    composer.p(false)
                    // Each growth item pairs a drawable resource with an action passed through
                    // g.s, together with the StatisticsReporter and its own key string. Only the
                    // coupon item gets true as the last GrowthItem argument.
                    val painterResource1 = DrawableResources.groupIcon.value as org.jetbrains.compose.resources.f
                    val painterResource2 = DrawableResources.couponIcon.value as org.jetbrains.compose.resources.f
                    val groupClickAction = this.onGroupClick as Function0<Any?>
                    val tracker = this.session as StatisticsReporter
                    val groupClickAction2 = coil3.network.g.s(
                        groupClickAction,
                        tracker,
                        "b_gn06_e31tzntg_mc"
                    )
                    val couponClickAction = coil3.network.g.s(
                        this.onCouponClick as Function0<Any?>,
                        tracker,
                        "b_gn06_w15x119x_mc"
                    )
                    val loginOptionsList = listOf(
                        GrowthItem("\u7528\u6237\u4ea4\u6d41\u7fa4", painterResource1, groupClickAction2, false),
                        GrowthItem("\u5151\u6362\u5238", painterResource2, couponClickAction, true)
                    )
                    // h.b receives the current AuthState together with both growth items.
                    org.slf4j.helpers.h.b(loginState.value as AuthState, loginOptionsList, composer, 0)
                    // Footer rows are pairs of label and action. The agreement, privacy, help and
                    // logout rows go through g.s with the tracker and a distinct key. The about
                    // and report rows pass their callbacks unchanged.
                    val agreementClickAction = coil3.network.g.s(
                        this.extra as Function0<Any?>,
                        tracker,
                        "b_gn06_pfznf08u_mc"
                    )
                    val userAgreementPair = Pair("\u7528\u6237\u534f\u8bae", agreementClickAction)
                    val privacyPolicyPair = Pair(
                        "\u9690\u79c1\u653f\u7b56",
                        coil3.network.g.s(
                            this.onPrivacyClick as Function0<Any?>,
                            tracker,
                            "b_gn06_nnlvce3e_mc"
                        )
                    )
                    // The help callback is stored once from contactDialogState with selector 6 and
                    // then passed through g.s, so the help row and the dialog's dismiss action are
                    // built from the same holder.
                    composer.T(-105601553)
                    var helpCallbackRemember = composer.I()
                    if (helpCallbackRemember === androidx.compose.runtime.l.a) {
                        val helpCallback = GetObjectCallback(6, contactDialogState)
                        composer.d0(helpCallback)
                        helpCallbackRemember = helpCallback
                    }
                    val helpAction = helpCallbackRemember as Function0<Any?>
                    composer.p(false)
                    val helpClickAction = coil3.network.g.s(
                        helpAction,
                        tracker,
                        "b_gn06_po4h6zs4_mc"
                    )
                    val helpPair = Pair("\u8054\u7cfb\u6211\u4eec", helpClickAction)
                    val aboutPair = Pair("\u5173\u4e8e\u5999\u5237", this.onAboutClick as Function0<Any?>)
                    // The base list has four rows in fixed order: agreement, privacy, help and
                    // about; the loop below follows this order.
                    val footerLinksList = listOf(
                        userAgreementPair,
                        privacyPolicyPair,
                        helpPair,
                        aboutPair
                    )
                    // 已登录时追加举报与注销入口
                    val linksList = if ((loginState.value as AuthState) is Authorized) {
                        // Only Authorized adds rows, report and then logout, for six in all; every
                        // other AuthState keeps four. The logout row calls onLogoutClick, while
                        // the logout button further down uses CoroutineLauncher2 instead.
                        val reportPair = Pair("\u4e3e\u62a5\u6295\u8bc9", this.onReportClick as Function0<Any?>)
                        val withReport = footerLinksList + reportPair
                        val logoutAction = coil3.network.g.s(
                            this.onLogoutClick as Function0<Any?>,
                            tracker,
                            "b_gn06_z4crkx07_mc"
                        )
                        val logoutPair = Pair("\u6ce8\u9500\u8d26\u53f7", logoutAction)
                        withReport + logoutPair
                    } else {
                        footerLinksList
                    }
                    val linksModifier = androidx.compose.foundation.p.f(
                        androidx.compose.foundation.layout.b.w(
                            androidx.compose.foundation.layout.t0.e(modifier, 1.0f),
                            0.0f,
                            16f,
                            0.0f,
                            32f,
                            5
                        ),
                        androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.d_3, 0.12f),
                        (composer.k(N1.a) as M1).b
                    )
                    // The links column reuses verticalArrangement from the outer column but aligns
                    // with b.m, and passes 0 where the outer column passed 48.
                    val linksColumnPolicy = androidx.compose.foundation.layout.y.a(verticalArrangement, androidx.compose.ui.b.m, composer, 0)
                    val linksCompositeHash = composer.P
                    val linksLocalMap = composer.m()
                    val linksModifiedModifier = androidx.compose.ui.a.c(composer, linksModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(setModifier)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, linksColumnPolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, linksLocalMap, androidx.compose.ui.node.j.e)
                    if (composer.O || composer.I() != linksCompositeHash) {
                        ComposeHelpers.recordNode(linksCompositeHash, composer, linksCompositeHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, linksModifiedModifier, setModifierF)
                    composer.T(-2016630309)
                    // currentIndex is taken before the body and written back at its end, so inside
                    // the body index is the zero-based position of item.
                    var index = 0
                    for (item in linksList) {
                        val currentIndex = index + 1
                        if (index < 0) {
                            kotlin.collections.p.T()
                        }
                        // Each item is a pair holding the row label in first and the click action in
                        // second.
                        item as Pair<*, *>
                        composer.T(-2016629608)
                        // A divider goes above every row except the first. With four rows that is
                        // three dividers; with six, five.
                        if (index != 0) {
                            val dividerModifier = androidx.compose.foundation.layout.b.u(modifier, 16f, 0.0f, 2)
                            androidx.compose.material3.y0.d(dividerModifier, 0.0f, 0L, composer, 6, 6)
                        }
                        composer.p(false)
                        // The pair's second element is handed to p.j as the row's action, on a
                        // 48f-high modifier. A pair whose second element is not a Function0 throws
                        // here.
                        val clickableModifier = androidx.compose.foundation.p.j(
                            androidx.compose.foundation.layout.t0.f(
                                androidx.compose.foundation.layout.t0.e(modifier, 1.0f),
                                48f
                            ),
                            false,
                            null,
                            item.second as Function0<Any?>,
                            7
                        )
                        val paddedModifier = androidx.compose.foundation.layout.b.u(clickableModifier, 16f, 0.0f, 2)
                        val rowArrangement = androidx.compose.foundation.layout.k.g
                        val alignment = androidx.compose.ui.b.k
                        val rowMeasurePolicy = androidx.compose.foundation.layout.o0.b(rowArrangement, alignment, composer, 54)
                        val rowCompositeHash = composer.P
                        val rowLocalMap = composer.m()
                        val rowModifier = androidx.compose.ui.a.c(composer, paddedModifier)
                        val rowSetModifier = androidx.compose.ui.node.j.b
                        composer.X()
                        if (composer.O) {
                            composer.l(rowSetModifier)
                        } else {
                            composer.g0()
                        }
                        androidx.compose.runtime.d.W(composer, rowMeasurePolicy, androidx.compose.ui.node.j.f)
                        androidx.compose.runtime.d.W(composer, rowLocalMap, androidx.compose.ui.node.j.e)
                        val rowSetCompositeKeyHash = androidx.compose.ui.node.j.g
                        if (composer.O || composer.I() != rowCompositeHash) {
                            ComposeHelpers.recordNode(rowCompositeHash, composer, rowCompositeHash, rowSetCompositeKeyHash)
                        }
                        androidx.compose.runtime.d.W(composer, rowModifier, androidx.compose.ui.node.j.d)
                        // The label is the pair's first element cast to String, followed by
                        // ListIcons.trailingArrow() at 14f. p(true) closes the row before index
                        // advances.
                        val bodyLargeStyle = (composer.k(u3.a) as t3).h
                        q3.b(
                            item.first as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            bodyLargeStyle, composer, 0, 0, 65534
                        )
                        val arrowIcon = ListIcons.trailingArrow()
                        val arrowModifier = androidx.compose.foundation.layout.t0.l(modifier, 14f)
                        androidx.compose.material3.o0.b(arrowIcon, null, arrowModifier, 0L, composer, 432, 8)
                        composer.p(true)
                        index = currentIndex
                    }
                    composer.p(false)
                    composer.p(true)
                    // The coroutine-scope holder comes from d.A with EmptyCoroutineContext and is
                    // stored by rememberValue when the read-back value is l.a. Its field a gives
                    // the scope handed to CoroutineLauncher2.
                    val scopeRemember = composer.I()
                    val finalScope = if (scopeRemember === androidx.compose.runtime.l.a) {
                        ComposeHelpers.rememberValue(
                            androidx.compose.runtime.d.A(kotlin.coroutines.EmptyCoroutineContext, composer),
                            composer
                        )
                    } else {
                        scopeRemember
                    }
                    val coroutineScope = (finalScope as androidx.compose.runtime.y).a
                    // loginState is read again here rather than reused from the links decision;
                    // both checks test for Authorized, so the logout button and the extra rows
                    // have the same condition.
                    composer.T(-105540208)
                    val loggedInState = (loginState.value as AuthState) is Authorized
                    val centerAlign = androidx.compose.ui.b.e
                    if (loggedInState) {
                        val logoutButtonModifier = androidx.compose.foundation.p.f(
                            androidx.compose.foundation.layout.t0.f(
                                androidx.compose.foundation.layout.t0.e(modifier, 1.0f),
                                48f
                            ),
                            androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.d_3, 0.12f),
                            (composer.k(N1.a) as M1).b
                        )
                        val paddedLogoutModifier = androidx.compose.foundation.layout.b.u(logoutButtonModifier, 16f, 0.0f, 2)
                        composer.T(-105524000)
                        // The logout callback is rebuilt when composer.h reports a change for the
                        // scope or the repository, or when the read-back value is l.a.
                        // CoroutineLauncher2 gets selector 1, then goes through g.s with its own
                        // key.
                        val logoutChanged = composer.h(coroutineScope) or composer.h(userRepository)
                        var logoutRemember = composer.I()
                        if (logoutChanged || logoutRemember === androidx.compose.runtime.l.a) {
                            val logoutCallback = CoroutineLauncher2(coroutineScope, userRepository, 1)
                            composer.d0(logoutCallback)
                            logoutRemember = logoutCallback
                        }
                        val logoutAction = logoutRemember as Function0<Any?>
                        composer.p(false)
                        val logoutClickAction = coil3.network.g.s(
                            logoutAction,
                            tracker,
                            "b_gn06_tyjcne3f_mc"
                        )
                        val logoutClickableModifier = androidx.compose.foundation.p.j(
                            paddedLogoutModifier,
                            false,
                            null,
                            logoutClickAction,
                            7
                        )
                        // The box uses the centre alignment e read above and false, and holds a
                        // single text in style h.
                        val boxMeasurePolicy = androidx.compose.foundation.layout.q.e(centerAlign, false)
                        val boxCompositeHash = composer.P
                        val boxLocalMap = composer.m()
                        val boxModifier = androidx.compose.ui.a.c(composer, logoutClickableModifier)
                        composer.X()
                        if (composer.O) {
                            composer.l(setModifier)
                        } else {
                            composer.g0()
                        }
                        androidx.compose.runtime.d.W(composer, boxMeasurePolicy, androidx.compose.ui.node.j.f)
                        androidx.compose.runtime.d.W(composer, boxLocalMap, androidx.compose.ui.node.j.e)
                        if (composer.O || composer.I() != boxCompositeHash) {
                            ComposeHelpers.recordNode(boxCompositeHash, composer, boxCompositeHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.d.W(composer, boxModifier, setModifierF)
                        val logoutTextStyle = (composer.k(u3.a) as t3).h
                        q3.b(
                            "\u9000\u51fa\u767b\u5f55", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            logoutTextStyle, composer, 6, 0, 65534
                        )
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.T(-105506399)
                    // This is a separate test for LoggedOutState, not the else of the Authorized
                    // test. An AuthState that is neither gets no button, and both T/p(false) pairs
                    // still run.
                    if ((loginState.value as AuthState) is LoggedOutState) {
                        val loginStateForButton = androidx.compose.foundation.p.f(
                            androidx.compose.foundation.layout.t0.f(
                                androidx.compose.foundation.layout.t0.e(modifier, 1.0f),
                                48f
                            ),
                            androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.d_3, 0.12f),
                            (composer.k(N1.a) as M1).b
                        )
                        val paddedLoginModifier = androidx.compose.foundation.layout.b.u(loginStateForButton, 16f, 0.0f, 2)
                        composer.T(-105490096)
                        val loginChanged = composer.h(userRepository)
                        var loginRemember = composer.I()
                        if (loginChanged || loginRemember === androidx.compose.runtime.l.a) {
                            // BoundInvoker gets the repository, UserRepository's class, the name
                            // login and its JVM descriptor, which declares no parameters and a
                            // kotlinx Flow result. It is rebuilt when composer.h reports a change
                            // for the repository.
                            val loginCallback = BoundInvoker(
                                0,
                                userRepository,
                                UserRepository::class.java,
                                "login",
                                "login()Lkotlinx/coroutines/flow/Flow;",
                                8,
                                1
                            )
                            composer.d0(loginCallback)
                            loginRemember = loginCallback
                        }
                        val loginAction = loginRemember as Function0<Any?>
                        composer.p(false)
                        val loginClickAction = coil3.network.g.s(
                            loginAction,
                            tracker,
                            "b_gn06_login_set_mc"
                        )
                        val loginClickableModifier = androidx.compose.foundation.p.j(
                            paddedLoginModifier,
                            false,
                            null,
                            loginClickAction,
                            7
                        )
                        val boxMeasurePolicy2 = androidx.compose.foundation.layout.q.e(centerAlign, false)
                        val boxCompositeHash2 = composer.P
                        val boxLocalMap2 = composer.m()
                        val boxModifier2 = androidx.compose.ui.a.c(composer, loginClickableModifier)
                        composer.X()
                        if (composer.O) {
                            composer.l(setModifier)
                        } else {
                            composer.g0()
                        }
                        androidx.compose.runtime.d.W(composer, boxMeasurePolicy2, androidx.compose.ui.node.j.f)
                        androidx.compose.runtime.d.W(composer, boxLocalMap2, androidx.compose.ui.node.j.e)
                        if (composer.O || composer.I() != boxCompositeHash2) {
                            ComposeHelpers.recordNode(boxCompositeHash2, composer, boxCompositeHash2, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.d.W(composer, boxModifier2, setModifierF)
                        val loginTextStyle = (composer.k(u3.a) as t3).h
                        q3.b(
                            "\u767b\u5f55", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            loginTextStyle, composer, 6, 0, 65534
                        )
                        composer.p(true)
                    }
                    composer.p(false)
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(modifier, 1.0f))
                    // The footer text uses style l_2 and colour s from material3 z.a, the same
                    // colour source as the version line.
                    val footerTextStyle = (composer.k(u3.a) as t3).l_2
                    q3.b(
                        "\u4eacICP\u59072024094994\u53f7-2A", null,
                        (composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        footerTextStyle, composer, 6, 0, 65530
                    )
                    // Closes the outermost column of this branch, opened by the first X().
                    composer.p(true)
                }
            }
            1 -> {
                // 作品底部弹窗：本人作品可下架，否则可举报
                val scope = p1 as androidx.compose.foundation.layout.B
                val composer = p2 as androidx.compose.runtime.p
                val flags = (p3 as Number).toInt()
                // The skip test here uses mask 0x11. Flags 16 gives 16 and skips if composer.z()
                // is true; flags 17 gives 17 and flags 0 gives 0, and both always build.
                if ((flags and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val userRepository = this.stateHolder as UserRepository
                    // The as? cast gives null for any non-Authorized state, so userId is null when
                    // signed out or when userInfo or its userId is null. loginState is read
                    // directly, without being collected.
                    val authState = userRepository.loginState.value as? Authorized
                    val userId = authState?.userInfo?.userId
                    val galleryWorkDetail = this.session as androidx.compose.runtime.Z<*>
                    val authorId = (galleryWorkDetail.value as GalleryWorkDetail).authorId
                    // authorId is converted with toLong() before comparing. Example: userId 42 and
                    // authorId 42 give true. A null userId equals only a null authorId, in which
                    // case the takedown branch is chosen.
                    val isSelf = userId == authorId?.toLong()
                    // sheetState, taken from onPrivacyClick, is used by both outcomes: ClickAction
                    // gets it for takedown and LaunchTask gets it for report.
                    val sheetState = this.onPrivacyClick as androidx.compose.runtime.Z<*>
                    if (isSelf) {
                        composer.T(-203305220)
                        val modifier = androidx.compose.foundation.layout.b.s(androidx.compose.ui.n.b, 25f)
                        composer.T(-1114934468)
                        // The takedown callback is rebuilt only when composer.f reports a change
                        // for the work-detail holder or the read-back value is l.a. sheetState and
                        // the onAboutClick holder are captured when it is built and take no part
                        // in the check.
                        val remembered = composer.f(galleryWorkDetail)
                        val rememberedValue = composer.I()
                        val finalValue = if (remembered || rememberedValue === androidx.compose.runtime.l.a) {
                            val clickCallback = ClickAction(
                                sheetState,
                                galleryWorkDetail,
                                this.onAboutClick as androidx.compose.runtime.Z<*>,
                                5
                            )
                            composer.d0(clickCallback)
                            clickCallback
                        } else {
                            rememberedValue
                        }
                        composer.p(false)
                        // The callback is attached through p.j to the modifier the column itself
                        // uses, so it belongs to the whole column rather than to one child.
                        val clickModifier = androidx.compose.foundation.p.j(
                            modifier,
                            false,
                            null,
                            finalValue as Function0<Any?>,
                            7
                        )
                        val columnArrangement = androidx.compose.foundation.layout.k.c
                        val alignment = androidx.compose.ui.b.n
                        val columnPolicy = androidx.compose.foundation.layout.y.a(columnArrangement, alignment, composer, 48)
                        val compositeHash = composer.P
                        val localMap = composer.m()
                        val columnModifier = androidx.compose.ui.a.c(composer, clickModifier)
                        val setModifier = androidx.compose.ui.node.j.b
                        composer.X()
                        if (composer.O) {
                            composer.l(setModifier)
                        } else {
                            composer.g0()
                        }
                        androidx.compose.runtime.d.W(composer, columnPolicy, androidx.compose.ui.node.j.f)
                        androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                        val setCompositeKeyHash = androidx.compose.ui.node.j.g
                        if (composer.O || composer.I() != compositeHash) {
                            ComposeHelpers.recordNode(compositeHash, composer, compositeHash, setCompositeKeyHash)
                        }
                        val setModifierF = androidx.compose.ui.node.j.d
                        androidx.compose.runtime.d.W(composer, columnModifier, setModifierF)
                        // The takedown column shows DrawableResources.takedownIcon at 50f, an 8f
                        // spacer and the label in style l_2; despite its name, background holds
                        // that text style.
                        val iconPainter = DrawableResources.takedownIcon.value as org.jetbrains.compose.resources.f
                        val iconPainterResource = org.jetbrains.compose.resources.o.c(iconPainter, composer)
                        val iconModifier = androidx.compose.foundation.layout.t0.l(androidx.compose.ui.n.b, 50f)
                        androidx.compose.foundation.p.c(
                            iconPainterResource,
                            null,
                            iconModifier,
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            432,
                            120
                        )
                        androidx.compose.foundation.layout.b.e(
                            composer,
                            androidx.compose.foundation.layout.t0.f(androidx.compose.ui.n.b, 8f)
                        )
                        val greenText = "下架作品"
                        val background = (composer.k(u3.a) as t3).l_2
                        q3.b(
                            greenText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            background, composer, 6, 0, 65534
                        )
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.T(-202645447)
                        val modifier2 = androidx.compose.foundation.layout.b.s(androidx.compose.ui.n.b, 25f)
                        composer.T(-1114913185)
                        // The report callback is rebuilt when any of four checks reports a change:
                        // C, the repository, the Function1 (compared with f, not h) and the
                        // TaskViewModel. The three holders passed to LaunchTask afterwards are not
                        // checked.
                        val remembered2 = composer.h(this.onGroupClick as kotlinx.coroutines.C) or
                            composer.h(userRepository) or
                            composer.f(this.onCouponClick as Function1<Any?, Any?>) or
                            composer.h(this.extra as TaskViewModel)
                        val rememberedValue2 = composer.I()
                        val finalValue2 = if (remembered2 || rememberedValue2 === androidx.compose.runtime.l.a) {
                            // LaunchTask gets selector 0 and, in order: C, the repository, the
                            // TaskViewModel, the Function1, the onReportClick holder, sheetState
                            // and the onLogoutClick holder. The cast below expects it to be a
                            // Function0.
                            val clickCallback2 = LaunchTask(
                                this.onGroupClick as kotlinx.coroutines.C,
                                userRepository,
                                this.extra as TaskViewModel,
                                this.onCouponClick as Function1<Any?, Any?>,
                                this.onReportClick as androidx.compose.runtime.Z<*>,
                                sheetState,
                                this.onLogoutClick as androidx.compose.runtime.Z<*>,
                                0
                            )
                            composer.d0(clickCallback2)
                            clickCallback2
                        } else {
                            rememberedValue2
                        }
                        composer.p(false)
                        val clickModifier2 = androidx.compose.foundation.p.j(
                            modifier2,
                            false,
                            null,
                            finalValue2 as Function0<Any?>,
                            7
                        )
                        val columnArrangement2 = androidx.compose.foundation.layout.k.c
                        val alignment2 = androidx.compose.ui.b.n
                        val columnPolicy2 = androidx.compose.foundation.layout.y.a(columnArrangement2, alignment2, composer, 48)
                        val compositeHash2 = composer.P
                        val localMap2 = composer.m()
                        val columnModifier2 = androidx.compose.ui.a.c(composer, clickModifier2)
                        val setModifier2 = androidx.compose.ui.node.j.b
                        composer.X()
                        if (composer.O) {
                            composer.l(setModifier2)
                        } else {
                            composer.g0()
                        }
                        androidx.compose.runtime.d.W(composer, columnPolicy2, androidx.compose.ui.node.j.f)
                        androidx.compose.runtime.d.W(composer, localMap2, androidx.compose.ui.node.j.e)
                        val setCompositeKeyHash2 = androidx.compose.ui.node.j.g
                        if (composer.O || composer.I() != compositeHash2) {
                            ComposeHelpers.recordNode(compositeHash2, composer, compositeHash2, setCompositeKeyHash2)
                        }
                        val setModifierF2 = androidx.compose.ui.node.j.d
                        androidx.compose.runtime.d.W(composer, columnModifier2, setModifierF2)
                        // The layout matches the takedown column but uses
                        // DrawableResources.reportIcon; whiteText, like greenText, is only the
                        // label string.
                        val iconPainter2 = DrawableResources.reportIcon.value as org.jetbrains.compose.resources.f
                        val iconPainterResource2 = org.jetbrains.compose.resources.o.c(iconPainter2, composer)
                        val iconModifier2 = androidx.compose.foundation.layout.t0.l(androidx.compose.ui.n.b, 50f)
                        androidx.compose.foundation.p.c(
                            iconPainterResource2,
                            null,
                            iconModifier2,
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            432,
                            120
                        )
                        androidx.compose.foundation.layout.b.e(
                            composer,
                            androidx.compose.foundation.layout.t0.f(androidx.compose.ui.n.b, 8f)
                        )
                        val whiteText = "\u4e3e\u62a5"
                        val textStyle = (composer.k(u3.a) as t3).l_2
                        q3.b(
                            whiteText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            textStyle, composer, 6, 0, 65534
                        )
                        composer.p(true)
                        composer.p(false)
                    }
                }
            }
            else -> {
                // 下拉刷新的分页列表内容
                val items = p1 as androidx.compose.foundation.layout.u
                val composer = p2 as androidx.compose.runtime.p
                val flags = (p3 as Number).toInt()
                // Same skip test as branch 1: only the composer and the flag word decide it.
                if ((flags and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.ui.n.b
                    val fillModifier = androidx.compose.foundation.layout.t0.d(modifier, 1.0f)
                    val columnArrangement = androidx.compose.foundation.layout.k.c
                    val alignment = androidx.compose.ui.b.m
                    val columnPolicy = androidx.compose.foundation.layout.y.a(columnArrangement, alignment, composer, 0)
                    val compositeHash = composer.P
                    val localMap = composer.m()
                    val columnModifier = androidx.compose.ui.a.c(composer, fillModifier)
                    val setModifier = androidx.compose.ui.node.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(setModifier)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, columnPolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != compositeHash) {
                        ComposeHelpers.recordNode(compositeHash, composer, compositeHash, setCompositeKeyHash)
                    }
                    val setModifierF = androidx.compose.ui.node.j.d
                    androidx.compose.runtime.d.W(composer, columnModifier, setModifierF)
                    // The provider's refresh state picks one of three bodies: Error shows the view
                    // from c.d with a refresh action; Loading or any items show the list;
                    // otherwise the empty message is shown.
                    val itemProvider = this.stateHolder as ItemProvider
                    val pagingState = itemProvider.loadState.refresh
                    if (pagingState is androidx.paging.LoadState.Error) {
                        composer.T(1870492447)
                        val fillModifier2 = androidx.compose.foundation.layout.t0.d(modifier, 1.0f)
                        composer.T(1168720138)
                        // PagingRefreshAction gets selector 1 and the provider. It is rebuilt when
                        // composer.h reports a change for the provider, and is c.d's third
                        // argument.
                        val refreshFlag = composer.h(itemProvider)
                        val refreshCallback = composer.I()
                        val finalRefreshCallback = if (refreshFlag || refreshCallback === androidx.compose.runtime.l.a) {
                            val refreshAction = PagingRefreshAction(itemProvider, 1)
                            composer.d0(refreshAction)
                            refreshAction
                        } else {
                            refreshCallback
                        }
                        composer.p(false)
                        com.huawei.secure.android.common.ssl.util.c.d(
                            fillModifier2,
                            null,
                            finalRefreshCallback as Function0<Any?>,
                            composer,
                            6,
                            2
                        )
                        composer.p(false)
                    } else {
                        composer.T(1870854744)
                        val pagingState2 = itemProvider.loadState.refresh
                        // Example: refresh Loading with 0 items still takes the list branch, so
                        // the list is built during the first load. Refresh NotLoading with 0 items
                        // falls to the empty message. Error never reaches this test.
                        if (pagingState2 is androidx.paging.LoadState.Loading || itemProvider.itemCount() != 0) {
                            composer.T(1871053578)
                            // The Boolean held by onLogoutClick picks what goes above the list:
                            // true gives hintBanner, false a 0.5f divider. A value that is not a
                            // Boolean throws on the cast.
                            val propertyValue = (this.onLogoutClick as androidx.compose.runtime.Z<*>).value as Boolean
                            val viewModel = this.session as PermissionViewModel
                            if (propertyValue) {
                                composer.T(1871097505)
                                composer.T(1168739257)
                                val viewModelFlag = composer.h(viewModel)
                                val viewModelCallback = composer.I()
                                val finalViewModelCallback = if (viewModelFlag || viewModelCallback === androidx.compose.runtime.l.a) {
                                    // room.coroutines.d gets selector 17 and the view model, is
                                    // rebuilt on a change to the view model, and becomes
                                    // hintBanner's first argument; onGroupClick is its second.
                                    val viewModelAction = androidx.room.coroutines.d(17, viewModel)
                                    composer.d0(viewModelAction)
                                    viewModelAction
                                } else {
                                    viewModelCallback
                                }
                                composer.p(false)
                                FollowListViews.hintBanner(
                                    finalViewModelCallback as Function0<Any?>,
                                    this.onGroupClick as Function0<Any?>,
                                    composer,
                                    0
                                )
                                composer.p(false)
                            } else {
                                composer.T(1871408156)
                                val dividerColor = androidx.compose.ui.graphics.K.e(4292401368L)
                                val dividerColorAlpha = androidx.compose.ui.graphics.A.b(dividerColor, 0.1f)
                                androidx.compose.material3.y0.d(null, 0.5f, dividerColorAlpha, composer, 432, 1)
                                composer.p(false)
                            }
                            composer.T(1168777025)
                            // followUser is passed as a reference built by r0 from the view model,
                            // its class, the name and a descriptor taking one String and returning
                            // void. It is rebuilt when composer.h reports a change for the view
                            // model.
                            val followFlag = composer.h(viewModel)
                            val followCallback = composer.I()
                            val finalFollowCallback = if (followFlag || followCallback === androidx.compose.runtime.l.a) {
                                val reflectionFunction = androidx.compose.foundation.text.r0(
                                    1,
                                    viewModel,
                                    PermissionViewModel::class.java,
                                    "followUser",
                                    "followUser(Ljava/lang/String;)V",
                                    0,
                                    9
                                )
                                composer.d0(reflectionFunction)
                                reflectionFunction
                            } else {
                                followCallback
                            }
                            // The reference is cast to KFunction here and to Function1 for
                            // followList, which can then call it with the one String argument that
                            // followUser expects.
                            val followFunction = finalFollowCallback as kotlin.reflect.KFunction<*>
                            composer.p(false)
                            // followList receives the remaining slots of this branch: extra as j0,
                            // the provider, the DiContext, the Function0 and the two Function1
                            // callbacks, and the followUser reference.
                            FollowListViews.followList(
                                this.extra as androidx.compose.foundation.layout.j0,
                                itemProvider,
                                this.onPrivacyClick as DiContext,
                                this.onCouponClick as Function0<Any?>,
                                this.onAboutClick as Function1<Any?, Any?>,
                                this.onReportClick as Function1<Any?, Any?>,
                                followFunction as Function1<Any?, Any?>,
                                composer,
                                0
                            )
                            composer.p(false)
                        } else {
                            composer.T(1870889216)
                            val emptyMessage = "多发布内容，才能收到点赞关注哦"
                            // c.c receives null, the fixed message and no callback, whereas the
                            // error view above is given the refresh action.
                            com.huawei.secure.android.common.ssl.util.c.c(
                                null,
                                emptyMessage,
                                composer,
                                48
                            )
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                    // Closes the column that holds whichever of the three bodies was chosen.
                    composer.p(true)
                }
            }
        }
        // Every path returns Unit, the skip path included, so callers get nothing from the return
        // value.
        return Unit
    }
}
