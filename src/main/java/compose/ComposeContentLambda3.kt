/*
 * Packs four composable content lambdas into one Function3 class: the integer id, set by whichever
 * public constructor is used, picks the branch that invoke runs. Each branch casts its three
 * arguments to a receiver object, a composer of type p and an Int of change bits. When the
 * resulting mask and composer.z() allow, it calls composer.N() and emits nothing. Otherwise, id 0
 * builds a description form with a starred title, a text field and a submit button. Id 1 builds a
 * themed text field plus a popup driven by expandedState, id 2 shows a bottom sheet capped at 88%
 * of xmg.b(), and id 3 renders a nickname field. Callbacks are cached through composer.I()/d0 and
 * rebuilt only when their captured inputs report a change.
 */
package compose

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.M1
import androidx.compose.material3.N1
import androidx.compose.material3.S1
import androidx.compose.material3.h3
import androidx.compose.material3.l3
import androidx.compose.material3.q3
import androidx.compose.material3.r2
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import androidx.compose.runtime.Z
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.A
import androidx.compose.ui.n
import compose.creation.PreviewLambdas
import compose.gallery.publish.PlaceholderModifierContent
import compose.personal.NicknameFieldHandler
import kotlinx.coroutines.CoroutineScope
import models.Task
import repositories.UserRepository
import unnamed.ComposeHelpers
import utils.StatisticsReporter
import viewmodels.ProfileEditViewModel
import viewmodels.TaskListViewModel
import viewmodels.TextInputState

/**
 * The four captured slots are untyped, and each branch of invoke casts them back to the types its
 * own constructor accepted. Pairing a constructor with the wrong id would therefore fail with a
 * ClassCastException on the first invoke.
 */
class ComposeContentLambda3 private constructor(
    @JvmField val id: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Maps to id 0. The parameter order differs from the slot order, so captured2 (the Z state)
     * and captured3 (the callback) are swapped into place by name, not by position.
     */
    constructor(captured1: UserRepository, captured3: () -> Unit, captured4: r2, captured2: Z<*>) :
            this(0, captured1, captured2, captured3, captured4)

    /**
     * Maps to id 1: captured1 is the text shown in the field, captured2 the expanded flag,
     * captured3 the popup items and captured4 the input state.
     */
    constructor(captured1: String, captured2: Z<*>, captured3: List<*>, captured4: TextInputState) :
            this(1, captured1, captured2, captured3, captured4)

    /**
     * Maps to id 3, which invoke handles in its else branch. Because id 2 is skipped here,
     * constructor order does not match branch order.
     */
    constructor(captured1: ProfileEditViewModel, captured3: StatisticsReporter, captured2: Z<*>, captured4: Z<*>) :
            this(3, captured1, captured2, captured3, captured4)

    /**
     * Maps to id 2: captured3 is passed first to b1.a, captured1 and captured4 feed the sheet
     * content, and captured2 is the list view model.
     */
    constructor(captured3: () -> Unit, captured1: Task, captured4: List<*>, captured2: TaskListViewModel) :
            this(2, captured1, captured2, captured3, captured4)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(viewModel1: Any?, viewModel2: Any?, viewModel3: Any?) {
        // Each cached value below is checked against this marker: a slot read from composer.I()
        // that equals it has never been filled, so a fresh object is created and stored with
        // composer.d0.
        val emptySlot = androidx.compose.runtime.l.a
        // Public constructors only ever produce ids 0 to 3. The else branch therefore serves id 3,
        // and would also serve any other id passed to the private constructor.
        when (id) {
            0 -> {
                val viewModel1Local = viewModel1 as androidx.compose.foundation.layout.j0
                val composer = viewModel2 as p
                val changed = (viewModel3 as Number).toInt()
                // If neither bit of 6 is set, the receiver's status is computed here: 4 when
                // composer.f(receiver) is true, 2 otherwise. For example, changed = 0 with f false
                // gives dirty = 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.f(viewModel1Local)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when the masked bits equal exactly 18 and composer.z()
                // is true. For example, dirty 18 gives 18 and 19 = 18, so it may skip, while dirty
                // 2 gives 2, which never matches, so the UI is always built.
                if ((dirty and 19) == 18 && composer.z()) {
                    composer.N()
                } else {
                    // The scope is resolved on the first pass, or whenever composer.f reports a
                    // change for the scope or for the null parameters. On later passes the value
                    // already cached in the slot is reused, so the same CoroutineScope survives
                    // recomposition.
                    val localKoinScope = ComposeHelpers.rememberKoinScope(composer, -1168520582, composer, 855681850)
                    val parametersChanged = composer.f(null)
                    val scopeKey = composer.f(localKoinScope) or parametersChanged
                    val nextVal = composer.I()
                    val injectedRepo = if (scopeKey || nextVal == emptySlot) {
                        ComposeHelpers.resolveFromKoin(
                            kotlin.jvm.internal.y.a,
                            CoroutineScope::class.java,
                            localKoinScope,
                            null,
                            composer
                        )
                    } else {
                        nextVal
                    }
                    // The two p(false) calls pair with the groups opened inside rememberKoinScope,
                    // so removing either one would unbalance the composer's group structure.
                    composer.p(false)
                    composer.p(false)
                    val coroutineScope = injectedRepo as CoroutineScope

                    // The receiver's insets are applied first, then 16 horizontally and 32
                    // vertically as padding arguments. Everything in this column shares the 16
                    // spacing value.
                    val modifier = androidx.compose.foundation.layout.b.r(n.b, viewModel1Local)
                    val spacing = 16f
                    val horizontalPadding = androidx.compose.foundation.layout.b.t(modifier, spacing, 32f)
                    val columnPolicy = androidx.compose.foundation.layout.y.a(
                        androidx.compose.foundation.layout.k.c,
                        androidx.compose.ui.b.n,
                        composer,
                        48
                    )
                    // This sequence creates or reuses a node, then writes the column policy, the
                    // local map, the key hash and the modifier in that order. Its matching close
                    // is the composer.p(true) at the end of this branch.
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val boxModifier = androidx.compose.ui.a.c(composer, horizontalPadding)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    composer.X()
                    // composer.O selects the first-time path through l(nodeFactory); otherwise
                    // g0() is taken. The hash is also rewritten when the value read back from I()
                    // differs.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, columnPolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, boxModifier, androidx.compose.ui.node.j.d)

                    // Title with a highlighted asterisk marking the field as required
                    val titleBuilder = androidx.compose.ui.text.c()
                    titleBuilder.c("举报描述（必填）")
                    val asteriskStyle = androidx.compose.ui.text.D(
                        A.e, 0L, null, null, null, null,
                        null, 0L, null, null, null, 0L, null, null, 65534
                    )
                    // start is read before "*" is appended, and the style range is pushed onto
                    // both e and b. The star is therefore the only text carrying asteriskStyle,
                    // not the title text in front of it.
                    val start = titleBuilder.a.length
                    val styleRange = androidx.compose.ui.text.b(asteriskStyle, start, 0, 12)
                    val styleStack = titleBuilder.e
                    styleStack.add(styleRange)
                    titleBuilder.b.add(styleRange)
                    val index = styleStack.size - 1
                    // The finally block guarantees that e(index) runs even if appending throws, so
                    // the pushed style entry is always popped and the builder stays usable for
                    // g().
                    try {
                        titleBuilder.c("*")
                    } finally {
                        titleBuilder.e(index)
                    }
                    val title = titleBuilder.g()
                    // The typography comes from a composition-local read, so it follows whatever
                    // theme the caller provides. The title is aligned through
                    // HorizontalAlignElement.
                    val typography = (composer.k(u3.a) as t3).h
                    q3.c(
                        title, HorizontalAlignElement(androidx.compose.ui.b.m), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, typography, composer, 0, 131068
                    )
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.f(n.b, spacing))

                    // The description state starts as an empty string on the first composition and
                    // is kept across recompositions, so typed text survives until this part of the
                    // tree leaves composition.
                    composer.T(-2085720200)
                    var descriptionSlot = composer.I()
                    val policy = androidx.compose.runtime.U.f
                    if (descriptionSlot == emptySlot) {
                        descriptionSlot = androidx.compose.runtime.d.N("", policy)
                        composer.d0(descriptionSlot)
                    }
                    val descriptionState = descriptionSlot as Z<String>
                    composer.p(false)

                    // The background color is A.d_3 with its alpha set to 0.12, drawn in a shape
                    // read from N1.a. The field spans the full width through the 1.0f fraction.
                    val accentedModifier = androidx.compose.foundation.p.f(
                        androidx.compose.foundation.layout.t0.e(n.b, 1.0f),
                        A.b(A.d_3, 0.12f),
                        (composer.k(N1.a) as M1).b
                    )
                    composer.T(-2085712609)
                    var focusSlot = composer.I()
                    if (focusSlot == emptySlot) {
                        // The focus callback writes into captured2, which is the constructor's Z
                        // state. Code outside this lambda that holds that same state can therefore
                        // observe focus changes.
                        focusSlot = StateSetter(0, captured2 as Z<Any?>)
                        composer.d0(focusSlot)
                    }
                    val onFocusChanged = focusSlot as (Any?) -> Unit
                    composer.p(false)
                    val focusModifier = androidx.compose.ui.focus.a.v(accentedModifier, onFocusChanged)
                    val description = descriptionState.value
                    composer.T(-2085705402)
                    var valueChangeSlot = composer.I()
                    if (valueChangeSlot == emptySlot) {
                        // Each edit goes through StateSetter into descriptionState. The next
                        // recomposition reads the new value into description and re-evaluates
                        // canSubmit.
                        valueChangeSlot = StateSetter(1, descriptionState as Z<Any?>)
                        composer.d0(valueChangeSlot)
                    }
                    val inputChangedCallback = valueChangeSlot as (Any?) -> Unit
                    composer.p(false)
                    l3.a(
                        description, inputChangedCallback, focusModifier, false, false, null, null,
                        ComposableLambdaHolderB.lambdaC, null, null, null, null, null, 10, 10, null,
                        null, composer, 12582960, 905969664, 0, 7602040
                    )
                    // The 1.0f weight makes this spacer take up the remaining column height, which
                    // pushes the button and the final spacer to the bottom.
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.B.a(n.b, 1.0f))

                    composer.T(-2085700421)
                    var submittingSlot = composer.I()
                    if (submittingSlot == emptySlot) {
                        // This flag starts as false and is handed to both LaunchedEffectAction and
                        // ButtonContent2. It gates the button while it is true and drives the
                        // button's content.
                        submittingSlot = androidx.compose.runtime.d.N(false, policy)
                        composer.d0(submittingSlot)
                    }
                    val contentCheckFlag = submittingSlot as Z<Boolean>
                    composer.p(false)
                    val buttonModifier = androidx.compose.foundation.layout.t0.e(n.b, 0.85f)
                    // Submission is allowed only with non-blank text and the flag false. For
                    // example, "  " (spaces only) gives false, and "spam" with the flag false
                    // gives true.
                    val canSubmit = !descriptionState.value.isBlank() && !contentCheckFlag.value
                    composer.T(-2085695489)
                    // Any change reported for the scope, repository, callback or dialog state
                    // rebuilds the submit action. Without this check, a stale action would keep
                    // using the old repository or scope.
                    val scopeChanged = composer.h(coroutineScope)
                    val repository = captured1 as UserRepository
                    val repositoryChanged = scopeChanged or composer.h(repository)
                    val onSubmitted = captured3 as () -> Unit
                    val callbackChanged = repositoryChanged or composer.f(onSubmitted)
                    val dialogState = captured4 as r2
                    val anyChanged = callbackChanged or composer.f(dialogState)
                    var submitSlot = composer.I()
                    if (anyChanged || submitSlot == emptySlot) {
                        submitSlot = LaunchedEffectAction(
                            coroutineScope as kotlinx.coroutines.C, repository, onSubmitted as Function0<Any?>, dialogState, contentCheckFlag, descriptionState, 0
                        )
                        composer.d0(submitSlot)
                    }
                    val onSubmit = submitSlot as () -> Unit
                    composer.p(false)
                    // The button is 85% wide, enabled by canSubmit, and its content lambda is
                    // keyed by 723337347 with contentCheckFlag captured.
                    androidx.compose.material3.y0.a(
                        onSubmit, buttonModifier, canSubmit, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.f.b(723337347, ButtonContent2(0, contentCheckFlag as Z<Any?>), composer),
                        composer, 805306416, 504
                    )
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.f(n.b, spacing))
                    // This closes the node opened before the column content; it must stay the last
                    // composer call in the branch.
                    composer.p(true)
                }
            }

            1 -> {
                // In this branch the receiver is both a modifier source and the host of the popup
                // call at the end, so its fields a to h_ feed focus, pointer and semantics wiring.
                val boxOfTextInput = viewModel1 as androidx.compose.material3.d0
                val fabricI = viewModel2 as p
                val zarecIX = (viewModel3 as Number).toInt()
                // If bit 8 is clear, the receiver is checked with composer.f; otherwise composer.h
                // is used. Either way the result adds 4 or 2 as in the other branches.
                val aflagGP = if ((zarecIX and 6) == 0) {
                    zarecIX or (if ((zarecIX and 8) == 0) {
                        if (fabricI.f(boxOfTextInput)) 4 else 2
                    } else {
                        if (fabricI.h(boxOfTextInput)) 4 else 2
                    })
                } else {
                    zarecIX
                }
                val isSomeCheckTRUE = (aflagGP and 19) == 18 && fabricI.z()
                if (isSomeCheckTRUE) {
                    fabricI.N()
                } else {
                    val modifier = n.b
                    // TextInput是一个TextField组件
                    val fabricKB = androidx.compose.ui.focus.a.k(
                        androidx.compose.foundation.layout.t0.e(
                            modifier,
                            0.8f
                        ), boxOfTextInput.a
                    )
                    val sourceShape = boxOfTextInput.g
                    val todoModifier = boxOfTextInput.h
                    val source_layer_node = boxOfTextInput.b
                    // F combines receiver fields g, h and b with the constant 1. The resulting
                    // object is passed to both the pointer modifier and h0, so both see the same
                    // instance.
                    val sourceinteractionSource = androidx.compose.foundation.text.F(
                        1,
                        sourceShape,
                        todoModifier,
                        source_layer_node
                    )
                    val todoModifierGP = androidx.compose.material3.g0(
                        sourceinteractionSource,
                        null
                    )
                    val modifiedInputModifier = androidx.compose.ui.input.pointer.y.a(
                        modifier,
                        sourceinteractionSource,
                        todoModifierGP
                    )
                    val secGPDelayTAG = androidx.compose.material3.h0(
                        source_layer_node,
                        boxOfTextInput.c,
                        boxOfTextInput.d_3,
                        boxOfTextInput.e_3,
                        sourceinteractionSource,
                        boxOfTextInput.f_3
                    )
                    val handlerMainRatio = androidx.compose.ui.semantics.k.a(modifiedInputModifier,
                        false,
                        secGPDelayTAG
                    )
                    // The focus-and-fraction modifier is chained with the pointer-and-semantics
                    // modifier. The combined result becomes the text field's modifier.
                    val felicityTag = fabricKB.h(handlerMainRatio)
                    val ratioZMPXYTransZ = androidx.compose.material3.tokens.f.v
                    // Every color argument for h3.c is resolved from a token through z.d with the
                    // composer, and a few are combined with a second token through A.b.
                    val colorPrimary = androidx.compose.material3.z.d(ratioZMPXYTransZ, fabricI)
                    val fabricI_OUTLINE_COLOR = androidx.compose.material3.tokens.f.z
                    val textOutLineColorGP = androidx.compose.material3.z.d(fabricI_OUTLINE_COLOR, fabricI)
                    val buttonShape = androidx.compose.material3.tokens.f.j
                    val beforeChangedRatio = androidx.compose.ui.graphics.A.b(androidx.compose.material3.z.d(buttonShape, fabricI),
                        androidx.compose.material3.tokens.f.b
                    )
                    val colorOnPrimary = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.q, fabricI)
                    val ratioInverseOnSurface = androidx.compose.material3.tokens.f.h
                    val colorPrimaryContainer = androidx.compose.material3.z.d(ratioInverseOnSurface, fabricI)
                    // ratioInverseOnSurface feeds four consecutive arguments, and surfaceDialog
                    // later feeds many more, so those positions always receive identical colors.
                    val colorOnPrimaryContainer = androidx.compose.material3.z.d(ratioInverseOnSurface, fabricI)
                    val colorSecondary = androidx.compose.material3.z.d(ratioInverseOnSurface, fabricI)
                    val colorOnSecondary = androidx.compose.material3.z.d(ratioInverseOnSurface, fabricI)
                    val colorSecondaryContainer = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.g, fabricI)
                    val colorOnSecondaryContainer = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.p, fabricI)
                    val ldLightGrayColor = fabricI.k(androidx.compose.foundation.text.selection.W.a) as androidx.compose.foundation.text.selection.V
                    val integrateIdOrDelay = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.u, fabricI)
                    val color_onTertiary = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.f, fabricI)
                    val tertiaryColor = androidx.compose.ui.graphics.A.b(androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.i, fabricI),
                        androidx.compose.material3.tokens.f.a)
                    val onTertiaryColor = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.o, fabricI)
                    val error = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.x, fabricI)
                    val onError = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.B, fabricI)
                    val errorColor = androidx.compose.ui.graphics.A.b(androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.l, fabricI),
                        androidx.compose.material3.tokens.f.c)
                    val onErrorColor = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.s, fabricI)
                    val defaultTextColor = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.y, fabricI)
                    val backgroundColor = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.D, fabricI)
                    val backgroundSColor = androidx.compose.ui.graphics.A.b(androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.n, fabricI),
                        androidx.compose.material3.tokens.f.e_3)
                    val surfaceVariant = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.t, fabricI)
                    val surfaceVariantColor = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.w, fabricI)
                    val outline = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.A, fabricI)
                    val textColor1 = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.k, fabricI)
                    val textColor2 = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.r, fabricI)
                    val surfaceDialog = androidx.compose.material3.tokens.f.C
                    val primaryDialogColor = androidx.compose.material3.z.d(surfaceDialog, fabricI)
                    val containerColor = androidx.compose.material3.z.d(surfaceDialog, fabricI)
                    val surfaceDialogColor = androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.m, fabricI)
                    val surfaceDialogWColor = androidx.compose.material3.tokens.f.d
                    val surfaceDialogFadedColor = androidx.compose.ui.graphics.A.b(surfaceDialogColor, surfaceDialogWColor)
                    val contentColor = androidx.compose.material3.z.d(surfaceDialog, fabricI)
                    val disabledContentColor = androidx.compose.material3.z.d(surfaceDialog, fabricI)
                    val disabledColor = androidx.compose.material3.z.d(surfaceDialog, fabricI)
                    val inverseSurfaceColor = androidx.compose.ui.graphics.A.b(androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.m, fabricI), surfaceDialogWColor)
                    val inverseOnSurfaceColor = androidx.compose.material3.z.d(surfaceDialog, fabricI)
                    val titleContentColor = androidx.compose.material3.z.d(surfaceDialog, fabricI)
                    val subtitleContentColor= androidx.compose.material3.z.d(surfaceDialog, fabricI)
                    val cardColor = androidx.compose.ui.graphics.A.b(androidx.compose.material3.z.d(androidx.compose.material3.tokens.f.m, fabricI), surfaceDialogWColor)
                    val cardContentColor = androidx.compose.material3.z.d(surfaceDialog, fabricI)

                    // The trailing 3072, 0, 15 follow the 39 color values and the composer. The
                    // returned value is passed to l3.a as its colors argument.
                    val basicFabricModifier = h3.c(
                        colorPrimary, textOutLineColorGP, beforeChangedRatio, colorOnPrimary, colorPrimaryContainer,
                        colorOnPrimaryContainer, colorSecondary, colorOnSecondary, colorSecondaryContainer,
                        colorOnSecondaryContainer, ldLightGrayColor, integrateIdOrDelay, color_onTertiary, tertiaryColor,
                        onTertiaryColor, error, onError, errorColor, onErrorColor, defaultTextColor, backgroundColor,
                        backgroundSColor, surfaceVariant, surfaceVariantColor, outline, textColor1, textColor2,
                        primaryDialogColor, containerColor, surfaceDialogFadedColor, contentColor, disabledContentColor,
                        disabledColor, inverseSurfaceColor, inverseOnSurfaceColor, titleContentColor, subtitleContentColor,
                        cardColor, cardContentColor,
                        fabricI, 3072, 0, 15)

                    fabricI.T(-1501058551)
                    var userInputLostOrRecoverRatioVM = fabricI.I()
                    // The value-change callback comes from androidx.room.s(11) and is created only
                    // once, so it does not depend on any captured value.
                    if (userInputLostOrRecoverRatioVM == emptySlot) {
                        userInputLostOrRecoverRatioVM = androidx.room.s(11)
                        fabricI.d0(userInputLostOrRecoverRatioVM)
                    }
                    val sdkCallback3Bean = userInputLostOrRecoverRatioVM as (Any?) -> Unit
                    fabricI.p(false)
                    val contentInline = PreviewLambdas.lambda
                    val expandedState = captured2 as Z<Boolean>
                    // The trailing content lambda, keyed by -1063737980, reads expandedState
                    // through PlayerControlLambda. This means it recomposes when the expanded flag
                    // changes.
                    val textlineVM = androidx.compose.runtime.internal.f.b(-1063737980, PlayerControlLambda(2, expandedState), fabricI)

                    // The displayed text is captured1, so edits inside the field change nothing
                    // unless the room.s callback writes somewhere captured1 is read from.
                    l3.a(
                        captured1 as String, sdkCallback3Bean, felicityTag, false, true, null, contentInline, null,
                        textlineVM, null, null, null, null, 0, 0, null,
                        basicFabricModifier, fabricI, 806903856, 0, 0, 4193704
                    )

                    val expanded = expandedState.value
                    fabricI.T(-1501045669)
                    // The dismiss action is cached once and, through StateSetterAction, writes to
                    // expandedState, which closes the popup on the next read of expanded.
                    var dismissSlot = fabricI.I()
                    if (dismissSlot == emptySlot) {
                        dismissSlot = StateSetterAction(17, expandedState)
                        fabricI.d0(dismissSlot)
                    }
                    val onDismissRequest = dismissSlot as () -> Unit
                    fabricI.p(false)
                    val menuItems = captured3 as List<*>
                    val inputState = captured4 as TextInputState
                    // The last flag value copies the receiver's status bits into the next
                    // position. For example, aflagGP 4 gives (32 and 0x70) = 32 and 6 or 32 = 38,
                    // while aflagGP 18 gives 16 and 22.
                    boxOfTextInput.a(
                        expanded, onDismissRequest, null, null, false, null, 0L, 0.0f, 0.0f,
                        androidx.compose.runtime.internal.f.b(1227813023, UiBlockLambda(menuItems, inputState, expandedState, 2), fabricI),
                        fabricI, 48,
                        6 or ((aflagGP shl 3) and 0x70)
                    )
                }
            }

            2 -> {
                val xmg = viewModel1 as androidx.compose.foundation.layout.x
                val userInputHandle = viewModel2 as p
                val userInputFlip = (viewModel3 as Number).toInt()
                // This follows the same pattern as id 0: bits 4 or 2 come from composer.f(xmg)
                // when neither bit of 6 is set.
                val userFlipGP = if ((userInputFlip and 6) == 0) {
                    userInputFlip or (if (userInputHandle.f(xmg)) 4 else 2)
                } else {
                    userInputFlip
                }
                val distortedUserFlip = (userFlipGP and 19) == 18 && userInputHandle.z()
                if (distortedUserFlip) {
                    userInputHandle.N()
                } else {

                    // The cap is 88% of whatever xmg.b() returns; for example, 800 gives 704.
                    val maxContentHeight = xmg.b() * 0.88f

                    //创建一个BottomSheetState管理状态
                    val flipAcceptStateGP: S1 = androidx.compose.material3.b1.f(
                        null,
                        userInputHandle,
                        6,
                        2
                    )

                    val bottomSheetHeightGPSussSoon = androidx.compose.foundation.layout.t0.e(n.b, 1.0f)
                    // Full width, aligned with b.h, then limited by maxContentHeight, so the sheet
                    // cannot exceed the 88% cap computed above.
                    val bottomSheetHeight =
                        androidx.compose.foundation.layout.t0.f(androidx.compose.foundation.layout.v.a.a(bottomSheetHeightGPSussSoon,
                            androidx.compose.ui.b.h),
                            maxContentHeight
                        )
                    val localE = PlaceholderModifierContent.INSTANCE
                    val listViewModel = captured2 as TaskListViewModel
                    val task = captured1 as Task
                    val taskItems = captured4 as List<*>
                    // The sheet content captures the task, its items and the list view model,
                    // keyed by 511589714.
                    val ModalBottomSheetScoreValue = androidx.compose.runtime.internal.f.b(511589714,
                        UiBlockLambda(task, taskItems, listViewModel, 3),
                        userInputHandle
                        )
                    // captured3 is passed first and placeholder content goes in the localE
                    // position. The sheet state comes from b1.f, created on every run of this
                    // branch.
                    androidx.compose.material3.b1.a(captured3 as () -> Unit,
                        bottomSheetHeight,
                        flipAcceptStateGP,
                        0.0f,
                        null,
                        0L,
                        0L,
                        0.0f,
                        0L,
                        null,
                        localE,
                        null,
                        ModalBottomSheetScoreValue,
                        userInputHandle, 0,
                        3064)

                }
            }

            else -> {
                // The receiver is only cast here, so an argument of another type still fails, even
                // though nothing in this branch reads it.
                viewModel1 as androidx.compose.foundation.lazy.d
                val composer = viewModel2 as p
                val changed = (viewModel3 as Number).toInt()
                // This check uses 0x11 rather than 19. For example, changed 16 gives 16, which may
                // skip, while 17 gives 17, which never skips.
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // The nickname is read from captured2 during composition, so changes to that
                    // state recompose this branch.
                    val nickname = (captured2 as Z<String>).value
                    composer.T(-876941338)
                    val profileViewModel = captured1 as ProfileEditViewModel
                    val viewModelChanged = composer.h(profileViewModel)
                    val reporter = captured3 as StatisticsReporter
                    val anyChanged = viewModelChanged or composer.h(reporter)
                    var handlerSlot = composer.I()
                    // NicknameFieldHandler is rebuilt when either the view model or the reporter
                    // reports a change, so the handler never holds an outdated instance.
                    if (anyChanged || handlerSlot == emptySlot) {
                        handlerSlot = NicknameFieldHandler(profileViewModel, reporter, 3)
                        composer.d0(handlerSlot)
                    }
                    val onNicknameChange = handlerSlot as (Any?) -> Unit
                    composer.p(false)
                    // It receives the current nickname, the cached change handler and captured4's
                    // Boolean value, read at this composition.
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.c(
                        nickname,
                        onNicknameChange,
                        (captured4 as Z<Boolean>).value,
                        composer,
                        0
                    )
                }
            }
        }
    }
}
