/*
 * Runs one of five composable bodies, chosen by caseIndex. Each body reads its call arguments as a
 * scope or padding, the composer and a changed int, and reads its captured values from primary
 * through quinary, whose types differ per case. Each body first derives a flag value from the
 * changed int and may call composer.N() instead of emitting anything. Otherwise it builds nodes
 * through a fixed sequence: X, then l or g0, then W, with p calls matching each X and T. Actions
 * built inside a case (StateAction, ShowOnceAction, CreationCallback) are stored with d0. A later
 * value from I() is reused unless it is identical to androidx.compose.runtime.l.a or the input
 * checked by f or h changed.
 */
package compose

import androidx.compose.material3.M1
import androidx.compose.material3.N1
import androidx.compose.material3.q3
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import compose.creation.CreationCallback
import compose.creation.CreationSheets
import compose.creation.MediaType
import compose.message.ShowOnceAction
import compose.utils.ItemProvider
import compose.video.VideoComponents
import models.Task
import models.UserProfile
import models.Workflow
import unnamed.ComposeHelpers
import viewmodels.Callback

/**
 * Several composable content lambdas grouped in one class; [caseIndex] selects which one runs.
 */
class ComposeContentLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val quinary: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Any caseIndex other than 0 to 3 falls into the last branch. The arguments must match the
     * chosen case, because each branch casts them unchecked and a mismatch throws
     * ClassCastException on the first cast. Every branch returns Unit, whether or not N() was
     * taken.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (caseIndex) {
        0 -> {
            // Case 0 expects first to be padding, primary the w0 transition, secondary a Task,
            // tertiary an animation.o value, and quaternary and quinary the two callbacks
            // forwarded to _COROUTINE.a.g.
            val innerPadding = first as androidx.compose.foundation.layout.j0
            val composer = second as androidx.compose.runtime.p
            val changed = (third as Number).toInt()
            // f(innerPadding) is consulted only when bits 2 and 4 of changed are both clear. It
            // adds 4 when f returns true and 2 otherwise. For example, changed = 0 with f true
            // gives dirty = 4.
            val dirty = if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed
            // changed = 18 already has bit 2 set, so dirty stays 18, and 18 & 0x13 = 18 lets z()
            // decide whether N() replaces the body. dirty = 4 gives 4 & 0x13 = 0, so it always
            // renders.
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.N()
            } else {
                val companion = androidx.compose.ui.n.b
                val fillModifier = androidx.compose.foundation.layout.t0.d(companion, 1.0f)
                val boxPolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
                // keyHash is captured before X() so the check below can compare it with the later
                // I() result.
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = androidx.compose.ui.a.c(composer, fillModifier)
                val constructor = androidx.compose.ui.node.j.b
                composer.X()
                // The O flag picks l(constructor) over g0(). The same flag also forces the
                // key-hash update below, so both run together when O is true.
                if (composer.O) composer.l(constructor) else composer.g0()
                // The three W calls pair the measure policy, local map and materialized modifier
                // with setters j.f, j.e and j.d. The modifier is written last, after the optional
                // key-hash update.
                androidx.compose.runtime.d.W(composer, boxPolicy, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                val setKeyHash = androidx.compose.ui.node.j.g
                // updateCompositeKeyHash runs when O is true or when I() no longer equals the
                // saved keyHash. keyHash is passed as both the first and the third argument.
                if (composer.O || composer.I() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)
                // Full-size background image
                androidx.compose.foundation.p.c(
                    org.jetbrains.compose.resources.o.c(com.sankuai.meituan.kernel.net.tunnel.c.n(), composer),
                    null,
                    androidx.compose.foundation.layout.t0.e(companion, 1.0f),
                    null,
                    androidx.compose.ui.layout.p.c,
                    0.0f,
                    null,
                    composer,
                    25008,
                    104,
                )
                // This T call is matched by the p(false) at the end of the branch, and the final
                // p(true) matches the X() above. An added early exit between them would skip both.
                composer.T(179025227)
                val paddedModifier = androidx.compose.foundation.layout.b.r(companion, innerPadding)
                val sizeModifier = androidx.compose.foundation.layout.t0.d(companion, 1.0f)
                // Only the task id is read here. It goes through transition.e before reaching
                // w0.f, while the whole task object is passed to _COROUTINE.a.g.
                val task = secondary as Task
                val taskId = task.id
                val transition = primary as androidx.compose.animation.w0
                val sharedModifier = androidx.compose.animation.w0.f(
                    transition,
                    sizeModifier,
                    transition.e(taskId, composer),
                    tertiary as androidx.compose.animation.o,
                )
                // The c field of the M1 value read from N1.a is passed with the shared modifier to
                // draw.g.c. Case 1 uses field d of the same value.
                val shape = (composer.k(N1.a) as M1).c
                // The padded modifier and the clipped shared modifier arrive as separate
                // arguments, followed by the task and the two callbacks. The two nulls and the
                // trailing 0 are passed unchanged.
                _COROUTINE.a.g(
                    paddedModifier,
                    androidx.compose.ui.draw.g.c(sharedModifier, shape),
                    task,
                    null,
                    null,
                    quaternary as (Any?) -> Unit,
                    quinary as (Any?, Any?) -> Unit,
                    composer,
                    0,
                )
                composer.p(false)
                composer.p(true)
            }
            Unit
        }
        // Case 1 expects first to be a layout.x scope whose b() and c() drive the sizes below.
        // primary is a nullable media URL, secondary an optional list, tertiary a MediaType,
        // quaternary the content invoked with the button modifier, and quinary the state given to
        // StateAction.
        1 -> {
            val scope = first as androidx.compose.foundation.layout.x
            val composer = second as androidx.compose.runtime.p
            val changed = (third as Number).toInt()
            // This is the same flag rule as case 0, applied to scope instead of padding.
            val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.N()
            } else {
                android.support.v4.media.session.f.D(composer, 0, 1)
                val companion = androidx.compose.ui.n.b
                val columnModifier = androidx.compose.foundation.p.p(
                    androidx.compose.foundation.layout.t0.d(companion, 1.0f),
                    androidx.compose.foundation.p.m(composer),
                )
                val horizontal = androidx.compose.ui.b.n
                val columnPolicy = androidx.compose.foundation.layout.y.a(
                    androidx.compose.foundation.layout.k.c,
                    horizontal,
                    composer,
                    48,
                )
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = androidx.compose.ui.a.c(composer, columnModifier)
                val constructor = androidx.compose.ui.node.j.b
                // This X() is matched by the p(true) at the very end of the branch, after all
                // conditional children.
                composer.X()
                if (composer.O) composer.l(constructor) else composer.g0()
                val setMeasurePolicy = androidx.compose.ui.node.j.f
                androidx.compose.runtime.d.W(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.j.e
                androidx.compose.runtime.d.W(composer, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.j.g
                if (composer.O || composer.I() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.j.d
                androidx.compose.runtime.d.W(composer, materialized, setModifier)
                // Gaps in this case are added through b.e with B.a(companion, value), each with a
                // fixed float.
                androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(companion, 36.0f))
                // Cached actions are compared with this value by identity to decide whether a new
                // one must be created and stored with d0.
                val empty = androidx.compose.runtime.l.a
                // mediaType, selectionState and mediaUrl are cast once here and shared by the
                // preview, the hint texts and the trailing spacing below.
                val mediaType = tertiary as MediaType
                val selectionState = quinary as androidx.compose.runtime.Z<*>
                val mediaUrl = primary as String?
                if (mediaUrl == null) {
                    composer.T(-1664773979)
                    // t0.p receives half the smaller of c() and b(), and b.g then receives 1.0f.
                    // For example, c() = 360 and b() = 800 give min(180, 400) = 180.
                    val previewModifier = androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.t0.p(
                            companion,
                            Math.min(scope.c() * 0.5f, scope.b() * 0.5f),
                        ),
                        1.0f,
                    )
                    composer.T(-607878851)
                    var pickAction = composer.I()
                    // Here a new StateAction is built only when I() returns empty. Nothing is
                    // checked with f first, so the instance built with the first selectionState is
                    // kept.
                    if (pickAction === empty) {
                        pickAction = StateAction(13, selectionState)
                        composer.d0(pickAction)
                    }
                    val onPick = pickAction as () -> Unit
                    composer.p(false)
                    // With no URL, only previewModifier, null and the cached mode-13 action reach
                    // appid.b.f.
                    com.meituan.android.common.unionid.oneid.appid.b.f(previewModifier, null, onPick, composer, 384)
                    composer.p(false)
                } else {
                    composer.T(-1664256093)
                    // This uses the same size rule as the no-URL preview, but the modifier first
                    // passes through draw.g.c with field d of the M1 value from N1.a.
                    val previewModifier = androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.t0.p(
                            androidx.compose.ui.draw.g.c(companion, (composer.k(N1.a) as M1).d),
                            Math.min(scope.c() * 0.5f, scope.b() * 0.5f),
                        ),
                        1.0f,
                    )
                    composer.T(-607862783)
                    var tapAction = composer.I()
                    if (tapAction === empty) {
                        // Mode 14 is bound to the same selectionState as mode 13 above, and is
                        // likewise cached only on an empty slot.
                        tapAction = StateAction(14, selectionState)
                        composer.d0(tapAction)
                    }
                    val onTap = tapAction as () -> Unit
                    composer.p(false)
                    // onTap goes to foundation.p.j with mask 7. The box built from the result
                    // holds the media and the appid.b.H call.
                    val clickModifier = androidx.compose.foundation.p.j(companion, false, null, onTap, 7)
                    val boxPolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.m()
                    val boxModifier = androidx.compose.ui.a.c(composer, clickModifier)
                    composer.X()
                    // Nested nodes reuse constructor and the setters captured for the column, so
                    // they use the same j.b, j.f, j.e, j.g and j.d values.
                    if (composer.O) composer.l(constructor) else composer.g0()
                    androidx.compose.runtime.d.W(composer, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.d.W(composer, boxLocalMap, setLocalMap)
                    if (composer.O || composer.I() != boxKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, boxModifier, setModifier)
                    // Any MediaType other than Image takes the video path.
                    if (mediaType == MediaType.Image) {
                        composer.T(-467425799)
                        // The non-null mediaUrl goes straight to coil3.compose.l.a with
                        // previewModifier and layout.p.a.
                        coil3.compose.l.a(
                            mediaUrl,
                            null,
                            previewModifier,
                            null,
                            androidx.compose.ui.layout.p.a,
                            composer,
                            1572912,
                            1976,
                        )
                        composer.p(false)
                    } else {
                        composer.T(-467111242)
                        // The video gets its own box aligned with ui.b.c. It holds VideoPlayer at
                        // full width, then PlayButton with b.s(companion, 8f).
                        val videoPolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.c, false)
                        val videoKeyHash = composer.P
                        val videoLocalMap = composer.m()
                        val videoModifier = androidx.compose.ui.a.c(composer, previewModifier)
                        composer.X()
                        if (composer.O) composer.l(constructor) else composer.g0()
                        androidx.compose.runtime.d.W(composer, videoPolicy, setMeasurePolicy)
                        androidx.compose.runtime.d.W(composer, videoLocalMap, setLocalMap)
                        if (composer.O || composer.I() != videoKeyHash) {
                            ComposeHelpers.updateCompositeKeyHash(videoKeyHash, composer, videoKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.d.W(composer, videoModifier, setModifier)
                        VideoComponents.VideoPlayer(
                            mediaUrl,
                            false,
                            false,
                            true,
                            1,
                            null,
                            androidx.compose.foundation.layout.t0.d(companion, 1.0f),
                            null,
                            composer,
                            1600896,
                            162,
                        )
                        VideoComponents.PlayButton(androidx.compose.foundation.layout.b.s(companion, 8f), composer, 6)
                        // p(true) matches the video box's X(), and p(false) below it matches
                        // T(-467111242).
                        composer.p(true)
                        composer.p(false)
                    }
                    // appid.b.H is called with a fixed string after the image or video, while
                    // still inside the clickable box.
                    com.meituan.android.common.unionid.oneid.appid.b.H(
                        "https://static.example/images/fbece53991a438ec9e8c7806c656cc9d2386.png",
                        composer,
                        54,
                    )
                    // p(true) matches the clickable box's X(), and p(false) matches
                    // T(-1664256093).
                    composer.p(true)
                    composer.p(false)
                }
                composer.T(-607823211)
                // compare is positive only when b() exceeds 400. b() = 400 exactly gives 0, and a
                // NaN b() gives 1 because Float.compare orders NaN above every number.
                val compare = java.lang.Float.compare(scope.b(), 400f)
                val items = secondary as List<*>?
                // Hint texts are shown on wide layouts, or while nothing has been picked yet
                if (compare > 0 || (mediaUrl == null && (items == null || items.isEmpty()))) {
                    // For example, b() = 300 with no URL and a null or empty list shows the texts.
                    // b() = 300 with a URL, or with no URL and a non-empty list, skips them.
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(companion, 55.0f))
                    // The title is a fixed prefix joined to one of two fixed words, chosen by
                    // whether mediaType is Image.
                    val title = "\u4e0a\u4f20\u4f60\u7684" +
                        (if (mediaType == MediaType.Image) "\u56fe\u7247" else "\u89c6\u9891")
                    val typography = u3.a
                    // The title style is field h and the notice style is field k of the t3 value
                    // read from u3.a.
                    val titleStyle = (composer.k(typography) as t3).h
                    q3.b(
                        title, null, 0L, 0L, androidx.compose.ui.text.font.n.j, 0L, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 65502,
                    )
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(companion, 20.0f))
                    val noticeStyle = (composer.k(typography) as t3).k
                    // The notice text is constant and does not depend on mediaType. It also reads
                    // field s of the material3.x value from z.a and passes style.i(3).
                    q3.b(
                        "\u8bf7\u786e\u8ba4\u4e0a\u4f20\u7684\u56fe\u7247\n\u62e5\u6709\u5408\u6cd5\u4f7f\u7528\u6743\u5229\uff0c\u6216\u5df2\u53d6\u5f97\u5408\u6cd5\u6388\u6743",
                        null,
                        (composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s,
                        0L,
                        null,
                        0L,
                        androidx.compose.ui.text.style.i(3),
                        0L, 0, false, 0, 0, null, noticeStyle, composer,
                        6, 0, 65018,
                    )
                }
                // This p(false) matches T(-607823211) whether or not the texts were emitted.
                composer.p(false)
                // Trailing spacing depends on state. A non-empty list with no URL gets 120 before
                // and 180 after the list. No URL and no items gets a single 420. A URL gets 80
                // before and 240 after the button.
                if (mediaUrl == null) {
                    composer.T(-1661901364)
                    if (items != null && !items.isEmpty()) {
                        composer.T(-1661857034)
                        androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(companion, 120.0f))
                        // The second argument is min(16, b()/60). For example, b() = 600 gives 10,
                        // and b() = 1200 gives 20, which is capped at 16.
                        com.meituan.android.common.unionid.oneid.appid.b.e(
                            items,
                            Math.min(16f, scope.b() / 60),
                            androidx.compose.foundation.layout.t0.e(companion, 1.0f),
                            composer,
                            384,
                        )
                        androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(companion, 180.0f))
                        composer.p(false)
                    } else {
                        composer.T(-1661527008)
                        androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(companion, 420.0f))
                        composer.p(false)
                    }
                    composer.p(false)
                } else {
                    composer.T(-1661431683)
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(companion, 80.0f))
                    // The size argument is min(b()/10, 60). For example, b() = 400 gives 40, and
                    // b() = 800 gives 80, which is capped at 60. t0.e receives 0.8 and t0.h also
                    // receives 0 and mask 2.
                    val buttonModifier = androidx.compose.foundation.layout.t0.h(
                        androidx.compose.foundation.layout.t0.e(companion, 0.8f),
                        Math.min(scope.b() / 10, 60f),
                        0.0f,
                        2,
                    )
                    (quaternary as androidx.compose.runtime.internal.a).g(buttonModifier, composer, 0)
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(companion, 240.0f))
                    composer.p(false)
                }
                // This p(true) matches the column's X() from the top of the branch.
                composer.p(true)
            }
            Unit
        }
        // Case 2 expects first to be padding values, primary an ItemProvider, secondary a
        // pulltorefresh.s state, tertiary a state holding a Boolean, and quaternary and quinary
        // the single-argument callbacks for RefreshListContent.
        2 -> {
            val paddingValues = first as androidx.compose.foundation.layout.j0
            val composer = second as androidx.compose.runtime.p
            val changed = (third as Number).toInt()
            val dirty = if ((changed and 6) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.N()
            } else {
                val companion = androidx.compose.ui.n.b
                val paddedModifier = androidx.compose.foundation.layout.b.r(
                    androidx.compose.foundation.layout.t0.d(companion, 1.0f),
                    paddingValues,
                )
                val boxPolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = androidx.compose.ui.a.c(composer, paddedModifier)
                val constructor = androidx.compose.ui.node.j.b
                composer.X()
                if (composer.O) composer.l(constructor) else composer.g0()
                androidx.compose.runtime.d.W(composer, boxPolicy, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                val setKeyHash = androidx.compose.ui.node.j.g
                if (composer.O || composer.I() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)
                val fillModifier = androidx.compose.foundation.layout.t0.d(companion, 1.0f)
                val refreshingState = tertiary as androidx.compose.runtime.Z<*>
                // The Boolean is read from tertiary on each run, and a non-Boolean value throws
                // here.
                val isRefreshing = refreshingState.value as Boolean
                composer.T(1938246306)
                val itemProvider = primary as ItemProvider
                // When h reports a different itemProvider, a new ShowOnceAction with mode 0 is
                // built even if one is cached. A changed refreshingState alone keeps the old
                // instance.
                val providerChanged = composer.h(itemProvider)
                var refreshAction = composer.I()
                if (providerChanged || refreshAction === androidx.compose.runtime.l.a) {
                    refreshAction = ShowOnceAction(itemProvider, refreshingState, 0)
                    composer.d0(refreshAction)
                }
                val onRefresh = refreshAction as () -> Unit
                composer.p(false)
                // RefreshListContent with mode 5 captures the same itemProvider. It is passed
                // through runtime.internal.f.b with 2616047 and becomes the content argument
                // below.
                val content = androidx.compose.runtime.internal.f.b(
                    2616047,
                    RefreshListContent(itemProvider, quaternary as (Any?) -> Unit, quinary as (Any?) -> Unit, 5),
                    composer,
                )
                // pulltorefresh.h.a receives the refresh flag, the cached action, the full-size
                // modifier, secondary's state and the content. The two nulls are passed as they
                // are.
                androidx.compose.material3.pulltorefresh.h.a(
                    isRefreshing,
                    onRefresh,
                    fillModifier,
                    secondary as androidx.compose.material3.pulltorefresh.s,
                    null,
                    null,
                    content,
                    composer,
                    1573248,
                    48,
                )
                composer.p(true)
            }
            Unit
        }
        // Case 3 expects first to be a lazy item scope. primary through quaternary are states
        // holding the Callback status, title, optional profile and loading flag, and quinary is
        // the state bound to the second action.
        3 -> {
            val itemScope = first as androidx.compose.foundation.lazy.d
            val composer = second as androidx.compose.runtime.p
            val changed = (third as Number).toInt()
            // This case uses mask 0x11 without consulting f. changed = 16 gives 16 and lets z()
            // decide on N(), while changed = 17 gives 17 and always renders.
            if ((changed and 0x11) == 16 && composer.z()) {
                composer.N()
            } else {
                val statusState = primary as androidx.compose.runtime.Z<*>
                val status = statusState.value as Callback
                val title = (secondary as androidx.compose.runtime.Z<*>).value as String
                // A null profile or a null avatarUrl both give an empty avatar string instead of
                // null.
                val profile = (tertiary as androidx.compose.runtime.Z<*>).value as UserProfile?
                val avatarUrl = profile?.avatarUrl ?: ""
                val loading = (quaternary as androidx.compose.runtime.Z<*>).value as Boolean
                composer.T(-876994382)
                // The mode-24 action is rebuilt whenever f reports a different statusState, not
                // only when the slot is empty.
                val statusChanged = composer.f(statusState)
                var firstAction = composer.I()
                val empty = androidx.compose.runtime.l.a
                if (statusChanged || firstAction === empty) {
                    firstAction = StateAction(24, statusState)
                    composer.d0(firstAction)
                }
                val onFirst = firstAction as () -> Unit
                // The second cached value is fetched through com.huawei.hms.adapter.a.l with a
                // fixed number. It is rebuilt only when that result is identical to empty, so a
                // new quinary state keeps the old mode-25 action.
                var secondAction = com.huawei.hms.adapter.a.l(composer, false, -876990839)
                if (secondAction === empty) {
                    secondAction = StateAction(25, quinary as androidx.compose.runtime.Z<*>)
                    composer.d0(secondAction)
                }
                val onSecond = secondAction as () -> Unit
                composer.p(false)
                // The status, title, avatar string and loading flag are passed first, in that
                // order, then the two actions, then composer with 1572870.
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.a(
                    status,
                    title,
                    avatarUrl,
                    loading,
                    onFirst,
                    onSecond,
                    composer,
                    1572870,
                )
            }
            Unit
        }
        else -> {
            // The default case expects primary to be an optional Workflow, secondary the selected
            // key, tertiary an optional options map, quaternary the selection callback and quinary
            // a state for CreationCallback.
            val sheetScope = first as androidx.compose.foundation.layout.B
            val composer = second as androidx.compose.runtime.p
            val changed = (third as Number).toInt()
            // This is the same 0x11 rule as case 3. Only changed values whose masked bits equal 16
            // consult z().
            if ((changed and 0x11) == 16 && composer.z()) {
                composer.N()
            } else {
                // The modifier starts from full width, then t0.c with 0.75. b.w then receives 16
                // in its fourth slot and mask 7.
                val sheetModifier = androidx.compose.foundation.layout.b.w(
                    androidx.compose.foundation.layout.t0.c(
                        androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 1.0f),
                        0.75f,
                    ),
                    0.0f,
                    0.0f,
                    0.0f,
                    16f,
                    7,
                )
                composer.T(-1518904714)
                val onSelect = quaternary as (Any?) -> Unit
                // CreationCallback mode 1 wraps onSelect and quinary. It is rebuilt when f reports
                // a different onSelect, but a new quinary state alone keeps the cached instance.
                val selectChanged = composer.f(onSelect)
                var selectAction = composer.I()
                if (selectChanged || selectAction === androidx.compose.runtime.l.a) {
                    selectAction = CreationCallback(onSelect, quinary as androidx.compose.runtime.Z<*>, 1)
                    composer.d0(selectAction)
                }
                val onOptionSelected = selectAction as (Any?) -> Unit
                composer.p(false)
                // selectedKey and options may be null, and they reach OptionsSheet unchanged along
                // with the mapped callback.
                val selectedKey = secondary as String?
                val options = tertiary as Map<*, *>?
                CreationSheets.OptionsSheet(
                    primary as Workflow?,
                    null,
                    sheetModifier,
                    selectedKey,
                    options,
                    onOptionSelected,
                    composer,
                    384,
                )
            }
            Unit
        }
    }
}
