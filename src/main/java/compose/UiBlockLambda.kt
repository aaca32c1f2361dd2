/*
 * Builds one of several blocks of Compose UI, chosen by kind. Kinds 0 through 6 each have their
 * own block, and every other kind value falls to a workflow branch. The constructor values
 * primary, secondary and tertiary are cast to a different type in each kind. A caller must
 * therefore pair each kind with matching argument types, or a cast inside invoke fails. invoke
 * takes a receiver (read only by kind 0), a composer and a changed flag word, and returns Unit
 * whenever it completes. readIntState is the shared helper that kind 0 uses to read its
 * cachedCountdown value as an Int.
 */
@file:Suppress("UNCHECKED_CAST")

package compose

import androidx.compose.material3.M1
import androidx.compose.material3.N1
import androidx.compose.material3.q3
import androidx.compose.material3.r2
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import androidx.compose.material3.y1

import compose.Mine.MineSection
import compose.creation.showWorkflowScreen
import compose.creation.TextComposable
import compose.message.UrlOpenAction
import compose.utils.ItemProvider

import models.Task
import models.Workflow

import repositories.SystemMessage
import repositories.UserRepository

import unnamed.ComposeHelpers
import unnamed.MultiCaseLambda
import unnamed.SwitchedFunction0
import unnamed.ActionRunner

import viewmodels.TaskListViewModel
import viewmodels.TextInputState

/**
 * Composable content lambdas of several screens; [kind] selects which one runs.
 */
class UiBlockLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Every branch converts changedArg with (changedArg as Number).toInt(), so a non-numeric third
     * argument fails before anything is emitted. composerArg is always cast to
     * androidx.compose.runtime.p, and receiver is cast only in kind 0. A kind outside 0 to 6,
     * including any negative value, takes the else branch.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only this branch reads the receiver, which must be an
                // androidx.compose.foundation.layout.j0. The same value is later passed to
                // layout.b.r when building verticalScroll63.
                val innerPadding = receiver as androidx.compose.foundation.layout.j0
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                // Worked values: changed 16 has no bits of 6, so 2 or 4 is added depending on
                // composer.f(innerPadding). A false result gives 18, and 18 and 0x13 is 18; a true
                // result gives 20, and 20 and 0x13 is 16. If changed already carries a bit of 6,
                // such as 18, it is kept and masked to 18.
                val dirty = (if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed) and 0x13
                // composer.N() replaces the whole body only when dirty is exactly 18 and
                // composer.z() returns true. With dirty 16 or 2, or with z false, the body below
                // runs.
                if (dirty == 18 && composer.z()) {
                    composer.N()
                } else {
                    val modifierCompanion = androidx.compose.ui.n.b
                    val fillMaxWidth = androidx.compose.foundation.layout.t0.d(modifierCompanion, 1.0f)
                    val boxMeasurePolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
                    // composer.P is captured before composer.X is called. Later, ComposeHelpers.w
                    // is called with this saved value when composer.O is true or composer.I()
                    // differs from it. Every container in this file repeats the same capture and
                    // check.
                    val appetizerPadding = composer.P
                    var currentCompositionLocal = composer.m()
                    val modifier = androidx.compose.ui.a.c(composer, fillMaxWidth)
                    val factory = androidx.compose.ui.node.j.b
                    // This branch opens three containers, each by composer.X followed by
                    // composer.l(factory) when composer.O is true or composer.g0() otherwise: this
                    // outer one, the column built on verticalScroll63, and the padded inner
                    // column. The three composer.p(true) calls close them: the first after the
                    // notice texts, the last two at the very end. Content added between these
                    // calls lands in the matching container.
                    composer.X()
                    if (composer.O) composer.l(factory) else composer.g0()
                    // The setup order is the same for every container here: the measure policy
                    // with ui.node.j.f, the map from composer.m() with j.e, the conditional
                    // ComposeHelpers.w, and the modifier with j.d last.
                    val setMeasurePolicy = androidx.compose.ui.node.j.f
                    androidx.compose.runtime.d.W(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocalMap = androidx.compose.ui.node.j.e
                    androidx.compose.runtime.d.W(composer, currentCompositionLocal, setCompositionLocalMap)
                    val localContext = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != Integer.valueOf(appetizerPadding)) {
                        ComposeHelpers.w(appetizerPadding, composer, appetizerPadding, localContext)
                    }
                    val setModifier = androidx.compose.ui.node.j.d
                    androidx.compose.runtime.d.W(composer, modifier, setModifier)
                    val loginMethods = androidx.compose.foundation.layout.v.a
                    // This is emitted inside the outer container before either column is opened,
                    // so it is not inside the columns. Its resource comes from
                    // com.sankuai.meituan.kernel.net.tunnel.c.n() and is passed with the composer
                    // to org.jetbrains.compose.resources.o.c.
                    androidx.compose.foundation.p.c(org.jetbrains.compose.resources.o.c(com.sankuai.meituan.kernel.net.tunnel.c.n(), composer), null,
                        androidx.compose.ui.graphics.K.t(loginMethods.a(androidx.compose.foundation.layout.t0.e(modifierCompanion, 1.0f), androidx.compose.ui.b.h), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 131007),
                        null, androidx.compose.ui.layout.p.c, 0.0f, null, composer, 24624, 104)
                    // The middle column gets its own modifier chain: layout.t0.d with 1.0f on the
                    // companion, then layout.b.r with the receiver value.
                    val verticalScroll63 = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.t0.d(modifierCompanion, 1.0f), innerPadding)
                    val end3 = androidx.compose.ui.b.n
                    val modifier2 = androidx.compose.foundation.layout.k.c
                    val columnMeasurePolicy = androidx.compose.foundation.layout.y.a(modifier2, end3, composer, 48)
                    val appetizerPadding2 = composer.P
                    var currentCompositionLocal2 = composer.m()
                    val modifier3 = androidx.compose.ui.a.c(composer, verticalScroll63)
                    composer.X()
                    if (composer.O) composer.l(factory) else composer.g0()
                    androidx.compose.runtime.d.W(composer, columnMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.d.W(composer, currentCompositionLocal2, setCompositionLocalMap)
                    if (composer.O || composer.I() != Integer.valueOf(appetizerPadding2)) {
                        ComposeHelpers.w(appetizerPadding2, composer, appetizerPadding2, localContext)
                    }
                    androidx.compose.runtime.d.W(composer, modifier3, setModifier)
                    // The inner column takes 16.0f through layout.b.s and holds the two notice
                    // texts and the block passed to runtime.d.b. It is closed by composer.p(true)
                    // before the two controls, so those controls belong to the middle column.
                    val modifier4 = androidx.compose.foundation.layout.b.s(modifierCompanion, 16.0f)
                    val startAlignment = androidx.compose.ui.b.m
                    val columnMeasurePolicy2 = androidx.compose.foundation.layout.y.a(modifier2, startAlignment, composer, 0)
                    val appetizerPadding3 = composer.P
                    var currentCompositionLocal3 = composer.m()
                    val modifier5 = androidx.compose.ui.a.c(composer, modifier4)
                    composer.X()
                    if (composer.O) composer.l(factory) else composer.g0()
                    androidx.compose.runtime.d.W(composer, columnMeasurePolicy2, setMeasurePolicy)
                    androidx.compose.runtime.d.W(composer, currentCompositionLocal3, setCompositionLocalMap)
                    if (composer.O || composer.I() != Integer.valueOf(appetizerPadding3)) {
                        ComposeHelpers.w(appetizerPadding3, composer, appetizerPadding3, localContext)
                    }
                    androidx.compose.runtime.d.W(composer, modifier5, setModifier)
                    val localTypography = u3.a
                    val titleStyle = (composer.k(localTypography) as t3).g
                    // The first text says the user is deleting an account and that this cannot be
                    // undone; the second asks the user to read the notes that follow. The two
                    // layout.b.w calls differ only in their fourth value, 24f versus 16.0f, and
                    // both pass the mask 7.
                    q3.b("您正在注销妙刷账号，此操作不可逆。",
                        androidx.compose.foundation.layout.b.w(modifierCompanion, 0.0f, 0.0f, 0.0f, 24f, 7), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65532)
                    val bodyStyle = (composer.k(localTypography) as t3).h
                    q3.b("请阅读以下注意事项：",
                        androidx.compose.foundation.layout.b.w(modifierCompanion, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 54, 0, 65532)
                    val localContentColor = androidx.compose.material3.J.a
                    val contentColor = (composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s
                    // Two values are handed to runtime.d.b together with
                    // ComposableLambdaHolderC.lambdaC. One is built from localContentColor with
                    // field s of the material3.x value; the other from q3.a with field k of the t3
                    // value.
                    androidx.compose.runtime.d.b(arrayOf(
                        localContentColor.a(androidx.compose.ui.graphics.A(contentColor)),
                        q3.a.a((composer.k(localTypography) as t3).k)
                    ), ComposableLambdaHolderC.lambdaC, composer, 56)
                    composer.p(true)
                    // This element comes after the inner column closes and uses layout.B.a with
                    // 1.0f on the companion, so it sits between the notices and the two controls.
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(modifierCompanion, 1.0f))
                    composer.T(-1001151065)
                    // State in this file is kept by one pattern: read composer.I(), and only when
                    // it returns the marker androidx.compose.runtime.l.a, build a new value and
                    // store it with composer.d0. Here the new value is built from the number 5. So
                    // cachedCountdown starts from 5, and later passes reuse whatever object was
                    // stored.
                    var cachedCountdown = composer.I()
                    val empty = androidx.compose.runtime.l.a
                    val mutationPolicy = androidx.compose.runtime.U.f
                    if (cachedCountdown === empty) {
                        cachedCountdown = androidx.compose.runtime.d.N(5, mutationPolicy)
                        composer.d0(cachedCountdown)
                    }
                    val mutableIntStateOf4 = cachedCountdown as androidx.compose.runtime.Z<Any?>
                    // com.huawei.hms.adapter.a.l is called with the composer, false and the next
                    // key, and its result is compared with the same empty marker. mutableState33
                    // is created from false and later decides whether Dialogs.alertDialog is
                    // called.
                    var value2 = com.huawei.hms.adapter.a.l(composer, false, -1001148821)
                    if (value2 === empty) {
                        value2 = androidx.compose.runtime.d.N(false, mutationPolicy)
                        composer.d0(value2)
                    }
                    val mutableState33 = value2 as androidx.compose.runtime.Z<Any?>
                    var value3 = com.huawei.hms.adapter.a.l(composer, false, -1001146389)
                    if (value3 === empty) {
                        // CountdownEffect is created once around the countdown state and passed to
                        // runtime.d.f with Unit as the key argument. Because the slot is filled
                        // only once, every later pass hands over the same function3.
                        value3 = CountdownEffect(mutableIntStateOf4, null)
                        composer.d0(value3)
                    }
                    val function3 = value3 as suspend (Any?) -> Unit
                    composer.p(false)
                    androidx.compose.runtime.d.f(composer, Unit, function3)
                    // readIntState returns 0 only when the stored number is 0. For example, a
                    // stored 5 or 1 gives false and a stored 0 gives true. The result is passed as
                    // the third argument of the y0.a call below.
                    val countdownFinished = readIntState(mutableIntStateOf4) == 0
                    var modifier6 = androidx.compose.foundation.layout.b.w(androidx.compose.foundation.layout.t0.e(modifierCompanion, 0.9f), 0.0f, 0.0f, 0.0f, 8f, 7)
                    modifier6 = androidx.compose.foundation.layout.t0.f(modifier6, 60.0f)
                    composer.T(-1001139537)
                    var value4 = composer.I()
                    if (value4 === empty) {
                        // StateSetterAction(0, mutableState33) is built once and becomes the first
                        // argument of y0.a. StateSetterAction(1, mutableState33) is built inside
                        // the dialog path. Both are constructed around the same flag that gates
                        // Dialogs.alertDialog.
                        value4 = StateSetterAction(0, mutableState33)
                        composer.d0(value4)
                    }
                    val predicate2 = value4 as () -> Unit
                    composer.p(false)
                    androidx.compose.material3.y0.a(
                        predicate2,
                        modifier6,
                        countdownFinished, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.f.b(1814682514, ButtonContent2(1, mutableIntStateOf4), composer),
                        composer, 805306422, 504)
                    // The second control reuses the modifier6 variable, rebuilt with 0.9f, a
                    // fourth value of 32f instead of 8f, and 60.0f.
                    modifier6 = androidx.compose.foundation.layout.t0.f(
                        androidx.compose.foundation.layout.b.w(androidx.compose.foundation.layout.t0.e(modifierCompanion, 0.9f), 0.0f, 0.0f, 0.0f, 32f, 7),
                        60.0f)
                    val function32 = ComposableLambdaHolderC.lambdaD
                    // primary must be a () -> Unit here. It is passed both to y0.g and to
                    // ScreenContentLambda.
                    val action4 = primary as () -> Unit
                    // y0.g receives false as its third argument, where the first control receives
                    // countdownFinished.
                    androidx.compose.material3.y0.g(action4, modifier6, false, null, null, null, null, null, function32, composer, 805306416, 508)
                    composer.T(-1001120309)
                    var value5 = composer.I()
                    if (value5 === empty) {
                        // mutableState34 is created from false and is used in this branch only as
                        // an argument to ScreenContentLambda.
                        value5 = androidx.compose.runtime.d.N(false, mutationPolicy)
                        composer.d0(value5)
                    }
                    val mutableState34 = value5 as androidx.compose.runtime.Z<Any?>
                    composer.p(false)
                    composer.U(-1168520582)
                    // The openings composer.U(-1168520582) and composer.U(855681850) are matched
                    // by the two composer.p(false) calls after value6 is chosen. value6 comes from
                    // ComposeHelpers.h whenever composer.f(null) or composer.f(koinViewModel2)
                    // returns true, or the slot held the empty marker; it is then cast to
                    // kotlinx.coroutines.C.
                    val koinViewModel2 = org.koin.compose.a.a(composer)
                    composer.U(855681850)
                    val invalid = composer.f(null) or composer.f(koinViewModel2)
                    var value6 = composer.I()
                    if (invalid || value6 === empty) {
                        value6 = ComposeHelpers.h(kotlin.jvm.internal.y.a, kotlinx.coroutines.C::class.java, koinViewModel2, null, composer)
                    }
                    composer.p(false)
                    composer.p(false)
                    val account2 = value6 as kotlinx.coroutines.C
                    composer.T(-1001111539)
                    // The cast to Boolean assumes mutableState33 still holds a Boolean. While it
                    // is false, none of the dialog values are created and Dialogs.alertDialog is
                    // not called.
                    val booleanValue = mutableState33.value as Boolean
                    if (booleanValue) {
                        // isSubscribed is field d of the M1 value read through composer.k(N1.a).
                        // It is passed to Dialogs.alertDialog right after the false argument.
                        val isSubscribed = (composer.k(N1.a) as M1).d
                        composer.T(-1001109276)
                        var value7 = composer.I()
                        if (value7 === empty) {
                            value7 = StateSetterAction(1, mutableState33)
                            composer.d0(value7)
                        }
                        composer.p(false)
                        Dialogs.alertDialog(
                            value7 as () -> Unit,
                            androidx.compose.runtime.internal.f.b(-2001563633, ScreenContentLambda(account2, secondary as UserRepository, action4, tertiary as r2, mutableState34, mutableState33, 0), composer),
                            null,
                            androidx.compose.runtime.internal.f.b(193072145, PlayerControlLambda(0, mutableState33), composer),
                            ComposableLambdaHolderC.lambdaF, ComposableLambdaHolderC.lambdaG, ComposableLambdaHolderC.lambdaH, false, isSubscribed, 0L, null, 0L, 0L, 0L, 0.0f, null, composer, 1797174, 65156)
                    }
                    // This composer.p(false) closes composer.T(-1001111539), which was opened
                    // before the flag check, whether or not the dialog path ran.
                    composer.p(false)
                    composer.p(true)
                    composer.p(true)
                }
                Unit
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                // Kinds 1 through 6 and the else branch share this test: changed and 0x11 must
                // equal 16, and composer.z() must return true. For example, changed 16 gives 16
                // and can lead to composer.N(). Changed 17 gives 17 and changed 0 gives 0, so in
                // both cases the body runs.
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val horizontalAlignment3 = androidx.compose.ui.b.k
                    val arrangement2 = androidx.compose.foundation.layout.k.e
                    val modifierCompanion = androidx.compose.ui.n.b
                    val paddingSize2 = androidx.compose.foundation.layout.b.w(modifierCompanion, 0.0f, 10f, 0.0f, 5f, 5)
                    // One container holds, in order, the optional 9f element, the optional icon
                    // with a 4f element after it, and the text. The composer.p(true) at the end
                    // closes it.
                    val continuationLambda = androidx.compose.foundation.layout.o0.b(arrangement2, horizontalAlignment3, composer, 54)
                    val appetizerPadding = composer.P
                    var currentCompositionLocal = composer.m()
                    val modifier = androidx.compose.ui.a.c(composer, paddingSize2)
                    val factory = androidx.compose.ui.node.j.b
                    composer.X()
                    if (composer.O) composer.l(factory) else composer.g0()
                    androidx.compose.runtime.d.W(composer, continuationLambda, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, currentCompositionLocal, androidx.compose.ui.node.j.e)
                    val localContext = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != Integer.valueOf(appetizerPadding)) {
                        ComposeHelpers.w(appetizerPadding, composer, appetizerPadding, localContext)
                    }
                    androidx.compose.runtime.d.W(composer, modifier, androidx.compose.ui.node.j.d)
                    composer.T(2062457030)
                    // primary is cast as nullable, so a null value passes the cast and compares
                    // unequal to MineSection.PublicWorks. In that case the 9f element is left out.
                    if ((primary as MineSection?) == MineSection.PublicWorks) {
                        androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.p(modifierCompanion, 9f))
                    }
                    composer.p(false)
                    composer.T(2062461955)
                    // When secondary is null, the icon and the 4f element after it are both left
                    // out. The composer.T(2062461955) group is still opened and closed either way.
                    val drawableResource = secondary as org.jetbrains.compose.resources.f?
                    if (drawableResource != null) {
                        val paddingModifier = androidx.compose.foundation.layout.t0.l(modifierCompanion, 14f)
                        // The icon gets the string "mine_tab" and a 14f value from layout.t0.l. A
                        // 4f element is placed after it, before the text.
                        androidx.compose.material3.o0.a(org.jetbrains.compose.resources.o.c(drawableResource, composer), "mine_tab", paddingModifier, 0L, composer, 432, 8)
                        androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.p(modifierCompanion, 4f))
                    }
                    composer.p(false)
                    val bodyLarge25 = composer.k(u3.a) as t3
                    val style3 = bodyLarge25.i
                    val fontSize = com.sankuai.meituan.skyeye.library.core.d.r(14)
                    val fontWeight = androidx.compose.ui.text.font.n.g
                    // tertiary is cast to a non-null String, so a null label fails here. The 14
                    // passed through skyeye d.r and the weight androidx.compose.ui.text.font.n.g
                    // go in as separate arguments alongside style3, which is field i of the t3
                    // value.
                    q3.b(tertiary as String, null, 0L, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, style3, composer, 199680, 0,
                        65494)
                    composer.p(true)
                }
                Unit
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // primary must be a List<String>, and an empty list emits nothing. Each
                    // string, duplicates included, gets one entry built from
                    // TextComposable(messageContent, 1) and passed to material3.c.a with its own
                    // click action.
                    val buttonCount = primary as List<String>
                    for (messageContent in buttonCount) {
                        val messageSource = androidx.compose.runtime.internal.f.b(950729247, TextComposable(messageContent, 1), composer)
                        // composer.T(-112560470) and composer.p(false) wrap only the click-action
                        // lookup and are repeated once per string.
                        composer.T(-112560470)
                        // secondary is cast inside the loop, so with an empty list its type is
                        // never checked.
                        val mutableState36 = secondary as TextInputState
                        // The ClickAction is rebuilt when composer.h(secondary) or
                        // composer.f(messageContent) returns true, or when the slot holds the
                        // empty marker. tertiary is cast to runtime.Z only at that moment, and the
                        // constant 4 goes into the constructor unchanged.
                        val invalid = composer.h(mutableState36) or composer.f(messageContent)
                        var value9 = composer.I()
                        if (invalid || value9 === androidx.compose.runtime.l.a) {
                            value9 = ClickAction(mutableState36, messageContent, tertiary as androidx.compose.runtime.Z<Any?>, 4)
                            composer.d0(value9)
                        }
                        val onItemClick = value9 as () -> Unit
                        composer.p(false)
                        androidx.compose.material3.c.a(messageSource, onItemClick, null, false, null, null, composer, 6)
                    }
                }
                Unit
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val selectedChords = androidx.compose.ui.n.b
                    // The column applies layout.t0.e and then layout.t0.c, both with 1.0f, on the
                    // companion held in selectedChords. Its contents run in a fixed order: a call
                    // with the task, a 32f element, a call with secondary as a list plus the view
                    // model, and a call with the confirm action.
                    val fillMaxSize = androidx.compose.foundation.layout.t0.c(androidx.compose.foundation.layout.t0.e(selectedChords, 1.0f), 1.0f)
                    val horizontalAlignment = androidx.compose.ui.b.n
                    val columnMeasurePolicy = androidx.compose.foundation.layout.y.a(androidx.compose.foundation.layout.k.c, horizontalAlignment, composer, 48)
                    val appetizerPadding = composer.P
                    var currentCompositionLocal = composer.m()
                    val modifier = androidx.compose.ui.a.c(composer, fillMaxSize)
                    val factory = androidx.compose.ui.node.j.b
                    composer.X()
                    if (composer.O) composer.l(factory) else composer.g0()
                    androidx.compose.runtime.d.W(composer, columnMeasurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, currentCompositionLocal, androidx.compose.ui.node.j.e)
                    val localContext = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != Integer.valueOf(appetizerPadding)) {
                        ComposeHelpers.w(appetizerPadding, composer, appetizerPadding, localContext)
                    }
                    androidx.compose.runtime.d.W(composer, modifier, androidx.compose.ui.node.j.d)
                    // primary must be a Task and tertiary a TaskListViewModel. secondary is only
                    // required to be a List, since it is cast to List<*>.
                    val task = primary as Task
                    com.sankuai.meituan.location.collector.utils.a.d(task, composer, 0)
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.f(selectedChords, 32f))
                    val mutableState37 = tertiary as TaskListViewModel
                    com.sankuai.meituan.location.collector.utils.a.j(secondary as List<*>, mutableState37, composer, 6)
                    composer.T(-1758055502)
                    // SwitchedFunction0(13, mutableState37, task) is rebuilt when composer.h
                    // returns true for either the view model or the task. So a different pair
                    // produces a new action object.
                    val invalid = composer.h(mutableState37) or composer.h(task)
                    var value10 = composer.I()
                    if (invalid || value10 === androidx.compose.runtime.l.a) {
                        value10 = SwitchedFunction0(13, mutableState37, task)
                        composer.d0(value10)
                    }
                    val onConfirm = value10 as () -> Unit
                    composer.p(false)
                    com.sankuai.meituan.location.collector.utils.a.f(onConfirm, composer, 0)
                    composer.p(true)
                }
                Unit
            }
            4 -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val message = primary as SystemMessage
                    // A link counts only when jumpUrl is non-null and has at least one character.
                    // A null or zero-length jumpUrl takes the second branch.
                    val link = message.jumpUrl
                    val empty = androidx.compose.runtime.l.a
                    // Messages with a link get their own item layout.
                    if (link != null && link.length != 0) {
                        // Each branch opens two composer.T groups with its own keys and closes
                        // both with two composer.p(false) calls.
                        composer.T(2012786414)
                        composer.T(-2013279008)
                        val messageChanged = composer.h(message)
                        val onLinkClick = tertiary as (Any?) -> Unit
                        val invalid = messageChanged or composer.f(onLinkClick)
                        var onClick = composer.I()
                        if (invalid || onClick === empty) {
                            // In this branch UrlOpenAction gets the message first and tertiary
                            // second. The other branch passes secondary first and the message
                            // second, so the two argument orders correspond to different
                            // callbacks. This action is rebuilt when composer.h(message) or
                            // composer.f(onLinkClick) returns true.
                            onClick = UrlOpenAction(message, onLinkClick)
                            composer.d0(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composer.p(false)
                        // The link item goes through serviceloader.b.a and the plain item through
                        // serviceloader.b.f. Each is given the message, its remembered click
                        // action and the flags value 0.
                        com.sankuai.meituan.serviceloader.b.a(message, clickAction, composer, 0)
                        composer.p(false)
                    } else {
                        composer.T(2012539313)
                        composer.T(-2013287010)
                        val onItemClick = secondary as (Any?) -> Unit
                        val invalid = composer.f(onItemClick) or composer.h(message)
                        var onClick = composer.I()
                        if (invalid || onClick === empty) {
                            // Here the action is rebuilt when composer.f(onItemClick) or
                            // composer.h(message) returns true. tertiary is not read in this
                            // branch, and secondary is not read in the other.
                            onClick = UrlOpenAction(onItemClick, message)
                            composer.d0(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composer.p(false)
                        com.sankuai.meituan.serviceloader.b.f(message, clickAction, composer, 0)
                        composer.p(false)
                    }
                }
                Unit
            }
            5 -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // primary must be an ItemProvider. The test below needs both an item count of
                    // 0 and a refresh state of androidx.paging.LoadState.Loading. So an empty list
                    // whose refresh is NotLoading or Error, or a non-empty list that is loading,
                    // goes to the list path.
                    val item = primary as ItemProvider
                    // Empty list while the first load is still running: show only a progress indicator.
                    if (item.itemCount() == 0 && item.loadState.refresh is androidx.paging.LoadState.Loading) {
                        composer.T(1502499934)
                        val fillMaxWidth3 = androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0f)
                        val paddingSize = androidx.compose.foundation.layout.b.s(fillMaxWidth3, 16f)
                        // The progress block sits in a container from layout.q.e with
                        // androidx.compose.ui.b.e, with 1.0f applied through layout.t0.d and 16f
                        // through layout.b.s. Then y1.a is called with 31 as its last argument,
                        // and composer.p(true) and composer.p(false) close the container and the
                        // composer.T(1502499934) group.
                        val boxMeasurePolicy2 = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.e, false)
                        val appetizerPadding2 = composer.P
                        var currentCompositionLocal2 = composer.m()
                        val modifier9 = androidx.compose.ui.a.c(composer, paddingSize)
                        val factory2 = androidx.compose.ui.node.j.b
                        composer.X()
                        if (composer.O) composer.l(factory2) else composer.g0()
                        androidx.compose.runtime.d.W(composer, boxMeasurePolicy2, androidx.compose.ui.node.j.f)
                        androidx.compose.runtime.d.W(composer, currentCompositionLocal2, androidx.compose.ui.node.j.e)
                        val localContext2 = androidx.compose.ui.node.j.g
                        if (composer.O || composer.I() != Integer.valueOf(appetizerPadding2)) {
                            ComposeHelpers.w(appetizerPadding2, composer, appetizerPadding2, localContext2)
                        }
                        androidx.compose.runtime.d.W(composer, modifier9, androidx.compose.ui.node.j.d)
                        y1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.T(1502867284)
                        composer.T(325575259)
                        val itemChanged = composer.h(item)
                        val onFirst = secondary as (Any?) -> Unit
                        val invalidFirst = itemChanged or composer.f(onFirst)
                        val onSecond = tertiary as (Any?) -> Unit
                        val invalid = invalidFirst or composer.f(onSecond)
                        var value11 = composer.I()
                        if (invalid || value11 === androidx.compose.runtime.l.a) {
                            // MultiCaseLambda(item, onFirst, onSecond, 6) is rebuilt when
                            // composer.h(item), composer.f(onFirst) or composer.f(onSecond)
                            // returns true. secondary and tertiary are cast only on this path, so
                            // their types are never checked while the progress block is shown.
                            value11 = MultiCaseLambda(item, onFirst, onSecond, 6)
                            composer.d0(value11)
                        }
                        val listContent = value11 as (Any?) -> Unit
                        composer.p(false)
                        // listContent is the eighth argument, after six nulls and a false, and 255
                        // is the last argument.
                        com.sankuai.meituan.location.collector.utils.j.b(null, null, null, null, null, null, false,
                            listContent, composer, 0, 255)
                        composer.p(false)
                    }
                }
                Unit
            }
            6 -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val modifierCompanion = androidx.compose.ui.n.b
                    // The three rows are built the same way: a modifier from layout.t0.e with 1.0f
                    // and layout.b.g with 5.0f, a foundation.p.j call that takes the remembered
                    // action, a layout.q.e measure policy from the value held in center, a label,
                    // and composer.p(true) to close the container.
                    val fillMaxSize3 = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.t0.e(modifierCompanion, 1.0f), 5.0f)
                    composer.T(972744575)
                    val mutableState37 = primary as () -> Unit
                    val value12 = composer.f(mutableState37)
                    var value13 = composer.I()
                    val empty = androidx.compose.runtime.l.a
                    if (value12 || value13 === empty) {
                        // ActionRunner wraps primary with the code 17; the second and third rows
                        // use codes 18 and 19 with secondary and tertiary. Each wrapper is rebuilt
                        // only when composer.f returns true for its own action, or when the slot
                        // holds the empty marker.
                        value13 = ActionRunner(17, mutableState37)
                        composer.d0(value13)
                    }
                    val onTakePhoto = value13 as () -> Unit
                    composer.p(false)
                    val modifier10 = androidx.compose.foundation.p.j(fillMaxSize3, false, null, onTakePhoto, 7)
                    val center = androidx.compose.ui.b.e
                    val boxMeasurePolicy3 = androidx.compose.foundation.layout.q.e(center, false)
                    val appetizerPadding3 = composer.P
                    var currentCompositionLocal3 = composer.m()
                    val modifier11 = androidx.compose.ui.a.c(composer, modifier10)
                    val factory3 = androidx.compose.ui.node.j.b
                    composer.X()
                    if (composer.O) composer.l(factory3) else composer.g0()
                    val setMeasurePolicy = androidx.compose.ui.node.j.f
                    androidx.compose.runtime.d.W(composer, boxMeasurePolicy3, setMeasurePolicy)
                    val setCompositionLocalMap = androidx.compose.ui.node.j.e
                    androidx.compose.runtime.d.W(composer, currentCompositionLocal3, setCompositionLocalMap)
                    val localContext3 = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != Integer.valueOf(appetizerPadding3)) {
                        ComposeHelpers.w(appetizerPadding3, composer, appetizerPadding3, localContext3)
                    }
                    val setModifier = androidx.compose.ui.node.j.d
                    androidx.compose.runtime.d.W(composer, modifier11, setModifier)
                    val localTypography = u3.a
                    // The three labels read "take photo", "choose from album" and "cancel", all
                    // styled with field n of the t3 value. Only the third adds a modifier,
                    // androidx.compose.ui.draw.g.a with 0.6f.
                    q3.b("拍摄", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.k(localTypography) as t3).n,
                        composer, 6, 0, 65534)
                    composer.p(true)
                    // After the first and second rows, material3.y0.d is called with
                    // androidx.compose.ui.graphics.A.d passed through A.b with 0.04f. No such call
                    // follows the third row.
                    androidx.compose.material3.y0.d(null, 0.0f, androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.d, 0.04f), composer, 384, 3)
                    val fillMaxSize4 = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.t0.e(modifierCompanion, 1.0f), 5.0f)
                    composer.T(972757056)
                    val mutableState38 = secondary as () -> Unit
                    val value14 = composer.f(mutableState38)
                    var value15 = composer.I()
                    if (value14 || value15 === empty) {
                        value15 = ActionRunner(18, mutableState38)
                        composer.d0(value15)
                    }
                    val onPickFromAlbum = value15 as () -> Unit
                    composer.p(false)
                    val modifier12 = androidx.compose.foundation.p.j(fillMaxSize4, false, null, onPickFromAlbum, 7)
                    val boxMeasurePolicy4 = androidx.compose.foundation.layout.q.e(center, false)
                    val appetizerPadding4 = composer.P
                    var currentCompositionLocal4 = composer.m()
                    val modifier13 = androidx.compose.ui.a.c(composer, modifier12)
                    composer.X()
                    if (composer.O) composer.l(factory3) else composer.g0()
                    androidx.compose.runtime.d.W(composer, boxMeasurePolicy4, setMeasurePolicy)
                    androidx.compose.runtime.d.W(composer, currentCompositionLocal4, setCompositionLocalMap)
                    if (composer.O || composer.I() != Integer.valueOf(appetizerPadding4)) {
                        ComposeHelpers.w(appetizerPadding4, composer, appetizerPadding4, localContext3)
                    }
                    androidx.compose.runtime.d.W(composer, modifier13, setModifier)
                    q3.b("从相册选择", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.k(localTypography) as t3).n, composer, 6, 0, 65534)
                    composer.p(true)
                    androidx.compose.material3.y0.d(null, 0.0f, androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.d, 0.04f), composer, 384, 3)
                    val fillMaxSize5 = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.t0.e(modifierCompanion, 1.0f), 5.0f)
                    composer.T(972769656)
                    val mutableState39 = tertiary as () -> Unit
                    val value16 = composer.f(mutableState39)
                    var value17 = composer.I()
                    if (value16 || value17 === empty) {
                        value17 = ActionRunner(19, mutableState39)
                        composer.d0(value17)
                    }
                    val onCancel = value17 as () -> Unit
                    composer.p(false)
                    val modifier14 = androidx.compose.foundation.p.j(fillMaxSize5, false, null, onCancel, 7)
                    val boxMeasurePolicy5 = androidx.compose.foundation.layout.q.e(center, false)
                    val appetizerPadding5 = composer.P
                    var currentCompositionLocal5 = composer.m()
                    val modifier15 = androidx.compose.ui.a.c(composer, modifier14)
                    composer.X()
                    if (composer.O) composer.l(factory3) else composer.g0()
                    androidx.compose.runtime.d.W(composer, boxMeasurePolicy5, setMeasurePolicy)
                    androidx.compose.runtime.d.W(composer, currentCompositionLocal5, setCompositionLocalMap)
                    if (composer.O || composer.I() != Integer.valueOf(appetizerPadding5)) {
                        ComposeHelpers.w(appetizerPadding5, composer, appetizerPadding5, localContext3)
                    }
                    androidx.compose.runtime.d.W(composer, modifier15, setModifier)
                    val labelStyle = (composer.k(localTypography) as t3).n
                    q3.b("取消", androidx.compose.ui.draw.g.a(modifierCompanion, 0.6f), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 54, 0, 65532)
                    composer.p(true)
                }
                Unit
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // secondary must be a runtime.Z whose value is a Workflow. When that value is
                    // null, the !! below throws a NullPointerException before anything is emitted.
                    val mutableState40 = secondary as androidx.compose.runtime.Z<Any?>
                    val workflow2 = mutableState40.value as Workflow?
                    val item3 = workflow2!!
                    val modifier16 = androidx.compose.foundation.layout.b.w(androidx.compose.foundation.layout.t0.c(androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 1.0f), 0.75f), 0.0f, 0.0f, 0.0f, 16f, 7)
                    // The value is read a second time to get the id. id3 is turned into text with
                    // toString and paired with the key "filter", while primary, which must be a
                    // String, is paired with "topic".
                    val value18 = mutableState40.value as Workflow?
                    val id3 = value18?.id
                    val action5 = arrayOf(Pair("filter", id3.toString()), Pair("topic", primary as String))
                    // com.huawei.hms.adapter.a.p receives the key "custom" and a map built from
                    // the two pairs.
                    val jsonObject = com.huawei.hms.adapter.a.p("custom", mapOf(*action5))
                    composer.T(1222233846)
                    var value19 = composer.I()
                    if (value19 === androidx.compose.runtime.l.a) {
                        // StateSetter(17, tertiary) is built only when composer.I() returns the
                        // empty marker, with no change check. So tertiary is cast only on the
                        // first pass, and later passes reuse the stored callback even if tertiary
                        // differs.
                        value19 = StateSetter(17, tertiary as androidx.compose.runtime.Z<Any?>)
                        composer.d0(value19)
                    }
                    val onResult = value19 as (Any?) -> Unit
                    composer.p(false)
                    // showWorkflowScreen receives the non-null workflow, null, the modifier built
                    // from 1.0f, 0.75f and a fourth value of 16f, the fixed screen string, the
                    // built object and onResult, with the flags value 200064.
                    showWorkflowScreen(item3, null, modifier16, "c_gn06_miaoshua_topicdetail", jsonObject, onResult, composer, 200064)
                }
                Unit
            }
        }
    }

    companion object {
        /**
         * readIntState reads state.value and converts it with Number.toInt(). A value that is not
         * a Number fails the cast, and a Long or Double is narrowed to Int by toInt. Kind 0
         * compares the result with 0 to compute countdownFinished.
         */
        @JvmStatic
        fun readIntState(state: androidx.compose.runtime.Z<*>): Int {
            return (state.value as Number).toInt()
        }
    }
}
