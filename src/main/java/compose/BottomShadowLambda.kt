/*
 * Implements one three-argument composable lambda whose body is chosen by kind, which is fixed by
 * the constructor that built it. Every constructor stores its arguments in the same six untyped
 * fields. invoke casts them back to the types that branch needs, so a field name says nothing
 * reliable about its content. Each branch first tests the changed flags and composer.z();
 * otherwise it builds its content and keeps each callback in the composer, rebuilding it only when
 * a captured input reports a change.
 */
package compose

import compose.personal.NicknameFieldHandler as ProfileFieldAction
import alvevex.composeapp.generated.resources.DrawableAccessors
import models.Workflow
import repositories.UserRepository
import unnamed.NavigationAction as ClickCallback
import unnamed.ComposeHelpers
import unnamed.DiscussUrlAction as StringCallback
import utils.StatisticsReporter
import viewmodels.ProfileEditViewModel

class BottomShadowLambda : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit> {
    // Selects which composable body invoke runs; set by the constructor used.
    private val kind: Int
    /**
     * The six fields hold different types per kind. For example, handler is a (Any?) -> Unit for
     * kinds 0 and 1 but a ProfileEditViewModel for kind 2, and activity is a Workflow, a () ->
     * Unit or a Z<*>. If a constructor's argument order changes without a matching change to the
     * cast in invoke, composition fails with ClassCastException.
     */
    private val activity: Any?
    private val loginLauncher: Any?
    private val state: Any?
    private val scope: Any?
    private val handler: Any?
    private val label: Any?

    constructor(
        label: androidx.compose.runtime.Z<*>,
        state: () -> Unit,
        handler: (Any?) -> Unit,
        scope: (Any?, Any?) -> Unit,
        loginLauncher: kotlinx.coroutines.C,
        activity: Workflow
    ) {
        // Kind 1 reads label's value as a Boolean and activity as a Workflow, and its click
        // callback captures all six arguments.
        kind = 1
        this.activity = activity
        this.loginLauncher = loginLauncher
        this.state = state
        this.scope = scope
        this.handler = handler
        this.label = label
    }

    constructor(
        handler: (Any?) -> Unit,
        state: () -> Unit,
        scope: UserRepository,
        label: String,
        activity: () -> Unit,
        loginLauncher: () -> Unit
    ) {
        // Kind 0 needs scope as UserRepository and label as String. The three () -> Unit arguments
        // go straight to h.d, with activity sixth and loginLauncher seventh.
        kind = 0
        this.handler = handler
        this.state = state
        this.scope = scope
        this.label = label
        this.activity = activity
        this.loginLauncher = loginLauncher
    }

    constructor(
        handler: ProfileEditViewModel,
        state: StatisticsReporter,
        activity: androidx.compose.runtime.Z<*>,
        loginLauncher: androidx.compose.runtime.Z<*>,
        scope: androidx.compose.runtime.Z<*>,
        label: androidx.compose.runtime.Z<*>
    ) {
        // Kind 2 reads activity, scope and label as String values and loginLauncher as a Boolean
        // value, each through Z<*>.value, on every run of the body.
        kind = 2
        this.handler = handler
        this.state = state
        this.activity = activity
        this.loginLauncher = loginLauncher
        this.scope = scope
        this.label = label
    }

    /**
     * The third argument must be a Number, and its bits decide whether the body is built. For
     * kinds 0 and 2: flags 16 gives 16 and 0x11 = 16, so when composer.z() is true only
     * composer.N() runs; flags 17 gives 17, and the body is built.
     */
    override fun invoke(itemScope: Any?, rawComposer: Any?, rawChanged: Any?) {
        when (kind) {
            0 -> {
                val paddingValues = itemScope as androidx.compose.foundation.layout.j0
                val composer = rawComposer as androidx.compose.runtime.p
                val flags = (rawChanged as Number).toInt()
                if ((flags and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val modifierRoot = androidx.compose.ui.n.b
                    val fillSize = androidx.compose.foundation.layout.t0.d(modifierRoot, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
                    val currentCompositeKeyHash = composer.P
                    val localMap = composer.m()
                    val composedModifier = androidx.compose.ui.a.c(composer, fillSize)
                    val ctor = androidx.compose.ui.node.j.b
                    // From X() down to the final composer.p(true), the order must hold. The O
                    // check picks l(ctor) or g0(). Then the measure policy and local map are
                    // written through d.W with their node.j setters, then the hash step, and last
                    // the modifier.
                    composer.X()
                    if (composer.O) {
                        composer.l(ctor)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setHash = androidx.compose.ui.node.j.g
                    // recordNode runs only when composer.O is true or the value from I() differs
                    // from the hash read before X(). For example, an equal hash with O false skips
                    // it.
                    if (composer.O || composer.I() != currentCompositeKeyHash) {
                        ComposeHelpers.recordNode(currentCompositeKeyHash, composer, currentCompositeKeyHash, setHash)
                    }
                    androidx.compose.runtime.d.W(composer, composedModifier, androidx.compose.ui.node.j.d)
                    val boxScope = androidx.compose.foundation.layout.v.a
                    // Each T(key) … p(false) pair wraps one cached callback. I() returns the
                    // stored value, and a new callback is made and stored with d0 only when an
                    // input check returns true or the stored value is l.a.
                    composer.T(-1835655220)
                    val onChange = handler as (Any?) -> Unit
                    val firstChanged = composer.f(onChange)
                    var firstCached = composer.I()
                    val empty = androidx.compose.runtime.l.a
                    if (firstChanged || firstCached === empty) {
                        firstCached = ClickCallback(onChange, 3)
                        composer.d0(firstCached)
                    }
                    val firstAction = firstCached as () -> Unit
                    composer.p(false)
                    composer.T(-1835657687)
                    val secondChanged = composer.f(onChange)
                    var secondCached = composer.I()
                    if (secondChanged || secondCached === empty) {
                        secondCached = ClickCallback(onChange, 4)
                        composer.d0(secondCached)
                    }
                    val secondAction = secondCached as () -> Unit
                    composer.p(false)
                    composer.T(-1835650638)
                    val repository = scope as UserRepository
                    // This callback captures repository, onChange and text, so all three are
                    // checked. The infix or evaluates every check instead of stopping at the first
                    // true one.
                    val repositoryChanged = composer.h(repository) or composer.f(onChange)
                    val text = label as String
                    val textChanged = repositoryChanged or composer.f(text)
                    var repositoryCached = composer.I()
                    if (textChanged || repositoryCached === empty) {
                        repositoryCached = ClickAction(repository, onChange, text, 1)
                        composer.d0(repositoryCached)
                    }
                    val repositoryAction = repositoryCached as () -> Unit
                    composer.p(false)
                    composer.T(-1835639984)
                    val stringChanged = composer.f(onChange) or composer.f(text)
                    var stringCached = composer.I()
                    if (stringChanged || stringCached === empty) {
                        stringCached = StringCallback(1, text, onChange)
                        composer.d0(stringCached)
                    }
                    val stringAction = stringCached as () -> Unit
                    composer.p(false)
                    val dismissAction = loginLauncher as () -> Unit
                    // The seven callbacks go in fixed positions, and the two nulls and the
                    // trailing 0 are the same on every run.
                    org.slf4j.helpers.h.d(
                        firstAction, secondAction, state as () -> Unit, repositoryAction, stringAction,
                        activity as () -> Unit, dismissAction, null, null, composer, 0
                    )
                    // The image is placed through boxScope.a with alignment b.h on a width factor
                    // of 1.0 from t0.e, and is emitted after h.d inside the same node.
                    val shadowModifier = boxScope.a(
                        androidx.compose.foundation.layout.t0.e(modifierRoot, 1.0f),
                        androidx.compose.ui.b.h
                    )
                    androidx.compose.foundation.p.c(
                        org.jetbrains.compose.resources.o.c(
                            DrawableAccessors.settingBottomShadow.value as org.jetbrains.compose.resources.f,
                            composer
                        ),
                        "setting_bottom_shadow", shadowModifier, null, androidx.compose.ui.layout.p.c, 0.0f, null,
                        composer, 24624, 104
                    )
                    composer.p(true)
                }
            }
            1 -> {
                val boxScope = itemScope as androidx.compose.foundation.layout.x
                val composer = rawComposer as androidx.compose.runtime.p
                val changed = (rawChanged as Number).toInt()
                var mask = changed
                // boxScope is checked only when bits 0x6 of changed are clear. For example,
                // changed 0 gives dirty 4 if composer.f(boxScope) is true, else 2. With changed
                // 0x10 and f false, dirty is 0x12, which matches 0x12, so with z() true only N()
                // runs; dirty 2 or 4 builds the body.
                val dirty = if (mask and 0x6 == 0) {
                    mask or (if (composer.f(boxScope)) 4 else 2)
                } else changed
                if (dirty and 0x13 == 0x12 && composer.z()) {
                    composer.N()
                } else {
                    val workflow = activity as Workflow
                    // A null display name becomes an empty string before it reaches b.a.
                    val name = workflow.displayConfiguration.name ?: ""
                    val enabled = (label as androidx.compose.runtime.Z<*>).value as Boolean
                    // The second size value scales with boxScope.b(): a b() of 200 gives 20. The
                    // width factor stays fixed at 0.85.
                    val modifier = androidx.compose.foundation.layout.t0.h(
                        androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 0.85f),
                        boxScope.b() * 0.1f,
                        0.0f,
                        2
                    )
                    composer.T(219152866)

                    // Five captured inputs are checked with h or f. Any true result, or l.a being
                    // stored, rebuilds WorkflowClickAction from the current arguments.
                    var needsNewHandler = composer.h(loginLauncher as kotlinx.coroutines.C)
                    needsNewHandler = needsNewHandler or composer.f(state as () -> Unit)
                    needsNewHandler = needsNewHandler or composer.h(scope as (Any?, Any?) -> Unit)
                    needsNewHandler = needsNewHandler or composer.h(workflow)
                    needsNewHandler = needsNewHandler or composer.f(handler as (Any?) -> Unit)

                    var callback = composer.I()
                    if (needsNewHandler || callback === androidx.compose.runtime.l.a) {
                        callback = WorkflowClickAction(
                            label as androidx.compose.runtime.Z<*>,
                            state as () -> Unit,
                            handler as (Any?) -> Unit,
                            scope as (Any?, Any?) -> Unit,
                            loginLauncher as kotlinx.coroutines.C,
                            workflow
                        )
                        composer.d0(callback)
                    }
                    val onItemClicked = callback as () -> Unit
                    composer.p(false)

                    val cost = workflow.cost
                    com.meituan.android.common.metricx.utils.b.a(name, cost, modifier, enabled, onItemClicked, composer, 6)
                }
            }
            else -> {
                val lazyItemScope = itemScope as androidx.compose.foundation.lazy.d
                val composer = rawComposer as androidx.compose.runtime.p
                val flags = (rawChanged as Number).toInt()
                if ((flags and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val value = (activity as androidx.compose.runtime.Z<*>).value as String
                    composer.T(-876962394)
                    val viewModel = handler as ProfileEditViewModel
                    val viewModelChanged = composer.h(viewModel)
                    val reporter = state as StatisticsReporter
                    val inputsChanged = viewModelChanged or composer.h(reporter)
                    var cached = composer.I()
                    // The change callback depends only on viewModel and reporter, with tag 2. A
                    // new String in activity is passed as value but does not rebuild the callback.
                    if (inputsChanged || cached === androidx.compose.runtime.l.a) {
                        cached = ProfileFieldAction(viewModel, reporter, 2)
                        composer.d0(cached)
                    }
                    val onValueChange = cached as (Any?) -> Unit
                    composer.p(false)
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.d(
                        value,
                        onValueChange,
                        (loginLauncher as androidx.compose.runtime.Z<*>).value as Boolean,
                        (scope as androidx.compose.runtime.Z<*>).value as String,
                        (label as androidx.compose.runtime.Z<*>).value as String,
                        composer,
                        0
                    )
                }
            }
        }
    }
}
