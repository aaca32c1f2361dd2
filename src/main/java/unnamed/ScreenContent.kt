/*
 * Draws one of twenty-nine pieces of Compose UI, chosen by the screen number, through a function
 * object that takes a composer and a changed mask. The file-level Suppress lets it call members
 * that Kotlin would otherwise hide. Each branch first tests the low two bits of changed together
 * with composer.z(). When it does not stop at composer.N(), it calls a material3 entry point with
 * a slot lambda from the imported holders and the shared onClick. Several title branches build a
 * second ScreenContent with another screen number and the same onClick: 3 wraps 2, 5 wraps 4, 7
 * wraps 6, 10 wraps 9, 12 wraps 11, 18 wraps 17, 20 wraps 19, 22 wraps 21, 24 wraps 23 and the
 * else branch wraps 28.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.q3
import androidx.compose.material3.r3
import androidx.compose.material3.s3
import com.meituan.android.common.unionid.oneid.network.IconVectors
import com.meituan.passport.interceptor.ClickHandlers
import com.sankuai.meituan.skyeye.library.core.CoreUtils as TextUnits
import compose.FirstCenterTopBarSlots
import compose.FourthCenterTopBarSlots
import compose.IconButtonSlots
import compose.SecondCenterTopBarSlots
import compose.ThirdCenterTopBarSlots
import compose.TransparentTopBarSlots
import compose.creation.CreationButtonSlots
import compose.gallery.GalleryScreenLambdas
import compose.message.ErrorSlots
import compose.message.MessageDetailSlots
import compose.personal.PersonalComposableSingletons
import compose.personal.PersonalLambdaSingletons
import compose.web.WebSingletons

/**
 * Holds the branch number and the click callback. The same onClick is passed unchanged into every
 * nested ScreenContent that the title branches create, so a bar and the button nested in it fire
 * one callback.
 */
class ScreenContent(
    @JvmField val screen: Int,
    @JvmField val onClick: () -> Unit,
) : Function2<androidx.compose.runtime.p, Int, kotlin.Unit> {
    /**
     * Dispatches on screen with a single when and always returns Unit. The changed argument is
     * read only through its low two bits.
     */
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int): kotlin.Unit {
        val `$composer`: androidx.compose.runtime.p = composer
        val `$changed`: Int = changed
        // Any screen value outside 0 to 28, negative ones included, falls to the else branch.
        when (screen) {
            0 -> {
                // Every branch shares this test. composer.z() is consulted only when changed and 3
                // equals 2, and N() replaces the content only if both hold. For example, changed =
                // 6 gives 6 and 3 = 2, so z() decides; changed = 7 gives 3, so the content is
                // always emitted.
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Reuse the remembered click action unless onClick changed
                    `$composer`.T(-72060340)
                    val changedClick: Boolean = `$composer`.f(onClick)
                    var rememberedClick: Any? = `$composer`.I()
                    // A new ActionRunner(0, onClick) is built and stored through d0 only when f
                    // reports true or I() returns the l.a marker. Otherwise the object read from
                    // I() is reused, so the same instance is handed on across calls.
                    if (changedClick || rememberedClick === androidx.compose.runtime.l.a) {
                        rememberedClick = ActionRunner(0, onClick)
                        `$composer`.d0(rememberedClick)
                    }
                    // The unchecked cast relies on this slot holding only a value stored by the d0
                    // call above.
                    val `onClick-0`: () -> kotlin.Unit = rememberedClick as () -> kotlin.Unit
                    `$composer`.p(false)
                    // t0.o gets 120 and 50. The colours come from o.e, built from property s of
                    // the value that k returns for z.a; cases 14, 15 and 26 repeat the same colour
                    // call.
                    androidx.compose.material3.y0.g(`onClick-0`, androidx.compose.foundation.layout.t0.o(androidx.compose.ui.n.b, 120f, 50f, 0.0f, 12), false, null, androidx.compose.material3.o.e(0L, (`$composer`.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s, `$composer`, 13), null, null, null, ComposableLambdas.secondLambda, `$composer`, 0x30000030, 0x01EC)
                }
            }
            1 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // This is the same keep-or-rebuild sequence as case 0, under its own group
                    // key, storing ActionRunner(1, onClick).
                    `$composer`.T(582155728)
                    val changedClick: Boolean = `$composer`.f(onClick)
                    var rememberedClick: Any? = `$composer`.I()
                    if (changedClick || rememberedClick === androidx.compose.runtime.l.a) {
                        rememberedClick = ActionRunner(1, onClick)
                        `$composer`.d0(rememberedClick)
                    }
                    val `onClick-0-0`: () -> kotlin.Unit = rememberedClick as () -> kotlin.Unit
                    `$composer`.p(false)
                    // The modifier is t0.e(n.b, 1.0f) wrapped in b.u with 20 as its second
                    // argument, and ComposableLambdaHolder.firstLambda is the content.
                    androidx.compose.material3.y0.a(`onClick-0-0`, androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 1.0f), 20f, 0.0f, 2), false, null, null, null, null, null, null, ComposableLambdaHolder.firstLambda, `$composer`, 0x30000030, 0x01FC)
                }
            }
            2 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // onClick goes through ClickHandlers.rememberClick here, as in cases 4, 6, 9,
                    // 11 and 23. Cases 8, 17, 19, 21 and 28 hand onClick to y0.e unchanged.
                    androidx.compose.material3.y0.e(ClickHandlers.rememberClick(onClick, `$composer`), null, false, null, FirstCenterTopBarSlots.navigationIcon, `$composer`, 0x00030000, 0x001E)
                }
            }
            3 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Nests ScreenContent(2, onClick) under a fixed key as the third argument, so
                    // the button from case 2 fires this bar's callback. The value 48 goes in as
                    // the fifth argument, as in cases 5, 7, 10 and 12.
                    androidx.compose.material3.j.a(FirstCenterTopBarSlots.title, null, androidx.compose.runtime.internal.f.b(-1512075718, ScreenContent(2, onClick), `$composer`), null, 48f, null, null, `$composer`, 24966, 0x00EA)
                }
            }
            4 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Same shape as case 2 with SecondCenterTopBarSlots.navigationIcon; case 5
                    // nests this branch.
                    androidx.compose.material3.y0.e(ClickHandlers.rememberClick(onClick, `$composer`), null, false, null, SecondCenterTopBarSlots.navigationIcon, `$composer`, 0x00030000, 0x001E)
                }
            }
            5 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Title bar of the second slot set, nesting case 4.
                    androidx.compose.material3.j.a(SecondCenterTopBarSlots.title, null, androidx.compose.runtime.internal.f.b(654254081, ScreenContent(4, onClick), `$composer`), null, 48f, null, null, `$composer`, 24966, 0x00EA)
                }
            }
            6 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Same shape as case 2, nested by case 7.
                    androidx.compose.material3.y0.e(ClickHandlers.rememberClick(onClick, `$composer`), null, false, null, ThirdCenterTopBarSlots.navigationIcon, `$composer`, 0x00030000, 0x001E)
                }
            }
            7 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Nests case 6 under the third slot set's title.
                    androidx.compose.material3.j.a(ThirdCenterTopBarSlots.title, null, androidx.compose.runtime.internal.f.b(-740299366, ScreenContent(6, onClick), `$composer`), null, 48f, null, null, `$composer`, 24966, 0x00EA)
                }
            }
            8 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // No rememberClick wrapping here: y0.e gets onClick as is, with
                    // IconButtonSlots.icon. No title branch nests screen 8.
                    androidx.compose.material3.y0.e(onClick, null, false, null, IconButtonSlots.icon, `$composer`, 0x00030000, 0x001E)
                }
            }
            9 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Nested by case 10.
                    androidx.compose.material3.y0.e(ClickHandlers.rememberClick(onClick, `$composer`), null, false, null, FourthCenterTopBarSlots.navigationIcon, `$composer`, 0x00030000, 0x001E)
                }
            }
            10 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Skips number 8 and nests case 9, so the fourth slot set pairs 9 with 10.
                    androidx.compose.material3.j.a(FourthCenterTopBarSlots.title, null, androidx.compose.runtime.internal.f.b(1710559944, ScreenContent(9, onClick), `$composer`), null, 48f, null, null, `$composer`, 24966, 0x00EA)
                }
            }
            11 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Navigation part of the transparent set, nested by case 12.
                    androidx.compose.material3.y0.e(ClickHandlers.rememberClick(onClick, `$composer`), null, false, null, TransparentTopBarSlots.navigationIcon, `$composer`, 0x00030000, 0x001E)
                }
            }
            12 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // s3.c gets A.g and 0L with mask 30, and cases 22 and 24 make the same call.
                    // The else branch instead passes A.g for both colour arguments, with mask 28.
                    val topBarColors: r3 = s3.c(androidx.compose.ui.graphics.A.g, 0L, `$composer`, 30)
                    // Calls j.c rather than j.a and passes the colours as its seventh argument.
                    androidx.compose.material3.j.c(TransparentTopBarSlots.title, null, androidx.compose.runtime.internal.f.b(1224967907, ScreenContent(11, onClick), `$composer`), null, 48f, null, topBarColors, `$composer`, 24966, 0x00AA)
                }
            }
            13 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Hands onClick straight to y0.a without a remembered wrapper, using the same
                    // 120 by 50 t0.o modifier as cases 0, 14, 15 and 16.
                    androidx.compose.material3.y0.a(onClick, androidx.compose.foundation.layout.t0.o(androidx.compose.ui.n.b, 120f, 50f, 0.0f, 12), false, null, null, null, null, null, null, CreationButtonSlots.filledButtonContent, `$composer`, 0x30000030, 0x01FC)
                }
            }
            14 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Builds the same modifier and colours as case 0, but uses onClick directly
                    // with CreationButtonSlots.outlinedButtonContent.
                    val buttonModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.o(androidx.compose.ui.n.b, 120f, 50f, 0.0f, 12)
                    val buttonColors: androidx.compose.material3.n = androidx.compose.material3.o.e(0L, (`$composer`.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s, `$composer`, 13)
                    androidx.compose.material3.y0.g(onClick, buttonModifier, false, null, buttonColors, null, null, null, CreationButtonSlots.outlinedButtonContent, `$composer`, 0x30000030, 0x01EC)
                }
            }
            15 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    val buttonModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.o(androidx.compose.ui.n.b, 120f, 50f, 0.0f, 12)
                    val buttonColors: androidx.compose.material3.n = androidx.compose.material3.o.e(0L, (`$composer`.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s, `$composer`, 13)
                    // Keeps an ActionRunner(14, onClick) under its own key, by the rule of case 0.
                    // The modifier and colours are computed before the group opens, so they sit
                    // outside it.
                    `$composer`.T(-419136138)
                    val changedClick: Boolean = `$composer`.f(onClick)
                    var rememberedClick: Any? = `$composer`.I()
                    if (changedClick || rememberedClick === androidx.compose.runtime.l.a) {
                        rememberedClick = ActionRunner(14, onClick)
                        `$composer`.d0(rememberedClick)
                    }
                    val `onClick-0-0`: () -> kotlin.Unit = rememberedClick as () -> kotlin.Unit
                    `$composer`.p(false)
                    // GalleryScreenLambdas.sectionLambda is the content, drawn with the case 0
                    // colours.
                    androidx.compose.material3.y0.g(`onClick-0-0`, buttonModifier, false, null, buttonColors, null, null, null, GalleryScreenLambdas.sectionLambda, `$composer`, 0x30000030, 0x01EC)
                }
            }
            16 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    val buttonModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.o(androidx.compose.ui.n.b, 120f, 50f, 0.0f, 12)
                    // Applies the same keep rule with ActionRunner(15, onClick). Unlike case 15,
                    // no colours are built, and y0.a is called instead of y0.g.
                    `$composer`.T(-419122314)
                    val changedClick: Boolean = `$composer`.f(onClick)
                    var rememberedClick: Any? = `$composer`.I()
                    if (changedClick || rememberedClick === androidx.compose.runtime.l.a) {
                        rememberedClick = ActionRunner(15, onClick)
                        `$composer`.d0(rememberedClick)
                    }
                    val `onClick-0-0`: () -> kotlin.Unit = rememberedClick as () -> kotlin.Unit
                    `$composer`.p(false)
                    androidx.compose.material3.y0.a(`onClick-0-0`, buttonModifier, false, null, null, null, null, null, null, GalleryScreenLambdas.dividerLambda, `$composer`, 0x30000030, 0x01FC)
                }
            }
            17 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Back icon of the message detail bar used by case 18; onClick goes in
                    // unchanged.
                    androidx.compose.material3.y0.e(onClick, null, false, null, MessageDetailSlots.BackIconSlot, `$composer`, 0x00030000, 0x001E)
                }
            }
            18 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Passes 0 as the fifth argument where the slot-set bars pass 48, with masks
                    // 390 and 0x00FA.
                    androidx.compose.material3.j.a(MessageDetailSlots.MessageDetailTitleSlot, null, androidx.compose.runtime.internal.f.b(1070125255, ScreenContent(17, onClick), `$composer`), null, 0.0f, null, null, `$composer`, 390, 0x00FA)
                }
            }
            19 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Nested by case 20.
                    androidx.compose.material3.y0.e(onClick, null, false, null, ErrorSlots.ErrorBackSlot, `$composer`, 0x00030000, 0x001E)
                }
            }
            20 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Same form as case 18 with the error slots, nesting case 19.
                    androidx.compose.material3.j.a(ErrorSlots.ErrorTitleSlot, null, androidx.compose.runtime.internal.f.b(-1016237461, ScreenContent(19, onClick), `$composer`), null, 0.0f, null, null, `$composer`, 390, 0x00FA)
                }
            }
            21 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Nested by case 22.
                    androidx.compose.material3.y0.e(onClick, null, false, null, PersonalComposableSingletons.bottomBarLambda, `$composer`, 0x00030000, 0x001E)
                }
            }
            22 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Also passes PersonalComposableSingletons.dialogLambda as the fourth
                    // argument, which the other j.c calls leave null. The colours come from the
                    // same s3.c call as case 12.
                    androidx.compose.material3.j.c(PersonalComposableSingletons.topBarLambda, null, androidx.compose.runtime.internal.f.b(753789432, ScreenContent(21, onClick), `$composer`), PersonalComposableSingletons.dialogLambda, 0.0f, null, s3.c(androidx.compose.ui.graphics.A.g, 0L, `$composer`, 30), `$composer`, 3462, 0x00B2)
                }
            }
            23 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Keeps ActionRunner(21, onClick) by the case 0 rule, then still passes the
                    // result through ClickHandlers.rememberClick, so this branch wraps onClick
                    // twice.
                    `$composer`.T(1477326297)
                    val changedClick: Boolean = `$composer`.f(onClick)
                    var rememberedClick: Any? = `$composer`.I()
                    if (changedClick || rememberedClick === androidx.compose.runtime.l.a) {
                        rememberedClick = ActionRunner(21, onClick)
                        `$composer`.d0(rememberedClick)
                    }
                    val `onClick-0-0`: () -> kotlin.Unit = rememberedClick as () -> kotlin.Unit
                    `$composer`.p(false)
                    androidx.compose.material3.y0.e(ClickHandlers.rememberClick(`onClick-0-0`, `$composer`), null, false, null, PersonalLambdaSingletons.badgeLambda, `$composer`, 0x00030000, 0x001E)
                }
            }
            24 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // t0.e gets 1.0f for the modifier, and the colours match case 12.
                    val topBarModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 1.0f)
                    val topBarColors: r3 = s3.c(androidx.compose.ui.graphics.A.g, 0L, `$composer`, 30)
                    val insets: androidx.compose.foundation.layout.f0 = s3.b(`$composer`)
                    // Combines the insets from s3.b with 0xf or 0x10, which is 0x1F, and passes
                    // the result as the sixth argument of j.c. Case 24 is the only branch that
                    // sets this argument.
                    val topBarInsets = androidx.compose.foundation.layout.f0(insets, 0xf or 0x10)
                    // Nests case 23 with PersonalLambdaSingletons.chipLambda as the first slot.
                    androidx.compose.material3.j.c(PersonalLambdaSingletons.chipLambda, topBarModifier, androidx.compose.runtime.internal.f.b(-1941057678, ScreenContent(23, onClick), `$composer`), null, 0.0f, topBarInsets, topBarColors, `$composer`, 0x01B6, 0x0098)
                }
            }
            25 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // Here t0.o gets 44 instead of 50, a value that cases 25 and 26 share. The
                    // case 0 keep rule stores ActionRunner(22, onClick).
                    val buttonModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.o(androidx.compose.ui.n.b, 120f, 44f, 0.0f, 12)
                    `$composer`.T(-1904708138)
                    val changedClick: Boolean = `$composer`.f(onClick)
                    var rememberedClick: Any? = `$composer`.I()
                    if (changedClick || rememberedClick === androidx.compose.runtime.l.a) {
                        rememberedClick = ActionRunner(22, onClick)
                        `$composer`.d0(rememberedClick)
                    }
                    val `onClick-0-0`: () -> kotlin.Unit = rememberedClick as () -> kotlin.Unit
                    `$composer`.p(false)
                    androidx.compose.material3.y0.a(`onClick-0-0`, buttonModifier, false, null, null, null, null, null, null, PersonalLambdaSingletons.sliderLambda, `$composer`, 0x30000030, 0x01FC)
                }
            }
            26 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    val buttonModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.o(androidx.compose.ui.n.b, 120f, 44f, 0.0f, 12)
                    // Uses the same colours as case 0, and ActionRunner(23, onClick) is kept by
                    // the same rule.
                    val buttonColors: androidx.compose.material3.n = androidx.compose.material3.o.e(0L, (`$composer`.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s, `$composer`, 13)
                    `$composer`.T(-1904697422)
                    val changedClick: Boolean = `$composer`.f(onClick)
                    var rememberedClick: Any? = `$composer`.I()
                    if (changedClick || rememberedClick === androidx.compose.runtime.l.a) {
                        rememberedClick = ActionRunner(23, onClick)
                        `$composer`.d0(rememberedClick)
                    }
                    val `onClick-0-0`: () -> kotlin.Unit = rememberedClick as () -> kotlin.Unit
                    `$composer`.p(false)
                    androidx.compose.material3.y0.g(`onClick-0-0`, buttonModifier, false, null, buttonColors, null, null, null, PersonalLambdaSingletons.switchLambda, `$composer`, 0x30000030, 0x01EC)
                }
            }
            27 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // spacing is used twice: as the b.s value on the row modifier and as the t0.p
                    // gap after the image.
                    val spacing = 6f
                    val rowModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.e(androidx.compose.foundation.layout.b.s(androidx.compose.ui.n.b, spacing), 1.0f)
                    `$composer`.T(-85845152)
                    val changedClick: Boolean = `$composer`.f(onClick)
                    var rememberedClick: Any? = `$composer`.I()
                    if (changedClick || rememberedClick === androidx.compose.runtime.l.a) {
                        rememberedClick = ActionRunner(25, onClick)
                        `$composer`.d0(rememberedClick)
                    }
                    val `onClick-0-0`: () -> kotlin.Unit = rememberedClick as () -> kotlin.Unit
                    `$composer`.p(false)
                    // The kept ActionRunner(25, onClick) is passed to foundation.p.j together with
                    // rowModifier. The resulting modifier is the one written to the row node
                    // below.
                    val clickableModifier: androidx.compose.ui.q = androidx.compose.foundation.p.j(rowModifier, false, null, `onClick-0-0`, 7)
                    val rowAlignment = androidx.compose.ui.b.k
                    // o0.b combines k.a with alignment b.k under mask 48 to give the row's measure
                    // policy, which is written into the node further down.
                    val rowPolicy: androidx.compose.foundation.layout.q0 = androidx.compose.foundation.layout.o0.b(androidx.compose.foundation.layout.k.a, rowAlignment, `$composer`, 48)
                    // Emit the row node: image, text column and trailing icon
                    val rowKeyHash: Int = `$composer`.P
                    // P and m() are read before X(), and these captured values are the ones
                    // written into the node afterwards.
                    val rowLocals: androidx.compose.runtime.g0 = `$composer`.m()
                    val rowMaterialized: androidx.compose.ui.q = androidx.compose.ui.a.c(`$composer`, clickableModifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    `$composer`.X()
                    // composer.O chooses between l(nodeFactory) and g0(). The column repeats the
                    // same choice with the same nodeFactory.
                    if (`$composer`.O) {
                        `$composer`.l(nodeFactory)
                    } else {
                        `$composer`.g0()
                    }
                    val setMeasurePolicy: androidx.compose.ui.node.h = androidx.compose.ui.node.j.f
                    // Measure policy, locals, key hash and modifier are written in this order
                    // through the h handles from j. The column repeats the order with the same
                    // handles.
                    androidx.compose.runtime.d.W(`$composer`, rowPolicy, setMeasurePolicy)
                    val setLocals: androidx.compose.ui.node.h = androidx.compose.ui.node.j.e
                    androidx.compose.runtime.d.W(`$composer`, rowLocals, setLocals)
                    val setKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j.g
                    // The key hash setter runs only when O is true or the value I() returns
                    // differs from rowKeyHash. CommonHelpers.updateCompositeKeyHash receives the
                    // hash twice.
                    if (`$composer`.O || `$composer`.I() != rowKeyHash) {
                        CommonHelpers.updateCompositeKeyHash(rowKeyHash, `$composer`, rowKeyHash, setKeyHash)
                    }
                    val setModifier: androidx.compose.ui.node.h = androidx.compose.ui.node.j.d
                    androidx.compose.runtime.d.W(`$composer`, rowMaterialized, setModifier)
                    // The first row child is a coil3 image from a fixed address, given t0.l with
                    // 36 and mask 438.
                    coil3.compose.l.a("https://cdn.example/images/banner.png", null, androidx.compose.foundation.layout.t0.l(androidx.compose.ui.n.b, 36f), null, null, `$composer`, 438, 0x07F8)
                    androidx.compose.foundation.layout.b.e(`$composer`, androidx.compose.foundation.layout.t0.p(androidx.compose.ui.n.b, spacing))
                    val weight = 1.0f
                    // The check and the clamp both test the literal 1.0, which is above zero and
                    // below Float.MAX_VALUE. The element therefore gets weight 1.0 with fill set
                    // to true.
                    if (!(1.0f > 0.0)) {
                        val message: String = CommonHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    // y.a builds the column policy from k.e and b.m under mask 6. The column node
                    // then follows the same emit sequence as the row.
                    val columnPolicy = androidx.compose.foundation.layout.y.a(androidx.compose.foundation.layout.k.e, androidx.compose.ui.b.m, `$composer`, 6)
                    val columnKeyHash: Int = `$composer`.P
                    val columnLocals: androidx.compose.runtime.g0 = `$composer`.m()
                    // The weight element is the column's only modifier.
                    val columnMaterialized: androidx.compose.ui.q = androidx.compose.ui.a.c(`$composer`, element)
                    `$composer`.X()
                    if (`$composer`.O) {
                        `$composer`.l(nodeFactory)
                    } else {
                        `$composer`.g0()
                    }
                    androidx.compose.runtime.d.W(`$composer`, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.d.W(`$composer`, columnLocals, setLocals)
                    if (`$composer`.O || `$composer`.I() != columnKeyHash) {
                        CommonHelpers.updateCompositeKeyHash(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d.W(`$composer`, columnMaterialized, setModifier)
                    // The title style passes colour A.b_3, size TextUnits.sp(14) and weight n.j
                    // into K.
                    val titleSize: Long = TextUnits.sp(14)
                    val titleWeight: androidx.compose.ui.text.font.n = androidx.compose.ui.text.font.n.j
                    val textColor: Long = androidx.compose.ui.graphics.A.b_3
                    q3.b("开始生成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, androidx.compose.ui.text.K(textColor, titleSize, titleWeight, 0L, 0, 0L, 16777208), `$composer`, 6, 0, 65534)
                    // A t0.f gap of 4 separates the title from the hint.
                    androidx.compose.foundation.layout.b.e(`$composer`, androidx.compose.foundation.layout.t0.f(androidx.compose.ui.n.b, 4f))
                    val hintSize: Long = TextUnits.sp(12)
                    // The hint colour is textColor passed through A.b with 0.6. Its style leaves
                    // the weight null, so K sets only colour and size.
                    val hintColor: Long = androidx.compose.ui.graphics.A.b(textColor, 0.6f)
                    q3.b("可在“我的”查看进度", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, androidx.compose.ui.text.K(hintColor, hintSize, null, 0L, 0, 0L, 16777212), `$composer`, 6, 0, 65534)
                    // This p(true) follows the column's last text, and the trailing icon comes
                    // after it. The final p(true), after the icon, pairs with the row's X().
                    `$composer`.p(true)
                    // The icon comes from IconVectors.trailingIcon(), sized by t0.l with 24 and
                    // tinted with textColor through A.b at 0.3.
                    androidx.compose.material3.o0.b(IconVectors.trailingIcon(), null, androidx.compose.foundation.layout.t0.l(androidx.compose.ui.n.b, 24f), androidx.compose.ui.graphics.A.b(textColor, 0.3f), `$composer`, 0x00000DB8, 0x00000000)
                    `$composer`.p(true)
                }
            }
            28 -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // remaining_size is t0.l with 30. b.w then adds 5 as its first value, with
                    // mask 14.
                    val remaining_size: androidx.compose.ui.q = androidx.compose.foundation.layout.t0.l(androidx.compose.ui.n.b, 30f)
                    val `onClick-0`: () -> kotlin.Unit = onClick
                    val resolvedModifier: androidx.compose.ui.q = androidx.compose.foundation.layout.b.w(remaining_size, 5f, 0.0f, 0.0f, 0.0f, 14)
                    // This is the only y0.e call that passes a modifier, which is why its masks
                    // are 0x00030030 and 0x001C rather than 0x00030000 and 0x001E.
                    androidx.compose.material3.y0.e(`onClick-0`, resolvedModifier, false, null, WebSingletons.secondaryLambda, `$composer`, 0x00030030, 0x001C)
                }
            }
            else -> {
                if (((`$changed` and 3) == 2) && (`$composer`.z())) {
                    `$composer`.N()
                } else {
                    // The fallback calls j.c with WebSingletons.primaryLambda and nests case 28.
                    // s3.c gets A.g for both colour arguments, with mask 28.
                    androidx.compose.material3.j.c(WebSingletons.primaryLambda, null, androidx.compose.runtime.internal.f.b(-478111111, ScreenContent(28, onClick), `$composer`), null, 0.0f, null, s3.c(androidx.compose.ui.graphics.A.g, androidx.compose.ui.graphics.A.g, `$composer`, 28), `$composer`, 390, 0x00BA)
                }
            }
        }
        // Reached after every branch, including the ones that took the N() path.
        return kotlin.Unit
    }
}
