/*
 * Renders one of several composable bodies, picked by `branch`, from the two captured values and
 * the three arguments that Compose passes to a three-argument content lambda. Branch 0 returns a
 * modifier. Every other branch emits UI and returns Unit. Branches 6, 5 and 4 nest inside each
 * other. Branch 6 remembers a nullable selection state and hands it to branch 5, which builds one
 * branch-4 label per report reason, so all three read and change the same state object. Each
 * branch casts its captured values to its own types, so the creator must pair the branch number
 * with matching objects or the casts throw ClassCastException.
 */
package compose

import androidx.compose.material3.Q2
import androidx.compose.material3.R2
import androidx.compose.material3.q3
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import androidx.compose.material3.y1
import compose.creation.SlotContent
import compose.gallery.GalleryEmptySingletons
import compose.gallery.ReportSheetSingletons
import models.Task
import repositories.GalleryComplainItem
import repositories.SystemMessage
import unnamed.ActionRunner
import unnamed.ComposeHelpers
import unnamed.SwitchedFunction0
import viewmodels.LoggedInMineState as AuthorizedState2
import viewmodels.MineUiState as ItemEvent

/**
 * Composable content lambdas shared by several screens; [branch] selects which body runs,
 * [capturedFirst] and [capturedSecond] hold the values captured by that body.
 */
class ContentBlockLambda(@JvmField val branch: Int, @JvmField val capturedFirst: Any?, @JvmField val capturedSecond: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The casts to generic types such as List<GalleryComplainItem>, Function0 and Function1 cannot
     * be checked at runtime, so a wrongly typed element or lambda fails later, where it is used,
     * rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.v.a
        // This object is used only as a sentinel: a remembered value equal to it means nothing has
        // been stored yet, so a new value is built.
        val emptyValue = androidx.compose.runtime.l.a
        val modifierCompanion = androidx.compose.ui.n.b
        val unit = kotlin.Unit
        // The fields are copied into locals of the same name, so later code in each branch reads
        // the captured values through these locals.
        val capturedFirst = this.capturedFirst
        val capturedSecond = this.capturedSecond
        // Any branch value outside 0..7, negatives included, runs the else body, which expects a
        // String and a text style.
        when (this.branch) {
            0 -> {
                // animated modifier for a task item
                val task = p1 as Task
                // The third argument is cast and converted but its value is discarded, so a
                // non-Number p3 still throws here.
                val composer = p2 as androidx.compose.runtime.p
                (p3 as Number).toInt()
                // The T call is closed by the p(false) just before the return, so every exit from
                // this branch keeps them paired.
                composer.T(-696360770)
                val fillModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.d(modifierCompanion, 1f)
                val taskId: Long? = task.id
                val animationScope = capturedFirst as androidx.compose.animation.w0
                // The modifier starts from a full-width fill and is passed to w0.f with the
                // scope's e(taskId, composer) result. A null task id is passed through unchanged.
                val animatedModifier: androidx.compose.ui.q = androidx.compose.animation.w0.f(animationScope, fillModifier, animationScope.e(taskId, composer), capturedSecond as androidx.compose.animation.o)
                composer.p(false)
                return animatedModifier
            }
            1 -> {
                // indicator under the tab of the current page
                val tabPositions = p1 as List<*>
                val composer = p2 as androidx.compose.runtime.p
                (p3 as Number).toInt()
                // Any ItemEvent other than AuthorizedState2 draws nothing and still returns Unit.
                // A capturedFirst that is not an ItemEvent throws at the cast.
                if ((capturedFirst as ItemEvent) is AuthorizedState2) {
                    val pagerState = capturedSecond as androidx.compose.foundation.pager.d
                    // This bounds check prevents an index past the end of the list. For example,
                    // with 3 tab positions and i() returning 3, the test 3 < 3 fails and no
                    // indicator is drawn.
                    if (pagerState.i() < tabPositions.size) {
                        val tabPosition = tabPositions[pagerState.i()] as Q2
                        // The indicator's modifier combines a padding built by b.w(..., 0f, 10f,
                        // 0f, 0f, 13) with an f(9, tabPosition) modifier. The sizes 28f and 2.5f
                        // and the color taken from the z.a local are passed alongside it.
                        R2.a.a(
                            androidx.compose.ui.a.a(
                                androidx.compose.foundation.layout.b.w(androidx.compose.ui.n.b, 0f, 10f, 0f, 0f, 13),
                                androidx.compose.animation.f(9, tabPosition)
                            ), 28f, 2.5f, (composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).a, null, composer, 432
                        )
                    }
                }
                return unit
            }
            2 -> {
                // content padded by the insets of the chosen navigation type
                val innerPadding = p1 as androidx.compose.foundation.layout.j0
                val composer = p2 as androidx.compose.runtime.p
                var changed = (p3 as Number).toInt()
                // When bits 1–2 are clear, the flags are filled in from f(innerPadding). For
                // example, changed = 0 becomes 4 if f returns true and 2 if it returns false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(innerPadding)) 4 else 2)
                }
                // The body is skipped only when the masked flags equal exactly 18 and z() is true.
                // For example, changed = 18 gives 18 & 0x13 = 18, while changed = 4 gives 0 and
                // always runs the body.
                if ((changed and 0x13) == 18 && composer.z()) {
                    composer.N()
                } else {
                    val type = capturedFirst as String
                    val insets: androidx.compose.foundation.layout.z0
                    // The match is exact and case-sensitive. Any other string, including a
                    // different casing, falls through to the final else with H().
                    if (type == "NavigationBar") {
                        composer.T(467087176)
                        androidx.compose.material3.d1.a
                        val systemInsets: androidx.compose.foundation.layout.a = androidx.compose.material3.internal.m.g(composer)
                        // The flag argument evaluates to 0x2f, that is 47, and is applied once to
                        // the system insets.
                        insets = androidx.compose.foundation.layout.f0(systemInsets, 0xf or 0x20)
                        composer.p(false)
                    } else if (type == "NavigationRail") {
                        composer.T(467091929)
                        val systemInsets: androidx.compose.foundation.layout.a = androidx.compose.material3.internal.m.g(composer)
                        // The rail and drawer cases both start with the flag value 0x39 (57). The
                        // rail case then applies f0 a second time with 9 on the result.
                        val sideInsets = androidx.compose.foundation.layout.f0(systemInsets, 0x30 or 9)
                        val railInsets = androidx.compose.foundation.layout.f0(sideInsets, 9)
                        composer.p(false)
                        insets = railInsets
                    } else if (type == "NavigationDrawer") {
                        composer.T(467096584)
                        androidx.compose.material3.T.a
                        val systemInsets: androidx.compose.foundation.layout.a = androidx.compose.material3.internal.m.g(composer)
                        insets = androidx.compose.foundation.layout.f0(systemInsets, 0x30 or 9)
                        composer.p(false)
                    } else {
                        // The fallback still opens and closes a group with its own key, so every
                        // case runs exactly one T/p(false) pair before the insets are used.
                        composer.T(467098196)
                        composer.p(false)
                        insets = androidx.compose.foundation.layout.H()
                    }
                    val consumedInsetsKey = androidx.compose.foundation.layout.D0.a_3
                    // The chosen insets become a modifier through C0(insets, 0), and that modifier
                    // is what the box below materializes.
                    val paddedModifier: androidx.compose.ui.q = androidx.compose.ui.a.a(modifierCompanion, androidx.compose.foundation.layout.C0(insets, 0))
                    val boxPolicy: androidx.compose.ui.layout.S = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
                    // The hash, the local map and the materialized modifier are all read before
                    // X(), because the node setters below apply them in this order.
                    val compositeKeyHash: Int = composer.P
                    val localMap: androidx.compose.runtime.g0 = composer.m()
                    val materializedModifier: androidx.compose.ui.q = androidx.compose.ui.a.c(composer, paddedModifier)
                    val nodeConstructor = androidx.compose.ui.node.j.b
                    // emit the layout node and apply policy, locals and modifier
                    composer.X()
                    // Depending on the O flag, either l is called with the node constructor or g0
                    // is called. The setter calls that follow run in both cases.
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, boxPolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j.g
                    // recordNode runs when O is set or when the value read by I() differs from the
                    // current hash. Otherwise the stored hash is left as it is.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposeHelpers.recordNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, materializedModifier, androidx.compose.ui.node.j.d)
                    val content = capturedSecond as androidx.compose.runtime.internal.a
                    // Only bits 1–3 of the flags are passed to the content. For example, changed =
                    // 0x16 becomes 0x6, which drops the bit 0x10 used by the skip test.
                    content.g(innerPadding, composer, changed and 0xe)
                    // p(true) closes the node sequence opened by X() above. Each X() in this class
                    // is matched by exactly one p(true) on its path.
                    composer.p(true)
                }
                return unit
            }
            3 -> {
                // empty gallery image with a button on top
                val rowScope = p1 as androidx.compose.foundation.layout.r0
                val composer = p2 as androidx.compose.runtime.p
                val changed = (p3 as Number).toInt()
                // This branch checks only the 0x11 bits, because it never adds flags for its scope
                // argument. For example, changed = 16 may skip, while 17 & 0x11 = 17 never skips.
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // The box fills the width and is clipped by the f.a(10) shape, so the image
                    // and the button below are drawn inside that clip.
                    val clippedModifier: androidx.compose.ui.q = androidx.compose.ui.draw.g.c(androidx.compose.foundation.layout.t0.d(modifierCompanion, 1f), androidx.compose.foundation.shape.f.a(10))
                    val boxPolicy: androidx.compose.ui.layout.S = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
                    val compositeKeyHash: Int = composer.P
                    val localMap: androidx.compose.runtime.g0 = composer.m()
                    val materializedModifier: androidx.compose.ui.q = androidx.compose.ui.a.c(composer, clippedModifier)
                    val nodeConstructor = androidx.compose.ui.node.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, boxPolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposeHelpers.recordNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, materializedModifier, androidx.compose.ui.node.j.d)
                    val imageModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.d(modifierCompanion, 1f)
                    val emptyImage = capturedFirst as org.jetbrains.compose.resources.f
                    // The empty image is painted from the captured resource through o.c and takes
                    // the full width. The string is passed as its description.
                    androidx.compose.foundation.p.c(
                        org.jetbrains.compose.resources.o.c(emptyImage, composer),
                        "gallery_empty",
                        imageModifier,
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        432,
                        120
                    )
                    val buttonPadding: androidx.compose.foundation.layout.k0 = androidx.compose.material3.o.a
                    val transparent: Long = androidx.compose.ui.graphics.A.g
                    // Both of the first two color arguments are the same transparent constant, so
                    // the button's own background does not show over the image.
                    val buttonColors: androidx.compose.material3.n = androidx.compose.material3.o.a(transparent, transparent, 0L, 0L, composer, 12)
                    // The button's modifier combines a t0.l(45f) modifier with the b.c alignment
                    // through the box scope's a call.
                    val buttonModifier: androidx.compose.ui.q = boxScope.a(androidx.compose.foundation.layout.t0.l(modifierCompanion, 45f), androidx.compose.ui.b.c)
                    val buttonShape = androidx.compose.ui.graphics.K.a_3
                    composer.T(1764962322)
                    val onClick = capturedSecond as Function0<Any?>
                    val onClickChanged = composer.f(onClick)
                    var remembered = composer.I()
                    // A new ActionRunner(8, onClick) is built and stored through d0 only when f
                    // reports that onClick changed or nothing has been stored yet. Otherwise the
                    // earlier instance is reused.
                    if (onClickChanged || remembered == emptyValue) {
                        remembered = ActionRunner(8, onClick)
                        composer.d0(remembered)
                    }
                    val clickAction = remembered as Function0<Any?>
                    composer.p(false)
                    // The button's content is the shared loadSampleItemsLambda singleton, so this
                    // branch supplies only the click action, the modifier, the shape and the
                    // colors.
                    androidx.compose.material3.y0.a(
                        clickAction,
                        buttonModifier,
                        false,
                        buttonShape,
                        buttonColors,
                        null,
                        null,
                        null,
                        null,
                        GalleryEmptySingletons.loadSampleItemsLambda,
                        composer,
                        805309440,
                        484
                    )
                    composer.p(true)
                }
                return unit
            }
            4 -> {
                // label of a report reason, highlighted when selected
                val rowScope = p1 as androidx.compose.foundation.layout.r0
                val composer = p2 as androidx.compose.runtime.p
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val item = capturedFirst as GalleryComplainItem
                    val itemName: String = item.reasonName
                    // The label style is the n field of the t3 value read from the u3.a local.
                    val labelStyle: androidx.compose.ui.text.K = (composer.k(u3.a) as t3).n
                    composer.T(1646804361)
                    val selected = (capturedSecond as androidx.compose.runtime.Z<*>).getValue() as GalleryComplainItem?
                    val textColor: Long
                    // The selection is compared by reasonId, not by object identity. Two different
                    // items with equal reasonIds are therefore both highlighted, and a null
                    // selection highlights none.
                    if (selected != null) {
                        val selectedId = selected.reasonId
                        if (item.reasonId == selectedId) {
                            textColor = (composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).a
                        } else {
                            // Unselected items and the no-selection case both use the same A.d_3
                            // color, so only the matching item differs.
                            textColor = androidx.compose.ui.graphics.A.d_3
                        }
                    } else {
                        textColor = androidx.compose.ui.graphics.A.d_3
                    }
                    composer.p(false)
                    // The reason name is drawn with the chosen color and style. Apart from the
                    // color source, the arguments match the else branch's text call.
                    q3.b(itemName, null, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, labelStyle, composer, 0, 3120, 55290)
                }
                return unit
            }
            5 -> {
                // one outlined button per report reason
                val flowRowScope = p1 as androidx.compose.foundation.layout.X
                val composer = p2 as androidx.compose.runtime.p
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // One button is emitted for each list element, in list order. An empty list
                    // emits nothing inside the flow row.
                    for (item in capturedFirst as List<GalleryComplainItem>) {
                        val itemModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.b.s(modifierCompanion, 5f)
                        composer.T(-294723918)
                        val selectedState: androidx.compose.runtime.P0<*> = capturedSecond as androidx.compose.runtime.Z<*>
                        val selected = selectedState.getValue() as GalleryComplainItem?
                        val border: androidx.compose.foundation.x? = if (selected != null && item.reasonId == selected.reasonId)
                            androidx.compose.foundation.p.a((composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).a, 0.5f)
                        else
                            null
                        composer.p(false)
                        val buttonPadding: androidx.compose.foundation.layout.k0 = androidx.compose.material3.o.a
                        // The first color argument is built from the fixed constant by K.e, and
                        // the remaining color argument is 0L.
                        val buttonColors: androidx.compose.material3.n = androidx.compose.material3.o.e(
                            androidx.compose.ui.graphics.K.e(4282664004L),
                            0L,
                            composer,
                            14
                        )
                        composer.T(1888261434)
                        // The stored click action is keyed only on h(item). A different
                        // selectedState paired with the same item keeps the action built for the
                        // earlier state.
                        val itemChanged = composer.h(item)
                        var remembered = composer.I()
                        if (itemChanged || remembered == emptyValue) {
                            // Each click action captures both the item and the shared selection
                            // state, so clicking one button changes what every branch-4 label and
                            // border reads.
                            remembered = SwitchedFunction0(11, item, selectedState)
                            composer.d0(remembered)
                        }
                        val clickAction = remembered as Function0<Any?>
                        composer.p(false)
                        // Each button's content is a new branch-4 lambda that captures the same
                        // item and state, wrapped by f.b with a fixed key on every loop pass.
                        androidx.compose.material3.y0.g(
                            clickAction,
                            itemModifier,
                            false,
                            null,
                            buttonColors,
                            border,
                            null,
                            null,
                            androidx.compose.runtime.internal.f.b(
                                -1617184978,
                                ContentBlockLambda(
                                    4,
                                    item,
                                    selectedState
                                ),
                                composer
                            ),
                            composer,
                            805306416,
                            428
                        )
                    }
                }
                return unit
            }
            6 -> {
                // report sheet: title, hint, reasons and submit button
                val columnScope = p1 as androidx.compose.foundation.layout.B
                val composer = p2 as androidx.compose.runtime.p
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // The two spacing values are reused for the sheet's padding, for the spacers
                    // and for the submit button's side padding.
                    val largeSpacing = 10f
                    val smallSpacing = 5f
                    val sheetModifier: androidx.compose.ui.q =
                        androidx.compose.foundation.layout.t0.e(
                            androidx.compose.foundation.layout.b.t(modifierCompanion, smallSpacing, largeSpacing),
                            1f
                        )
                    val horizontalAlignment = androidx.compose.ui.b.n
                    // The column policy is built from k.c and the b.n alignment, with the flag
                    // value 48.
                    val columnPolicy =
                        androidx.compose.foundation.layout.y.a(androidx.compose.foundation.layout.k.c, horizontalAlignment, composer, 48)
                    val compositeKeyHash: Int = composer.P
                    val localMap: androidx.compose.runtime.g0 = composer.m()
                    val materializedModifier: androidx.compose.ui.q = androidx.compose.ui.a.c(composer, sheetModifier)
                    val nodeConstructor = androidx.compose.ui.node.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, columnPolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposeHelpers.recordNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, materializedModifier, androidx.compose.ui.node.j.d)
                    val typography: androidx.compose.runtime.Q0 = u3.a
                    // The title is drawn with the h style of the typography local and the default
                    // color.
                    q3.b(
                        "举报投诉",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.k(typography) as t3).h,
                        composer,
                        6,
                        0,
                        65534
                    )
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.f(modifierCompanion, smallSpacing))
                    val hintStyle: androidx.compose.ui.text.K = (composer.k(typography) as t3).i
                    // The hint's color is A.d_3 at alpha 0.6, and its style is the i field of the
                    // same typography local.
                    q3.b(
                        "请选择举报投诉原因",
                        null,
                        androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.d_3, 0.6f),
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        hintStyle,
                        composer,
                        390,
                        0,
                        65530
                    )
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.f(modifierCompanion, largeSpacing))
                    composer.T(2044289770)
                    var rememberedState = composer.I()
                    // The selection state is created with a null value only when nothing is stored
                    // yet. It therefore persists across recompositions, and this code never resets
                    // it.
                    if (rememberedState == emptyValue) {
                        rememberedState = androidx.compose.runtime.d.N(null, androidx.compose.runtime.U.f)
                        composer.d0(rememberedState)
                    }
                    val selectedState: androidx.compose.runtime.P0<*> = rememberedState as androidx.compose.runtime.Z<*>
                    composer.p(false)
                    // The flow row receives a branch-5 lambda built from capturedSecond as the
                    // reason list. This is the reverse of branch 5's own order, where the list is
                    // the first captured value.
                    androidx.compose.foundation.layout.P.a(
                        androidx.compose.foundation.layout.t0.e(modifierCompanion, 1f),
                        null,
                        null,
                        0,
                        0,
                        null,
                        androidx.compose.runtime.internal.f.b(
                            518385093,
                            ContentBlockLambda(
                                5,
                                capturedSecond as List<*>,
                                selectedState
                            ),
                            composer
                        ),
                        composer,
                        1572870
                    )
                    androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.f(modifierCompanion, 18f))
                    composer.T(2044335737)
                    // Here the first captured value is the submit callback and the second is the
                    // reason list, so swapping them throws at one of the two casts.
                    val sendReportAction = capturedFirst as Function1<Any?, Any?>
                    val actionChanged = composer.f(sendReportAction)
                    var rememberedAction = composer.I()
                    if (actionChanged || rememberedAction == emptyValue) {
                        // The submit action captures both the callback and the selection state. It
                        // is rebuilt only when f reports that the callback changed.
                        rememberedAction = SwitchedFunction0(10, sendReportAction, selectedState)
                        composer.d0(rememberedAction)
                    }
                    val submitAction = rememberedAction as Function0<Any?>
                    composer.p(false)
                    // The enabled flag is true only while a reason is selected, so the button
                    // stays disabled until a branch-5 click sets the state.
                    androidx.compose.material3.y0.a(
                        submitAction,
                        androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.t0.e(modifierCompanion, 1f), smallSpacing, 0f, 2),
                        (selectedState.getValue() as GalleryComplainItem?) != null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ReportSheetSingletons.submitButtonContent,
                        composer,
                        805306416,
                        504
                    )
                    composer.p(true)
                }
                return unit
            }
            7 -> {
                // loading indicator, error text or the loaded message
                val paddingValues = p1 as androidx.compose.foundation.layout.j0
                val composer = p2 as androidx.compose.runtime.p
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.z()) {
                    composer.N()
                } else {
                    // The column fills the width and applies the incoming paddingValues, so the
                    // loading, error and message views all sit inside that padding.
                    val contentModifier: androidx.compose.ui.q =
                        androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.t0.d(
                            modifierCompanion,
                            1f
                        ), paddingValues)
                    val columnPolicy =
                        androidx.compose.foundation.layout.y.a(androidx.compose.foundation.layout.k.c, androidx.compose.ui.b.m, composer, 0)
                    val compositeKeyHash: Int = composer.P
                    val localMap: androidx.compose.runtime.g0 = composer.m()
                    val materializedModifier: androidx.compose.ui.q = androidx.compose.ui.a.c(composer, contentModifier)
                    val nodeConstructor = androidx.compose.ui.node.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    // The setters are held in locals so that the nested loading box below applies
                    // its policy, locals, hash and modifier with the same objects.
                    val setMeasurePolicy: androidx.compose.ui.node.h = androidx.compose.ui.node.j.f
                    androidx.compose.runtime.d.W(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap: androidx.compose.ui.node.h = androidx.compose.ui.node.j.e
                    androidx.compose.runtime.d.W(composer, localMap, setLocalMap)
                    val setCompositeKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposeHelpers.recordNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier: androidx.compose.ui.node.h = androidx.compose.ui.node.j.d
                    androidx.compose.runtime.d.W(composer, materializedModifier, setModifier)
                    // The first captured state must hold a Boolean. True shows the loading box,
                    // and false moves on to the message state.
                    if ((capturedFirst as androidx.compose.runtime.Z<*>).getValue() as Boolean) {
                        composer.T(1528618729)
                        val loadingModifier: androidx.compose.ui.q =
                            androidx.compose.foundation.layout.t0.d(modifierCompanion, 1f)
                        val loadingPolicy: androidx.compose.ui.layout.S =
                            androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
                        val loadingKeyHash: Int = composer.P
                        val loadingLocalMap: androidx.compose.runtime.g0 = composer.m()
                        val loadingMaterialized: androidx.compose.ui.q = androidx.compose.ui.a.c(composer, loadingModifier)
                        composer.X()
                        if (composer.O) {
                            // The nested box reuses the outer node constructor and repeats the X,
                            // setter and p(true) order of the outer column.
                            composer.l(nodeConstructor)
                        } else {
                            composer.g0()
                        }
                        androidx.compose.runtime.d.W(composer, loadingPolicy, setMeasurePolicy)
                        androidx.compose.runtime.d.W(composer, loadingLocalMap, setLocalMap)
                        if (composer.O || composer.I() != loadingKeyHash) {
                            ComposeHelpers.recordNode(loadingKeyHash, composer, loadingKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.d.W(composer, loadingMaterialized, setModifier)
                        // The indicator is placed inside the loading box at the b.e alignment
                        // through the box scope's a call.
                        y1.a(boxScope.a(modifierCompanion, androidx.compose.ui.b.e), 0L, 0f, 0L, 0, composer, 0, 30)
                        // The inner p(true) closes the loading box's node, and the p(false) that
                        // follows closes the group opened with key 1528618729.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.T(1528825747)
                        val messageState: androidx.compose.runtime.P0<*> = capturedSecond as androidx.compose.runtime.Z<*>
                        // A null message means the fixed failure text is shown through c.c. Any
                        // non-null message is passed on to SlotContent.
                        if ((messageState.getValue() as SystemMessage?) == null) {
                            composer.T(1528845401)
                            com.huawei.secure.android.common.ssl.util.c.c(null, "数据加载失败", composer, 48)
                            composer.p(false)
                        } else {
                            composer.T(1528940633)
                            // The value is read from the state a second time and asserted
                            // non-null, matching the check just above.
                            val message = (messageState.getValue() as SystemMessage?)!!
                            // The message is shown by wrapping SlotContent(1, message) with f.b
                            // under a fixed key and passing the result to F.b.
                            kotlin.collections.F.b(
                                androidx.compose.runtime.internal.f.b(
                                    1465232877,
                                    SlotContent(1, message),
                                    composer
                                ), composer, 6
                            )
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                    // This closes the outer column's node, after both the loading path and the
                    // message path have closed their own groups.
                    composer.p(true)
                }
                return unit
            }
            else -> {
                // single-line text inside a button box
                val buttonBoxScope = p1 as androidx.compose.foundation.layout.u
                val composer = p2 as androidx.compose.runtime.p
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // The else branch expects the text first and the style second. It uses the
                    // same 0x11 skip test as branches 3 to 6.
                    val textStyle = capturedSecond as androidx.compose.ui.text.K
                    val text = capturedFirst as String
                    q3.b(text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55294)
                }
                return unit
            }
        }
    }
}
