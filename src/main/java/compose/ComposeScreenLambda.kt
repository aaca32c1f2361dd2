/*
 * Supplies 25 shared Function2 instances that each emit one fixed piece of Compose UI, chosen by
 * an integer id fixed at construction. Each call gets a composer as its first argument and an
 * integer as its second. invoke casts both, then tests the low two bits of the integer together
 * with composer.z(). It either calls composer.N() or emits the content for its id. Ids 0 to 23 are
 * matched by an if chain in order, every other id falls through to the final branch, and each
 * branch returns Unit.
 */
package compose

import androidx.compose.foundation.shape.f
import androidx.compose.material3.o0
import androidx.compose.material3.q3
import androidx.compose.material3.r2
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import androidx.compose.material3.x
import androidx.compose.material3.y0
import androidx.compose.material3.z
import androidx.compose.runtime.p
import androidx.compose.ui.n
import com.meituan.android.common.locate.provider.f as LocationProvider
import alvevex.composeapp.generated.resources.DrawableResources
import unnamed.ComposeHelpers
import unnamed.LocalNavBarState

/**
 * screenId is not range-checked, so ids above 24 or below 0 produce the same output as
 * snackbarHost.
 */
class ComposeScreenLambda(val screenId: Int) : Function2<Any, Any, Any> {
    /**
     * Each instance is created once when the companion initializes. invoke reads only screenId and
     * its two arguments, so one instance can serve many call sites.
     */
    companion object {
        @JvmField val aboutContent = ComposeScreenLambda(0)
        @JvmField val backIcon = ComposeScreenLambda(1)
        @JvmField val reportContent = ComposeScreenLambda(2)
        @JvmField val backIconSecond = ComposeScreenLambda(3)
        @JvmField val feedbackHint = ComposeScreenLambda(4)
        @JvmField val deactivateTitle = ComposeScreenLambda(5)
        @JvmField val backIconThird = ComposeScreenLambda(6)
        @JvmField val deactivateInfo = ComposeScreenLambda(7)
        @JvmField val deactivateWarning = ComposeScreenLambda(8)
        @JvmField val deactivateConfirm = ComposeScreenLambda(9)
        @JvmField val deactivateConfirmText = ComposeScreenLambda(10)
        @JvmField val gameRules = ComposeScreenLambda(11)
        @JvmField val backIconFourth = ComposeScreenLambda(12)
        @JvmField val deleteWarning = ComposeScreenLambda(13)
        @JvmField val deleteConfirm = ComposeScreenLambda(14)
        @JvmField val deleteIrreversible = ComposeScreenLambda(15)
        @JvmField val emptyContent = ComposeScreenLambda(16)
        @JvmField val settingsTitle = ComposeScreenLambda(17)
        @JvmField val backIconFifth = ComposeScreenLambda(18)
        @JvmField val settingsContent = ComposeScreenLambda(19)
        @JvmField val progressIndicator = ComposeScreenLambda(20)
        @JvmField val buttonShape = ComposeScreenLambda(21)
        @JvmField val emptySpacer = ComposeScreenLambda(22)
        /**
         * Matches the other back-icon entries except that o0.b receives null instead of "Back" as
         * its second argument.
         */
        @JvmField val backIconNullTitle = ComposeScreenLambda(23)
        @JvmField val snackbarHost = ComposeScreenLambda(24)
    }

    /**
     * Casting obj to p and obj2 to Number throws ClassCastException for other argument types
     * before anything is emitted. Example: obj2 = 6 gives 6 and 3 = 2, so the content is skipped
     * only if composer.z() also returns true. obj2 = 7 gives 3, so the content branch runs
     * whatever z() returns.
     */
    override fun invoke(obj: Any, obj2: Any): Any {
        val i1 = screenId
        if (i1 == 0) {
            val composer = obj as p
            // The low two bits equal to 2, combined with z() returning true, is the only case that
            // calls N() in place of the content. Each branch below repeats this test, some in the
            // inverted form.
            if (((obj2 as Number).toInt() and 3) != 2 || !composer.z()) {
                // The color is field h of the value read through composer.k(u3.a) cast to t3. The
                // same lookup feeds the title text in branches 2, 5, 11, 17 and 19.
                val color = (composer.k(u3.a) as t3).h
                // Every q3.b call that passes a theme color ends with 65534, and every one that
                // passes null in that slot ends with 131070.
                q3.b("关于妙刷", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, color, composer, 6, 0, 65534)
            } else {
                composer.N()
            }
            return Unit
        }
        if (i1 == 1) {
            val composer2 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer2.z()) {
                // Branches 1, 3, 6, 12 and 18 make this identical call, with the icon from
                // LocationProvider.t() and the text "Back".
                o0.b(LocationProvider.t(), "Back", null, 0L, composer2, 48, 12)
            } else {
                composer2.N()
            }
            return Unit
        }
        if (i1 == 2) {
            val composer3 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer3.z()) {
                val color2 = (composer3.k(u3.a) as t3).h
                q3.b("举报投诉", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, color2, composer3, 6, 0, 65534)
            } else {
                composer3.N()
            }
            return Unit
        }
        if (i1 == 3) {
            val composer4 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer4.z()) {
                o0.b(LocationProvider.t(), "Back", null, 0L, composer4, 48, 12)
            } else {
                composer4.N()
            }
            return Unit
        }
        if (i1 == 4) {
            val composer5 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer5.z()) {
                // Unlike the title branches, no color lookup is done here, so null goes in the
                // color slot.
                q3.b("请详细描述问题或者改进意见", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070)
            } else {
                composer5.N()
            }
            return Unit
        }
        if (i1 == 5) {
            val composer6 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer6.z()) {
                val color3 = (composer6.k(u3.a) as t3).h
                q3.b("注销账号", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, color3, composer6, 6, 0, 65534)
            } else {
                composer6.N()
            }
            return Unit
        }
        if (i1 == 6) {
            val composer7 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer7.z()) {
                o0.b(LocationProvider.t(), "Back", null, 0L, composer7, 48, 12)
            } else {
                composer7.N()
            }
            return Unit
        }
        if (i1 == 7) {
            val composer8 = obj as p
            // This is the inverted form of the skip test and is equivalent to the one used in the
            // plain text branches.
            if (((obj2 as Number).toInt() and 3) == 2 && composer8.z()) {
                composer8.N()
            } else {
                // Emits a column layout node with 12dp spacing holding the four notice lines
                val arrangement = androidx.compose.foundation.layout.k.g(12f)
                val modifier = n.b
                val measurePolicy = androidx.compose.foundation.layout.y.a(arrangement, androidx.compose.ui.b.m, composer8, 6)
                // The hash is captured before the node is set up so it can be compared with
                // composer.I() afterwards and passed to recordNode.
                val compositeKeyHash = composer8.P
                val localMap = composer8.m()
                val materialized = androidx.compose.ui.a.c(composer8, modifier)
                val factory = androidx.compose.ui.node.j.b
                composer8.X()
                // When composer8.O is true, the factory is handed to l; otherwise g0 is called. In
                // either case the W calls that follow run.
                if (composer8.O) {
                    composer8.l(factory)
                } else {
                    composer8.g0()
                }
                // The four values are written in a fixed order: measure policy with j.f, local map
                // with j.e, the hash through recordNode with j.g, then the materialized modifier
                // with j.d.
                androidx.compose.runtime.d.W(composer8, measurePolicy, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.d.W(composer8, localMap, androidx.compose.ui.node.j.e)
                val setCompositeKeyHash = androidx.compose.ui.node.j.g
                // recordNode runs when O is true or when I() no longer equals the captured hash.
                // It receives that hash twice plus the j.g value.
                if (composer8.O || composer8.I() != compositeKeyHash) {
                    ComposeHelpers.recordNode(compositeKeyHash, composer8, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.d.W(composer8, materialized, androidx.compose.ui.node.j.d)
                // The four lines are emitted after the node setup and before p(true), in the order
                // their own numbering shows.
                q3.b("1.系统将自动删除该账号下的所有数据。包括已生成的图片、视频、音频、文字。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070)
                q3.b("2.正在进行中的任务会自动停止，并删除相关数据。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070)
                q3.b("3.账号内的剩余次数会全部清空。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070)
                q3.b("4.点击注销表示已经已经阅读并知晓以上全部内容。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070)
                // This call happens only in the content path, after all four lines; the skip path
                // calls N() alone.
                composer8.p(true)
            }
            return Unit
        }
        if (i1 == 8) {
            val composer9 = obj as p
            if (((obj2 as Number).toInt() and 3) == 2 && composer9.z()) {
                composer9.N()
            } else {
                // The size 48f is applied to the base modifier n.b through t0.l. The
                // delete-warning branch builds the same icon with 45f.
                val m = androidx.compose.foundation.layout.t0.l(n.b, 48f)
                // The drawable comes from DrawableResources.warningIcon.value cast to
                // org.jetbrains.compose.resources.f and loaded through o.d; a value of another
                // type throws ClassCastException. The tint is field a of composer.k(z.a) cast to
                // x.
                o0.b(org.jetbrains.compose.resources.o.d(DrawableResources.warningIcon.value as org.jetbrains.compose.resources.f, composer9), "警告", m, (composer9.k(z.a) as x).a, composer9, 432, 0)
            }
            return Unit
        }
        if (i1 == 9) {
            val composer10 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer10.z()) {
                q3.b("注销账号", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070)
            } else {
                composer10.N()
            }
            return Unit
        }
        if (i1 == 10) {
            val composer11 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer11.z()) {
                q3.b("确认要注销账号吗，注销后将不可恢复", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070)
            } else {
                composer11.N()
            }
            return Unit
        }
        if (i1 == 11) {
            val composer12 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer12.z()) {
                q3.b("玩法详情", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (composer12.k(u3.a) as t3).h, composer12, 6, 0, 65534)
            } else {
                composer12.N()
            }
            return Unit
        }
        if (i1 == 12) {
            val composer13 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer13.z()) {
                o0.b(LocationProvider.t(), "Back", null, 0L, composer13, 48, 12)
            } else {
                composer13.N()
            }
            return Unit
        }
        if (i1 == 13) {
            val composer14 = obj as p
            if (((obj2 as Number).toInt() and 3) == 2 && composer14.z()) {
                composer14.N()
            } else {
                // This call is the same as the deactivate warning icon, except the size passed to
                // t0.l is 45f instead of 48f.
                val m2 = androidx.compose.foundation.layout.t0.l(n.b, 45f)
                o0.b(org.jetbrains.compose.resources.o.d(DrawableResources.warningIcon.value as org.jetbrains.compose.resources.f, composer14), "警告", m2, (composer14.k(z.a) as x).a, composer14, 432, 0)
            }
            return Unit
        }
        if (i1 == 14) {
            val composer15 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer15.z()) {
                q3.b("确定删除作品吗？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070)
            } else {
                composer15.N()
            }
            return Unit
        }
        if (i1 == 15) {
            val composer16 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer16.z()) {
                q3.b("删除后无法恢复", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070)
            } else {
                composer16.N()
            }
            return Unit
        }
        // In the content path this branch makes no calls at all, and branch 22 behaves the same
        // way; only the skip path calls N().
        if (i1 == 16) {
            val composer17 = obj as p
            if (((obj2 as Number).toInt() and 3) == 2 && composer17.z()) {
                composer17.N()
            }
            return Unit
        }
        if (i1 == 17) {
            val composer18 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer18.z()) {
                q3.b("设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (composer18.k(u3.a) as t3).h, composer18, 6, 0, 65534)
            } else {
                composer18.N()
            }
            return Unit
        }
        if (i1 == 18) {
            val composer19 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer19.z()) {
                o0.b(LocationProvider.t(), "Back", null, 0L, composer19, 48, 12)
            } else {
                composer19.N()
            }
            return Unit
        }
        // The output is the same as branch 17: same string, same color lookup and same trailing
        // arguments.
        if (i1 == 19) {
            val composer20 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer20.z()) {
                q3.b("设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (composer20.k(u3.a) as t3).h, composer20, 6, 0, 65534)
            } else {
                composer20.N()
            }
            return Unit
        }
        if (i1 == 20) {
            val composer21 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer21.z()) {
                // The fixed 48f goes in the fifth argument of material3.j.a, alongside
                // ScreenLambdas.topBarTitle and the flags 24582 and 238.
                val height = 48f
                androidx.compose.material3.j.a(ScreenLambdas.topBarTitle, null, null, null, height, null, null, composer21, 24582, 238)
            } else {
                composer21.N()
            }
            return Unit
        }
        if (i1 == 21) {
            val composer22 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer22.z()) {
                // f.a(18f) from the foundation shape package and ScreenLambdas.snackbarContent are
                // passed to y0.b, with null in the other object slots.
                y0.b(null, f.a(18f), null, null, ScreenLambdas.snackbarContent, composer22, 196608, 29)
            } else {
                composer22.N()
            }
            return Unit
        }
        if (i1 == 22) {
            val composer23 = obj as p
            if (((obj2 as Number).toInt() and 3) == 2 && composer23.z()) {
                composer23.N()
            }
            return Unit
        }
        if (i1 == 23) {
            val composer24 = obj as p
            if (((obj2 as Number).toInt() and 3) != 2 || !composer24.z()) {
                // The icon is the same as in the other back branches, but the second argument is
                // null.
                o0.b(LocationProvider.t(), null, null, 0L, composer24, 48, 12)
            } else {
                composer24.N()
            }
            return Unit
        }
        // This branch is reached for screenId 24 and for any id not matched above, since nothing
        // here checks the value.
        val composer25 = obj as p
        if (((obj2 as Number).toInt() and 3) != 2 || !composer25.z()) {
            // LocalNavBarState is read through composer.k and cast to r2, which throws
            // ClassCastException for another type before y0.h is called.
            val r2Var = composer25.k(LocalNavBarState) as r2
            y0.h(r2Var, null, null, composer25, 0, 6)
        } else {
            composer25.N()
        }
        return Unit
    }
}
