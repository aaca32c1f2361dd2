/*
 * Builds Compose buttons, a background and a workflow screen. showPublishButton and
 * showGenerateOnlyButton differ in label, report id, colors and border, and both delegate to
 * CreationActionButton. That function joins a coroutine scope, a statistics reporter, a remembered
 * per-button state and the group-wide enabled flag into one LaunchTask click handler.
 * CreationButtonGroup keeps the flag and its setter in its own state and provides them through
 * LocalButtonsEnabled and LocalSetButtonsEnabled to the ToolbarContent composed inside it. Most
 * functions fold their argument checks into dirty bits, skip work when every check reports no
 * difference, and then store a restart lambda built from their arguments.
 */
@file:JvmName("CreationButtons")

package compose.creation

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.k0
import androidx.compose.foundation.layout.t0
import androidx.compose.material3.y0
import androidx.compose.runtime.g0
import androidx.compose.runtime.j0
import models.Workflow
import unnamed.ComposeHelpers
import unnamed.NavigationAction
import unnamed.ProviderFactory
import unnamed.ScreenContentLambda
import unnamed.SwitchedFunction0
import utils.StatisticsReporter
import viewmodels.UploadViewModel

// Whether the creation buttons are currently clickable.
val LocalButtonsEnabled = androidx.compose.runtime.z(ProviderFactory(24))

// Setter that lets a button enable or disable all creation buttons.
val LocalSetButtonsEnabled = androidx.compose.runtime.z(ProviderFactory(25))

/**
 * Draws the filled button with its own label and report id, which CreationActionButton fills in.
 * onButtonClick is wrapped in a remembered NavigationAction that is rebuilt only when its dirty
 * slot reports a change. Every other argument goes straight through to CreationActionButton.
 */
fun showPublishButton(
    changed: Int,
    composer: androidx.compose.runtime.p,
    modifier: androidx.compose.ui.q,
    inputText: String,
    params: Map<*, *>,
    onButtonClick: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onNavigateToProfile: (Any?) -> Unit,
    isLoggedIn: Boolean
) {
    composer.V(263380846)
    // Each argument owns a pair of bits: the higher bit when its composer check returns true,
    // otherwise the lower one. isLoggedIn uses 4/2, onButtonClick 32/16, modifier 256/128, params
    // 2048/1024, inputText 16384/8192, onNavigate 131072/65536 and onNavigateToProfile
    // 1048576/524288.
    val dirty = changed or (if (composer.g(isLoggedIn)) 4 else 2) or (if (composer.h(onButtonClick)) 32 else 16) or
            (if (composer.f(modifier)) 256 else 128) or (if (composer.h(params)) 2048 else 1024) or
            (if (composer.f(inputText)) 16384 else 8192) or (if (composer.h(onNavigate)) 131072 else 65536) or
            (if (composer.h(onNavigateToProfile)) 1048576 else 524288)
    // 0x92493 keeps bit 0 and the lower bit of every pair, and 599186 is the same mask without bit
    // 0. Equality therefore needs all seven checks to have taken their lower value and bit 0 to be
    // clear. If composer.h(onButtonClick) returns true, dirty carries 32 instead of 16, bit 4 is
    // missing, and the button is drawn again, unless changed itself already supplied 16.
    if ((0x92493 and dirty) == 599186 && composer.z()) {
        composer.N()
    } else {
        val empty = androidx.compose.runtime.l.a
        composer.T(-1670461119)
        // (dirty and 0x70) equals 32 only when the onButtonClick check set its higher bit. A new
        // NavigationAction is then stored in place of the one kept from the previous pass.
        val clickChanged = (dirty and 0x70) == 32
        var rememberedClick = composer.I()
        if (clickChanged || rememberedClick === empty) {
            rememberedClick = NavigationAction(onButtonClick, 6)
            composer.d0(rememberedClick)
        }
        val onClick = rememberedClick as () -> Unit
        composer.p(false)
        val contentPadding: k0 = androidx.compose.material3.o.a
        val colors = androidx.compose.material3.o.a(androidx.compose.ui.graphics.K.e(4285595645L),
                0L, androidx.compose.ui.graphics.K.e(4285595645L), 0L, composer, 10)
        val textColor = androidx.compose.ui.graphics.K.e(4280361249L)
        val shifted = dirty shl 6
        // The flag is rebuilt for CreationActionButton's own slot layout. Shifting by 3 moves the
        // isLoggedIn bits into 0x70. 0x186 fills the label and reportId slots, so the callee never
        // checks those fixed strings. The params and inputText bits already sit in the callee's
        // positions. Shifting by 12 moves the modifier bits to 0x380000, and shifting by 6 moves
        // onNavigate and onNavigateToProfile to 0x1c00000 and 0xe000000. The onClick and colors
        // slots stay zero, so the callee checks them itself.
        CreationActionButton("\u751f\u6210\u5e76\u53d1\u5e03", isLoggedIn, "b_gn06_4j6be3fn_mc", params, inputText, onClick,
                modifier, onNavigate, onNavigateToProfile, colors, textColor, composer,
                ((dirty shl 3) and 0x70) or 0x186 or (dirty and 0x1c00) or (0xe000 and dirty) or
                        ((dirty shl 12) and 0x380000) or (0x1c00000 and shifted) or (shifted and 0xe000000))
    }
    // When composer.t() returns an object, its d field receives a ToggleLambda holding the same
    // arguments and the original changed value, not dirty.
    val scope = composer.t()
    if (scope != null) {
        scope.d = ToggleLambda(isLoggedIn, onButtonClick as Function1<Any?, Any?>, modifier, params, inputText,
                onNavigate as Function1<Any?, Any?>, onNavigateToProfile as Function1<Any?, Any?>, changed)
    }
}

/**
 * Draws the second button. Its background is transparent, its text and 1-wide border use one K.e
 * color, and its click is a NavigationAction of kind 5 rather than 6. Apart from that, it follows
 * showPublishButton's steps.
 */
fun showGenerateOnlyButton(
    changed: Int,
    composer: androidx.compose.runtime.p,
    modifier: androidx.compose.ui.q,
    inputText: String,
    params: Map<*, *>,
    onButtonClick: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onNavigateToProfile: (Any?) -> Unit,
    isLoggedIn: Boolean
) {
    composer.V(-167220070)
    // The slot order differs from showPublishButton: params takes 256/128, inputText 2048/1024 and
    // modifier 16384/8192. The skip mask and the remembered click therefore read different bit
    // positions for the same names.
    val dirty = changed or (if (composer.g(isLoggedIn)) 4 else 2) or (if (composer.h(onButtonClick)) 32 else 16) or
            (if (composer.h(params)) 256 else 128) or (if (composer.f(inputText)) 2048 else 1024) or
            (if (composer.f(modifier)) 16384 else 8192) or (if (composer.h(onNavigate)) 131072 else 65536) or
            (if (composer.h(onNavigateToProfile)) 1048576 else 524288)
    if ((dirty and 0x92493) == 599186 && composer.z()) {
        composer.N()
    } else {
        val empty = androidx.compose.runtime.l.a
        val textColor = androidx.compose.ui.graphics.K.e(4285595645L)
        composer.T(1558869002)
        val clickChanged = (dirty and 0x70) == 32
        var rememberedClick = composer.I()
        if (clickChanged || rememberedClick === empty) {
            rememberedClick = NavigationAction(onButtonClick, 5)
            composer.d0(rememberedClick)
        }
        val onClick = rememberedClick as () -> Unit
        composer.p(false)
        val shape: androidx.compose.foundation.shape.e = androidx.compose.foundation.shape.f.a(90)
        val borderBrush = androidx.compose.ui.graphics.f0(textColor)
        // A new modifier is built here, so the modifier bits from dirty are not forwarded.
        // CreationActionButton compares borderedModifier itself, because its modifier slot arrives
        // as zero.
        val borderedModifier = modifier.h(BorderModifierNodeElement(1, borderBrush, shape))
        val contentPadding: k0 = androidx.compose.material3.o.a
        val transparent = androidx.compose.ui.graphics.A.g
        val colors = androidx.compose.material3.o.a(transparent, 0L, transparent, 0L, composer, 10)
        val shiftedBy3 = dirty shl 3
        val shiftedBy6 = dirty shl 6
        // Shifting by 3 and masking with 0x70, 0x1c00 and 0xe000 moves the isLoggedIn, params and
        // inputText pairs into the callee's slots. For example, the params bits 7 to 9 become bits
        // 10 to 12. 0x186 again fills the label and reportId slots.
        CreationActionButton("\u4ec5\u751f\u6210", isLoggedIn, "b_gn06_g3scj0zm_mc", params, inputText, onClick,
                borderedModifier, onNavigate, onNavigateToProfile, colors, textColor, composer,
                (shiftedBy3 and 0xe000) or ((shiftedBy3 and 0x70) or 0x186 or (shiftedBy3 and 0x1c00)) or
                        (0x1c00000 and shiftedBy6) or (shiftedBy6 and 0xe000000))
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ToggleLambda(isLoggedIn, onButtonClick as Function1<Any?, Any?>, params, inputText, modifier,
                onNavigate as Function1<Any?, Any?>, onNavigateToProfile as Function1<Any?, Any?>, changed)
    }
}

/**
 * Draws one button through y0.a. Its click handler is a remembered LaunchTask that receives the
 * coroutine scope, the reporter, reportId, params, inputText, the caller's callbacks, the shared
 * setter, buttonState and isLoggedIn. The enabled flag and its setter come from the composition
 * locals, so a button composed outside CreationButtonGroup gets whatever those locals hold by
 * default.
 */
fun CreationActionButton(
    label: String,
    isLoggedIn: Boolean,
    reportId: String,
    params: Map<*, *>,
    inputText: String,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.q,
    onNavigate: (Any?) -> Unit,
    onNavigateToProfile: (Any?) -> Unit,
    colors: androidx.compose.material3.n,
    textColor: Long,
    composer: androidx.compose.runtime.p,
    changed: Int
) {
    composer.V(-1962752260)
    var dirty: Int
    // A slot is checked only when changed leaves both of its bits at zero. Callers that already
    // know a value pass bits there and spare the check. For example, with the 0x186 flag from both
    // buttons above, label and reportId are never compared.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isLoggedIn)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(reportId)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(params)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(inputText)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onNavigate)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(onNavigateToProfile)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.f(colors)) 536870912 else 268435456)
    }
    // 306783378 is 0x12492493 minus bit 0, so the pattern matches the one in showPublishButton
    // across ten slots. The colors slot uses bits 28 and 29.
    if ((dirty and 0x12492493) == 306783378 && composer.z()) {
        composer.N()
    } else {
        val empty = androidx.compose.runtime.l.a
        val reporter: StatisticsReporter = android.support.v4.media.session.f.D(composer, 0, 1)
        composer.T(985134279)
        var rememberedState = composer.I()
        if (rememberedState === empty) {
            // Created once with null and kept for this call site. It goes both to LaunchTask and
            // to CreationButtonLabel, so the click handler and the label share it.
            rememberedState = androidx.compose.runtime.d.N(null, androidx.compose.runtime.U.f)
            composer.d0(rememberedState)
        }
        val buttonState = rememberedState as androidx.compose.runtime.Z<*>
        composer.p(false)
        val cachedScope = composer.I()
        val coroutineScope: io.ktor.http.cio.a = ((if (cachedScope === empty)
            ComposeHelpers.rememberScopeHolder(androidx.compose.runtime.d.A(kotlin.coroutines.EmptyCoroutineContext, composer), composer)
        else cachedScope) as androidx.compose.runtime.y).a
        // Both locals are read on every pass. A change made by one button through the setter
        // therefore reaches every button under the same CreationButtonGroup.
        val enabled = composer.k(LocalButtonsEnabled) as Boolean
        val setButtonsEnabled = composer.k(LocalSetButtonsEnabled) as (Any?) -> Unit
        val heightModifier = t0.f(modifier, 60)
        val shape: androidx.compose.foundation.shape.e = androidx.compose.foundation.shape.f.a(90)
        composer.T(985142510)
        // Boolean or is not short-circuit, so every composer check here runs on each pass. The
        // reportId term needs exactly 256 in the slot. With the 0x180 that both buttons pass,
        // (dirty and 0x380) is 384, so a reportId never rebuilds the handler. The other slot terms
        // test for the higher bit of onClick, inputText, onNavigate, onNavigateToProfile and
        // isLoggedIn.
        val invalid = ((dirty and 0x380) == 256) or (composer.h(coroutineScope) or composer.h(reporter)) or
                composer.h(params) or ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072) or
                composer.f(setButtonsEnabled) or ((dirty and 0x1c00000) == 8388608) or
                ((dirty and 0xe000000) == 67108864) or ((dirty and 0x70) == 32)
        var rememberedClick = composer.I()
        if (invalid || rememberedClick === empty) {
            // Each callback is wrapped in an anonymous Function0 or Function1 that only forwards
            // the call, so LaunchTask receives those types whatever the callers passed.
            rememberedClick = LaunchTask(coroutineScope, reporter, reportId, params, inputText,
                    object : Function0<Any?> { override fun invoke(): Any? = (onClick as () -> Any?)() },
                    object : Function1<Any?, Any?> { override fun invoke(value: Any?): Any? = setButtonsEnabled(value) },
                    buttonState, object : Function1<Any?, Any?> { override fun invoke(value: Any?): Any? = onNavigate(value) },
                    object : Function1<Any?, Any?> { override fun invoke(value: Any?): Any? = onNavigateToProfile(value) }, isLoggedIn)
            composer.d0(rememberedClick)
        }
        val handleClick = rememberedClick as () -> Unit
        composer.p(false)
        // (dirty shr 15) and 0xe000 moves the colors bits 28 to 30 down to 13 to 15, and the flag
        // also sets 0x30000000.
        y0.a(handleClick, heightModifier, enabled, shape, colors, null, null, null, null,
                androidx.compose.runtime.internal.f.b(306765548, CreationButtonLabel(label, textColor, buttonState), composer),
                composer, ((dirty shr 15) and 0xe000) or 0x30000000, 480)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = CreationActionButtonRestart(label, isLoggedIn, reportId, params, inputText, onClick, modifier,
                onNavigate, onNavigateToProfile, colors, textColor, changed)
    }
}

/**
 * Draws a button whose third y0.a argument is fixed to false, in the position where
 * CreationActionButton passes the shared enabled flag. Its click is a SwitchedFunction0 of kind 6
 * holding the reporter and onClick. That object is rebuilt only when composer.h(reporter) is true
 * or the onClick slot shows 32.
 */
fun PrimaryActionButton(
    modifier: androidx.compose.ui.q,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.p,
    changed: Int
) {
    composer.V(518352007)
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.z()) {
        composer.N()
    } else {
        val reporter: StatisticsReporter = android.support.v4.media.session.f.D(composer, 0, 1)
        val heightModifier = t0.f(modifier, 60)
        val contentPadding: k0 = androidx.compose.material3.o.a
        val colors = androidx.compose.material3.o.a(androidx.compose.ui.graphics.K.e(4285595645L),
                0L, androidx.compose.ui.graphics.K.e(4285595645L), 0L, composer, 10)
        val shape: androidx.compose.foundation.shape.e = androidx.compose.foundation.shape.f.a(90)
        composer.T(2051718882)
        val invalid = composer.h(reporter) or ((dirty and 0x70) == 32)
        var rememberedClick = composer.I()
        if (invalid || rememberedClick === androidx.compose.runtime.l.a) {
            rememberedClick = SwitchedFunction0(6, reporter, onClick)
            composer.d0(rememberedClick)
        }
        val handleClick = rememberedClick as () -> Unit
        composer.p(false)
        y0.a(handleClick, heightModifier, false, shape, colors, null, null, null, null,
                CreationComposables.actionButtonLabel, composer, 805306368, 484)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = compose.ModifiedContent(modifier, onClick as Function0<Any?>, changed, 1)
    }
}

/**
 * Resolves the UploadViewModel, then composes ScreenContentLambda inside CreationBackground. A
 * non-null viewModel argument is replaced whenever the creation branch runs. The restart lambda
 * receives resolvedViewModel, so a restarted pass gets the resolved model as its argument instead
 * of the original one.
 */
fun showWorkflowScreen(
    workflow: Workflow,
    viewModel: UploadViewModel?,
    modifier: androidx.compose.ui.q,
    inputText: String,
    params: Map<*, *>,
    onButtonClick: (Any?) -> Unit,
    composer: androidx.compose.runtime.p,
    changed: Int
) {
    composer.V(1645985619)
    // 0x10 is always set, so the viewModel slot is never compared. The modifier slot is never
    // checked, so the skip test can match 0x12492 only if changed itself supplies bit 7.
    val dirtyStart = (if (composer.h(workflow)) 4 else 2) or changed or 0x10
    val dirtyMiddle = (if ((changed and 0xc00) == 0) dirtyStart or (if (composer.f(inputText)) 2048 else 1024)
    else dirtyStart) or (if (composer.h(params)) 16384 else 8192)
    var currentViewModel = viewModel
    val resolvedViewModel: UploadViewModel?
    if (((if ((0x30000 and changed) == 0) dirtyMiddle or (if (composer.h(onButtonClick)) 131072 else 65536)
            else dirtyMiddle) and 0x12493) == 74898 && composer.z()) {
        composer.N()
        resolvedViewModel = currentViewModel
    } else {
        composer.P()
        // When bit 0 of changed is set and composer.y() returns false, creation is skipped, and
        // the viewModel passed in is kept.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.N()
        } else {
            val empty = androidx.compose.runtime.l.a
            // The view model is keyed by the workflow id.
            val key = workflow.id.toString()
            composer.T(-1724993837)
            val workflowChanged = composer.h(workflow)
            var rememberedParameters = composer.I()
            // The parameters supplier built from workflow is replaced only when
            // composer.h(workflow) is true. Otherwise the stored supplier is reused.
            if (workflowChanged || rememberedParameters === empty) {
                rememberedParameters = androidx.room.coroutines.d(14, workflow)
                composer.d0(rememberedParameters)
            }
            val parameters = rememberedParameters as () -> Any?
            composer.p(false)
            composer.U(-924953623)
            val owner: androidx.lifecycle.f0? = androidx.lifecycle.viewmodel.compose.b.a(composer)
            // Without a ViewModelStoreOwner, the call ends here with IllegalStateException, and no
            // view model is created.
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = kotlin.reflect.F.k(owner)
            val koinScope: org.koin.core.scope.a = org.koin.compose.a.a(composer)
            // Koin looks the instance up in the owner's viewModelStore under the key. For example,
            // a workflow id of 7 yields the key "7", so two workflows with equal ids share one
            // store entry.
            val created: androidx.lifecycle.Y = org.koin.core.instance.c.F(UploadViewModel::class,
                    owner.viewModelStore, key, extras, koinScope, parameters)
            composer.p(false)
            currentViewModel = created as UploadViewModel
        }
        resolvedViewModel = currentViewModel
        composer.q()
        CreationBackground(androidx.compose.runtime.internal.f.b(-949933579,
                ScreenContentLambda(resolvedViewModel, modifier, inputText, params, onButtonClick, 1), composer),
                composer, 6)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = compose.DelegatingContent(workflow, resolvedViewModel, modifier, inputText, params,
                loweredK(onButtonClick), changed)
    }
}

/**
 * Lays out a node whose modifier chain applies t0.e, t0.r and a K.e background color. A fixed
 * coil3 image is composed first and content second, so the content is composed after the image.
 * Only bit 1 of changed set, with bit 0 clear, can lead to a skip.
 */
fun CreationBackground(
    content: androidx.compose.runtime.internal.a,
    composer: androidx.compose.runtime.p,
    changed: Int
) {
    composer.V(369963221)
    if ((changed and 3) == 2 && composer.z()) {
        composer.N()
    } else {
        val companion = androidx.compose.ui.n.b
        val backgroundModifier = androidx.compose.foundation.p.f(t0.r(t0.e(companion, 1.0f)),
                androidx.compose.ui.graphics.K.e(4280361249L), androidx.compose.ui.graphics.K.a_3)
        val measurePolicy: androidx.compose.ui.layout.S = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
        val compositeKeyHash = composer.P
        val localMap: g0 = composer.m()
        val materializedModifier = androidx.compose.ui.a.c(composer, backgroundModifier)
        val nodeFactory = androidx.compose.ui.node.j.b
        composer.X()
        // composer.O selects between composer.l(nodeFactory) and composer.g0(). The following W
        // calls then set the measure policy, the local map and the modifier on whichever node
        // results.
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
        androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
        val setCompositeKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j.g
        // The hash is rewritten when composer.O is true or the stored value differs. An unchanged
        // hash on a later pass leaves the node alone.
        if (composer.O || composer.I() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.d.W(composer, materializedModifier, androidx.compose.ui.node.j.d)
        coil3.compose.l.a("https://images.example/creation/background.png", null,
                androidx.compose.foundation.layout.v.a.a(t0.e(companion, 1.0f), androidx.compose.ui.b.h), null,
                androidx.compose.ui.layout.p.c, composer, 1572918, 1976)
        // Called last, after the image, with the content lambda and true.
        ComposeHelpers.invokeContentAndEndNode(6, content, composer, true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = compose.adaptive.PageLambda(content, changed, 1)
    }
}

/**
 * Owns the enabled flag shared by the buttons. It lays out ToolbarContent through y.a with 20
 * spacing and provides the flag and its setter to it. The callbacks are passed through loweredK
 * and loweredA, so the content and the restart lambda receive Function1 and Function0 values.
 */
fun CreationButtonGroup(
    isLoggedIn: Boolean,
    onButtonClick: (Any?) -> Unit,
    onAction: () -> Unit,
    modifier: androidx.compose.ui.q,
    onNavigate: (Any?) -> Unit,
    inputText: String,
    params: Map<*, *>,
    onNavigateToProfile: (Any?) -> Unit,
    composer: androidx.compose.runtime.p,
    changed: Int
) {
    composer.V(1731903875)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(isLoggedIn)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onButtonClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onNavigate)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(inputText)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(params)) 1048576 else 524288)
    }
    if (((if ((0xc00000 and changed) == 0) dirty or (if (composer.h(onNavigateToProfile)) 8388608 else 4194304)
            else dirty) and 0x492493) == 4793490 && composer.z()) {
        composer.N()
    } else {
        val empty = androidx.compose.runtime.l.a
        val arrangement: androidx.compose.foundation.layout.g = androidx.compose.foundation.layout.k.g(20)
        val companion = androidx.compose.ui.n.b
        val measurePolicy = androidx.compose.foundation.layout.y.a(arrangement,
                androidx.compose.ui.b.m, composer, 6)
        val compositeKeyHash = composer.P
        val localMap: g0 = composer.m()
        val materializedModifier = androidx.compose.ui.a.c(composer, companion)
        val nodeFactory = androidx.compose.ui.node.j.b
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
        androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
        val setCompositeKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j.g
        if (composer.O || composer.I() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.d.W(composer, materializedModifier, androidx.compose.ui.node.j.d)
        composer.T(-1715117688)
        var rememberedState = composer.I()
        if (rememberedState === empty) {
            // Starts as TRUE and is created only once per call site. A later pass keeps whatever
            // value the setter last stored.
            rememberedState = androidx.compose.runtime.d.N(java.lang.Boolean.TRUE, androidx.compose.runtime.U.f)
            composer.d0(rememberedState)
        }
        val enabledState = rememberedState as androidx.compose.runtime.Z<*>
        var rememberedSetter = com.huawei.hms.adapter.a.l(composer, false, -1715115049)
        if (rememberedSetter === empty) {
            rememberedSetter = compose.StateSetter(11, enabledState as androidx.compose.runtime.Z<Any?>)
            composer.d0(rememberedSetter)
        }
        val setEnabled = rememberedSetter as (Any?) -> Unit
        composer.p(false)
        val value = enabledState.value as Boolean
        // The current value, not the state object, is provided. A call to setEnabled changes
        // enabledState, and on a following pass the new value is provided to every reader.
        val providedValues: Array<j0> = arrayOf(
                LocalButtonsEnabled.a(value),
                LocalSetButtonsEnabled.a(setEnabled)
        )
        // The flag 56 and the group key 1932444685 are fixed. ToolbarContent receives the
        // callbacks in the wrapped forms made by loweredK and loweredA.
        androidx.compose.runtime.d.b(providedValues,
                androidx.compose.runtime.internal.f.b(1932444685,
                        ToolbarContent(isLoggedIn, loweredK(onButtonClick), modifier, params, inputText,
                                loweredK(onNavigate), loweredK(onNavigateToProfile),
                                loweredA(onAction)), composer), composer,
                56)
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SwitchableLambda(isLoggedIn, loweredK(onButtonClick), loweredA(onAction),
                modifier, loweredK(onNavigate), inputText, params, loweredK(onNavigateToProfile), changed)
    }
}

/** A Kotlin function (a function reference, a lambda) as the lowered code's one-argument function type k. */
@Suppress("UNCHECKED_CAST")
private fun loweredK(f: (Any?) -> Any?): Function1<Any?, Any?> =
    f as? Function1<Any?, Any?> ?: object : Function1<Any?, Any?> { override fun invoke(value: Any?): Any? = f(value) }

/** A Kotlin function of no argument as the lowered code's function type a. */
private fun loweredA(f: () -> Any?): Function0<Any?> =
    f as? Function0<Any?> ?: object : Function0<Any?> { override fun invoke(): Any? = f() }

/**
 * The composition local that the upload status collector (UploadStatusCollector) reads before it
 * sets the status text, and whose value it never uses: taken as the group's enabled flag.
 */
@JvmField val statusLocal = LocalButtonsEnabled

/**
 * A form's selection field (FormLambda restarts it), lost from CreationButtons: its label and its
 * value (the hint while none is chosen); a click opens the choice, and each item's key, when
 * chosen, is handed to onSelect (unnamed.PlainScreens.part).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SelectionField(
    label: String, enabled: Boolean, hint: String?, items: Map<*, *>, value: String?, onClick: Function0<*>,
    modifier: androidx.compose.ui.q?, onSelect: Function1<*, *>, onToggle: Function1<*, *>, colors: androidx.compose.material3.n?,
    shape: Long, composer: androidx.compose.runtime.p, changed: Int,
) = unnamed.PlainScreens.part("selectionField", listOf(label, value ?: hint), "onClick" to onClick,
    *items.keys.map { key -> "$key" to { (onSelect as Function1<Any?, Any?>).invoke(key) } }.toTypedArray())
