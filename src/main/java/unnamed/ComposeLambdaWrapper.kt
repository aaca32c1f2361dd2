/*
 * Runs one of five composable bodies, chosen by caseIndex, and casts the three constructor
 * arguments to the types that branch needs. Each branch reads flags as an Int first. When the low
 * two bits are 2 and composer.z() is true, the branch only calls composer.N(). Otherwise it emits
 * its content. Branch 2 and the default branch store a handler in the composer slot and rebuild it
 * only when a key changes or the slot holds voidMarker. Arguments whose runtime types do not match
 * the selected branch make the casts throw ClassCastException.
 */
package unnamed

import androidx.compose.material3.P2
import androidx.compose.material3.r3
import androidx.compose.material3.s3
import androidx.compose.runtime.P0
import compose.ActionLambda
import compose.adaptive.AdaptiveStyle as TabContent
import compose.creation.TextComposable
import compose.gallery.GalleryTab
import models.WorkflowConfiguration
import utils.StatisticsReporter
import viewmodels.UploadViewModel

// Composable body shared by several call sites; caseIndex selects which body runs.
class ComposeLambdaWrapper(
    val stateArg: Any?,
    val contentArg: Any?,
    val callbackArg: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts composer to androidx.compose.runtime.p and flags to Number, so both
     * arguments must have those types whatever caseIndex is. The returned value is always Unit.
     */
    override operator fun invoke(composer: Any?, flags: Any?): Any? {
        val unit = Unit
        // Handler caching compares this value with the slot value returned by composer.I() to
        // detect a slot that holds no stored handler yet.
        val voidMarker = androidx.compose.runtime.l.a
        val defaultModifier = androidx.compose.ui.n.b

        when (caseIndex) {
            0 -> {
                composer as androidx.compose.runtime.p
                val flagValue = (flags as Number).toInt()
                // Worked example: flags 6 gives 6 and 3 = 2, so composer.z() decides. Flags 7
                // gives 3, so the content is always built.
                if ((flagValue and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val content = contentArg as PostOwner
                    val isSelected = stateArg as PostOwner
                    // The second argument uses reference identity. It is true only when stateArg
                    // and contentArg are the same instance, so two equal but distinct owners count
                    // as different.
                    com.xiaomi.mipush.sdk.t.e(isSelected, isSelected === content, callbackArg as Function1<Any?, Unit>, composer, 0)
                }
            }
            1 -> {
                composer as androidx.compose.runtime.p
                val flagValue = (flags as Number).toInt()
                if ((flagValue and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val tabContent = contentArg as TabContent
                    val modifier = stateArg as String
                    // In this branch stateArg must be a String and contentArg a TabContent. The
                    // first argument is always null.
                    com.android.meituan.multiprocess.f.b(null, modifier, tabContent, callbackArg as Function1<Any?, Unit>, composer, 0)
                }
            }
            2 -> {
                composer as androidx.compose.runtime.p
                val flagValue = (flags as Number).toInt()
                if ((3 and flagValue) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The two fixed labels produce exactly two tabs, with indexes 0 and 1. A tab
                    // is marked selected only when its index equals pagerState.i(), so any other
                    // value marks neither tab.
                    listOf("\u7cfb\u7edf\u9884\u8bbe", "\u76f8\u518c\u4e0a\u4f20").forEachIndexed { index, label ->
                        val pagerState = stateArg as androidx.compose.foundation.pager.d
                        val isSelected = pagerState.i() == index
                        val textColor = (composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s
                        // The fixed key passed to composer.T is matched by composer.p(false) after
                        // the handler is read. Every cached handler in this class is wrapped by
                        // the same pairing.
                        composer.T(671775858)
                        val tabOwner = contentArg as io.ktor.http.cio.a
                        val ownerChanged = composer.h(tabOwner)
                        val reporter = callbackArg as StatisticsReporter
                        // Kotlin's Boolean or evaluates both sides. All four composer checks
                        // therefore run, in the same order, on every pass, even after an earlier
                        // check has reported a change.
                        val changedKeys = ownerChanged or composer.h(reporter) or composer.d(index) or composer.f(pagerState)
                        var cachedHandler = composer.I()
                        // A new ActionLambda is stored only when tabOwner, reporter, index or
                        // pagerState reports a change, or when the slot held voidMarker. Otherwise
                        // the stored instance is reused as onClick.
                        if (changedKeys || cachedHandler == voidMarker) {
                            cachedHandler = ActionLambda(tabOwner, reporter, index, pagerState)
                            composer.d0(cachedHandler)
                        }
                        val onClick = cachedHandler as Function0<Unit>
                        composer.p(false)
                        // The trailing 24576 and 364 are passed through unchanged. The label
                        // content comes from TextComposable with mode 0.
                        P2.b(
                            isSelected, onClick, null, false,
                            androidx.compose.runtime.internal.f.b(729569221, TextComposable(label, 0), composer),
                            0L, textColor, null, composer, 24576, 364
                        )
                    }
                }
            }
            3 -> {
                composer as androidx.compose.runtime.p
                val flagValue = (flags as Number).toInt()
                if ((flagValue and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val configs = stateArg as List<WorkflowConfiguration>
                    // For an empty list, this branch only emits b.e with defaultModifier passed
                    // through t0.f with 16f. contentArg and callbackArg are never read, and no
                    // index is taken.
                    val isEmpty = configs.isEmpty()
                    if (isEmpty) {
                        composer.T(-1989633664)
                        androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.f(defaultModifier, 16f))
                        composer.p(false)
                    } else {
                        composer.T(-1991272851)
                        val selectedState: P0<*> = contentArg as androidx.compose.runtime.Z<*>
                        // selectedIndex must lie in 0 until configs.size, or
                        // configs[selectedIndex] throws IndexOutOfBoundsException.
                        val selectedIndex = (selectedState.value as Number).toInt()
                        val totalItems = configs.size
                        var suffix = ""
                        // Example: with three configs and selectedIndex 1, the suffix is " (2/3)".
                        // With exactly one config the suffix stays empty, so only the name is
                        // shown.
                        if (totalItems > 1) {
                            val displayIndex = selectedIndex + 1
                            val total = configs.size
                            suffix = " (${displayIndex}/${total})"
                        }
                        val selectedLabel = androidx.compose.foundation.text.selection.y.g(configs[selectedIndex].name, suffix)
                        val defaultDimension = s3.a
                        val transparentColor = androidx.compose.ui.graphics.A.g
                        val contentColor = androidx.compose.ui.graphics.A.h_3

                        val context = composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x
                        val defaultColors = s3.a(context)
                        // The first color passed is transparent. The other four are all
                        // contentColor.
                        val customColors: r3 = defaultColors.a(
                            transparentColor,
                            contentColor,
                            contentColor,
                            contentColor,
                            contentColor
                        )

                        val elevation = androidx.compose.foundation.layout.H()
                        // The title uses TextComposable in mode 2. The navigation content is
                        // ComposeContentLambda case 3, which receives the same selectedState this
                        // branch reads its index from.
                        val titleLambda = androidx.compose.runtime.internal.f.b(1558709945, TextComposable(selectedLabel, 2), composer)
                        val navIcon = androidx.compose.runtime.internal.f.b(
                            529538107,
                            ComposeContentLambda(3, callbackArg as UploadViewModel, selectedState),
                            composer
                        )
                        // The arguments 48f, elevation and customColors go to j.a together with
                        // the fixed values 24966 and 138.
                        androidx.compose.material3.j.a(
                            titleLambda,
                            null,
                            navIcon,
                            null,
                            48f,
                            elevation,
                            customColors,
                            composer,
                            24966,
                            138
                        )
                        composer.p(false)
                    }
                }
            }
            else -> {
                composer as androidx.compose.runtime.p
                val flagValue = (flags as Number).toInt()
                if ((3 and flagValue) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val rowMeasurePolicy = androidx.compose.foundation.layout.y.a(
                        androidx.compose.foundation.layout.k.c,
                        androidx.compose.ui.b.m,
                        composer,
                        0
                    )
                    // composer.P is captured before the node calls. At the check below it is
                    // compared with composer.I() to decide whether applyCompositeKeyHash must run.
                    val initialValue = composer.P
                    val parentLayout = composer.m()
                    val modifierResult = androidx.compose.ui.a.c(composer, defaultModifier)
                    val childId = androidx.compose.ui.node.j.b
                    composer.X()
                    // composer.O selects composer.l(childId) when true and composer.g0() when
                    // false. The same flag is checked again before applyCompositeKeyHash.
                    if (composer.O) {
                        composer.l(childId)
                    } else {
                        composer.g0()
                    }
                    // The three W calls write rowMeasurePolicy, parentLayout and modifierResult in
                    // that order, each with its own j setter. The key-hash check sits between the
                    // second and third calls.
                    androidx.compose.runtime.d.W(composer, rowMeasurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, parentLayout, androidx.compose.ui.node.j.e)
                    val setterBlock = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != initialValue) {
                        ComposeHelpers.applyCompositeKeyHash(initialValue, composer, initialValue, setterBlock)
                    }
                    androidx.compose.runtime.d.W(composer, modifierResult, androidx.compose.ui.node.j.d)
                    val dividerAlpha = 0.5f
                    val initialOffset = 14f
                    val dividerHeight = 6f
                    // The chain applies e with 1.0f, then b.w with 12f and mask 5, then t0.f with
                    // dividerAlpha. The result is passed to p.f with two K values.
                    val mutableModifier = androidx.compose.foundation.layout.t0.f(
                        androidx.compose.foundation.layout.b.w(
                            androidx.compose.foundation.layout.t0.e(defaultModifier, 1.0f),
                            0.0f, 12f, 0.0f, 1f, 5
                        ),
                        dividerAlpha
                    )
                    val dividerModifier = androidx.compose.foundation.p.f(
                        mutableModifier,
                        androidx.compose.ui.graphics.K.c(433641688),
                        androidx.compose.ui.graphics.K.a_3
                    )
                    androidx.compose.foundation.layout.q.a(dividerModifier, composer, 6)

                    // Worked numbers: initialOffset * initialOffset is 196f and initialOffset *
                    // 2.5f is 35f. dividerHeight 6f is used for both arguments of b.t.
                    val borderBrush = androidx.compose.foundation.layout.t0.m(
                        androidx.compose.foundation.layout.b.t(defaultModifier, dividerHeight, dividerHeight),
                        initialOffset * initialOffset,
                        initialOffset * 2.5f
                    )

                    val selectedTab = (stateArg as androidx.compose.foundation.pager.d).i()
                    // The value from pagerState.i() is passed through c.t, and the result, typed
                    // GalleryTab, becomes the third argument below.
                    val tabIndex: GalleryTab = com.sankuai.meituan.kernel.net.tunnel.c.t(selectedTab)
                    composer.T(2056821719)
                    val contentArgCast = contentArg as io.ktor.http.cio.a
                    val ownerChanged = composer.h(contentArgCast)
                    val tabCallback = callbackArg as Function1<Any?, Unit>
                    // Only contentArgCast and tabCallback are keys here. The selected tab is not
                    // one of them, so the stored handler survives changes to the pager position.
                    val changedKeys = ownerChanged or composer.f(tabCallback)
                    var cachedHandler = composer.I()
                    if (changedKeys || cachedHandler == voidMarker) {
                        cachedHandler = com.google.accompanist.permissions.b(7, contentArgCast, tabCallback)
                        composer.d0(cachedHandler)
                    }
                    // The slot value is cast to Function1<Int, Unit>. The handler is created with
                    // the arguments 7, contentArgCast and tabCallback.
                    val onTabSelected = cachedHandler as Function1<Int, Unit>
                    composer.p(false)

                    com.meituan.privacy.a.c(
                        borderBrush,
                        0L,
                        tabIndex,
                        onTabSelected,
                        null,
                        composer,
                        6,
                        18
                    )

                    // Unlike the p(false) calls that close the cached-handler groups, this call
                    // passes true. It runs after every child of the node started above.
                    composer.p(true)
                }
            }
        }
        return unit
    }
}
